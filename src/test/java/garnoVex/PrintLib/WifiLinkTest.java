/*
 * Checks printerSdk over Wi-Fi against a WifiPrinter listening on loopback. Commands between
 * CON_PageStart and CON_PageEnd reach it as one page, and drawn pages arrive in packets. The tests
 * also cover status, paper-out and the codes of connection and page errors. Each test gets a new
 * printer and handle, and the printer is closed afterwards.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printers.WifiPrinter;

/** Connecting, status and pages over Wi-Fi, against the Wi-Fi printer stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class WifiLinkTest {
	private WifiPrinter printer;
	private printerSdk sdk;
	private int handle;

	@Before
	public void connect() throws Exception {
		// Port 0 lets the printer take a free port, which is read back with port().
		printer = new WifiPrinter(0, null);
		sdk = new printerSdk();
		sdk.CON_InitPrintLib();
		handle = sdk.CON_ConnectDevice("127.0.0.1:" + printer.port());
	}

	@After
	public void stop() throws Exception {
		printer.close();
	}

	@Test
	public void aPageHoldsTheQueuedCommandsAndItsEnd() throws Exception {
		sdk.CON_PageStart(handle, 0, 0);
		sdk.ASCII_SendString(handle, "Hello", "gb2312");
		sdk.ASCII_CutPaper(handle);
		assertTrue(sdk.CON_PageEnd(handle, true, true, 3));
		// The queued bytes come first. With the first flag true, the page ends with 0C and a cut
		// whose last byte is the count, 3.
		assertEquals(BluetoothTestBase.hex("Hello") + " 1D 56 01 00 0C 1D 56 01 03", BluetoothTestBase.hex(printer.lastPage()));

		sdk.CON_PageStart(handle, 0, 0);
		sdk.ASCII_FeedLines(handle, 2);
		sdk.LABLE_SetText(handle, 1, 2, "3", 0, 1, 1, "Tea");
		assertTrue(sdk.CON_PageEnd(handle, false, true, 5));
		// With that flag false, the cut ends in 00 and the count follows as the feed 1B 4A 05.
		// Label text is queued as plain text like any other command.
		assertEquals("1B 64 02 " + BluetoothTestBase.hex("TEXT 1,2,\"3\",0,1,1,\"Tea\"\r\n") + " 1D 56 01 00 1B 4A 05",
				BluetoothTestBase.hex(printer.lastPage()));
		assertTrue(sdk.CON_CloseConnect(handle));
	}

	@Test
	public void aDrawnPageArrivesWholeInPackets() throws Exception {
		sdk.CON_PageStart(handle, 384, 48);
		sdk.DRAW_Rectangle(handle, 0, 0, 384, 24, 1, true);
		assertTrue(sdk.CON_PageEnd(handle, false, false, 0));

		// The page is 3 + 5 + 1152 + 1 + 3 + 2 = 1166 bytes: spacing, band head, 384 columns of
		// three full bytes, line feed, the blank second band's feed, and the closing 1B 32.
		StringBuilder band = new StringBuilder("1B 33 00 1B 2A 21 80 01");
		for (int i = 0; i < 384 * 3; i++)
			band.append(" FF");
		band.append(" 0A 1B 4A 18 1B 32");
		assertEquals(band.toString(), BluetoothTestBase.hex(printer.lastPage()));
		assertEquals(4, printer.packets());   // 1166 bytes in packets of 300
	}

	@Test
	public void statusReadyOrPaperOut() throws Exception {
		assertEquals(0, sdk.ASCII_QueryPrinterStatus(handle));
		printer.setPaperOut(true);
		// Over Wi-Fi, paper out reads as 2, and ending a page then throws 8.
		assertEquals(2, sdk.ASCII_QueryPrinterStatus(handle));
		sdk.CON_PageStart(handle, 0, 0);
		sdk.ASCII_SendString(handle, "x", "gb2312");
		BluetoothTestBase.assertThrowsCode(8, () -> sdk.CON_PageEnd(handle, false, false, 0));
	}

	@Test
	public void connectionAndPageErrors() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The free port is closed again before connecting, so nothing listens there and the
		// connect fails with 3, as does an address with no port.
		BluetoothTestBase.assertThrowsCode(3, () -> sdk.CON_ConnectDevice("127.0.0.1:" + port));
		BluetoothTestBase.assertThrowsCode(3, () -> sdk.CON_ConnectDevice("127.0.0.1:"));
		// Sending outside a page over Wi-Fi throws 10.
		BluetoothTestBase.assertThrowsCode(10, () -> sdk.ASCII_SendString(handle, "x", "gb2312"));
		sdk.CON_CloseConnect(handle);
		// After close or free, a Wi-Fi handle throws 6, where the Bluetooth tests see 7.
		BluetoothTestBase.assertThrowsCode(6, () -> sdk.CON_PageStart(handle, 0, 0));

		handle = sdk.CON_ConnectDevice("127.0.0.1:" + printer.port());
		sdk.CON_FreePrintLib();
		BluetoothTestBase.assertThrowsCode(6, () -> sdk.CON_PageStart(handle, 0, 0));
	}
}
