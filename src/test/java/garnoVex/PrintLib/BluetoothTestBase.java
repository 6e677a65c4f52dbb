/*
 * Each test starts with reset printer state, a new initialised printerSdk and a handle from
 * connecting by name. sent() then returns only the bytes received since its last call, and hex()
 * renders bytes for comparison.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import printers.BluetoothPrinter;

/** Connects a printerSdk to the Bluetooth printer stand-in by its bonded name, as an app does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinter.class)
public abstract class BluetoothTestBase {
	protected printerSdk sdk;
	protected int handle;
	private int mark;

	@Before
	public void connect() throws Exception {
		// install() runs before the connect so that the bonded device exists and bytes from an
		// earlier test are dropped.
		BluetoothPrinter.install();
		sdk = new printerSdk();
		assertTrue(sdk.CON_InitPrintLib());
		handle = sdk.CON_ConnectDevice(BluetoothPrinter.NAME);
		mark = 0;
	}

	/** The bytes that the printer received since the last call. */
	protected byte[] sent() {
		byte[] all = BluetoothPrinter.received();
		byte[] news = Arrays.copyOfRange(all, mark, all.length);
		// Moving the mark makes each later sent() call see only newer bytes.
		mark = all.length;
		return news;
	}

	protected void assertSent(String expectedHex) {
		assertEquals(expectedHex, hex(sent()));
	}

	protected static String hex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data)
			sb.append(String.format("%02X ", b & 0xFF));
		return sb.toString().trim();
	}

	protected static String hex(String ascii) {
		return hex(ascii.getBytes(StandardCharsets.US_ASCII));
	}

	protected interface Call {
		void run() throws Exception;
	}

	protected static void assertThrowsCode(int code, Call call) throws Exception {
		try {
			call.run();
			// fail throws an AssertionError, which the catch below does not take, so a call that
			// returns normally fails the test; any other exception passes out to the runner.
			fail("expected printLibException " + code);
		} catch (printLibException e) {
			assertEquals(code, e.GetCode());
		}
	}
}
