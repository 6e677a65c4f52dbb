/*
 * Checks that printLibException maps numeric codes to fixed messages, that a message-only
 * exception carries code -1, and that the SDK reports its version string.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorsAndVersionTest {

	@Test
	public void codesCarryTheirMessages() {
		assertEquals("No paird devices or device name repeat", new printLibException(3).GetMessage());
		assertEquals("Not in page mode", new printLibException(10).GetMessage());
		printLibException free = new printLibException("Bluetooth down");
		assertEquals(-1, free.GetCode());
		assertEquals("Bluetooth down", free.GetMessage());
		// Code 11 gives null rather than a generic message.
		assertNull(new printLibException(11).GetMessage());
	}

	@Test
	public void reportsTheSdkVersion() {
		assertEquals("2.0.1", new printerSdk().CON_QuerySDKVersion());
	}
}
