/*
 * Renders receipt graphics onto an Android bitmap and converts that bitmap to a raster byte stream
 * for a printer. Each drawing call goes either to the main canvas or, when bRotate is true, to a
 * separate block that createRotalBlock must set up first. PrintBitmap then rotates that block onto
 * the main bitmap and reduces every pixel to black or white. It packs the result into 24-row
 * ESC/POS bit-image bands. bk_bmp and bk_path are static, so constructing another instance
 * replaces the bitmap and path that all instances use, and FreeBmpMemroy clears that shared
 * bitmap.
 */
package garnoVex.PrintLib.PrintOperation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.ArrayList;

import garnoVex.PrintLib.printerSdk;

public class graphicPrint {
	/**
	 * Canvas size after rounding in the constructor: width to a multiple of 8, height to a
	 * multiple of 24.
	 */
	private int  bitWidth = 0;
	private int  bitHeight = 0;
	private Canvas bk_canvas;
	private Canvas rt_canvas;
	/**
	 * Static, so shared by every instance; the newest constructor's bitmap is the one PrintBitmap
	 * converts.
	 */
	public static Bitmap bk_bmp;
	private Bitmap rt_bmp;
	/**
	 * Unrotated block that bRotate drawing targets; stays null until createRotalBlock succeeds.
	 */
	private Bitmap rt_bmpOrg;    
	/**
	 * Scratch path shared by all draw methods; each one resets it after drawing so shapes do not
	 * accumulate.
	 */
	public static Path bk_path;
	/**
	 * Where the rotated block's top-left corner lands on the main canvas.
	 */
	private int start_x;
	private int start_y;
	private Matrix matrix;
	
	/**
	 * 构造函数(接受打印宽度，打印高度)
	 * @param width
	 * @param height
	 */
	public graphicPrint(int width,int height)
	{
		bk_path = new Path();
		// Example: 380x100 becomes 384x120, so rows split evenly into 24-dot bands and columns
		// into whole bytes.
		bitWidth = ((width + 7) / 8) * 8;
    	bitHeight = ((height + 23) / 24) * 24;	
		bk_bmp = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
	    bk_canvas = new Canvas(bk_bmp);
	    bk_canvas.drawColor(android.R.color.white);
	    // Covers the whole rounded area with white so that unpainted pixels come out as 0 in
	    // PrintBitmap.
	    DrawBackGround(bitWidth,bitHeight);
	    rt_bmpOrg = null;
	    rt_bmp = null;
	    rt_canvas = null;
	    start_x = 0;
	    start_y = 0;
	    matrix =  null;
	}
	
	/**
	 * 函数说明：申请旋转画布
	 * 参数定义：pos_x,画布起始x坐标
	 * 		   pos_y,画布起始y坐标
	 * 		   width,画布宽度
	 *		   height,画布高度
	 * 		   rotate 画布旋转角度
	 * 返回值：成功返回是true,不成功false
	 */
	public boolean createRotalBlock(int pos_x, int pos_y, int width,int height,	int rotate)
	{
		boolean rets = true;
		try
		{
			// Bitmap.createBitmap rejects non-positive sizes with IllegalArgumentException, which
			// is reported as false. Since the bitmap is created first, a failure leaves the
			// previous block fields untouched.
			rt_bmpOrg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			start_x=pos_x;
			start_y=pos_y;
			matrix  = new Matrix();
			// The rotation is only applied later, in joinBmp, to the whole block.
			matrix.postRotate(rotate);
		    rt_canvas = new Canvas(rt_bmpOrg);
		} catch(IllegalArgumentException ie)
		{
			rets = false;
		}
		return rets;
	}
	
	/**
	 * 函数说明：旋转画布，将其画到主画布上面
	 */
	private void joinBmp()
	{
		if(rt_bmpOrg != null)
		{
			// createBitmap with the matrix yields a new bitmap sized to the rotated bounds. For
			// example, a 100x40 block rotated 90 degrees becomes 40x100, which is then drawn with
			// its corner at start_x, start_y.
			rt_bmp = Bitmap.createBitmap(rt_bmpOrg, 0, 0, rt_bmpOrg.getWidth(), rt_bmpOrg.getHeight(), matrix, true);
			bk_canvas.drawBitmap(rt_bmp,start_x,start_y,null);
		}
	}
	
	/**
	 * 函数说明:画线函数
	 * @param x1，线段起始x坐标
	 * @param y1，线段起始y坐标
	 * @param x2，线条结束x坐标
	 * @param y2，线条结束y坐标
	 * @param width 线条宽度
	 * @param bRotate y:画在旋转画布(申请)
	 * 				 n:画在主画布
	 * @return
	 */
	public boolean DrawALine(int x1, int y1, int x2, int y2, int width,boolean bRotate)
	{
	    Paint paint = new Paint();
	    paint.setStrokeWidth(width);
	    paint.setColor(Color.BLACK);
	    paint.setStyle(Paint.Style.STROKE);
	    // With bRotate true, coordinates are relative to the rotation block, and rt_canvas must
	    // already exist or the draw throws a NullPointerException; the same holds for every draw
	    // method.
	    bk_path.moveTo(x1, y1);
	    bk_path.lineTo(x2, y2);
	    if(bRotate)
	    {
	    	rt_canvas.drawPath(bk_path, paint);
	    }
	    else
	    {
	    	bk_canvas.drawPath(bk_path, paint);
	    }
	    bk_path.reset();
		return true;
    }
	
	/**
	 * 函数说明：画虚线
	 * @param x1 线条起点x坐标
	 * @param y1 线条起点y坐标
	 * @param x2 线条终点x坐标
	 * @param y2 先条终点y坐标
	 * @param lon 线条段长度
	 * @param ltos 虚线段长度
	 * @param shor 点长度
	 * @param stol 点间隔长度
	 * @param width 线条宽度
	 * @param phase 偏移长度
	 * @param bRotate :y 画在旋转画布上(申请)
	 * 				  :n 画在主画布上
	 * @return
	 */
	public boolean DrawADotLine(int x1, int y1, int x2, int y2, int lon,int ltos, int shor,int stol, int width, float phase,boolean bRotate)
	{
		Paint paint = new Paint(); 
		paint.setColor(Color.BLACK); 
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width); 
		// DashPathEffect alternates on and off lengths: a dash of lon, a gap of ltos, a dash of
		// shor, a gap of stol, then repeat. phase shifts where the pattern starts along the line.
		PathEffect effects = new DashPathEffect(new float[] { lon, ltos, shor, stol }, phase);
		paint.setPathEffect(effects); 
		bk_path.moveTo(x1, y1);
		bk_path.lineTo(x2, y2);
		if(bRotate)
		{
			rt_canvas.drawPath(bk_path, paint);
		}
		else
		{
			bk_canvas.drawPath(bk_path, paint);
		}
		bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明：画一个空心/实心圆或圆形
	 * @param x 空心圆位置
	 * @param y 空心圆位置y
	 * @param r 空心圆半径
	 * @param width 圆线条宽度
	 * @param bFill 是否空心(true-实心,false 空心 )
	 * @param bRotate 画在那个画布上(y-旋转画布,n-主画布)
	 * @return
	 */
	public boolean DrawACircle(int x, int y, int r,int width, boolean bFill,boolean bRotate)
	{
	    Paint paint = new Paint();
	    paint.setStrokeWidth(width);
	    paint.setColor(Color.BLACK);
	    // FILL paints the interior only, so width has no effect there. STROKE draws a ring width
	    // pixels wide centred on radius r.
	    if(bFill)
	    {
	    	paint.setStyle(Paint.Style.FILL);
	    }
	    else
	    {
	    	paint.setStyle(Paint.Style.STROKE);
	    }
	    bk_path.addCircle(x, y, r, Path.Direction.CCW);
	    if(bRotate)
	    {
	    	rt_canvas.drawPath(bk_path, paint);
	    }
	    else
	    {
	    	bk_canvas.drawPath(bk_path, paint);
	    }
	    bk_path.reset();
		return true;
    }
	
	/**
	 * 函数说明:用白色填充主画布背景
	 * @param width 背景宽度
	 * @param height 背景高度
	 * @return
	 */
	public boolean DrawBackGround(int width, int height) {
		// Paints a white rectangle from the origin to width by height on the main canvas only,
		// covering anything drawn there earlier.
		Paint paint = new Paint();
		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF();
		rect.left = 0;
		rect.top = 0;
		rect.right = width;
		rect.bottom = height;
		bk_path.addRect(rect, Path.Direction.CCW);
		bk_canvas.drawPath(bk_path, paint);
		bk_path.reset();
		return true;
	}


	
	/**
	 * 函数说明:画一个空心/实心矩形
	 * @param x1 矩形起点x坐标
	 * @param y1 矩形起点y坐标
	 * @param x2 矩形终点x坐标
	 * @param y2 矩形终点y坐标
	 * @param width 矩形线条宽度
	 * @param bFill 是否空心(true - 实心,false - 空心)
	 * @param bRotate 画在那个画布上面(y - 旋转画布,n - 主画布)
	 * @return
	 */
	public boolean DrawARectangle(int x1, int y1, int x2, int y2,int width, boolean bFill,boolean bRotate)
	{
		Paint paint = new Paint();
	    paint.setStrokeWidth(width);
	    paint.setColor(Color.BLACK);
	    if(bFill)
	    {
	    	paint.setStyle(Paint.Style.FILL);
	    }
	    else
	    {
	    	paint.setStyle(Paint.Style.STROKE);
	    }
	    RectF rect = new RectF();
	    rect.left = x1;
	    rect.top = y1;
	    rect.right = x2;
	    rect.bottom = y2;
	    bk_path.addRect(rect, Path.Direction.CCW);
	    if(bRotate)
	    {
	    	rt_canvas.drawPath(bk_path, paint);
	    }
	    else
	    {
	    	bk_canvas.drawPath(bk_path, paint);
	    }
	    bk_path.reset();
		return true;
    }
	
	/**
	 * 函数说明:画一个包容的实心/空心椭圆
	 * @param x1 椭圆外切矩形起点x坐标
	 * @param y1 椭圆外切矩形起点y坐标
	 * @param x2 椭圆外切矩形终点x坐标
	 * @param y2 椭圆外切矩形终点y坐标
	 * @param width 椭圆线条宽度
	 * @param bFill 是否实心(y - 实心,n 空心)
	 * @param bRotate 画在那个画布上面(y - 旋转画布,n - 主画布)
	 * @return
	 */
	public boolean DrawAOval(int x1,int y1,int x2, int y2,int width,boolean bFill,boolean bRotate)
	{
		Paint paint = new Paint();
	    paint.setStrokeWidth(width);
	    paint.setColor(Color.BLACK);
	    if(bFill)
	    {
	    	paint.setStyle(Paint.Style.FILL);
	    }
	    else
	    {
	    	paint.setStyle(Paint.Style.STROKE);
	    }
		RectF rectOval = new RectF();
		rectOval.left = x1;
		rectOval.top = y1;
		rectOval.right = x2;
		rectOval.bottom = y2; 
		bk_path.addOval(rectOval,Path.Direction.CCW);
		if(bRotate)
		{
			rt_canvas.drawPath(bk_path, paint);
		}
		else
		{
			bk_canvas.drawPath(bk_path, paint);
		}
		bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明,沿直线写入文字
	 * @param x 文字起点x坐标
	 * @param y 文字起点y坐标
	 * @param text  文字内容
	 * @param size  文字大小
	 * @param bRotate  文字画在那个画布上面(y - 旋转画布,n - 主画布)
	 * @return
	 */
	public boolean DrawText(int x,int y,String text, int size,boolean bRotate)
	{		
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
	    paint.setTextSize(size);
	    paint.setStyle(Paint.Style.FILL);
	    // The text follows a 2000-pixel horizontal path at height y+size-12. For example, size 24
	    // at y 10 puts the baseline at 22.
	    bk_path.moveTo(x, y + size-12);
	    bk_path.lineTo(x + 2000, y + size-12);
	    if(bRotate)
		{
	    	rt_canvas.drawTextOnPath(text, bk_path, 0, 0, paint);
		}
		else
		{
			bk_canvas.drawTextOnPath(text, bk_path, 0, 0, paint);
		}
		bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明，写入文字
	 * @param x1 文字框起点x坐标
	 * @param y1 文字框起点y坐标
	 * @param x2 文字框终点x坐标
	 * @param y2 文字框终点y坐标
	 * @param text 文字内容
	 * @param size 文字大小
	 * @param bRotate 画在那个画布上面(y - 旋转画布,n - 主画布)
	 * @param align 水平对齐
	 * @param valign 垂直对齐
	 * @return
	 */
	public boolean DrawText(int x1,int y1,int x2,int y2,String text,int size, boolean bRotate, printerSdk.AlignType align,printerSdk.VAlignType valign)
	{

	    Paint paint = new Paint();
	    paint.setColor(Color.BLACK);
	    paint.setTextSize(size);
	    paint.setStyle(Paint.Style.FILL);
	    float dx = 0;
	    float dy = 0;
	    int strWidth = 0,strHeight = 0;
	    int pad = 3;
	    Rect rect = new Rect();
	    // The paint's measured text bounds give the width and height used to place the baseline.
	    // An align or valign value not matched below leaves dx or dy at 0.
	    paint.getTextBounds(text, 0, text.length(),rect);
	    strWidth = rect.width();
	    strHeight = rect.height();
    	if(align ==  printerSdk.AlignType._AT_LEFT)
    	{
    		dx = x1 + pad;
    	}
    	else if(align == printerSdk.AlignType._AT_CENTER)
    	{
    		// Example: a box from x 0 to 200 with text 50 wide gives dx 75. The sum is divided as
    		// integers, so a fractional result is truncated.
    		dx = (x2 + x1-strWidth)/2;
    	}
    	else if(align == printerSdk.AlignType._AT_RIGHT)
    	{
    		dx = x2 - strWidth - pad;
    	}
    	
    	if(valign == printerSdk.VAlignType._VT_TOP)
    	{
    		// dy is a baseline, so top alignment adds the text height to y1 along with 3 pixels of
    		// padding.
    		dy = y1+ strHeight + pad;
    	}
    	else if(valign == printerSdk.VAlignType._VT_MIDDLE)
    	{
    		// Example: y1 0, y2 100 and text height 20 give baseline 60, which puts the text
    		// roughly between 40 and 60.
    		dy = (y2+y1+strHeight)/2;
    	}
    	else if(valign == printerSdk.VAlignType._VT_BOTTOM)
    	{
    		dy = y2-strHeight/2-pad;
    	}
    	
    	if(bRotate)
    	{
    		rt_canvas.drawText(text, dx,dy,paint);		
    	}
    	else
    	{
    		bk_canvas.drawText(text, dx,dy,paint);		
    	}
	    bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明:写入一张图片
	 * @param path 图片路径
	 * @param x 图片起点x坐标
	 * @param y 图片起点y坐标
	 * @param bRotate 画在那个画布上(y - 旋转画布,n - 主画布)
	 * @return
	 */
	public boolean DrawPicture(String path,int x,int y,boolean bRotate)
	{		
		// Returns false without drawing when the file cannot be decoded. The image is drawn at its
		// own pixel size, unscaled.
		Bitmap bm = BitmapFactory.decodeFile(path);
		if(bm == null)
			return false;
		if(bRotate)
		{
			rt_canvas.drawBitmap(bm, x,y, new Paint());
		}
		else
		{
			bk_canvas.drawBitmap(bm, x,y, new Paint());
		}
		bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明：写入一张图片流
	 * @param path 图片输入流
	 * @param x 图片起点x坐标
	 * @param y 图片起点y坐标
	 * @param bRotate 画在那个画布上(y - 旋转画布,n - 主画布)
	 * @return
	 */
	public boolean DrawPicture(InputStream  path,int x,int y,boolean bRotate)
	{		
		// Same as the path variant, but decodes from the given stream.
		Bitmap bm = BitmapFactory.decodeStream(path);
		if(bm == null)
			return false;
		if(bRotate)
		{
			rt_canvas.drawBitmap(bm, x,y, new Paint());
		}
		else
		{
			bk_canvas.drawBitmap(bm, x,y, new Paint());
		}
		bk_path.reset();
		return true;
	}
	
	/**
	 * 函数说明：将主画布上面画的画面提取成位图数据
	 * @return 位图数据(下载数据到打印机)
	 */
	public byte[] PrintBitmap()
	{
		 // Composites the rotation block first, so bRotate drawing appears only in output produced
		 // from this point.
		 joinBmp();
		 if(bk_bmp != null)
		 { 			  
	        int height = bk_bmp.getHeight();
            int width  = bk_bmp.getWidth();
            // a_h is the number of 24-row bands. bitPixel has a_h*24 rows, so rows beyond the
            // bitmap height stay 0 (white).
            int a_h = ((height + 23) / 24);
            int[][] bitPixel = new int[a_h * 24][width];
            for(int i = 0;i < width;i++) {
               for(int j = 0;j < height;j++) {
                   // Alpha is ignored. Mid-gray channels of 0x80 give a gray of about 128 and stay
                   // white; only a gray of 95 or less becomes a black dot (1).
                   int col = bk_bmp.getPixel(i,j);
                   int red = (col & 0x00FF0000) >> 16;
                   int green = (col & 0x0000FF00) >> 8;
                   int blue = col & 0x000000FF;
                   int gray = (int)(red * 0.3 + green * 0.59 + blue * 0.11);
                   if(gray <= 95)
                   {
                	   gray = 1;
                   } else {
                	   gray = 0;
                   }
                   bitPixel[j][i] = gray;
               }
            }
 			ArrayList<byte[]> btCmd= new ArrayList<byte[]>();
            int  totNum = 0;
            byte[] enterLine = {0x0a};
            // ESC 3 0 sets the line spacing to 0, so each band's line feed lands directly below
            // the previous band. ESC 2 at the end restores the default spacing.
            byte[] btHead    = {0x1b,0x33,0x00 };
 			byte[] btEnd     = {0x1b,0x32};
 			byte tempArray[][] = new byte[3][width];
            int  oNum = 0;	

            btCmd.add(btHead);
            totNum += btHead.length;
            for(int i = 0;i < a_h;i++) 
            {
                for(int j = 0;j < width;j++)
                {
                	// Each column of a band becomes 3 bytes, one per 8 rows, with the topmost row
                	// in the high bit.
                	tempArray[0][j] = GetHex(bitPixel[i * 24 + 0][j], bitPixel[i * 24 + 1][j], bitPixel[i * 24 + 2][j], bitPixel[i * 24 + 3][j], bitPixel[i * 24 + 4][j], bitPixel[i * 24 + 5][j], bitPixel[i * 24 + 6][j],bitPixel[i * 24 + 7][j]);
                	tempArray[1][j] = GetHex(bitPixel[i * 24 + 8][j], bitPixel[i * 24 + 9][j], bitPixel[i * 24 + 10][j], bitPixel[i * 24 + 11][j], bitPixel[i * 24 + 12][j], bitPixel[i * 24 + 13][j], bitPixel[i * 24 + 14][j],bitPixel[i * 24 + 15][j]);
                	tempArray[2][j] = GetHex(bitPixel[i * 24 + 16][j], bitPixel[i * 24 + 17][j], bitPixel[i * 24 + 18][j], bitPixel[i * 24 + 19][j], bitPixel[i * 24 + 20][j], bitPixel[i * 24 + 21][j], bitPixel[i * 24 + 22][j],bitPixel[i * 24 + 23][j]);
                }
                // Blank columns on the right are not sent; only the first vWidth columns are.
                int iWidth = getEmptyWidth(tempArray,3,width);
                int vWidth = (width - iWidth);
                if(vWidth == 0)
                {
         			// A fully blank band is sent as ESC J 24, a 24-dot paper feed, with no image
         			// data.
         			byte[] spaceLine = { 0x1B, 0x4A, 24 };
        			btCmd.add(spaceLine);
        			totNum += spaceLine.length;
                } else {
         			// ESC * 33 selects a 24-dot double-density bit image. The column count goes
         			// low byte first, so 384 columns give 0x80 then 0x01.
         			byte[] headLine=new byte[]{0x1B,0x2A,0x21,(byte) (vWidth % 256),(byte) (vWidth / 256)};
         			// padArray holds 3*vWidth bytes in column order. A line feed follows it to
         			// print the band.
         			byte[] padArray = getOnedim4Twodim(tempArray,3,vWidth);
                	if(padArray != null) {
             			btCmd.add(headLine);
           			    btCmd.add(padArray);
           			    btCmd.add(enterLine);
         				totNum += headLine.length;
            			totNum += padArray.length;
            			totNum += enterLine.length;
                	}
                }
          }	
          btCmd.add(btEnd);
          totNum += btEnd.length;
          // totNum equals the summed fragment lengths, so the copy loop fills sendBuffer exactly.
          byte[] sendBuffer  = new byte[totNum]; 
          for(byte []one:btCmd)
          {
        	 for(int i=0;i<one.length;i++)
        		 sendBuffer[oNum++] = one[i];
          }
          return sendBuffer;
	    }
		// Reached when the shared bitmap has been freed or was never created.
		return null;
	}
	
	/**
	 * 函数说明：释放内存
	 * @return
	 */
	public boolean FreeBmpMemroy()
	{
		 printerSdk.printDebug("graPhicPrint::FreeBmpMemroy invoke");
		 boolean bRet = true;
		 // The result is false if either the rotation block or the main bitmap was already null.
		 // rt_bmp is released too but does not affect the result.
		 if(rt_bmpOrg != null)
		 {
			 rt_bmpOrg.recycle();
			 rt_bmpOrg = null;
			 printerSdk.printDebug("graPhicPrint::FreeBmpMemroy rt_bmpOrg success");
		 }
		 else
			 {
			 bRet = false;
			 }
		 if(rt_bmp != null)
		 {
			 rt_bmp.recycle();
			 rt_bmp = null;
		 }
		 // bk_bmp is static, so this leaves the shared bitmap null for every instance.
		 if(bk_bmp != null)
		 {
			 bk_bmp.recycle();
			 bk_bmp = null;
			 printerSdk.printDebug("graPhicPrint::FreeBmpMemroy bk_bmp success");
		 }
		 else
		 {
			 bRet = false;
		 }
		 // System.gc only requests a collection; it does not force one.
		 System.gc();
		 return bRet;
	}
	
	// 从右侧统计全空白的列数
	private int getEmptyWidth(byte[][] tempArray,int line,int row)
	{
		// Scans columns from the right and stops at the first column with any set bit. For
		// example, 384 columns whose last 84 are empty return 84.
		int width = 0;
		for(int i = row - 1;i >= 0;i--)
		{
			boolean ret = true;
			for(int j = 0;j < line;j++)
			{
				if(tempArray[j][i] != 0)
				{
					ret = false;
					break;
				}
			}
			if(ret)
			{
				width++;
			}
			else
			{
				break;
			}
		}
		return width;
	}
	
	private byte[] getOnedim4Twodim(byte[][] tempArray,int line,int row)
	{
		// Flattens in column order: column i occupies bytes i*line to i*line+line-1, with the top
		// 8 rows first, which is the order the ESC * image data uses.
		byte[] padArray = new byte[line * row];
    	for(int i = 0;i < row;i++)
    	{
    		for(int j = 0;j < line;j++)
    		{
    			padArray[i * line + j] = tempArray[j][i];
    		}
    	}
		return padArray;
	}
	
	/**
	 * Packs eight dots into one byte, from x0 in bit 7 down to x7 in bit 0; only the exact value 1
	 * sets a bit. Example: (1,0,0,0,0,0,0,1) gives 0x81.
	 */
	private byte GetHex(int x0,int x1,int x2,int x3,int x4,int x5,int x6,int x7)
	{
		if(x0 == 1)
		{
			x0 = 0x80;
		}
		else
		{
			x0 = 0x00;
		}
		if(x1 == 1)
		{
			x1 = 0x40;
		}
		else
		{
			x1 = 0x00;
		}
		if(x2 == 1)
		{
			x2 = 0x20;
		}
		else
		{
			x2 = 0x00;
		}
		if(x3 == 1)
		{
			x3 = 0x10;
		}
		else
		{
			x3 = 0x00;
		}
		if(x4 == 1)
		{
			x4 = 0x08;
		}
		else
		{
			x4 = 0x00;
		}
		if(x5 == 1)
		{
			x5 = 0x04;
		}
		else
		{
			x5 = 0x00;
		}
		if(x6 == 1)
		{
			x6 = 0x02;
		}
		else
		{
			x6 = 0x00;
		}
		if(x7 == 1)
		{
			x7 = 0x01;
		}
		else
		{
			x7 = 0x00;
		}
		int x = x0|x1|x2|x3|x4|x5|x6|x7;
		return (byte)x;	
	}
}
