/*
 * Shadows BluetoothDevice for Robolectric tests. install resets the static state that all tests
 * share and bonds the device. Each RFCOMM socket made gets a daemon thread that records what the
 * library writes, and received waits until that pipe is empty.
 */
package printers;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * Stand-in for the Bluetooth receipt printer, the far end of the RFCOMM socket that btOperation
 * opens, a new socket for each connect. Give it to a Robolectric test with
 * {@code @Config(shadows = BluetoothPrinter.class)} and call {@link #install()}: the default
 * adapter is switched on and has one bonded printer, named {@link #NAME}, at {@link #MAC}. Every
 * socket made to it gets a reader thread that keeps each byte received and answers the status
 * query 10 04 04 with one byte: 0, or 1 while paper is out.
 */
@Implements(BluetoothDevice.class)
public class BluetoothPrinter extends ShadowBluetoothDevice {
	public static final String NAME = "Receipt Printer";
	public static final String MAC = "00:02:5B:01:02:03";
	private static final byte[] STATUS_QUERY = {0x10, 0x04, 0x04};

	private static final Object lock = new Object();
	private static ByteArrayOutputStream received = new ByteArrayOutputStream();
	private static volatile boolean paperOut;
	private static volatile boolean switchedOff;
	private static InputStream currentSink;
	private static volatile BluetoothSocket currentSocket;

	/** Switches the default adapter on, bonds the printer and clears what it had received. */
	public static void install() {
		synchronized (lock) {
			received = new ByteArrayOutputStream();
			currentSink = null;
		}
		currentSocket = null;
		paperOut = false;
		switchedOff = false;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice(MAC);
		shadowOf(device).setName(NAME);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
	}

	/** The paper-out switch. */
	public static void setPaperOut(boolean out) {
		paperOut = out;
	}

	/** While switched off, a connect fails with an IOException. */
	public static void setSwitchedOff(boolean off) {
		switchedOff = off;
	}

	/** Whether the last socket made to the printer is still connected. */
	public static boolean connected() {
		BluetoothSocket socket = currentSocket;
		return socket != null && socket.isConnected();
	}

	/** Every byte received so far, once the pipe from the library is drained. */
	public static byte[] received() {
		while (true) {
			synchronized (lock) {
				try {
					if (currentSink == null || currentSink.available() == 0)
						return received.toByteArray();
				} catch (IOException e) {
					return received.toByteArray();
				}
			}
			pause();
		}
	}

	@Implementation
	@Override
	protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
		// a new socket each time: the base shadow hands out one socket for every call
		BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
		// While switched off, the socket is closed before it is returned, whereas Android hands
		// back an unconnected socket and only connect fails.
		if (switchedOff)
			socket.close();
		ShadowBluetoothSocket far = Shadow.extract(socket);
		InputStream sink = far.getOutputStreamSink();
		OutputStream feeder = far.getInputStreamFeeder();
		synchronized (lock) {
			currentSink = sink;
		}
		currentSocket = socket;
		Thread reader = new Thread(() -> serve(sink, feeder), "bluetooth-printer");
		reader.setDaemon(true);
		reader.start();
		return socket;
	}

	// Polls so that each read and its keeping happen under the lock that received() takes.
	private static void serve(InputStream sink, OutputStream feeder) {
		int matched = 0;
		byte[] buf = new byte[1024];
		try {
			while (true) {
				int answers = 0;
				synchronized (lock) {
					if (sink != currentSink)
						return;
					int n = Math.min(sink.available(), buf.length);
					if (n > 0) {
						n = sink.read(buf, 0, n);
						received.write(buf, 0, n);
						for (int i = 0; i < n; i++) {
							matched = buf[i] == STATUS_QUERY[matched] ? matched + 1 : (buf[i] == STATUS_QUERY[0] ? 1 : 0);
							if (matched == STATUS_QUERY.length) {
								matched = 0;
								answers++;
							}
						}
					}
				}
				for (int i = 0; i < answers; i++)
					feeder.write(paperOut ? 1 : 0);
				if (answers > 0)
					feeder.flush();
				else
					pause();
			}
		} catch (IOException e) {
			// the socket was closed
		}
	}

	private static void pause() {
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
