/*
 * Builds printer command lines as plain Java strings, one command per call, by joining a keyword
 * with its arguments. The class holds no state, so calls are independent and the caller
 * concatenates the results in whatever order the printer needs. Each result other than the text
 * "ERROR" ends with a CR LF pair. SetCashDrawer and SetFeed are the only methods that check their
 * arguments. Methods with an IsInch flag write bare numbers in inch mode and append "mm"
 * otherwise. The BASIC_ and OUTFUN_ methods emit program statements and SET lines in the same
 * one-line form.
 */
package garnoVex.PrintLib.PrintOperation;

public class lablePrint {
	/**
	 * Floats use Java's default formatting, so SetSize(40,30,false) gives "SIZE 40.0 mm,30.0mm"
	 * followed by CR LF, and SetSize(4,3,true) gives "SIZE 4.0,3.0".
	 */
	public String SetSize(float m,float n,boolean IsInch)
	{
		String result = "";
		
		if (IsInch)
			result = "SIZE " + m + "," + n + "\r\n";
		else
			result = "SIZE " + m + " mm" + "," + n + "mm" + "\r\n";
		return result; 
	}
	/**
	 * Accepts only an m of 1 or 2 and t1, t2 from 0 to 255. Anything else, such as
	 * SetCashDrawer(3,10,10), returns the bare text "ERROR" with no line ending, so the caller has
	 * to test for it before appending the result to a command stream.
	 */
	public String SetCashDrawer(int m, int t1, int t2)
	{
		String result = "";
		
		if ((t1 >= 0)&&(t1 <= 255)&&(t2 >= 0)&&(t2 <= 255)&&((m == 1)||(m == 2)))
			result = "CASHDRAWER " + m + "," + t1 + "," + t2 + "\r\n";
		else
			result = "ERROR";
		return result;  
	}
	/**
	 * Uses the same unit rule as SetSize, so SetGAP(2,0,false) gives "GAP 2.0mm,0.0mm".
	 */
	public String SetGAP(float m,float n,boolean IsInch)
	{
		String result = "";
		
		if (IsInch)
			result = "GAP " + m + "," + n + "\r\n";
		else
			result = "GAP " + m + "mm" + "," + n + "mm" + "\r\n";
		return result;
	}
	
    /**
     * Writes a single value: SetOffSet(1.5f,false) gives "OFFSET 1.5mm".
     */
    public String SetOffSet(float m,boolean IsInch)
    {
    	String result = "";
    	
    	if (IsInch)
    		result = "OFFSET " + m + "\r\n";
    	else
    		result = "OFFSET " + m + "mm" + "\r\n";
    	return result;
    }
    
    /**
     * Like most of the integer setters below, the value is written exactly as passed, with no
     * range check.
     */
    public String  SetSpeed(int n)
    {
    	String result = "";
    	
        result = "SPEED " + n + "\r\n";
    	return result;
    }
    public String SetDensity(int n)
    {
    	String result = "";
    	
        result = "DENSITY " + n + "\r\n";
    	return result;
    }
    public String SetDirection(int n)
    {
    	String result = "";
    	
        result = "DIRECTION " + n + "\r\n";
    	return result;
    }
    public String SetReference(int x,int y)
    {
    	String result = "";
    	
    	result = "REFERENCE " + x + "," + y + "\r\n";
    	return result;
    }
    public String SetShift(int n)
    {
    	String result = "";
    	
    	result = "SHIFT " + n + "\r\n";
    	return result;
    }
    public String SetCodePage(int n)
    {
    	String result = "";
    	
    	result = "CODEPAGE " + n + "\r\n";
    	return result;
    }
    public String SetCLS()
    {
    	String result = "";
    	
    	result = "CLS" + "\r\n";
    	return result;
    }
    public String SetFeed(int n)
    {
    	String result = "";
    	
    	// Only 1 through 9999 pass. SetFeed(0) and SetFeed(10000) both return "ERROR" without a
    	// line ending.
    	if ((n >= 1) && (n <= 9999))
    	    result = "FEED " + n + "\r\n";
    	else
    		result = "ERROR";
    	return result;
    }
    public String SetBackFeed(int n)
    {
    	String result = "";
    	
    	result = "BACKFEED " + n + "\r\n";
    	return result;
    }
    public String SetFormFeed()
    {
    	String result = "";
    	
    	result = "FORMFEED" + "\r\n";
    	return result;
    }
    public String SetHome()
    {
    	String result = "";
    	
    	result = "HOME" + "\r\n";
    	return result;
    }
    /**
     * This overload writes both counts separated by a comma, so SetPrint(1,2) gives "PRINT 1,2".
     * The one-argument overload below writes a single count.
     */
    public String SetPrint(int m,int n)
    {
    	String result = "";
    	
    	result = "PRINT " + m + "," + n + "\r\n" ;
    	return result;
    }
    public String SetPrint(int m)
    {
    	String result = "";
    	
    	result = "PRINT " + m + "\r\n";
    	return result;
    }
    public String SetSound(int level,int interval)
    {
    	String result = "";
    	
    	result = "SOUND " + level + "," + interval + "\r\n" ;
    	return result;
    }
    /**
     * n is an int, so no ".0" appears: SetLimitFeed(20,false) gives "LIMITFEED 20mm".
     */
    public String SetLimitFeed(int n,boolean IsInch)
    {
    	String result = "";
    	
    	if (IsInch)
    		result = "LIMITFEED " + n + "\r\n";
    	else
    		result = "LIMITFEED " + n + "mm" + "\r\n";
    	return result;
    }
    public String SetSelfTest()
    {
    	String result = "";
    	
    	result = "SELFTEST" + "\r\n";
    	return result;
    }
    /**
     * All four values are floats and are written with a decimal part, for example "BAR
     * 10.0,20.0,100.0,2.0".
     */
    public String SetBar(float x,float y,float width,float height)
    {
    	String result = "";
    	
    	result = "BAR " + x + "," + y + "," + width + "," + height + "\r\n";
    	return result;
    }
    /**
     * Only codeType and codeStr are wrapped in double quotes, and they are inserted without
     * escaping. The integers follow in the order of the parameters.
     */
    public String SetBarCode(int x,int y,String codeType,int height,int humanReadable,int rotation,int narrow,int wide,String codeStr)
    {
    	String result = "";
    	
    	result = "BARCODE " + x + "," + y + "," + "\"" + codeType + "\"" + "," + height + "," + humanReadable + "," + rotation
    		     + "," + narrow + "," + wide + "," + "\"" + codeStr + "\"" + "\r\n";
    	return result;
    }
    public String SetBox(int x_start,int y_start,int x_end,int y_end,int thickNess)
    {
    	String result = "";
    	
    	result = "BOX " + x_start + "," + y_start + "," + x_end + "," + y_end + "," + thickNess + "\r\n";
    	return result;
    }
    /**
     * bitmapData is appended without quotes, straight after mode, exactly as the caller supplies
     * it.
     */
    public String SetBitmap(int x,int y,int width,int height,int mode,String bitmapData)
    {
    	String result = "";
    	
    	result = "BITMAP " + x + "," + y + "," + width + "," + height + "," + mode + "," + bitmapData + "\r\n" ;
    	return result;
    }
    /**
     * The file name is quoted but not escaped. SetPutPcx, SetKILL and SetRUN below wrap their
     * names the same way.
     */
    public String SetPutBmp(int x,int y,String FileName)
    {
    	String result = "";
    	
    	result = "PUTBMP " + x + "," + y + "," + "\"" + FileName + "\"" + "\r\n";
    	return result;
    }
    public String SetPutPcx(int x,int y,String FileName)
    {
    	String result = "";
    	
    	result = "PUTPCX " + x + "," + y + "," + "\"" + FileName + "\"" + "\r\n";
    	return result;
    }
    public String SetErase(int X_star,int Y_start,int X_width,int Y_width)
    {
    	String result = "";
    	
    	result = "ERASE " + X_star + "," + Y_start + "," + X_width + "," + Y_width + "\r\n";
    	return result;
    }
    public String SetReverse(int X_start,int Y_start,int X_width,int Y_width)
    {
    	String result = "";
    	
    	result = "REVERSE " + X_start + "," + Y_start + "," + X_width + "," + Y_width + "\r\n";
    	return result;
    }
    /**
     * FontName and text go between double quotes without escaping. SetText(10,10,"3",0,1,1,"Hi")
     * gives TEXT 10,10,"3",0,1,1,"Hi".
     */
    public String SetText(int x,int y,String FontName,int Rotation,int x_multiplication,int y_multiplication,String text)
    {
    	String result = "";
    	
    	result = "TEXT " + x + "," + y + "," + "\"" + FontName  + "\"" + "," + Rotation + "," + x_multiplication + "," 
    	+ y_multiplication + "," + "\"" + text + "\"" + "\r\n" ;
    	return result;
    }
    /**
     * The returned text holds the characters "<ESC>" as they are written in the literal. No byte
     * substitution happens here.
     */
    public String SetPrinterAtt()
    {
    	String result = "";
    	
    	result = "<ESC>!?\r\n";
    	return result;
    }
    public String SetPrinterRestart()
    {
    	String result = "";
    	
    	result = "<ESC>!R\r\n";
    	return result;
    }
    /**
     * The query methods from here to SetPrinterVersionNum each return one fixed line and take no
     * arguments.
     */
    public String SetPrinterLength()
    {
    	String result = "";
    	
    	result = "~!@\r\n";
    	return result;
    }
    public String SetPrinterMemSize()
    {
    	String result = "";
    	
    	result = "~!A\r\n";
    	return result;
    }
    public String SetPrinterBeiFen()
    {
    	String result = "";
    	
    	result = "~!D\r\n";
    	return result;
    }
    public String SetPrinterFileName()
    {
    	String result = "";
    	
    	result = "~!F\r\n";
    	return result;
    }
    public String SetPrinterReadCodePage()
    {
    	String result = "";
    	
    	result = "~!I\r\n";
    	return result;
    }
    public String SetPrinterVersionNum()
    {
    	String result = "";
    	
    	result = "~!T\r\n";
    	return result;
    }
    /**
     * When IsBas is true, only the quoted name is written. Otherwise content follows dataSize with
     * no separator, so ("A",false,3,"abc") gives DOWNLOAD "A",3abc.
     */
    public String SetDownLoad(String fileName,boolean IsBas,int dataSize,String content)
    {
    	String result = "";
    	
    	if (IsBas)
            result = "DOWNLOAD " + "\"" + fileName + "\"" + "\r\n";
    	else
    		result = "DOWNLOAD " + "\"" + fileName + "\"" + "," + dataSize + content + "\r\n";
    	return result;
    }
    public String SetEOP()
    {
    	String result = "";
    	
    	result = "EOP" + "\r\n";
    	return result;
    }
    public String SetFILE()
    {
    	String result = "";
    	
    	result = "FILES" + "\r\n";
    	return result;
    }
    public String SetKILL(String fileName)
    {
    	String result = "";
    	
    	result = "KILL " + "\"" + fileName + "\"" + "\r\n";
    	return result;
    }
    public String SetMOVE()
    {
    	String result = "";
    	
    	result = "MOVE" + "\r\n";
    	return result;
    }
    public String SetRUN(String fileName)
    {
    	String result = "";
    	
    	result = "RUN " + "\"" + fileName + "\"" + "\r\n";
    	return result;
    }
    /**
     * The BASIC_ helpers each return one expression or statement as its own CR LF terminated line,
     * and none of them check their arguments.
     */
    public String BASIC_ABS(int num)
    {
    	String result = "";
    	
    	result = "ABS" + "(" + num + ")"  + "\r\n";
    	return result;
    }
    /**
     * The char is placed between quotes, so BASIC_ASC('A') gives ASC("A"). BASIC_CHR follows the
     * same pattern.
     */
    public String BASIC_ASC(char word)
    {
    	String result = "";
    	
    	result = "ASC" + "(" + "\"" + word + "\"" + ")" + "\r\n";
    	return result;
    }
    public String BASIC_CHR(char word)
    {
    	String result = "";
    	
    	result = "CHR$" + "(" + "\"" +word + "\"" + ")" + "\r\n";
    	return result;
    }
    public String BASIC_END()
    {
    	String result = "";
    	
    	result = "END" + "\r\n";
    	return result;
    }
    public String BASIC_EOF(int fileHandle)
    {
    	String result = "";
    	
    	result = "EOF" + "(" + fileHandle + ")" + "\r\n";
    	return result;
    }
    public String BASIC_OPEN(String fileName,int fileHandle)
    {
    	String result = "";
    	
    	result = "OPEN " + "\"" + fileName +"\"" + "," + fileHandle + "\r\n";
    	return result;
    }
    /**
     * variables is inserted verbatim after the handle and a comma.
     */
    public String BASIC_READ(int fileHandle, String variables)
    {
    	String result = "";
    	
    	result = "READ " + fileHandle + "," + variables + "\r\n";
    	return result;
    }
    public String BASIC_SEEK(int fileHandle, int offset)
    {
    	String result = "";
    	
    	result = "SEEK " + fileHandle + "," + offset + "\r\n";
    	return result;
    }
    public String BASIC_LOF(String Filename)
    {
    	String result = "";
    	
    	result = "LOF" + "(" + "\"" + Filename + "\"" + ")"+ "\r\n";
    	return result;
    }
    /**
     * The handle and the byte count end up inside a single pair of quotes, so BASIC_FREA(1,10)
     * gives FREAD$("1,10").
     */
    public String BASIC_FREA(int fileHandle, int byteNum)
    {
    	String result = "";
    	
    	result = "FREAD$" + "(" + "\"" + fileHandle + "," + byteNum +"\"" + ")" + "\r\n";
    	return result;
    }

    /**
     * The bounds are floats, so BASIC_FORNEXTLOOP("I",1,10,1) gives "FOR I=1.0 TO 10.0 STEP 1.0".
     */
    public String  BASIC_FORNEXTLOOP(String variable,float start,float end,float increment)
    {
    	String result = "";
    	
    	result = "FOR" + " " + variable + "=" + start + " " + "TO" + " " + end  + 
    	" "+"STEP"+" "+increment +"\r\n";
    	return result;
    }
    
    /**
     * All three fragments are inserted verbatim, separated by single spaces, so each one must
     * already be a complete piece of statement text.
     */
    public String BASIC_IFTHENELSE(String condition,String statement1, String statement2)
    {
    	String result = "";
    	
    	result = "IF" + " " + condition + " " + "THEN" + " " + statement1 + " " + "ELSE" + " " + statement2 + "\r\n";
    	return result;
    }
    
    public String BASIC_GOSUB(String lable)
    {
    	String result = "";
    	
    	result = "GOSUB" + " " +lable+ "\r\n";
    	return result;
    }
    
    public String BASIC_GOSUBRETURN()
    {
    	String result = "";
    	
    	result = "RETURN\r\n";
    	return result;
    }
    
    public String BASIC_GOTO(String lable)
    {
    	String result = "";
    	
    	result = "GOTO"+ " " + lable + "\r\n";
    	return result;
    }
    
    public String BASIC_REM()
    {
    	String result = "";
    	
    	result = "REM\r\n";
    	return result;
    }
    
    public String BASIC_INT(String n)
    {
    	String result = "";
    	
    	result = "INT(" + n + ")" + "\r\n";
    	return result;
    }
    
    /**
     * Unlike BASIC_ASC and BASIC_LOF, the string argument is not quoted, so any quoting has to be
     * part of the argument itself. The same holds for BASIC_LEN, BASIC_MID, BASIC_RIGHT, BASIC_INT
     * and BASIC_VAL.
     */
    public String BASIC_LEFT(String X$,int n)
    {
    	String result = "";
    	
    	result = "LEFT$(" + X$ + "," + n + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_LEN(String str)
    {
    	String result = "";
    	
    	result = "LEN(" + str + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_MID(String str,int m,int n)
    {
    	String result = "";
    	
    	result = "MID$(" + str + "," + m + "," + n + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_RIGHT(String str,int n)
    {
    	String result = "";
    	
    	result = "RIGHT$(" + str + "," + n + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_STR(int n)
    {
    	String result = "";
    	
    	result = "STR$(" + n + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_VAL(String numStr)
    {
    	String result = "";
    	
    	result = "VAL(" + numStr + ")" + "\r\n";
    	return result;
    }
    
    public String BASIC_BEEP()
    {
		String result = "";
		
		result = "BEEP\r\n";
		return result;
    }
    
    public String OUTFUN_SetCounter(int n,int step)
    {
        String result = "";
    	
    	result = "SET COUNTER " + "@" + n + " " + step + "\r\n";
    	return result;
    }
    
    /**
     * keyName and keyAtt are written verbatim after "SET", separated by spaces.
     */
    public String OUTFUN_SETKEYONOFF(String keyName,String keyAtt)
    {
        String result = "";
    	
    	result = "SET " + keyName + " " + keyAtt + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETPEEL(String peelAtt)
    {
        String result = "";
    	
    	result = "SET PEEL " + peelAtt + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETTEAR(String tearAtt)
    {
        String result = "";
    	
    	result = "SET TEAR " + tearAtt + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETHEAD(String headAtt)
    {
        String result = "";
    	
    	result = "SET HEAD " + headAtt + "\r\n";
    	return result;
    }
    
    /**
     * The port name is fixed. OUTFUN_SETCOM(9600,'N',8,1) gives "SET COM1 9600,N,8,1".
     */
    public String OUTFUN_SETCOM(int baud, char parity,int dataBit,int stopBit)
    {
        String result = "";
    	
    	result = "SET COM1 " + baud + "," + parity + "," + dataBit + "," + stopBit + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETPRINTKEY(String feedAtt)
    {
        String result = "";
    	
    	result = "SET PRINTKEY " + feedAtt + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETREPRINT(String FunStr)
    {
        String result = "";
    	
    	result = "SET REPRINT " + FunStr + "\r\n";
    	return result;
    }
    
    public String OUTFUN_SETREADONLYPEEL()
    {
        String result = "";
    	
    	result = "PEEL\r\n";
    	return result;
    }
    
    public String OUTFUN_SETKEYm()
    {
        String result = "";
    	
    	result = "KEYm\r\n";
    	return result;
    }
    
    public String OUTFUN_SETLABLE(int n)
    {
    	String result = "";
    	
    	result = "@LABEL=" + n + "\r\n";
    	return result;
    }
    
}
