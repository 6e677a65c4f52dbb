/*
 * Base for port back ends: subclasses open and close a port, move raw bytes through mmOutStream
 * and mmInStream, and record their progress in ST_STAUS.
 */
package garnoVex.PrintLib.PortOperation;

import java.io.InputStream;
import java.io.OutputStream;

abstract class portOp {
	public  int     ST_STAUS;		/*port status 0 null 1 adapter ok 2 opened port*/
	protected int sendNum;
	protected OutputStream mmOutStream;
	protected InputStream mmInStream;

	public abstract int openport(String portStr);
	public abstract int closeport();
	public abstract int sendbuffer(byte[] sendBuff);
	public abstract int recvbuffer(byte[] recvBuff);
	public abstract boolean getLocalAdapter();

}
