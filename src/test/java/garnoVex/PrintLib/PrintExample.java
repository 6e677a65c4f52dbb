package garnoVex.PrintLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, run on its own against the printer that -Dprinter names:
 * {@code mvn -q test -Dtest=PrintExample -Dprinter=127.0.0.1:9100}. Its name matches no test
 * pattern, so a plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {

	@Test
	public void printTwoLinesAndAPage() throws Exception {
		printerSdk sdk = new printerSdk();
		sdk.CON_InitPrintLib();
		int h = sdk.CON_ConnectDevice(System.getProperty("printer", "127.0.0.1:9100"));

		sdk.CON_PageStart(h, 0, 0);                      // Wi-Fi sends a page at its end
		sdk.ASCII_AlignType(h, printerSdk.AlignType._AT_CENTER);
		sdk.ASCII_SendString(h, "PrintLib", "gb2312");
		sdk.ASCII_PrintCRLF(h, 1);
		sdk.ASCII_SendString(h, "Hello, printer", "gb2312");
		sdk.ASCII_PrintCRLF(h, 1);
		sdk.CON_PageEnd(h, false, false, 0);

		sdk.CON_PageStart(h, 384, 120);                  // a drawn page
		sdk.DRAW_Rectangle(h, 0, 0, 383, 119, 2, false);
		// Start, eight characters and check make 10 symbols of 11 modules, plus a 13-module stop,
		// for 123 modules. At thickness 2 the barcode spans 246 dots, from x 20 to 266, inside the
		// 384-dot page.
		sdk.DRAW_Code128(h, 20, 20, 2, 60, "PrintLib");
		sdk.CON_PageEnd(h, false, true, 0);              // then a cut
		sdk.CON_CloseConnect(h);
	}
}
