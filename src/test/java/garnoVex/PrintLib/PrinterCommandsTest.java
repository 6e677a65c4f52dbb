/*
 * Checks the exact bytes of barcode, QR code, paper and peripheral commands on the Bluetooth
 * printer. It also checks how the status query maps the printer's answer, and how CON_SetSpeed
 * paces sends.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import printers.BluetoothPrinter;

public class PrinterCommandsTest extends BluetoothTestBase {

	@Test
	public void barcodeAndQrCode() throws Exception {
		// width 5 and height 0 fall back to 2 and 36; Code 128 data gets the {B prefix
		sdk.ASCII_PrintBarcode(handle, printerSdk.BarcodeType._1D_CODE128, 5, 0, printerSdk.BarcodeHRI._HRI_BELOW, "AB12");
		// The length byte 06 counts the two prefix characters together with the four of data.
		assertSent("1D 77 02 1D 68 24 1D 48 02 1D 6B 49 06 " + hex("{BAB12"));
		sdk.ASCII_PrintQRCode(handle, "hello", 6, 1, 3);
		// The QR data is closed by 00 and a line feed.
		assertSent("1D 77 06 1D 6B 61 03 01 " + hex("hello") + " 00 0A");
	}

	@Test
	public void paperAndPeripherals() throws Exception {
		sdk.ASCII_CutPaper(handle);
		sdk.ASCII_BlackMark(handle);
		sdk.ASCII_LabelPage(handle);
		sdk.ASCII_CashDraw(handle);
		sdk.ASCII_PrintFlashPic(handle, 2, 1);
		// Black mark and label page both send 1D 0C.
		assertSent("1D 56 01 00 1D 0C 1D 0C 1B 70 00 3C FF 1C 70 02 01");
	}

	@Test
	public void statusIsNormalOrPaperOut() throws Exception {
		// The printer answers each 10 04 04 with 0 normally and with 1 once paper is out.
		assertEquals(printerSdk.PrinterStatus._PS_NORMAL.getValue(), sdk.ASCII_QueryPrinterStatus(handle));
		BluetoothPrinter.setPaperOut(true);
		assertEquals(printerSdk.PrinterStatus._PS_PAPEROUT.getValue(), sdk.ASCII_QueryPrinterStatus(handle));
		assertSent("10 04 04 10 04 04");
	}

	@Test
	public void speedSetsThePauseOfTheNextSendOnly() throws Exception {
		byte[] data = new byte[600];
		assertTrue(sdk.CON_SetSpeed(handle, printerSdk.PrintSpeed._PS_SPEED_3));
		long start = System.nanoTime();
		sdk.ASCII_SendBuffer(handle, data, data.length);
		long slow = (System.nanoTime() - start) / 1000000;
		start = System.nanoTime();
		sdk.ASCII_SendBuffer(handle, data, data.length);
		long usual = (System.nanoTime() - start) / 1000000;
		// The time is measured around each ASCII_SendBuffer call, so the pause happens inside the
		// call, and both 600-byte blocks still arrive whole.
		assertTrue("a pause of 660 ms after the first block, took " + slow, slow >= 660);
		assertTrue("the default pause of 60 ms, took " + usual, usual < 600);
		assertEquals(1200, sent().length);
		// A handle with no connection is refused with false rather than an exception.
		assertFalse(sdk.CON_SetSpeed(handle + 1, printerSdk.PrintSpeed._PS_SPEED_1));
	}
}
