/*
 * Checks that text, feeds, buffers, tab-stop strings and layout commands reach the printer as the
 * expected bytes.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TextCommandsTest extends BluetoothTestBase {

	@Test
	public void textGoesOutAsWritten() throws Exception {
		sdk.ASCII_Reset(handle);
		sdk.ASCII_SendString(handle, "Hi", "gb2312");
		sdk.ASCII_PrintCRLF(handle, 2);
		sdk.ASCII_FeedLines(handle, 3);
		sdk.ASCII_SendBuffer(handle, new byte[]{1, 2, 3, 4, 5, 6}, 4);
		// Only the first 4 of the 6 buffer bytes go out, as the length argument says; a length
		// past the array's end throws 6.
		assertSent("1B 40 48 69 0D 0A 0D 0A 1B 64 03 01 02 03 04");
		assertThrowsCode(6, () -> sdk.ASCII_SendBuffer(handle, new byte[2], 3));
	}

	@Test
	public void tabStopsPadToTheirColumns() throws Exception {
		sdk.ASCII_SendTabString(handle, new byte[]{8, 12}, new ArrayList<>(Arrays.asList("AB", "CD", "E")), "gb2312");
		// Each stop is an absolute column: AB is padded to 8 with six spaces, CD to 12 with two,
		// and the last string is not padded.
		assertSent(hex("AB      CD  E"));
		// a stop not past the text already laid out
		assertFalse(sdk.ASCII_SendTabString(handle, new byte[]{2}, new ArrayList<>(Arrays.asList("AB", "C")), "gb2312"));
		// The failing call sends nothing, not even the AB that comes before the bad stop.
		assertSent("");
	}

	@Test
	public void layoutAndStyleCommands() throws Exception {
		sdk.ASCII_AlignType(handle, printerSdk.AlignType._AT_RIGHT);
		assertSent("1B 61 02");
		sdk.ASCII_FormatString(handle, true, false, true, true, false);
		sdk.ASCII_FormatString(handle, false, true, false, false, true);
		assertSent("1B 21 A8 1B 21 11");
		sdk.ASCII_SetLineSpace(handle, 30);
		sdk.ASCII_SetLineSpace(handle, 0);
		// A line space of 0 does not set zero spacing; it restores the default with 1B 32.
		assertSent("1B 33 1E 1B 32");
		sdk.ASCII_SetPrintPosition(handle, 300, 384);
		// 384 goes out as 80 01, low byte first.
		assertSent("1D 4C 2C 01 1D 57 80 01");
		sdk.ASCII_OppositeColor(handle, true);
		sdk.ASCII_DuplePrint(handle, false);
		assertSent("1D 42 01 1B 47 00");
	}
}
