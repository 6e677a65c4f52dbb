/*
 * Turns print requests into command byte arrays for the caller to send; nothing here writes to a
 * device or keeps state between calls. Most methods pass a command index and up to two parameters
 * to cmdMake.makeCommCmd and return its bytes. makeString and makeTabString encode text with a
 * caller-supplied charset name instead. The QR, barcode, tab and position methods return an
 * ordered list of fragments, and the caller must send them in list order. Every public method
 * first writes a debug line through printerSdk.printDebug.
 */
package garnoVex.PrintLib.PrintOperation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import garnoVex.PrintLib.printerSdk;

/**
*字节打印指令合成
**/
public class asciiPrint {
	//普通打印指令生成
	/**
	 *打印换行 
	 * @param iTimes 换行次数(大于0)
	 */
	public byte[] makeCRLF(int iTimes)
	{
		printerSdk.printDebug("asciiPrint:PrintCRLF...");
		// The single command returned for index 18 is repeated back to back, so the result is
		// iTimes copies of it.
		byte[] data = cmdMake.makeCommCmd(18, 0, 0);
		
		// Example: a 2-byte command and iTimes 3 give a 6-byte buffer, with copy i starting at
		// offset i*2. iTimes 0 yields an empty array, and a negative value makes the array
		// allocation throw.
		byte[] retBuf=new byte[data.length*iTimes];
		for(int i=0;i<iTimes;i++)
		{
			for(int j=0;j<data.length;j++)
			    retBuf[i*data.length+j]=data[j];
		}
				          
		return retBuf;
	}
	
	public byte[] makeString(String strSend,String codeType)
	{
		printerSdk.printDebug("asciiPrint:PrintCRLF...");
		byte[] msg = null;
		try
		{
		    // Encodes with the caller's charset name. An unknown name is caught below and turns
		    // into a null return, so callers must null-check.
		    msg = strSend.getBytes(codeType);
		    return msg;
		}
		catch(UnsupportedEncodingException e)
		{
			printerSdk.printDebug("asciiPrint:PrintCRLF...");
				return null;
		}
	}
	
	/**
	 * 打印切刀
	 **/
	public byte[] makeCut()
	{
		printerSdk.printDebug("asciiPrint:PrintCRLF...");
		byte[] data = cmdMake.makeCommCmd(29, 0, 0);
		return data;
	}
	
	/**
	 * 闪存图片打印指令
	 * @param picNum 图片编号
	 * @param mode   打印模式
	 **/
	public byte[] makeFlashPic(int picNum,int mode)
	{
		printerSdk.printDebug("asciiPrint:PrintCRLF...");
		byte[] data = cmdMake.makeCommCmd(15, picNum, mode);
		return data;
	}
	
	/**
	 * 打印二维码专用
	 * @param prtstr  打印字符
	 * @param codeType 字符编码
	 * @param size    码元大小
	 * @param ecc 	   纠错等级
	 * @param version 二维码版本
	 * @return 编码失败时返回空列表
	 **/
	public ArrayList<byte[]> makePrintQRCode(String prtstr,String codeType,int size,int ecc,int version)
	{
		printerSdk.printDebug("asciiPrint:PrintQRCode...");
		byte[] data1 = cmdMake.makeCommCmd(16, size, 0);
		byte[] data2 = cmdMake.makeCommCmd(17, ecc, version);
		byte[] data3 = new byte[]{0,10};
        byte[] data4=null;
		// The list order is size command, error-correction/version command, encoded text, then the
		// two trailing bytes 0 and 10; callers send the fragments in this order.
		ArrayList<byte[]> cmdlist=new ArrayList<byte[]>();
		try
		{
			data4 = prtstr.getBytes(codeType);
		}
		
		catch(UnsupportedEncodingException e)
		{
			printerSdk.printDebug("asciiPrint:PrintQRCode error in code "+e.getMessage());
			return cmdlist;
		}
		finally
		{
			// The finally block runs on both paths, but data4 is still null after an encoding
			// failure, so the failure case returns an empty list rather than a partial one.
			if(data4!=null)
			{
				cmdlist.add(data1);
				cmdlist.add(data2);
				cmdlist.add(data4);
		        cmdlist.add(data3);
			}
		}
		return cmdlist;
	}

	/**
	 * 按制表位排列字符串，制表位不大于已有长度时返回null
	 */
	public ArrayList<byte[]> makeTabString(byte[] tabCtrl,ArrayList<String> strSend,String codeType)
	{
		printerSdk.printDebug("asciiPrint:makeTabString...");
		ArrayList<byte[]> cmdlist=new ArrayList<byte[]>();
		int iTotLen=0;
		int iIndex=0;
		int iGap=0;
		for(String strOne:strSend)
		{
			byte[] msg = null;
			try
			{
				msg = strOne.getBytes(codeType);
				// The first string is placed as is. String n (n≥1) is padded with spaces out to
				// column tabCtrl[n-1], counted in encoded bytes, so tabCtrl needs at least one
				// entry per string after the first.
				if(iIndex!=0)
				{
					iGap=tabCtrl[iIndex-1];
					// A tab stop at or before the current end of text cannot be reached by
					// padding, so the whole layout is rejected. Because tabCtrl holds bytes, stops
					// above 127 read as negative and also land here.
					if(iGap<=iTotLen)
					{
						return null;
					}
					// Example: tabCtrl {10,20} with "ab","cde","f". "ab" ends at 2. Then 8 spaces
					// bring "cde" to column 10, ending at 13. Then 7 spaces bring "f" to 20,
					// ending at 21.
					byte[] btEmpty=new byte[iGap-iTotLen];
					for(int i=0;i<(iGap-iTotLen);i++)
					{
						btEmpty[i]=0x20;
					}
					cmdlist.add(btEmpty);
					cmdlist.add(msg);
					iTotLen=iGap+msg.length;
				}
				else
				{
					iTotLen+=msg.length;
					cmdlist.add(msg);
				}
				// iIndex only advances for strings that encoded, so after an encoding failure the
				// next string reuses the same tab stop.
				iIndex++;
			}
			catch(UnsupportedEncodingException e)
			{
				printerSdk.printDebug("asciiPrint:makeTabString error "+e.getMessage());
			}
		}
		
        return cmdlist;
	}
	
	
	
	//基础打印设置指令生成
	public byte[] makeReset()
	{
		printerSdk.printDebug("asciiPrint:Reset...");
		byte[] data = cmdMake.makeCommCmd(0, 0, 0);
		return data;
	}

	/**
	 *  走纸
	 * @param iNum 大于0 走纸
	 **/
	public byte[] makeFeedLines(int iNum)
	{
		printerSdk.printDebug("asciiPrint:FeedLines...");
		byte[] data = cmdMake.makeCommCmd(1, iNum, 0);
		return data;
	}

	/**
	 * 设置打印位置
	 * @param iLeftMargin 左边距
	 * @param iWidth 打印宽度
	 **/
	public ArrayList<byte[]> makeSetPrintPosition(int iLeftMargin, int iWidth)
	{
		printerSdk.printDebug("asciiPrint:SetPrintPosition...");
		ArrayList<byte[]> cmdlist=new ArrayList<byte[]>();
		byte[] data1 = cmdMake.makeCommCmd(2, iLeftMargin, 0);
		cmdlist.add(data1);
		byte[] data2 = cmdMake.makeCommCmd(3, iWidth, 0);
		cmdlist.add(data2);
		return cmdlist;
		
	}

	/**
	 * 设置反色打印模式
	 * @param bOpposite  true开启 false关闭
	 **/
	public byte[] makeOppositeColor(boolean bOpposite)
	{
		printerSdk.printDebug("asciiPrint:OppositeColor...");
		int iVal;
		iVal = 0;
		if (bOpposite)
			iVal = 1;
		
		byte[] data = cmdMake.makeCommCmd(4, iVal, 0);
		return data;
	}
	
	/**
	 * 设置打印行间距
	 * @param iLines 行间距,为0时使用单独的参数模式
	 **/
	public byte[] makeSetLineSpace(int iLines)
	{
		printerSdk.printDebug("asciiPrint:SetLineSpace...");
		byte[] data = null;
		// A spacing of 0 is sent as first parameter 0 with the second set to 1. Any other value
		// goes in the first parameter, with 0 as the second.
		if (iLines == 0)
			data = cmdMake.makeCommCmd(5, 0, 1);
		else
			data = cmdMake.makeCommCmd(5, iLines, 0);
		return data;
	}
	
	/**
	 * 设置对齐方式
	 * @param alignType 对齐类型
	 **/
	public byte[] makeAlignType(int alignType)
	{
		printerSdk.printDebug("asciiPrint:SetLineSpace...");
		byte[] data = cmdMake.makeCommCmd(6, alignType, 0);
		return data;
	}

	public byte[] makeFormatString( boolean width, boolean height, boolean bold, boolean underline, boolean minifont)
	{
		printerSdk.printDebug("asciiPrint:FormatString...");
		byte[] datacom = cmdMake.makeFontCmd(width, height, bold, underline, minifont);
		return datacom;
	}
	
	/**
	 * 打印是否双打模式
	 * @param bdup false 关闭双打 true打开双打
	 **/

	public byte[] makeDuplePrint(boolean bdup)
	{
		printerSdk.printDebug("asciiPrint:FormatString...");
		int iVal;
		iVal = 0;
		if (bdup)
			iVal = 1;
		
		byte[] data = cmdMake.makeCommCmd(7, iVal, 0);
		return data;
	}
	
	/**
	 * 标签页指令
	 **/
	public byte[] makeLabelPage()
	{
		printerSdk.printDebug("asciiPrint:makeLabelPage...");
		byte[] data = cmdMake.makeCommCmd(26, 0, 0);
		return data;
	}
	
	/**
	 * 一维条码打印
	 * @param iType 条码类型
	 * @param iWidth 条码单元宽[1-4],超出范围时为2
	 * @param iHeight 条码高度,不大于0时为36
	 * @param hri hri的设置[0-2],超出范围时为2
	 * @param strData 一维条码
	 **/
	public ArrayList<byte[]> makePrintBarcode(int iType, int iWidth, int iHeight, int hri, String strData)
	{
		printerSdk.printDebug("asciiPrint:PrintBarcode...");
		ArrayList<byte[]> cmdlist=new ArrayList<byte[]>();
		// Out-of-range settings are replaced rather than rejected: width 5 becomes 2, height 0
		// becomes 36, and hri -1 becomes 2.
		if (iWidth <= 0 || iWidth > 4)
			iWidth = 2;
		byte[] data1 = cmdMake.makeCommCmd(10, iWidth, 0);
		cmdlist.add(data1);
		if (iHeight <= 0)
			iHeight = 36;
		
		byte[] data2 = cmdMake.makeCommCmd(11, iHeight, 0);
		cmdlist.add(data2);
					
		// HRI
		if (hri < 0 || hri > 2)
			hri = 2;
		
		byte[] data3 = cmdMake.makeCommCmd(12, hri, 0);
		cmdlist.add(data3);
		System.out.println("BTP_barHRI "+data3.length);
		// Dumps the first three bytes of the hri command as hex to standard output. This assumes
		// that command is at least three bytes long.
		for(int i=0;i<3;i++)
		{
			int hex = data3[i] & 0xFF;
			System.out.print(Integer.toHexString(hex)+" ");
		}
		System.out.println();
		
		String strNew = "";
		// Code 128 data (type 73) gets the "{B" prefix, and the length passed below counts it.
		if(printerSdk.BarcodeType._1D_CODE128.getValue() == iType)
		{
			strNew = MakeCode128Str(strData);
		}
		else
		{
			strNew = strData;
		}
		// The length argument is the character count of the string after any prefix, for example 7
		// for "12345" sent as Code 128.
		byte[] data4 = cmdMake.makeCommCmd(8, iType, strNew.length());
		cmdlist.add(data4);
		// Unlike the text methods, the barcode data is encoded with the platform default charset,
		// not a caller-supplied one.
		byte[] data5=strNew.getBytes();
		
		cmdlist.add(data5);
		return cmdlist;
	}
	
	// 条码类型73时在数据前加"{B"前缀
	private String MakeCode128Str(String strOlder)
	{
		String strRet = "";
		strRet += "{B";
		strRet += strOlder;
		return strRet;
	}
	
	//打印机状态查询指令生成
	public byte[] makeQueryPrinterStatus()
	{
		printerSdk.printDebug("asciiPrint:QueryPrinterStatus...");
		byte[] data = cmdMake.makeCommCmd(9, 0, 0);
		return data;
	}
	
	public byte[] makeCashDraw()
	{
		printerSdk.printDebug("asciiPrint:makeLabelPage...");
		byte[] data = cmdMake.makeCommCmd(27, 0, 0);
		return data;
	}
	
	
}
