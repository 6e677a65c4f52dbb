/*
 * Runs a loopback server that plays the printer side of the page protocol. A daemon acceptor
 * thread starts one daemon thread per connection, and every connection shares a single page buffer
 * and packet count. packet, newPage and the getters guard that shared state with the object's
 * lock. Ending a page, whether by 19 or by a disconnect, resets the count on every connection.
 */
package printers;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the Wi-Fi receipt printer: a TCP server on loopback that speaks the printer's side
 * of wifiOperation's page protocol. Commands are 1F 00 cmd; every reply is a 66-byte frame, zero
 * padded, starting 0F 01:
 * <ul>
 * <li>19, a new page: the count of packets received goes to 0; reply 0F 01.</li>
 * <li>13: reply hi lo, the packets received since 19.</li>
 * <li>14: reply hi lo, the free bytes of its buffer.</li>
 * <li>15: reply 00 when ready, 01 while its paper-out switch is on.</li>
 * <li>11 nL nH pL pH, n data bytes, 1F 00 16: packet p of n bytes, accepted when p is the next
 * packet and the end bytes follow: reply 01 mH mL (free bytes) and keep the data; otherwise reply
 * 00.</li>
 * </ul>
 * A page ends at the next 19 or when the link closes; each is appended to the file, if one is
 * given, with one line printed. Run alone: {@code java stubs/printers/WifiPrinter.java PORT FILE}.
 */
public class WifiPrinter implements Closeable {
	/** It prints each accepted packet at once, so between packets its whole buffer is free. */
	public static final int BUFFER_SIZE = 4096;

	private final ServerSocket server;
	private final File file;
	private final ByteArrayOutputStream page = new ByteArrayOutputStream();
	private byte[] lastPage = new byte[0];
	private int packets;
	private int pages;
	private volatile boolean paperOut;

	/** Listens on 127.0.0.1 at the port, or at a free one for port 0; file may be null. */
	public WifiPrinter(int port, File file) throws IOException {
		this.file = file;
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(this::accept, "wifi-printer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static void main(String[] args) throws Exception {
		WifiPrinter printer = new WifiPrinter(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Wi-Fi printer listening on 127.0.0.1:" + printer.port() + ", pages go to " + args[1]);
		Thread.currentThread().join();
	}

	public int port() {
		return server.getLocalPort();
	}

	/** The paper-out switch. */
	public void setPaperOut(boolean out) {
		paperOut = out;
	}

	/** The data of the page in progress, or else of the last page ended. */
	public synchronized byte[] lastPage() {
		return page.size() > 0 ? page.toByteArray() : lastPage;
	}

	/** The packets received since the page began. */
	public synchronized int packets() {
		return packets;
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void accept() {
		try {
			while (true) {
				Socket link = server.accept();
				Thread t = new Thread(() -> serve(link), "wifi-printer-link");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	private void serve(Socket link) {
		try (Socket s = link) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (true) {
				if (in.readUnsignedByte() != 0x1F || in.readUnsignedByte() != 0x00)
					continue;
				int cmd = in.readUnsignedByte();
				byte[] reply;
				switch (cmd) {
					case 0x19:
						newPage();
						reply = new byte[0];
						break;
					case 0x13:
						reply = twoBytes(packets());
						break;
					case 0x14:
						reply = twoBytes(BUFFER_SIZE);
						break;
					case 0x15:
						reply = new byte[]{(byte) (paperOut ? 1 : 0)};
						break;
					case 0x11:
						reply = packet(in);
						break;
					default:
						continue;
				}
				byte[] frame = new byte[66];
				frame[0] = 0x0F;
				frame[1] = 0x01;
				System.arraycopy(reply, 0, frame, 2, reply.length);
				out.write(frame);
				out.flush();
			}
		} catch (EOFException e) {
			// the library closed the link
		} catch (IOException e) {
			System.out.println("Wi-Fi printer: " + e.getMessage());
		}
		newPage();
	}

	private byte[] packet(DataInputStream in) throws IOException {
		int n = in.readUnsignedByte() + in.readUnsignedByte() * 256;
		int p = in.readUnsignedByte() + in.readUnsignedByte() * 256;
		byte[] data = new byte[n];
		in.readFully(data);
		byte[] end = new byte[3];
		in.readFully(end);
		synchronized (this) {
			if (p != packets + 1 || end[0] != 0x1F || end[1] != 0x00 || end[2] != 0x16)
				return new byte[]{0};
			packets++;
			page.write(data, 0, n);
		}
		byte[] free = twoBytes(BUFFER_SIZE);
		return new byte[]{1, free[0], free[1]};
	}

	private synchronized void newPage() {
		packets = 0;
		if (page.size() == 0)
			return;
		lastPage = page.toByteArray();
		page.reset();
		pages++;
		if (file != null) {
			try (FileOutputStream out = new FileOutputStream(file, true)) {
				out.write(lastPage);
			} catch (IOException e) {
				System.out.println("Wi-Fi printer: " + e.getMessage());
			}
		}
		System.out.println("Wi-Fi printer: page " + pages + ", " + lastPage.length + " bytes");
	}

	private static byte[] twoBytes(int value) {
		return new byte[]{(byte) (value / 256), (byte) (value % 256)};
	}
}
