/*
 * Checks how printerSdk opens and closes Bluetooth links to the bonded printer that
 * BluetoothTestBase sets up. It covers connecting by name or by MAC, which failed lookups give
 * which code, and that closing or freeing the library makes later commands throw without sending
 * anything.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import printers.BluetoothPrinter;

public class BluetoothConnectTest extends BluetoothTestBase {

	@Test
	public void connectsByNameAndByMacThenCloses() throws Exception {
		assertNotEquals(0, handle);
		sdk.ASCII_SendString(handle, "A", "gb2312");
		assertSent("41");
		assertTrue(sdk.CON_CloseConnect(handle));

		// After a close, connecting again by MAC hands back the same handle number as the earlier
		// connect by name.
		assertEquals(handle, sdk.CON_ConnectDevice(BluetoothPrinter.MAC));
		sdk.ASCII_SendString(handle, "B", "gb2312");
		assertSent("42");
		assertTrue(sdk.CON_FreePrintLib());
	}

	@Test
	public void aBondedDeviceWithoutANameYetIsPassedOver() throws Exception {
		sdk.CON_CloseConnect(handle);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(
				adapter.getRemoteDevice(BluetoothPrinter.MAC), adapter.getRemoteDevice("00:02:5B:09:08:07"))));
		assertEquals(handle, sdk.CON_ConnectDevice(BluetoothPrinter.NAME));
	}

	@Test
	public void unknownDevicesAndFailedOpensAreRefused() throws Exception {
		assertThrowsCode(2, () -> sdk.CON_ConnectDevice("No Such Printer"));
		// An unbonded MAC is refused like an unknown name, with code 2; a bonded printer whose
		// socket cannot open gives code 3.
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
		assertTrue(BluetoothPrinter.connected());
		sdk.CON_FreePrintLib();
		assertFalse("freeing the library closes the link", BluetoothPrinter.connected());
		assertThrowsCode(7, () -> sdk.ASCII_PrintCRLF(handle, 1));
		// sent() is first read here, so this proves that no byte at all reached the printer during
		// the test, not even while connecting.
		assertEquals("", hex(sent()));
	}
}
