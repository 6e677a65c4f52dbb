/*
 * Carries either a numeric error code or free text. The code constructor fills an eleven-entry
 * message table, and GetMessage returns the entry for codes 0 to 10. The text constructor stores
 * code -1, so GetMessage returns that text instead.
 */
package garnoVex.PrintLib;

public class printLibException  extends Exception{

	private static final long serialVersionUID = 1L;
	private String[] errMessage = new String[11];
	private String strMess;

	private int merrCode;

	public printLibException(){

	}
	public printLibException(int err_code){
		errMessage[0] = "Assign local Bluetooth adapter not found";
		errMessage[1] = "Assign local WIFI adapter not found";
		errMessage[2] = "Local device adapter is no enabled";
		errMessage[3] = "No paird devices or device name repeat";
		errMessage[4] = "Connect device failed";
		errMessage[5] = "Send data failed";
		errMessage[6] = "Recv data failed";
		errMessage[7] = "Parameters error";
		errMessage[8] = "Printer not connected or printer status error";
		errMessage[9] = "No support";
		errMessage[10] = "Not in page mode";

		merrCode = err_code;
	}
	
	public printLibException(String _strMess){
		strMess = _strMess;
		merrCode = -1;
	}
	
	/**
	 * A code outside 0 to 10 falls back to strMess.
	 */
	public String GetMessage(){
		if (merrCode<0 || merrCode>=errMessage.length)
			return strMess;
		else
			return errMessage[merrCode];
	}

	public int GetCode(){
		return merrCode;
	}

}
