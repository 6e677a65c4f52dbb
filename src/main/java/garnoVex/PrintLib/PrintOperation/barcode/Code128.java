/*
 * Turns a string into Code 128 bars on a graphicPrint canvas. DrawBarcode first checks every
 * character and sums the weighted check value, so it can refuse the text before any bar is drawn.
 * It then passes the start, data, check and stop patterns in turn to drawSymbol. drawSymbol draws
 * the bars of one pattern and returns the x where the next pattern begins. Bar width and bar
 * height are plain fields, one dot each until they are set.
 */
package garnoVex.PrintLib.PrintOperation.barcode;

import garnoVex.PrintLib.PrintOperation.graphicPrint;

/**
 * Draws a Code 128 barcode (code set B) onto the page canvas: start B, one symbol a character,
 * the mod-103 check symbol and the stop symbol, each bar a filled rectangle.
 */
public class Code128 {
	// 各码字的条空宽度(条,空,条,空,条,空), 0-105; 停止符另有最后一条
	private static final String[] PATTERNS = {
		"212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
		"221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
		"221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
		"212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
		"231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
		"231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
		"314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
		"112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
		"111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
		"214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
		"114131", "311141", "411131", "211412", "211214", "211232",
	};
	/**
	 * The stop pattern has seven widths and ends on a bar, so it cannot sit in the six-width
	 * table.
	 */
	private static final String STOP = "2331112";
	private static final int START_B = 104;

	private graphicPrint mgp;
	private int thickness = 1;
	private int height = 1;

	public Code128(graphicPrint _gp)
	{
		mgp = _gp;
	}

	/**
	 * @param thinkness 最窄条宽(点)
	 */
	public void setThinkness(int thinkness)
	{
		thickness = thinkness;
	}

	public void setHeight(int iHeight)
	{
		height = iHeight;
	}

	/**
	 * Draws text from x, y on the canvas that bRotate names.
	 * @return false, with nothing drawn, when text holds a character outside code set B (32-127)
	 */
	public boolean DrawBarcode(String text, int x, int y, boolean bRotate)
	{
		int[] values = new int[text.length()];
		// The check starts at the start symbol's value, 104, and adds each data value times its
		// position counted from 1. For "A" (value 33) it is 104 + 33 = 137, and 137 % 103 = 34
		// picks the check pattern.
		int check = START_B;
		for (int i = 0; i < text.length(); i++)
		{
			int c = text.charAt(i);
			if (c < 32 || c > 127)
				return false;
			values[i] = c - 32;
			check += (i + 1) * values[i];
		}

		int pos = drawSymbol(PATTERNS[START_B], x, y, bRotate);
		for (int value : values)
			pos = drawSymbol(PATTERNS[value], pos, y, bRotate);
		pos = drawSymbol(PATTERNS[check % 103], pos, y, bRotate);
		drawSymbol(STOP, pos, y, bRotate);
		return true;
	}

	// 偶数位为条, 奇数位为空; 返回下一个码字的起点
	private int drawSymbol(String widths, int x, int y, boolean bRotate)
	{
		for (int i = 0; i < widths.length(); i++)
		{
			// Each digit is a width in modules, scaled by thickness. Every six-digit pattern sums
			// to 11 modules, so at thickness 2 each symbol takes 22 dots and the seven-digit stop
			// takes 26.
			int w = (widths.charAt(i) - '0') * thickness;
			if (i % 2 == 0)
				mgp.DrawARectangle(x, y, x + w, y + height, 1, true, bRotate);
			x += w;
		}
		return x;
	}
}
