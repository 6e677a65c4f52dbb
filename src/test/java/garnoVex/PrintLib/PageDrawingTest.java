/*
 * Draws on a page and reads the result back from the bytes that CON_PageEnd sends. endPage walks
 * that stream into a dot grid. The stream holds line spacing 0, then one band per 24 rows, and
 * finally the default spacing command. Each band is either a bare feed, or an ESC * head followed
 * by three bytes per column and a line feed. inkBox and inkIn then locate dots, and bandHeads
 * keeps each band's head in order so tests can check trimming and feeds.
 */
package garnoVex.PrintLib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What is drawn on a page arrives at CON_PageEnd as 24-dot raster bands. */
public class PageDrawingTest extends BluetoothTestBase {
	private static final int WIDTH = 384;
	private final List<byte[]> bandHeads = new ArrayList<>();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Ends the page and decodes the bands it sent into dots, [y][x]. */
	private boolean[][] endPage(int height) throws Exception {
		assertTrue(sdk.CON_PageEnd(handle, false, false, 0));
		byte[] b = sent();
		boolean[][] dots = new boolean[height][WIDTH];
		assertEquals("1B 33 00", hex(new byte[]{b[0], b[1], b[2]}));
		int p = 3;
		for (int band = 0; band < height / 24; band++) {
			// A band with no ink comes as 1B 4A 18, a feed of 24 dots, with no column data and no
			// line feed.
			if (b[p] == 0x1B && b[p + 1] == 0x4A) {
				bandHeads.add(new byte[]{b[p], b[p + 1], b[p + 2]});
				p += 3;
				continue;
			}
			bandHeads.add(new byte[]{b[p], b[p + 1], b[p + 2], b[p + 3], b[p + 4]});
			// The column count is nL + nH * 256. The head 1B 2A 21 14 00 gives 20 columns, which
			// end at the last inked column rather than at the page width.
			int columns = (b[p + 3] & 0xFF) + (b[p + 4] & 0xFF) * 256;
			p += 5;
			// Each column is three bytes read top to bottom, most significant bit first. Row k of
			// the band is byte k / 8, bit 0x80 >> (k % 8), so row 10 is bit 0x20 of the column's
			// second byte.
			for (int x = 0; x < columns; x++)
				for (int k = 0; k < 24; k++)
					dots[band * 24 + k][x] = (b[p + x * 3 + k / 8] & (0x80 >> (k % 8))) != 0;
			p += columns * 3;
			assertEquals(0x0A, b[p++]);
		}
		assertEquals("1B 32", hex(new byte[]{b[p], b[p + 1]}));
		assertEquals(b.length, p + 2);
		return dots;
	}

	/** The inked box as {left, top, right, bottom}, right and bottom exclusive, over the given rows. */
	private static int[] inkBox(boolean[][] dots, int fromY, int toY) {
		// If the rows hold no ink, the box stays {MAX_VALUE, MAX_VALUE, -1, -1}, which no expected
		// box matches.
		int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
		for (int y = fromY; y < toY; y++)
			for (int x = 0; x < WIDTH; x++)
				if (dots[y][x]) {
					box[0] = Math.min(box[0], x);
					box[1] = Math.min(box[1], y);
					box[2] = Math.max(box[2], x + 1);
					box[3] = Math.max(box[3], y + 1);
				}
		return box;
	}

	private static boolean inkIn(boolean[][] dots, int x1, int y1, int x2, int y2) {
		for (int y = y1; y < y2; y++)
			for (int x = x1; x < x2; x++)
				if (dots[y][x])
					return true;
		return false;
	}

	@Test
	public void shapesAndTextBecomeRasterBands() throws Exception {
		sdk.CON_PageStart(handle, WIDTH, 96);
		sdk.DRAW_Rectangle(handle, 10, 4, 20, 14, 1, true);
		sdk.DRAW_Line(handle, 0, 50, 40, 50, 2);
		sdk.DRAW_DotLine(handle, 60, 50, 120, 50, 6, 3, 2, 3, 2, 0);
		sdk.DRAW_Circle(handle, 150, 60, 8, 2, false);
		sdk.DRAW_Oval(handle, 180, 52, 220, 68, 1, true);
		sdk.DRAW_Text(handle, 250, 56, "Tea", 24);   // its baseline lies at y + size - 12
		boolean[][] dots = endPage(96);

		// The filled rectangle from 10,4 to 20,14 inks exactly those bounds, so its right and
		// bottom edges are exclusive.
		assertArrayEquals(new int[]{10, 4, 20, 14}, inkBox(dots, 0, 24));
		assertEquals("1B 2A 21 14 00", hex(bandHeads.get(0)));   // blank columns on the right trimmed
		assertEquals("1B 4A 18", hex(bandHeads.get(1)));         // a blank band only feeds
		assertTrue(inkIn(dots, 0, 48, 41, 53));
		assertTrue(inkIn(dots, 60, 48, 121, 53));
		assertFalse("the dotted line has gaps", dots[50][67] && dots[50][68] && dots[50][69]);
		// The outlined circle inks its ring but leaves its centre blank, while the filled oval
		// inks its centre at 200,60.
		assertTrue(inkIn(dots, 140, 50, 161, 71) && !dots[60][150]);
		assertTrue(dots[60][200]);
		assertTrue(inkIn(dots, 250, 48, 300, 72));
		assertEquals("1B 4A 18", hex(bandHeads.get(3)));
	}

	@Test
	public void picturesFromAFileAndFromAStream() throws Exception {
		Bitmap square = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLACK);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		square.compress(Bitmap.CompressFormat.PNG, 100, png);
		File file = folder.newFile("square.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			png.writeTo(out);
		}

		sdk.CON_PageStart(handle, WIDTH, 48);
		sdk.DRAW_Picture(handle, file.getPath(), 30, 5);
		sdk.DRAW_Picture(handle, new ByteArrayInputStream(png.toByteArray()), 60, 30);
		// A missing file and bytes that are not an image both return false and draw nothing.
		assertFalse(sdk.DRAW_Picture(handle, new File(folder.getRoot(), "none.png").getPath(), 0, 0));
		assertFalse(sdk.DRAW_Picture(handle, new ByteArrayInputStream(new byte[]{1, 2, 3}), 0, 0));
		boolean[][] dots = endPage(48);

		// Each 8 by 8 black square lands with its top left at the given point; the second one
		// falls in the next band.
		assertArrayEquals(new int[]{30, 5, 38, 13}, inkBox(dots, 0, 24));
		assertArrayEquals(new int[]{60, 30, 68, 38}, inkBox(dots, 24, 48));
	}

	@Test
	public void aRotatedBlockLandsTurnedAtItsPlace() throws Exception {
		sdk.CON_PageStart(handle, WIDTH, 48);
		// Shapes drawn after this use the block's own frame, so a rectangle at 0,0 lands at the
		// block's x of 100.
		assertTrue(sdk.DRAW_CreateRotalBlock(handle, 100, 0, 40, 20, printerSdk.RotatAngle._RA_90));
		// a strip along the block's left edge, 10 of its 40 dots wide
		sdk.DRAW_Rectangle(handle, 0, 0, 10, 20, 1, true);
		boolean[][] dots = endPage(48);

		// turned a quarter clockwise the block is 20 wide and 40 tall, the strip along its top
		assertArrayEquals(new int[]{100, 0, 120, 10}, inkBox(dots, 0, 48));
	}

	@Test
	public void code128BarsDecodeToTheText() throws Exception {
		sdk.CON_PageStart(handle, WIDTH, 24);
		sdk.DRAW_Code128(handle, 10, 0, 2, 24, "Hi");
		boolean[][] dots = endPage(24);

		StringBuilder modules = new StringBuilder();
		int x = 10;
		// Reading stops once no ink remains to the right, so the blank space after the stop's last
		// bar is never counted.
		while (x < WIDTH && inkIn(dots, x, 0, WIDTH, 24)) {
			int run = 0;
			boolean bar = dots[12][x];
			// A run counts only while rows 0, 12 and 23 agree, so every bar must fill the whole
			// 24-dot band. Dividing each run by the thickness of 2 gives modules.
			while (x < WIDTH && dots[12][x] == bar && dots[0][x] == bar && dots[23][x] == bar) {
				run++;
				x++;
			}
			modules.append(run / 2);
		}
		// start B, 'H' (40), 'i' (73), check (104 + 40 + 2 * 73) % 103 = 84, stop
		assertEquals("211214" + "231113" + "142112" + "124112" + "2331112", modules.toString());
	}

	@Test
	public void tableRowsDrawTheGridAndMergedCells() throws Exception {
		sdk.CON_PageStart(handle, WIDTH, 96);
		// Three rows and three columns over 300 by 90 make cells 100 wide and 30 tall, as the line
		// checks near x 100, x 200 and y 30 show.
		assertTrue(sdk.DRAW_Table(handle, 0, 0, 300, 90, 3, 3, null, null, 1));
		printerSdk.AlignType[] left = {printerSdk.AlignType._AT_LEFT, printerSdk.AlignType._AT_LEFT, printerSdk.AlignType._AT_LEFT};
		printerSdk.VAlignType[] top = {printerSdk.VAlignType._VT_TOP, printerSdk.VAlignType._VT_TOP, printerSdk.VAlignType._VT_TOP};
		int[] size = {16, 16, 16};
		assertTrue(sdk.DRAW_TableRow(handle, new boolean[]{true, true, true}, new String[]{"A", "B", "C"}, size, left, top));
		// As the assertions read, flag i says whether a line closes column i on its right. So
		// false merges that column with the next one, and one string fills the merged cell.
		assertTrue(sdk.DRAW_TableRow(handle, new boolean[]{false, true, true}, new String[]{"AB", "C"}, size, left, top));
		// merged cells that run to the end of the row
		assertTrue(sdk.DRAW_TableRow(handle, new boolean[]{true, false, false}, new String[]{"A", "BC"}, size, left, top));
		assertFalse(sdk.DRAW_TableRow(handle, new boolean[]{true, true, true}, new String[]{"x", "y", "z"}, size, left, top));
		boolean[][] dots = endPage(96);

		assertTrue(inkIn(dots, 99, 14, 102, 17));     // the line between columns 1 and 2 in row 1
		assertFalse(inkIn(dots, 99, 44, 102, 47));    // merged away in row 2
		assertTrue(inkIn(dots, 199, 44, 202, 47));
		assertTrue(inkIn(dots, 0, 29, 300, 31));      // the line between the rows
		assertTrue(inkIn(dots, 3, 33, 40, 55));       // the merged cell's text
		assertTrue(inkIn(dots, 99, 74, 102, 77));
		assertFalse(inkIn(dots, 199, 74, 202, 77));
		assertTrue(inkIn(dots, 103, 63, 140, 85));    // "BC" in the merged cell
	}

	@Test
	public void pageErrors() throws Exception {
		// A page 500 dots wide is refused with code 7, and so is drawing with no page started.
		assertThrowsCode(7, () -> sdk.CON_PageStart(handle, 500, 100));
		assertThrowsCode(7, () -> sdk.DRAW_Line(handle, 0, 0, 10, 10, 1));
	}
}
