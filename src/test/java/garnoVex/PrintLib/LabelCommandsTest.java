/*
 * Checks label command text. Inside a page, the LABLE_ calls queue text lines that reach the
 * printer only when the page ends. lablePrint's builders return each line directly, or ERROR for a
 * value they refuse.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import garnoVex.PrintLib.PrintOperation.lablePrint;

public class LabelCommandsTest extends BluetoothTestBase {

	@Test
	public void labelCommandsInPageMode() throws Exception {
		// Outside a page a label command throws 7, and it throws 7 again after the page has ended.
		assertThrowsCode(7, () -> sdk.LABLE_SetCLS(handle));
		sdk.CON_PageStart(handle, 0, 0);
		sdk.LABLE_SetSize(handle, 40, 30, false);
		sdk.LABLE_SetGAP(handle, 2, 0, false);
		sdk.LABLE_SetCLS(handle);
		sdk.LABLE_SetText(handle, 10, 20, "3", 0, 1, 1, "Tea");
		sdk.LABLE_SetBarCode(handle, 10, 60, "128", 48, 1, 0, 2, 2, "A1");
		sdk.LABLE_SetBox(handle, 0, 0, 300, 200, 2);
		sdk.LABLE_SetBar(handle, 1, 2, 3, 4);
		sdk.LABLE_SetPrint(handle, 1, 2);
		sdk.CON_PageEnd(handle, false, false, 0);
		// Sizes, gaps and BAR coordinates are printed as floats with one decimal, while TEXT,
		// BARCODE and BOX keep their ints as given.
		assertSent(hex("SIZE 40.0 mm,30.0mm\r\nGAP 2.0mm,0.0mm\r\nCLS\r\n"
				+ "TEXT 10,20,\"3\",0,1,1,\"Tea\"\r\nBARCODE 10,60,\"128\",48,1,0,2,2,\"A1\"\r\n"
				+ "BOX 0,0,300,200,2\r\nBAR 1.0,2.0,3.0,4.0\r\nPRINT 1,2\r\n"));
		assertThrowsCode(7, () -> sdk.LABLE_SetHome(handle));
	}

	@Test
	public void commandTextBuilders() {
		lablePrint lp = new lablePrint();
		assertEquals("SIZE 2.0,1.5\r\n", lp.SetSize(2, 1.5f, true));
		assertEquals("CASHDRAWER 1,10,255\r\n", lp.SetCashDrawer(1, 10, 255));
		// A cash drawer number of 3 and a feed of 0 are refused with the text ERROR, not with an
		// exception.
		assertEquals("ERROR", lp.SetCashDrawer(3, 10, 20));
		assertEquals("ERROR", lp.SetFeed(0));
		assertEquals("FEED 9999\r\n", lp.SetFeed(9999));
		assertEquals("DOWNLOAD \"A\",3,xyz\r\n", lp.SetDownLoad("A", false, 3, ",xyz"));
		// With the second argument true, DOWNLOAD keeps only the name and drops the size and the
		// data.
		assertEquals("DOWNLOAD \"A\"\r\n", lp.SetDownLoad("A", true, 3, ",xyz"));
		assertEquals("FREAD$(\"1,10\")\r\n", lp.BASIC_FREA(1, 10));
		assertEquals("FOR I=1.0 TO 10.0 STEP 1.0\r\n", lp.BASIC_FORNEXTLOOP("I", 1, 10, 1));
		assertEquals("IF A>1 THEN GOTO L1 ELSE END\r\n", lp.BASIC_IFTHENELSE("A>1", "GOTO L1", "END"));
		assertEquals("SET COUNTER @0 1\r\n", lp.OUTFUN_SetCounter(0, 1));
		assertEquals("SET COM1 9600,N,8,1\r\n", lp.OUTFUN_SETCOM(9600, 'N', 8, 1));
		assertEquals("@LABEL=5\r\n", lp.OUTFUN_SETLABLE(5));
	}
}
