package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import printers.BluetoothPrinter;

public class BluetoothConnectTest extends BluetoothTestBase {

	@Test
	public void connectsByNameAndByMacThenCloses() throws Exception {
		assertNotEquals(0, handle);
		sdk.ASCII_SendString(handle, "A", "gb2312");
		assertSent("41");
		assertTrue(sdk.CON_CloseConnect(handle));

		assertEquals(handle, sdk.CON_ConnectDevice(BluetoothPrinter.MAC));
		sdk.ASCII_SendString(handle, "B", "gb2312");
		assertSent("42");
		assertTrue(sdk.CON_FreePrintLib());
	}

	@Test
	public void unknownDevicesAndFailedOpensAreRefused() throws Exception {
		assertThrowsCode(2, () -> sdk.CON_ConnectDevice("No Such Printer"));
		assertThrowsCode(2, () -> sdk.CON_ConnectDevice("11:22:33:44:55:66"));
		BluetoothPrinter.setSwitchedOff(true);
		assertThrowsCode(3, () -> sdk.CON_ConnectDevice(BluetoothPrinter.NAME));
	}

	@Test
	public void uninitialisedLibraryGivesHandleZero() throws Exception {
		assertEquals(0, new printerSdk().CON_ConnectDevice(BluetoothPrinter.NAME));
	}

	@Test
	public void commandsAfterCloseOrFreeThrow7() throws Exception {
		sdk.CON_CloseConnect(handle);
		assertThrowsCode(7, () -> sdk.ASCII_Reset(handle));

		handle = sdk.CON_ConnectDevice(BluetoothPrinter.NAME);
		sdk.CON_FreePrintLib();
		assertThrowsCode(7, () -> sdk.ASCII_PrintCRLF(handle, 1));
		assertEquals("", hex(sent()));
	}
}
