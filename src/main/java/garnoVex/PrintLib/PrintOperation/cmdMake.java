/*
 * Maps a command number and up to two int parameters to printer command bytes, and packs style
 * flags into the single format byte of ESC !. Parameters go in as their low byte through a byte
 * cast, so values above 255 wrap unless the command splits them into two bytes.
 */
package garnoVex.PrintLib.PrintOperation;

/**
 * Builds the raw printer commands that asciiPrint and wifiOperation send. Every call returns a
 * new array, so callers may keep or change it.
 */
public class cmdMake {

	/**
	 * @param cmd 指令编号
	 * @param p1  第一个参数
	 * @param p2  第二个参数
	 * @return 指令字节, 未知编号时为空数组
	 */
	public static byte[] makeCommCmd(int cmd, int p1, int p2)
	{
		switch (cmd)
		{
			case 0:		// 初始化
				return new byte[]{0x1B, 0x40};
			case 1:		// 走纸 p1 行
				return new byte[]{0x1B, 0x64, (byte)p1};
			case 2:		// 左边距
				// Two-byte values go low byte first, so 300 gives 2C 01.
				return new byte[]{0x1D, 0x4C, (byte)(p1 % 256), (byte)(p1 / 256)};
			case 3:		// 打印区域宽度
				return new byte[]{0x1D, 0x57, (byte)(p1 % 256), (byte)(p1 / 256)};
			case 4:		// 反色
				return new byte[]{0x1D, 0x42, (byte)p1};
			case 5:		// 行间距, p2 不为0时恢复默认行间距
				// With p2 at 0, p1 sets the spacing; any other p2 ignores p1 entirely.
				if (p2 == 0)
					return new byte[]{0x1B, 0x33, (byte)p1};
				return new byte[]{0x1B, 0x32};
			case 6:		// 对齐
				return new byte[]{0x1B, 0x61, (byte)p1};
			case 7:		// 双重打印
				return new byte[]{0x1B, 0x47, (byte)p1};
			case 8:		// 一维条码: 类型, 数据长度
				return new byte[]{0x1D, 0x6B, (byte)p1, (byte)p2};
			case 9:		// 状态查询
				return new byte[]{0x10, 0x04, 0x04};
			case 10:	// 条码单元宽
				return new byte[]{0x1D, 0x77, (byte)p1};
			case 11:	// 条码高度
				return new byte[]{0x1D, 0x68, (byte)p1};
			case 12:	// HRI 位置
				return new byte[]{0x1D, 0x48, (byte)p1};
			case 15:	// 闪存图片: 编号, 模式
				return new byte[]{0x1C, 0x70, (byte)p1, (byte)p2};
			case 16:	// 二维码码元大小
				return new byte[]{0x1D, 0x77, (byte)p1};
			case 17:	// 二维码头: 版本, 纠错等级
				// The bytes hold p2 before p1, the reverse of the argument order.
				return new byte[]{0x1D, 0x6B, 0x61, (byte)p2, (byte)p1};
			case 18:	// 回车换行
				return new byte[]{0x0D, 0x0A};
			case 0x13:	// wifi 协议指令
			case 0x14:
			case 0x15:
			case 0x16:
			case 0x17:
			case 0x18:
			case 0x19:
				// Numbers 0x13 to 0x19 (19 to 25) share one form, which carries the number itself
				// as its last byte.
				return new byte[]{0x1F, 0x00, (byte)cmd};
			case 26:	// 标签页
				return new byte[]{0x1D, 0x0C};
			case 27:	// 钱箱
				return new byte[]{0x1B, 0x70, 0x00, 0x3C, (byte)0xFF};
			case 29:	// 切纸
				return new byte[]{0x1D, 0x56, 0x01, 0x00};
			// Numbers with no case, such as 13, 14 or 28, give an empty array rather than an
			// error.
			default:
				return new byte[0];
		}
	}

	/**
	 * ESC ! n 字符格式
	 */
	public static byte[] makeFontCmd(boolean width, boolean height, boolean bold, boolean underline, boolean minifont)
	{
		int n = 0;
		if (minifont)
			n |= 0x01;
		if (bold)
			n |= 0x08;
		if (height)
			n |= 0x10;
		if (width)
			n |= 0x20;
		if (underline)
			n |= 0x80;
		// The flags add up as bits: width, bold and underline give 0x20 + 0x08 + 0x80 = 0xA8.
		return new byte[]{0x1B, 0x21, (byte)n};
	}
}
