/*
 * Gives a program one object for driving printers over Bluetooth or wifi. Each public call turns
 * its arguments into printer bytes through asciiPrint, graphicPrint, tablePrint, Code128 or
 * lablePrint and routes them to a port. CON_ConnectDevice returns an int handle, and every later
 * call compares that handle with the single Bluetooth port's hashCode(); any other value is looked
 * up among the open wifi ports. Bluetooth output is written at once with sendbuffer, while wifi
 * output is queued with addComList and leaves only when CON_PageEnd calls sendPage, so wifi
 * content calls need CON_PageStart first. Drawing goes into one graphicPrint canvas shared by all
 * handles, which CON_PageStart creates and CON_PageEnd renders into the byte stream. The intended
 * order is CON_InitPrintLib, CON_ConnectDevice, CON_PageStart, content calls, CON_PageEnd, then
 * CON_CloseConnect or CON_FreePrintLib.
 */
package garnoVex.PrintLib;

import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import garnoVex.PrintLib.PortOperation.btOperation;
import garnoVex.PrintLib.PortOperation.wifiOperation;
import garnoVex.PrintLib.PrintOperation.asciiPrint;
import garnoVex.PrintLib.PrintOperation.barcode.Code128;
import garnoVex.PrintLib.PrintOperation.graphicPrint;
import garnoVex.PrintLib.PrintOperation.lablePrint;
import garnoVex.PrintLib.PrintOperation.tablePrint;

/**
 * Instances keep mutable state shared across all handles: one Bluetooth port object, a list of
 * wifi ports, one drawing canvas, one table and one rotation flag. The methods use no locking.
 */
public class printerSdk{
	/**
	 * Dbg is a compile-time false constant, so printDebug writes nothing until this value is
	 * changed and the library is rebuilt.
	 */
	public static final boolean Dbg = false;
	public static final String TAG = "REGOLIB";
	/**
	 * Debug logging goes to the Android log under TAG, but only when Dbg is true.
	 */
	public static void printDebug(String msg) 
	{
		if(true == Dbg)  
		{
	        Log.d(TAG, msg);
		}
    }
    
    /**
     * getValue() yields 0, 1 or 2, which ASCII_AlignType hands unchanged to makeAlignType.
     * DRAW_TableRow passes arrays of these constants to tablePrint for horizontal placement inside
     * cells.
     */
    public enum AlignType
    {
		_AT_LEFT  (0),
		_AT_CENTER(1),
		_AT_RIGHT (2),
		;
		private int iValue;
		private AlignType(int pType) {
			this.iValue = pType;
		}
		
		public int getValue() {
			return iValue;
		}
	}
    
    /**
     * Only DRAW_TableRow uses these constants, passing an array of them through to tablePrint as
     * the vertical placement of each cell's text.
     */
    public enum VAlignType
    {
		_VT_TOP     (0),
		_VT_MIDDLE  (1),
		_VT_BOTTOM  (2),
		;
		private int iValue;
		private VAlignType(int pType) {
			this.iValue = pType;
		}
		
		public int getValue() {
			return iValue;
		}
	}
    
    /**
     * ASCII_PrintBarcode passes getValue() straight to makePrintBarcode. The 1D constants use one
     * consecutive run of values from UPCA to CODE128, while the two 2D constants use 0 and 1.
     */
    public enum BarcodeType
    {
		_1D_UPCA     (0x41),
		_1D_UPCE     (0x42),
		_1D_EAN13    (0x43),
		_1D_EAN8     (0x44),
		_1D_CODE39   (0x45),
		_1D_ITF      (0x46),
		_1D_CODABAR  (0x47),
		_1D_CODE93   (0x48),
		_1D_CODE128  (0x49),
		_2D_PDF417   (0x00),
		_2D_QRCODE   (0x01),
		;
		private int intValue;
		private BarcodeType(int pType) {
			this.intValue = pType;
		}
		
		public int getValue() {
			return intValue;
		}
	}
	
    /**
     * ASCII_PrintBarcode passes getValue(), which is 0, 1 or 2, to makePrintBarcode as the
     * position of the human-readable text.
     */
    public enum BarcodeHRI
    {
		_HRI_NONE   (0),
		_HRI_UNDER  (1),
		_HRI_BELOW  (2),
		;
		private int intValue;
		private BarcodeHRI(int pType) {
			this.intValue = pType;
		}
		
		public int getValue() {
			return intValue;
		}
	}
    
    /**
     * getValue() gives the encoding name as text. Callers can pass it as the strCode argument of
     * ASCII_SendString or the codeType argument of ASCII_SendTabString, which take plain strings.
     */
    public enum EncodeType
    {
		_ET_GB2312      ("gb2312"),
		_ET_UTF8        ("utf-8"),
		_ET_SHIFTJIS    ("shift-jis"),
		;
		private String strValue;
		private EncodeType(String pType) {
			this.strValue = pType;
		}
		
		public String getValue() {
			return strValue;
		}
	}
    
    /**
     * DRAW_CreateRotalBlock maps value 1 to 90 degrees and value 2 to -90 degrees. Any other value
     * leads to exception 7, but no such constant exists.
     */
    public enum RotatAngle
    {
		_RA_90   (1),
		_RA_270  (2),
		;
		private int iValue;
		private RotatAngle(int pType) {
			this.iValue = pType;
		}
		
		public int getValue() {
			return iValue;
		}
	}
	
    /**
     * These are the values ASCII_QueryPrinterStatus returns on the Bluetooth path: a reply byte of
     * 0 gives 0, and a reply byte of 1 gives 3. The Bluetooth branch never produces _PS_PSERR.
     */
    public enum PrinterStatus
    {
		_PS_NORMAL    (0),
		_PS_PAPEROUT (3),
		_PS_PSERR     (5),
		;
		private int iValue;
		private PrinterStatus(int pType) {
			this.iValue = pType;
		}
		
		public int getValue() {
			return iValue;
		}
	}
    
    /**
     * CON_SetSpeed converts each constant to a delay value for SetPrintDelta. For example,
     * _PS_SPEED_1 becomes 1060 and _PS_SPEED_10 becomes 10, and _PS_SPEED_DEFAULT becomes 0.
     */
    public enum PrintSpeed
    {
		_PS_SPEED_DEFAULT    (0),
		_PS_SPEED_1    (1),
		_PS_SPEED_2    (2),
		_PS_SPEED_3    (3),
		_PS_SPEED_4    (4),
		_PS_SPEED_5    (5),
		_PS_SPEED_6    (6),
		_PS_SPEED_7    (7),
		_PS_SPEED_8    (8),
		_PS_SPEED_9    (9),
		_PS_SPEED_10     (10),
		;
		private int iValue;
		private PrintSpeed(int pType) {
			this.iValue = pType;
		}
		
		public int getValue() {
			return iValue;
		}
	}
    
    /**
     * Lists AlignType's constants in declaration order, so position i holds the constant whose
     * getValue() is i.
     */
    private final static AlignType[]    sAlignArray               = {AlignType._AT_LEFT, AlignType._AT_CENTER, AlignType._AT_RIGHT};
    /**
     * Lists VAlignType's constants in declaration order; as with AlignType, the position matches
     * getValue().
     */
    private final static VAlignType[]   sVAlignArray              = {VAlignType._VT_TOP, VAlignType._VT_MIDDLE, VAlignType._VT_BOTTOM};
    /**
     * Lists BarcodeType's constants in declaration order. Unlike the two arrays above, a
     * constant's position here is not its getValue().
     */
    private final static BarcodeType[]  sBarcodeTypeArray         = {BarcodeType._1D_UPCA, BarcodeType._1D_UPCE, BarcodeType._1D_EAN13, BarcodeType._1D_EAN8, BarcodeType._1D_CODE39, BarcodeType._1D_ITF, BarcodeType._1D_CODABAR, BarcodeType._1D_CODE93,BarcodeType._1D_CODE128, BarcodeType._2D_PDF417, BarcodeType._2D_QRCODE};
    private final static BarcodeHRI[]   sBarcodeHRIArray          = {BarcodeHRI._HRI_NONE,BarcodeHRI._HRI_UNDER,BarcodeHRI._HRI_BELOW};
    private final static EncodeType[]   sEncodeTypeHRIArray       = {EncodeType._ET_GB2312 , EncodeType._ET_UTF8 , EncodeType._ET_SHIFTJIS};
    private final static RotatAngle[]   sRotatAngleArray          = {RotatAngle._RA_90, RotatAngle._RA_270};
    private final static PrinterStatus[] sPrinterStatusArray      = {PrinterStatus._PS_NORMAL , PrinterStatus._PS_PAPEROUT , PrinterStatus._PS_PAPEROUT};
	
    private final static String                       SDK_VERSION   = "2.0.1";  // 版本号
	/**
	 * This object is created once in the constructor and never replaced. Its hashCode() is the
	 * Bluetooth handle, so one printerSdk drives at most one Bluetooth link at a time.
	 */
	private btOperation btOper ;                                    // 蓝牙操作
    /**
     * The list gains one entry for each successful wifi CON_ConnectDevice. CON_CloseConnect
     * removes an entry, and CON_FreePrintLib empties the list. GetWifiObject searches it to
     * resolve handles.
     */
    private ArrayList<wifiOperation>    wifiOper ;                                   // Wifi操作
    /**
     * One command builder serves both transports. Its output goes straight to the Bluetooth port,
     * or is queued on a wifi port.
     */
    private asciiPrint                  ascPrint ;                                   // 字符打印
    /**
     * The canvas is non-null only between a CON_PageStart with width 384 or 576 and the next
     * CON_PageEnd. All DRAW_ calls and DRAW_Code128 draw into it, whichever handle they are given.
     */
    private graphicPrint                graPrint ;                                   // 图形打印
    /**
     * Holds the table most recently laid out by DRAW_Table. DRAW_TableRow draws rows into it, and
     * it stays set across pages.
     */
    private tablePrint                  tableprint;                               // 表格打印
	
	
	/**
	 * CON_InitPrintLib sets this flag, and CON_ConnectDevice returns 0 instead of connecting while
	 * it is false. CON_FreePrintLib does not clear it.
	 */
	private boolean                                   _INITLIB;
	/**
	 * DRAW_CreateRotalBlock sets this flag, and every later DRAW_ call passes it so graphicPrint
	 * draws into the rotated block. CON_PageEnd clears it on both transports.
	 */
	private boolean                                   gbRotate;           	           // 旋转绘图标志

	/**
	 * The constructor opens no port. Callers still need CON_InitPrintLib before CON_ConnectDevice
	 * will return a non-zero handle.
	 */
	public printerSdk()
	{
		btOper = new btOperation();
		wifiOper = new ArrayList<wifiOperation>();
		ascPrint = new asciiPrint();
		_INITLIB = false;
		gbRotate = false;
	}

	/// <summary>
	/// 功能:初始化打印库
	/// </summary>
	/// <returns>TRUE :表示初始化成功  FALSE: 表示不成功</returns>
	public boolean CON_InitPrintLib() throws printLibException
	{
		// Both adapters are probed on every call, and the outcomes decide below whether the
		// library counts as initialised.
		boolean	bStart1 = false;
		boolean	bStart2 = false;
		bStart1 =  btOper.getLocalAdapter();
		// This wifiOperation exists only to probe the adapter. It is not added to wifiOper and is
		// never opened.
		wifiOperation wifiPort = new wifiOperation();
		bStart2 = wifiPort.getLocalAdapter();
		// Error text starts empty. The message of each failed probe is appended with a trailing
		// "\r", so the thrown message lists one failure per segment.
		String strError = "";
		if (!bStart1)
		{	
			printLibException	pe1= new printLibException(0);
			strError = pe1.GetMessage();
			strError = strError + "\r";
		}
		if (!bStart2)
		{
			printLibException	pe2= new printLibException(1);
			strError = strError + pe2.GetMessage();
			strError = strError + "\r";
		}
		// Only when both probes fail does it throw, with both messages, separated by "\r". A
		// failed probe on its own does not throw, and the library is still marked initialised.
		if  (!bStart1 && !bStart2)
		{
			throw  new printLibException(strError);
		}
		else if (!bStart1 && !bStart2)
		{
			_INITLIB =  false;
		}
		else
		{
			_INITLIB =  true;
		}
		return _INITLIB;
	}
	
	/**
     * 根据打印设备名字判断设备类型
     * @param strPort
     * @return 0----蓝牙设备名,1---蓝牙MAC地址,2---网络地址
     */
    private int	DeviceTypeFromName(String strPort)
    {
		// The string is classified by punctuation counts alone, with no further validation. A null
		// strPort throws NullPointerException at length().
		int		iNum1=0, iNum2 =0;
		int		i;
		for (i=0; i<strPort.length(); i++)
		{
			if (strPort.charAt(i) == '.')  iNum1++;
			if (strPort.charAt(i) == ':')  iNum2 ++ ;
		}
		// The wifi form "a.b.c.d:port" has exactly three dots and one colon, so it returns 2. A
		// dotted address without a port has no colon and falls through.
		if (iNum1 == 3 && iNum2 ==1)return 2;
			
		// The second pass counts only colons. Exactly five, as in six groups joined by colons,
		// returns 1; any other string, including an empty one, is treated as a Bluetooth device
		// name (0).
		iNum1 = 0;
		iNum2= 0;
		for (i=0; i<strPort.length(); i++)
		{
			if (strPort.charAt(i) == ':') iNum1++;
		}
		if (iNum1 == 5)return 1;

		return 0;
	}

	/// <summary>
	/// 功能:连接不同的打印机设备系统
	/// </summary>
	/// <param name="strPort">连接设备:蓝牙名称、MAC地址或网络地址</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>成功返回句柄，失败则返回零</returns>
	public int CON_ConnectDevice(String strPort) throws printLibException
	{
		// The handle stays 0 when the library is not initialised, so the method returns 0 instead
		// of throwing. Callers must check for 0 before using the handle.
		int	iRetHash = 0;
		if (!_INITLIB)
		{		
			return iRetHash;
		}
		String strMac = strPort;
		// The branch depends only on the shape of strPort. A string such as "a.b.c.d:port" opens a
		// wifi socket, even if the caller meant a device name.
		switch (DeviceTypeFromName(strPort))
		{
			case 0:
				// A Bluetooth name is resolved to its MAC through btOper. A null result throws
				// exception 2 before any port is touched.
				strMac = btOper.GetBTDevicesMAC(strPort);
				if (strMac == null)
					throw new printLibException(2);
			// Case 0 has no break, so a name that resolved to a MAC falls through. It gets the
			// same MAC check and openport as a MAC passed directly.
			case 1:
				if (!btOper.checkValidMac(strMac))
				{
					throw new printLibException(2);
				}
				// openport reports success as 0; any other result throws exception 3. iRet is
				// declared here, and case 2 reuses it because all cases share one block.
				int	iRet = btOper.openport(strMac);
				if (iRet != 0)
					throw new printLibException(3);
				// The handle is the hashCode of the single btOper object, so every Bluetooth
				// connect returns the same value. Reconnecting to another printer reuses the
				// handle of the previous one.
				iRetHash = btOper.hashCode();
				break;
			case 2:
				// Each wifi connection gets its own port object. Connecting twice to the same
				// address therefore adds two entries with two different handles.
				wifiOperation wifiPort = new wifiOperation();
				iRet = wifiPort.openport(strPort);
				// The port is registered in wifiOper only after openport returns 0, so a failed
				// open leaves nothing behind to close.
				if (iRet == 0)
				{
					iRetHash = wifiPort.hashCode();
					wifiOper.add(wifiPort);				
				}
				else
					throw new printLibException(3);				

				break;
		}
		return iRetHash;
	}

	/// <summary>
	///  关闭连接
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <returns>TRUE:关闭成功 未关闭成返回FALSE</returns>
	public boolean CON_CloseConnect(int iObjCode) throws printLibException
	{
		// The result stays false unless a close is confirmed. Bluetooth failures return false
		// without throwing, while an unknown wifi handle throws exception 6.
		boolean	bRet = false;
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// Closing happens only when ST_STAUS equals 2; in any other state the call quietly
			// returns false.
			if (btOper.ST_STAUS == 2)
			{
				int iRet = btOper.closeport();
				// closeport's result counts as success only when it equals 1. Note that openport
				// signals success with 0.
				if (iRet == 1)
				{
					bRet = true;
				}
			}
		}

		// wifi 的情况
		else
		{
			// Any handle other than the Bluetooth one is treated as a wifi handle, including the 0
			// returned by an uninitialised CON_ConnectDevice.
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			wifiPort.closeport();
			// After removal the handle is no longer found, so any later call with it throws
			// exception 6.
			wifiOper.remove(wifiPort);
			bRet = true;
		}
		return bRet;
	}


	/// <summary>
	///  释放打印库
	/// </summary>
	/// <returns>TRUE</returns>
	public boolean CON_FreePrintLib()
	{
		// Open links are closed first. The Bluetooth status is reset, so later Bluetooth calls fail
		// with exception 7 until it is reconnected, and wifi handles become unknown (exception 6).
		// The initialised flag is left as it is.
		if (btOper.ST_STAUS == 2)
		{
			btOper.closeport();
		}
		// Every port is closed inside the loop, and the list is cleared only afterwards. Removing
		// entries during the for-each loop would throw ConcurrentModificationException.
		for (wifiOperation wifiPort : wifiOper)
		{
			wifiPort.closeport();
		}
		wifiOper.clear();
		btOper.ST_STAUS = 0;
		return true;
	}

	/// <summary>
	///  开始页模式
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="width">页面宽度,单位为像素点,0表示不建立绘图区域,否则只能为384或576</param>
	/// <param name="height">页面高度,单位为像素点</param>
	/// <returns>TRUE:成功设置</returns>
	public boolean CON_PageStart(int iObjCode,int width,int height) throws printLibException
	{
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			// The Bluetooth page path checks the port state first. Any state other than 2 throws
			// exception 7 before the canvas is touched.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}

			// A width of 0 starts a page without a canvas. On Bluetooth this leaves graPrint as it
			// was; CON_PageEnd normally has nulled it already.
			if (width != 0)
			{
				// Only two canvas widths are accepted, and anything else throws exception 7. The
				// height is passed through unchecked. For example, (576, 800) builds a 576×800
				// canvas.
				if(width != 384 && width != 576 )
				{
					throw new printLibException(7);
				}
				graPrint =  new graphicPrint(width,height);
			}
			// Setting pageMode is what unlocks the Bluetooth DRAW_ and LABLE_ calls. Plain ASCII_
			// calls on Bluetooth work without it.
			btOper.pageMode = true;
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (width != 0)
			{
				if (width != 384 && width != 576)
				{
					throw new printLibException(7);
				}
				graPrint = new graphicPrint(width,height);
			}
			else
			{
				// Unlike the Bluetooth branch, wifi explicitly drops any earlier canvas when no
				// drawing area is wanted.
				graPrint = null;
			}
			wifiPort.pageMode = true;
			// Any queued commands are discarded, so the page sent by CON_PageEnd holds only what
			// was queued after this call.
			wifiPort.ClearCmdBuffer();
		}
		return true;
	}


	/// <summary>
	///  结束页模式
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="markCheck">是否进行标记检测</param>
	/// <param name="cutPaper">是否自动切纸</param>
	/// <param name="lineFeed">走纸距离</param>
	/// <returns>TRUE:成功设置  失败返回FASLE</returns>
	public boolean CON_PageEnd(int iObjCode,boolean markCheck, boolean cutPaper, int lineFeed) throws printLibException
	{
		boolean	bRet = false;

		// The mark, cut and feed sequences are built fresh on each call, so the lineFeed byte
		// patched in below never carries over into the next call.
		byte[]    btMark  = new byte[1];
		btMark[0] = 0x0c;

		byte[]    btCut  = new byte[4];
		btCut[0] = 0x1D;
		btCut[1] = 'V';
		btCut[2] = 1;
		btCut[3] = 0;

		byte[]    btFeed  = new byte[3];
		
		btFeed[0] = 0x1B;
		btFeed[1] = 'J';
		btFeed[2] = 0;

		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			// On Bluetooth, nothing happens unless a page is open. Calling this without
			// CON_PageStart returns false and sends nothing.
			if (btOper.pageMode)
			{
				// Rotation and page mode are cleared before sending, so a failure in sendbuffer
				// still leaves the Bluetooth port out of page mode.
				gbRotate = false;
				btOper.pageMode = false;
				byte[] btSend ;
				// The rendered canvas goes out before any mark, cut or feed bytes, so the paper
				// moves only after the drawing is printed. FreeBmpMemroy then releases the bitmap.
				if (graPrint != null)
				{
					btSend = graPrint.PrintBitmap();
					btOper.sendbuffer(btSend);
					graPrint.FreeBmpMemroy();

				}

				// When both a mark check and a cut are requested, lineFeed goes into the cut
				// sequence's last byte and no separate feed sequence is sent.
				if (markCheck && cutPaper)
				{
					btOper.sendbuffer(btMark);
					// The cast keeps only the low 8 bits, so a lineFeed of 300 sends 44 and a
					// lineFeed of 256 sends 0.
					btCut[3] = (byte)lineFeed;
					btOper.sendbuffer(btCut);
				}
				else
				{
					// In this path each requested action is sent on its own, in the order mark,
					// cut, feed. The cut keeps a last byte of 0 here. For example, cutPaper=true
					// with lineFeed=40 sends the cut sequence, then the feed sequence ending in
					// 40.
					if (markCheck)
					{
						btOper.sendbuffer(btMark);
					}
					if (cutPaper)
					{
						btOper.sendbuffer(btCut);
					}
					if (lineFeed != 0)
					{
						btFeed[2] = (byte)lineFeed;
						btOper.sendbuffer(btFeed);
					}
				}

				// The canvas reference is dropped only on the page-mode path. A later
				// CON_PageStart with width 0 therefore starts with no canvas.
				graPrint = null;
				bRet = true;
			}
		}

		// wifi 情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			// The wifi branch does not check pageMode. It always assembles the page and calls
			// sendPage, even when CON_PageStart was never called.
			gbRotate = false;
			wifiPort.pageMode = false;
			int iRet = 2;
			if (graPrint != null)
			{
				// The rendered canvas is queued ahead of the finishing sequences, matching the
				// Bluetooth order, and is then freed.
				wifiPort.addComList(graPrint.PrintBitmap());
				graPrint.FreeBmpMemroy();
				graPrint = null;
			}
			if (markCheck && cutPaper)
			{
				wifiPort.addComList(btMark);
				btCut[3] = (byte)lineFeed;
				wifiPort.addComList(btCut);
			}
			else
			{
				if (markCheck)
				{
					wifiPort.addComList(btMark);
				}
				if (cutPaper)
				{
					wifiPort.addComList(btCut);
				}
				if (lineFeed != 0)
				{
					btFeed[2] = (byte)lineFeed;
					wifiPort.addComList(btFeed);
				}
			}
			// sendPage sends the whole queued page in one go. A result of 0 returns true, 1 throws
			// exception 6, 2 throws exception 8, and any other value returns false.
			iRet = wifiPort.sendPage();
			switch (iRet)
			{
				case 0:
					bRet = true;
					break;
				case 1:
					throw new printLibException(6);
				case 2:
					throw new printLibException(8);
			}
		}
		return bRet;
	}

	/**
	 * Only the Bluetooth handle is handled here. A wifi or unknown handle returns false without
	 * being looked up and without throwing.
	 */
	public boolean CON_SetSpeed(int iObjCode, PrintSpeed ps) throws printLibException
	{
		boolean	bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}

			int iValue = 0;

			// The enum is compared by identity, so a null ps matches no branch and leaves iValue
			// at 0, the same as _PS_SPEED_DEFAULT.
			if (ps == PrintSpeed._PS_SPEED_DEFAULT)
			{
				iValue = 0;
			}
			else if(ps == PrintSpeed._PS_SPEED_1)
			{
				iValue = 1060;
			}
			else if(ps == PrintSpeed._PS_SPEED_2)
			{
				iValue = 860;
			}
			else if(ps == PrintSpeed._PS_SPEED_3)
			{
				iValue = 660;
			}
			else if(ps == PrintSpeed._PS_SPEED_4)
			{
				iValue = 460;
			}
			else if(ps == PrintSpeed._PS_SPEED_5)
			{
				iValue = 260;
			}
			else if(ps == PrintSpeed._PS_SPEED_6)
			{
				iValue = 160;
			}
			else if(ps == PrintSpeed._PS_SPEED_7)
			{
				iValue = 60;
			}
			else if(ps == PrintSpeed._PS_SPEED_8)
			{
				iValue = 40;
			}
			else if(ps == PrintSpeed._PS_SPEED_9)
			{
				iValue = 20;
			}

			else if(ps == PrintSpeed._PS_SPEED_10)
			{
				iValue = 10;
			}

			// The mapped delay is handed to btOper; no bytes are sent to the printer here.
			btOper.SetPrintDelta(iValue);

			bRet = true;
		}
		return bRet;
	}


	/// <summary>
	/// 功能:打印行结束输出
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="iTimes">发送行结束符的数</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE 成功</returns>
	public boolean  ASCII_PrintCRLF(int iObjCode,int iTimes) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// On Bluetooth the ASCII_ calls require ST_STAUS 2 but not page mode, and they send at
			// once. On wifi they require page mode and only queue until CON_PageEnd.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			// iTimes is passed to makeCRLF unchanged; its range is checked, if at all, inside the
			// builder.
			btSend = ascPrint.makeCRLF(iTimes);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			// Wifi content outside a page would never be sent, because only CON_PageEnd flushes
			// the queue, so the call throws exception 10 instead.
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeCRLF(iTimes);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}

	/// <summary>
	///  功能:切纸
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <returns>TRUE 成功</returns>
	public boolean  ASCII_CutPaper(int iObjCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// The cut sequence comes from makeCut, separate from the cut bytes CON_PageEnd builds
			// inline, so the two may differ.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}

			byte[] btSend ;
			btSend = ascPrint.makeCut();
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeCut();
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	
	/// <summary>
	///  功能:黑标
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <returns>TRUE 成功</returns>
	public boolean  ASCII_BlackMark(int iObjCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// This uses makeLabelPage, so it sends exactly the same bytes as ASCII_LabelPage.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}

			byte[] btSend ;
			btSend = ascPrint.makeLabelPage();
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeLabelPage();
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 功能:发送字符串
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="strSend">需要打印的数据</param>
	/// <param name="strCode">打印数据的编码格式</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_SendString(int iObjCode,String strSend,String strCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// strCode is passed to makeString as the encoding name, for example
			// EncodeType._ET_UTF8.getValue().
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeString(strSend,strCode);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeString(strSend,strCode);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	
	/// <summary>
	/// 功能:发送数据流
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="data">需要打印的数据</param>
	/// <param name="iLeng">需要发送数据流的长度</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_SendBuffer(int iObjCode, byte[] data,int iLeng) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// On Bluetooth only the first iLeng bytes of data are sent. On wifi the whole array is
			// queued and iLeng is ignored.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			// A null array, or one shorter than iLeng, throws exception 6 before anything is sent.
			if (data == null || data.length < iLeng)
				throw new printLibException(6);
			// A longer array is trimmed by copying. For example, data of length 10 with iLeng 4
			// sends data[0..3]. A negative iLeng passes the check above and then throws
			// NegativeArraySizeException when the copy is allocated.
			if (data.length != iLeng)
			{
				byte[] send = new byte[iLeng];
				for (int i=0; i<iLeng; i++)
				{
					send[i] = data[i];
				}
				btOper.sendbuffer(send);
			}
			else
			{
				btOper.sendbuffer(data);
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				// Wifi queues the caller's array itself with no null or length check, so iLeng has
				// no effect on this path.
				wifiPort.addComList(data);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 功能:打印FlashROM中图片
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="picNum">需要打印的flashROM图片编号</param>
	/// <param name="mode">打印模式</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_PrintFlashPic(int iObjCode,int picNum,int mode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// picNum and mode go to makeFlashPic unchanged; the image data itself is not sent from
			// here.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeFlashPic(picNum, mode);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeFlashPic(picNum, mode);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 打印QR二维码
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="prtstr">打印的码数据</param>
	/// <param name="size">二维码点大小</param>
	/// <param name="ecc">二维码纠错级别</param>
	/// <param name="version">二维码版本</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_PrintQRCode(int iObjCode, String prtstr, int size, int ecc, int version) throws printLibException{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// The QR data is always encoded as "gb2312", whatever encoding the other text calls
			// use. size, ecc and version pass through unchanged.
			if (btOper.ST_STAUS == 2)
			{
				ArrayList<byte[]> btSendlist = ascPrint.makePrintQRCode( prtstr, "gb2312",size, ecc, version);
				// The builder returns several byte arrays, which are sent or queued one by one in
				// list order.
				for (byte[] btOne : btSendlist )
				{
					btOper.sendbuffer(btOne);
				}
				return true;
			}
			else
			{
				throw new printLibException(7);
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort != null)
			{
				if(wifiPort.pageMode)
				{
					ArrayList<byte[]> btSendlist = ascPrint.makePrintQRCode( prtstr, "gb2312",size, ecc, version);
					for (byte[] btOne : btSendlist )
					{
						wifiPort.addComList(btOne);
					}
					return true;
				}
				else
					throw new printLibException(10);
			}
			else
				throw new printLibException(6);

		}
	}
	
	/// <summary>
	/// 自动布局 打印字符+制表符
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="tabCtrl">制表控制</param>
	/// <param name="strSend">打印字符列表</param>
	/// <param name="codeType">字符串编码格式</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_SendTabString(int iObjCode, byte[] tabCtrl,ArrayList<String> strSend,String codeType) throws printLibException{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// The result is false, with nothing sent, when makeTabString returns null. Otherwise
			// each returned array is sent or queued in order.
			if (btOper.ST_STAUS == 2)
			{
				ArrayList<byte[]> btSendlist = ascPrint.makeTabString(tabCtrl,strSend,codeType);
				if (btSendlist == null)
					return false;
				for (byte[] btOne : btSendlist )
				{
					btOper.sendbuffer(btOne);
				}
				return true;
			}
			else
			{
				throw new printLibException(7);
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort != null)
			{
				if(wifiPort.pageMode)
				{
					ArrayList<byte[]> btSendlist = ascPrint.makeTabString(tabCtrl,strSend,codeType);
					if (btSendlist == null)
						return false;
					for (byte[] btOne : btSendlist )
					{
						wifiPort.addComList(btOne);
					}
					return true;
				}
				else
					throw new printLibException(10);
			}
			else
				throw new printLibException(6);

		}
	}
	
	
	/// <summary>
	/// 重置打印机
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_Reset(int iObjCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// On wifi the reset is only queued and reaches the printer with the rest of the page
			// at CON_PageEnd.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeReset();
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeReset();
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 走纸若干行
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="iNum">行数</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_FeedLines(int iObjCode,int iNum) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// iNum passes to makeFeedLines unchanged, and the bytes go out at once on Bluetooth.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeFeedLines(iNum);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeFeedLines(iNum);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	
	/// <summary>
	/// 设置打印位置
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="iLeftMargin">左边距</param>
	/// <param name="iWidth">打印区域宽度</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_SetPrintPosition(int iObjCode,int iLeftMargin,int iWidth) throws printLibException{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// makeSetPrintPosition returns several arrays for one margin and width pair, and they
			// keep their order on both transports.
			if (btOper.ST_STAUS == 2)
			{
				ArrayList<byte[]> btSendlist = ascPrint.makeSetPrintPosition(iLeftMargin,iWidth);
				for (byte[] btOne : btSendlist )
				{
					btOper.sendbuffer(btOne);
				}
				return true;
			}
			else
			{
				throw new printLibException(7);
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort != null)
			{
				if(wifiPort.pageMode)
				{
					ArrayList<byte[]> btSendlist = ascPrint.makeSetPrintPosition(iLeftMargin,iWidth);
					for (byte[] btOne : btSendlist )
					{
						wifiPort.addComList(btOne);
					}
					return true;
				}
				else
					throw new printLibException(10);
			}
			else
				throw new printLibException(6);

		}
	}
	
	/// <summary>
	/// 打印反色
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="bOpposite">TRUE 表示反色打印,FALSE表示正常打印</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_OppositeColor(int iObjCode,boolean bOpposite) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// The same call with false sends the builder's sequence for normal printing, so the
			// inverted mode lasts until it is switched back.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeOppositeColor(bOpposite);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeOppositeColor(bOpposite);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 设置字符行间距
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="iLines">行间距点数</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_SetLineSpace(int iObjCode,int iLines) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// iLines goes to makeSetLineSpace unchanged as the line spacing in dots.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeSetLineSpace(iLines);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeSetLineSpace(iLines);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	///  对齐方式
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="alignType">设置对齐类型</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_AlignType(int iObjCode,AlignType alignType) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// alignType.getValue() is read before anything is sent, so a null alignType throws
			// NullPointerException.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeAlignType(alignType.getValue());
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeAlignType(alignType.getValue());
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 字符格式设置
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="width">倍宽</param>
	/// <param name="height">倍高</param>
	/// <param name="bold">加粗</param>
	/// <param name="underline">下划线</param>
	/// <param name="minifont">最小字体</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_FormatString(int iObjCode,boolean width,boolean height,boolean bold,boolean underline,boolean minifont) throws printLibException{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// All five flags go to makeFormatString together, so each call restates the complete
			// format.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeFormatString(width,height,bold,underline,minifont);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeFormatString(width,height,bold,underline,minifont);
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 重叠打印
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="bdup">TRUE 开启,FALSE 关闭</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_DuplePrint(int iObjCode,boolean bdup) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// bdup is passed to makeDuplePrint, which gives one sequence each for switching the
			// mode on and off.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeDuplePrint(bdup);
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeDuplePrint(bdup);

				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 条形码打印
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="bcType">条形码类型</param>
	/// <param name="iWidth">条形码宽度</param>
	/// <param name="iHeight">条形码高度</param>
	/// <param name="hri">HRI打印位置</param>
	/// <param name="strData">条形码数据</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean ASCII_PrintBarcode(int iObjCode,
									BarcodeType  bcType,
									int iWidth,
									int iHeight,
									BarcodeHRI hri,
									String strData) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// Both enums are converted with getValue() before the call, so a null bcType or hri
			// throws NullPointerException.
			if (btOper.ST_STAUS == 2)
			{
				ArrayList<byte[]> btSendlist = ascPrint.makePrintBarcode( bcType.getValue(), iWidth, iHeight, hri.getValue(), strData);
				for (byte[] btSend : btSendlist )
				{
					btOper.sendbuffer(btSend);
				}
				return true;
			}
			else
			{
				throw new printLibException(7);
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort != null)
			{
				if(wifiPort.pageMode)
				{
					ArrayList<byte[]> btSendlist = ascPrint.makePrintBarcode( bcType.getValue(), iWidth, iHeight, hri.getValue(), strData);
					for (byte[] btSend : btSendlist )
					{
						wifiPort.addComList(btSend);
					}
					return true;
				}
				else
					throw new printLibException(10);
			}
			else
				throw new printLibException(6);

		}
	}
	
	/// <summary>
	/// 查询打印机状态
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>返回状态值</returns>
	public int ASCII_QueryPrinterStatus(int iObjCode) throws printLibException{
		// The Bluetooth path asks the printer directly and reads one reply byte. The wifi path
		// delegates to the port and, unlike the other wifi calls, does not require page mode.
		int	iRet ;
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeQueryPrinterStatus();
			btOper.sendbuffer(btSend);

			byte[] szRecv = new byte[1];
			// recvbuffer fills the one-byte array; how long it waits for the printer is up to
			// btOperation.
			btOper.recvbuffer(szRecv);

			// The result defaults to normal, so any reply byte other than 0 or 1 is reported as
			// _PS_NORMAL.
			iRet = PrinterStatus._PS_NORMAL.getValue();
			switch (szRecv[0])
			{
				case 0:
					iRet = PrinterStatus._PS_NORMAL.getValue();
					break;
				case 1:
					iRet = PrinterStatus._PS_PAPEROUT.getValue();
					break;
			}
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			iRet = wifiPort.GetPrinterStatus();
		}
		return iRet;
	}
	
	
	/// <summary>
	/// 功能:标签打印
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_LabelPage(int iObjCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// This uses the same makeLabelPage sequence as ASCII_BlackMark.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeLabelPage();
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeLabelPage();
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;

	}
	
	/// <summary>
	/// 功能:弹起钱箱
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功</returns>
	public boolean  ASCII_CashDraw(int iObjCode) throws printLibException
	{
		// 蓝牙的情况
		if (btOper.hashCode() == iObjCode)
		{
			// The cash drawer sequence comes from makeCashDraw and, on Bluetooth, is sent
			// immediately.
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			byte[] btSend ;
			btSend = ascPrint.makeCashDraw();
			btOper.sendbuffer(btSend);
		}

		// wifi 的情况
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}
			if (wifiPort.pageMode)
			{
				byte[]	btSend ;
				btSend = ascPrint.makeCashDraw();
				wifiPort.addComList(btSend);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return true;
	}
	
	/// <summary>
	/// 查询sdk 版本号
	/// </summary>
	/// <returns>版本号</returns>
	public String CON_QuerySDKVersion(){
		// The version string is logged through Log.d on every call, regardless of Dbg.
		Log.d(TAG, "QuerySDKVersion...");
		return SDK_VERSION;
	}

	/**
	 * The search is linear over wifiOper and returns the first port whose hashCode() equals the
	 * handle. It returns null when the list is empty or nothing matches, and callers turn that
	 * null into exception 6.
	 */
	private wifiOperation GetWifiObject(int hashCode)
	{
		wifiOperation wifiPort = null;
		if (wifiOper != null )
		{
			if (wifiOper.size() > 0 )
			{
				Iterator<wifiOperation> iterator = wifiOper.iterator();
				while (iterator.hasNext())
				{
					wifiOperation wifiOne = iterator.next();
					if (wifiOne.hashCode() == hashCode )
					{
						wifiPort =  wifiOne;
						break;
					}
				}
			}
		}
		return wifiPort;
	}
	
	/// <summary>
	/// 建立旋转画图区域
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="pos_x">区域起点x坐标</param>
	/// <param name="pos_y">区域起点y坐标</param>
	/// <param name="width">区域宽度</param>
	/// <param name="height">区域高度</param>
	/// <param name="rotate">_RA_90 旋转90度，  _RA_270 旋转270度</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean DRAW_CreateRotalBlock(int iObjCode,int pos_x,int pos_y,int width,int height,RotatAngle rotate) throws printLibException
	{
		// The angle is validated before the handle, so a bad rotation throws exception 7 even for
		// an unknown handle. A null rotate throws NullPointerException at getValue().
		boolean bRet = false;
		int iRotate;
		// Mapping example: RotatAngle._RA_270 has value 2, so graphicPrint receives -90.
		switch(rotate.getValue())
		{
			case 1:
				iRotate=90;
				break;
			case 2:
				iRotate=-90;
				break;
			default:
				throw new printLibException(7);
		}
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			// On Bluetooth, page mode must be open, otherwise the call throws exception 7. The
			// canvas must also exist, meaning a nonzero page width; otherwise graPrint is null and
			// the call throws NullPointerException.
			if(btOper.pageMode)
			{
				bRet = graPrint.createRotalBlock(pos_x, pos_y, width, height,iRotate);
				// gbRotate is set even when createRotalBlock returns false, so later DRAW_ calls
				// still pass true.
				gbRotate = true;
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				bRet = graPrint.createRotalBlock(pos_x, pos_y, width, height,iRotate);
				gbRotate = true;
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画一条线
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x1">x轴 起点坐标</param>
	/// <param name="y1">y轴 起点坐标</param>
	/// <param name="x2">x轴 终点坐标</param>
	/// <param name="y2">y轴 终点坐标</param>
	/// <param name="width">线宽</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>
	public boolean  DRAW_Line(int iObjCode,int x1,int y1,int x2,int y2,int width) throws printLibException
	{
		// The same preconditions as DRAW_CreateRotalBlock apply. The result is graphicPrint's own
		// success flag, and drawing only marks the canvas; nothing is sent until CON_PageEnd.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawALine(x1,y1,x2,y2,width,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawALine(x1,y1,x2,y2,width,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画虚线
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x1">x轴 起点坐标</param>
	/// <param name="y1">y轴 起点坐标</param>
	/// <param name="x2">x轴 终点坐标</param>
	/// <param name="y2">y轴 终点坐标</param>
	/// <param name="lon">长线段长度</param>
	/// <param name="ltos">长线段后的间隔</param>
	/// <param name="shor">短线段长度</param>
	/// <param name="stol">短线段后的间隔</param>
	/// <param name="width">线宽</param>
	/// <param name="phase">起始偏移</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>
	public boolean DRAW_DotLine(int iObjCode,int x1,int y1,int x2,int y2,int lon,int ltos,int shor,int stol,int width,float phase) throws printLibException
	{
		// The dash pattern (long segment, gap, short segment, gap), the width and the phase offset
		// all pass to DrawADotLine unchanged, along with the shared rotation flag.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawADotLine(x1,y1,x2,y2,lon,ltos,shor,stol,width,phase,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawADotLine(x1,y1,x2,y2,lon,ltos,shor,stol,width,phase,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画圆周
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">中心点x坐标</param>
	/// <param name="y">中心点y坐标</param>
	/// <param name="r">半径</param>
	/// <param name="width">线宽</param>
	/// <param name="fill">FALSE 不填充 ,TRUE 填充</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean DRAW_Circle(int iObjCode,int x,int y,int r,int width,boolean fill)throws printLibException
	{
		// fill selects a filled disc or an outline of the given line width. The centre and radius
		// are in canvas pixels.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawACircle(x,y,r,width,fill,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawACircle(x,y,r,width,fill,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画矩形
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x1">左上点x坐标</param>
	/// <param name="y1">左上点y坐标</param>
	/// <param name="x2">右下点x坐标</param>
	/// <param name="y2">右下点y坐标</param>
	/// <param name="width">线宽</param>
	/// <param name="fill">FALSE 不填充 ,TRUE 填充</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean DRAW_Rectangle(int iObjCode,int x1,int y1,int x2,int y2,int width,boolean fill)throws printLibException
	{
		// The two corners and fill go to DrawARectangle unchanged. The shared gbRotate decides
		// whether they are taken inside the rotated block.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawARectangle(x1,y1,x2,y2,width,fill,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawARectangle(x1,y1,x2,y2,width,fill,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画椭圆
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x1">左上点x坐标</param>
	/// <param name="y1">左上点y坐标</param>
	/// <param name="x2">右下点x坐标</param>
	/// <param name="y2">右下点y坐标</param>
	/// <param name="width">线宽</param>
	/// <param name="fill">FALSE 不填充 ,TRUE 填充</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean DRAW_Oval(int iObjCode,int x1,int y1,int x2,int y2,int width,boolean fill)throws printLibException
	{
		// The oval is defined by its bounding box corners, passed as given to DrawAOval.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawAOval(x1,y1,x2,y2,width,fill,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawAOval(x1,y1,x2,y2,width,fill,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 打印文本
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">起点x坐标</param>
	/// <param name="y">起点y坐标</param>
	/// <param name="text">文本内容</param>
	/// <param name="size">字体大小</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>
	public boolean  DRAW_Text(int iObjCode,int x,int y,String  text,int size) throws printLibException
	{
		// size is handed to DrawText as the font size. Text is rendered into the canvas bitmap,
		// not sent as printer characters.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawText(x,y,text,size,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawText(x,y,text,size,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画图片
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="strPath">文件路径</param>
	/// <param name="x">起点坐标x</param>
	/// <param name="y">起点坐标y</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean  DRAW_Picture(int iObjCode,String strPath,int x,int y) throws printLibException
	{
		// The image is loaded from strPath inside graphicPrint. How a missing file is reported
		// depends on DrawPicture's return value.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawPicture(strPath, x, y,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawPicture(strPath, x, y,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画bmp图片
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="bmpStream">图片流</param>
	/// <param name="x">起点坐标x</param>
	/// <param name="y">起点坐标y</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>

	public boolean  DRAW_Picture(int iObjCode,InputStream bmpStream,int x,int y) throws printLibException
	{
		// This overload reads the image from bmpStream instead of a path. The stream is passed on
		// and not closed here.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
				bRet = graPrint.DrawPicture(bmpStream, x, y,gbRotate);
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
				bRet = graPrint.DrawPicture(bmpStream, x, y,gbRotate);
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画条码 128
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">起点坐标x</param>
	/// <param name="y">起点坐标y</param>
	/// <param name="thickness">线宽</param>
	/// <param name="height">高</param>
	/// <param name="text">需要打印的文本内容</param>
	/// <exception cref="printLibException" >异常</exception>
	/// <returns>FALSE</returns>

	public boolean  DRAW_Code128(int iObjCode,int x,int y,int thickness,int height,String text) throws printLibException
	{
		// The result stays false on every path that does not throw, so the method does not report
		// whether the barcode was drawn.
		boolean bRet = false;
		// Code128 is built on the current canvas before the handle is checked, so the canvas from
		// CON_PageStart must exist for drawing to succeed.
		Code128 code128 = new Code128(graPrint);
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				// Thickness and height are set on the encoder first, because DrawBarcode uses them
				// to size the bars.
				code128.setThinkness(thickness);
				code128.setHeight(height);
				code128.DrawBarcode(text,x,y,gbRotate);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				code128.setThinkness(thickness);
				code128.setHeight(height);
				code128.DrawBarcode(text,x,y,gbRotate);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	
	/// <summary>
	/// 画表格
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">左上角点坐标x</param>
	/// <param name="y">左上角点坐标y</param>
	/// <param name="width">表格宽度</param>
	/// <param name="height">表格高度</param>
	/// <param name="row">行数</param>
	/// <param name="column">列数</param>
	/// <param name="hRow">行高数组</param>
	/// <param name="wColumn">列宽数组</param>
	/// <param name="wLine">线宽</param>
	/// <returns>TRUE</returns>
	public boolean DRAW_Table(int iObjCode,int x,int y,int width,int height,int row,int column,int[] hRow,int[] wColumn,int wLine)
	{
		// No handle, state or page check is made here, and iObjCode is unused. The table binds to
		// whatever canvas and rotation flag exist at this moment and replaces any earlier table.
		tableprint = new tablePrint(graPrint,gbRotate);
		// Row heights come from hRow and column widths from wColumn, with row and column giving
		// the counts. For example, row 2 and column 3 call for 2 heights and 3 widths.
		tableprint.makeTableCell(x, y, row, column, hRow, wColumn, width, height, wLine);
		return true;
	}
	/// <summary>
	/// 画表单元格
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="bValid">格子有效性数组</param>
	/// <param name="strCell">格子文本内容</param>
	/// <param name="fontSize">格子文本高宽</param>
	/// <param name="align">水平对齐方式</param>
	/// <param name="valign">垂直对齐方式</param>
	/// <returns>TRUE :表示成功  FALSE表示失败</returns>
	public boolean DRAW_TableRow(int iObjCode,boolean[] bValid,String[] strCell,int[] fontSize,AlignType[] align,VAlignType[] valign)
	{
		// Rows are drawn into the table from the latest DRAW_Table. With no table yet, the result
		// is false and nothing is drawn. iObjCode is not used.
		if (tableprint != null)
		{
			return tableprint.drawTableRow(bValid, strCell, fontSize, align, valign);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * One lablePrint builder produces the command strings for all LABLE_ calls. It is declared and
	 * initialised inline here rather than in the constructor.
	 */
	private lablePrint  lableP = new lablePrint();
	/// <summary>
	/// 标签模式 设置标签尺寸
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">标签宽度</param>
	/// <param name="n">标签高度</param>
	/// <param name="IsInch">true:英制  False:公制</param>
	public boolean LABLE_SetSize(int iObjCode, float m, float n, boolean IsInch) throws printLibException{

		// Every LABLE_ call follows one pattern. On Bluetooth it needs ST_STAUS 2 and page mode,
		// otherwise exception 7, and sends at once; on wifi it needs page mode, otherwise
		// exception 10, and queues. The result is false on every path that does not throw.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				// The label size is built as a text command from m, n and the unit flag. It is
				// turned into bytes with the platform's default charset before sending.
				String	lpStr = lableP.SetSize(m, n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetSize(m, n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 设置钱箱
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">钱箱引脚</param>
	/// <param name="t1">脉冲开时间</param>
	/// <param name="t2">脉冲关时间</param>
	public boolean LABLE_SetCashDrawer(int iObjCode, int m, int t1, int t2) throws printLibException
	{
		// The drawer pin m and the pulse on and off times t1 and t2 go to lableP.SetCashDrawer
		// unchanged.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetCashDrawer(m, t1, t2);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetCashDrawer(m, t1, t2);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置标签间隔
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">间隔长度</param>
	/// <param name="n">间隔偏移</param>
	/// <param name="IsInch">true:英制  False:公制</param>
	public boolean LABLE_SetGAP(int iObjCode, float m, float n, boolean IsInch) throws printLibException
	{
		// The gap length m and its offset n share one unit flag, IsInch, which chooses inch or
		// metric wording inside lablePrint.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetGAP(m, n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetGAP(m, n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置偏移距离
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">偏移距离</param>
	/// <param name="IsInch">true:英制  False:公制</param>
	public boolean LABLE_SetOffSet(int iObjCode, float m, boolean IsInch) throws printLibException
	{
		// A single offset value m is formatted with the same unit flag as the size and gap calls.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetOffSet(m, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetOffSet(m, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置打印速度
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">速度</param>
	public boolean LABLE_SetSpeed(int iObjCode,int n) throws printLibException
	{
		// n goes to lableP.SetSpeed unchanged. This label speed command is separate from
		// CON_SetSpeed, which only changes a delay inside btOperation.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetSpeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetSpeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置打印浓度
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">浓度</param>
	public boolean LABLE_SetDensity(int iObjCode,int n) throws printLibException
	{
		// The density n is passed unchanged into the command string.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetDensity(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetDensity(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 设置打印方向
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">打印方向</param>
	public boolean LABLE_SetDirection(int iObjCode,int n) throws printLibException
	{
		// The direction n is written into the label command, so it changes how later label content
		// is placed.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetDirection(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetDirection(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置参考点
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">标签上打印坐标 X</param>
	/// <param name="y">标签上打印坐标 Y</param>
	public boolean LABLE_SetReference(int iObjCode,int x, int y) throws printLibException
	{
		// The reference point (x, y) is passed unchanged to lableP.SetReference.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetReference(x, y);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetReference(x, y);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 设置打印偏移量
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">垂直方向偏移量</param>
	public boolean LABLE_SetShift(int iObjCode,int n) throws printLibException
	{
		// The vertical shift n goes to lableP.SetShift and is sent as a single command.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetShift(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetShift(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 设置代码页
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">代码页编号</param>
	public boolean LABLE_SetCodePage(int iObjCode,int n) throws printLibException
	{
		// The code page number n is sent as a command. The bytes of the command text itself still
		// use the default charset.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetCodePage(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetCodePage(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 清除缓存
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetCLS(int iObjCode) throws printLibException
	{
		// The clear command takes no arguments, and on wifi it is only queued alongside the rest
		// of the page.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetCLS();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetCLS();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 进纸
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">进纸长度</param>
	public boolean LABLE_SetFeed(int iObjCode,int n) throws printLibException
	{
		// The feed length n goes to lableP.SetFeed; on Bluetooth the command is sent immediately.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetFeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetFeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 反向进纸
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">反向进纸的距离</param>
	public boolean LABLE_SetBackFeed(int iObjCode,int n) throws printLibException
	{
		// The reverse feed distance n is formatted by lableP.SetBackFeed.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetBackFeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetBackFeed(n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 走纸到下一张
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetFormFeed(int iObjCode) throws printLibException
	{
		// The form feed command takes no arguments and is built by lableP.SetFormFeed.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetFormFeed();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetFormFeed();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 回到起始位置
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetHome(int iObjCode) throws printLibException
	{
		// The home command takes no arguments; on wifi it waits in the queue until CON_PageEnd.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetHome();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetHome();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 打印
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">打印份数</param>
	/// <param name="n">每份重复张数</param>
	public boolean LABLE_SetPrint(int iObjCode,int m, int n) throws printLibException
	{
		// This overload passes both the copy count m and the repeat count n. The one-argument
		// overload below leaves n out of the command.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrint(m, n);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrint(m, n);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 打印
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="m">打印份数</param>
	public boolean LABLE_SetPrint(int iObjCode,int m) throws printLibException
	{
		// Only the copy count m is passed to lableP.SetPrint.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrint(m);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrint(m);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 声音设置
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="level">蜂鸣器级别</param>
	/// <param name="interval">持续时间</param>
	public boolean LABLE_SetSound(int iObjCode,int level, int interval) throws printLibException
	{
		// The buzzer level and interval go to lableP.SetSound unchanged.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetSound(level, interval);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetSound(level, interval);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 设置最大进纸距离
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="n">进纸距离</param>
	/// <param name="IsInch">true:英制  False:公制</param>
	public boolean LABLE_SetLimitFeed(int iObjCode,int n, boolean IsInch) throws printLibException
	{
		// Unlike the size and gap calls, n is an int here, and it is formatted with the IsInch
		// unit flag.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetLimitFeed(n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetLimitFeed(n, IsInch);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 自检
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetSelfTest(int iObjCode) throws printLibException
	{
		// The self-test command takes no arguments and is built by lableP.SetSelfTest.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetSelfTest();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetSelfTest();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}	
	/// <summary>
	/// 标签模式 画线条
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">线左上角点X轴</param>
	/// <param name="y">线左上角点Y轴</param>
	/// <param name="width">线宽</param>
	/// <param name="height">线高</param>
	public boolean LABLE_SetBar(int iObjCode, float x, float y, float width, float height) throws printLibException
	{
		// Position and size are floats, handed to lableP.SetBar without rounding.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetBar(x, y, width, height);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetBar(x, y, width, height);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}		
	/// <summary>
	/// 标签模式 打印条形码
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">条形码左上角点X轴</param>
	/// <param name="y">条形码左上角点Y轴</param>
	/// <param name="codeType">条形码类型</param>
	/// <param name="height">条形码高度</param>
	/// <param name="humanReadable">HRI字符</param>
	/// <param name="rotation">旋转角度</param>
	/// <param name="narrow">窄条宽度</param>
	/// <param name="wide">宽条宽度</param>
	/// <param name="codeStr">条形码内容</param>
	public boolean LABLE_SetBarCode(int iObjCode, int x, int y, String codeType,int height, int humanReadable, int rotation, int narrow, int wide, String codeStr) throws printLibException
	{
		// The barcode type is a free text codeType passed to lableP, not a BarcodeType value. The
		// HRI flag, rotation and bar widths follow it unchanged.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetBarCode(x, y, codeType,height, humanReadable, rotation,  narrow,  wide,  codeStr);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetBarCode(x, y, codeType,height, humanReadable, rotation,  narrow,  wide,  codeStr);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 绘制矩形
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x_start">左上角点X</param>
	/// <param name="y_start">左上角点Y</param>
	/// <param name="x_end">右下角点X</param>
	/// <param name="y_end">右下角点Y</param>
	/// <param name="thickNess">线宽</param>
	public boolean LABLE_SetBox(int iObjCode,int x_start,int y_start,int x_end,int y_end,int thickNess) throws printLibException
	{
		// Both corners and the line thickness go to lableP.SetBox as given.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetBox(x_start, y_start, x_end, y_end, thickNess);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetBox(x_start, y_start, x_end, y_end, thickNess);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 绘制位图
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">位图左上角点X轴</param>
	/// <param name="y">位图左上角点Y轴</param>
	/// <param name="width">位图宽度</param>
	/// <param name="height">位图高度</param>
	/// <param name="mode">绘图模式</param>
	/// <param name="bitmapData">位图数据</param>
	public boolean LABLE_SetBitmap(int iObjCode,int x,int y,int width,int height, int mode,String bitmapData) throws printLibException
	{
		// bitmapData is a String and is embedded into the command text. It is then converted with
		// the default charset, like every other label command.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetBitmap(x, y, width, height, mode, bitmapData);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetBitmap(x, y, width, height, mode, bitmapData);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印Bmp图像
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">位图左上角点X轴</param>
	/// <param name="y">位图左上角点Y轴</param>
	/// <param name="FileName">表示文件名</param>
	public boolean LABLE_SetPutBmp(int iObjCode,int x, int y,String FileName) throws printLibException
	{
		// Only a file name is sent, so the image must already be stored on the printer under that
		// name.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPutBmp(x, y, FileName);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPutBmp(x, y, FileName);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印Pcx图像
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">位图左上角点X轴</param>
	/// <param name="y">位图左上角点Y轴</param>
	/// <param name="FileName">表示文件名</param>
	public boolean LABLE_SetPutPcx(int iObjCode,int x, int y,String FileName) throws printLibException
	{
		// As with LABLE_SetPutBmp, only the file name and position are sent.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPutPcx(x, y, FileName);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPutPcx(x, y, FileName);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 擦除指定区域
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="X_star">起始X轴</param>
	/// <param name="Y_start">起始Y轴</param>
	/// <param name="X_width">宽度</param>
	/// <param name="Y_width">长度</param>
	public boolean LABLE_SetErase(int iObjCode, int X_star, int Y_start,int X_width, int Y_width) throws printLibException
	{
		// The area to erase is given by a start point and two extents, which pass to
		// lableP.SetErase unchanged.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetErase(X_star, Y_start, X_width, Y_width);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetErase(X_star, Y_start, X_width, Y_width);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式  反向绘制（黑白反向）
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="X_start">起始X轴</param>
	/// <param name="Y_start">起始Y轴</param>
	/// <param name="X_width">宽度</param>
	/// <param name="Y_width">长度</param>
	public boolean LABLE_SetReverse(int iObjCode, int X_start, int Y_start, int X_width,int Y_width) throws printLibException
	{
		// The area is described the same way as in LABLE_SetErase, but lableP.SetReverse builds a
		// different command for it.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetReverse(X_start, Y_start, X_width, Y_width);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetReverse(X_start, Y_start, X_width, Y_width);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印文本内容
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="x">起始X轴</param>
	/// <param name="y">起始Y轴</param>
	/// <param name="FontName">字体名称</param>
	/// <param name="Rotation">旋转角度</param>
	/// <param name="x_multiplication">横向放大倍数</param>
	/// <param name="y_multiplication">竖向放大倍数</param>
	/// <param name="text">打印内容</param>
	public boolean LABLE_SetText(int iObjCode,int x,int y,String FontName,int Rotation,int x_multiplication,int y_multiplication,String text) throws printLibException,UnsupportedEncodingException
	{
		// This call can also throw UnsupportedEncodingException, because the wifi branch names an
		// explicit charset.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetText(x, y, FontName, Rotation, x_multiplication, y_multiplication, text);
				// Bluetooth converts the text command with the platform default charset, so
				// non-ASCII text can produce different bytes than on the wifi path.
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetText(x, y, FontName, Rotation, x_multiplication, y_multiplication, text);
				// Wifi encodes the text command as "gb2312" rather than the default charset; this
				// is the only LABLE_ call that does.
				byte[] 	strBuffer = lpStr.getBytes("gb2312");
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印机属性
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetPrinterAtt(int iObjCode) throws printLibException
	{
		// The command is built by lableP.SetPrinterAtt and sent like a setting. No reply is read
		// here.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrinterAtt();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrinterAtt();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 重启
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetPrinterRestart(int iObjCode) throws printLibException
	{
		// The restart command is only sent or queued here; this object's connection state is not
		// changed.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrinterRestart();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrinterRestart();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印机长度
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetPrinterLength(int iObjCode) throws printLibException
	{
		// As with LABLE_SetPrinterAtt, only the command goes out, and any answer from the printer
		// is not read.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrinterLength();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrinterLength();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 打印机内存大小
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetPrinterMemSize(int iObjCode) throws printLibException
	{
		// The memory size command is sent without reading a response.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetPrinterMemSize();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetPrinterMemSize();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 结束页
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	public boolean LABLE_SetEOP(int iObjCode) throws printLibException
	{
		// On wifi this end-of-page command is only queued. The page still reaches the printer only
		// through CON_PageEnd.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetEOP();
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetEOP();
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
	/// <summary>
	/// 标签模式 运行程序文件
	/// </summary>
	/// <param name="iObjCode">CON_ConnectDevice连接返回的值</param>
	/// <param name="fileName">程序文件名</param>
	public boolean LABLE_SetRUN(int iObjCode,String fileName) throws printLibException
	{
		// fileName is embedded in the command text, so it names a program file that the printer is
		// expected to have stored.
		boolean bRet = false;
		// 蓝牙情况,检查参数
		if (btOper.hashCode() == iObjCode)
		{
			if (btOper.ST_STAUS != 2)
			{
				throw new printLibException(7);
			}
			if(btOper.pageMode)
			{
				String	lpStr = lableP.SetRUN(fileName);
				byte[] 	strBuffer = lpStr.getBytes();
				btOper.sendbuffer(strBuffer);
			}
			else
				throw new printLibException(7);
		}

		// wifi情况,检查参数
		else
		{
			wifiOperation wifiPort = GetWifiObject(iObjCode);
			if ( wifiPort == null)
			{
				throw new printLibException(6);
			}

			if (wifiPort.pageMode)
			{
				String	lpStr = lableP.SetRUN(fileName);
				byte[] 	strBuffer = lpStr.getBytes();
				wifiPort.addComList(strBuffer);
			}
			else
			{
				throw new printLibException(10);
			}
		}
		return bRet;
	}
}
