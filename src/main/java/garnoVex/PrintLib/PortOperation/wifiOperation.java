/*
 * Drives a printer over a TCP socket with a packet protocol. Commands are queued with addComList,
 * and sendPage sends them: it first sends the wifiEscape command, then queries the printer's
 * pending packet count, free memory and status, then cuts the joined queue into 300-byte packets.
 * Each packet is framed by a header and trailer and answered by a 66-byte reply. openport must
 * succeed first, because it sets the inherited mmOutStream and mmInStream that every I/O helper
 * uses. All replies land in the shared wifiReceived buffer that the check helpers parse, and
 * sendNum marks bytes the printer already holds so sending resumes after them.
 */
package garnoVex.PrintLib.PortOperation;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import garnoVex.PrintLib.PrintOperation.cmdMake;

public class wifiOperation extends portOp
{
	private static final String TAG = "REGOLIB";
	private static final boolean Dbg = true;
	private Socket wifiSocket;
	/**
	 * Used both as the payload size of each data packet and as the free-memory threshold in the
	 * printer replies.
	 */
	private final static int MemoryLack = 300;
	/**
	 * Milliseconds, used as the connect timeout and as the normal read timeout.
	 */
	private final static int TimeDelay = 5000;
	private final static int SleepDelay = 500;
	private byte[] wifiQPacketNum = cmdMake.makeCommCmd(0x13, 0x00, 0x00);
	private byte[] wifiQMemory = cmdMake.makeCommCmd(0x14, 0x00, 0x00);
	private byte[] wifiQStatus = cmdMake.makeCommCmd(0x15, 0x00, 0x00);
	private byte[] wifiSendHeader = new byte[7];
	private byte[] wifiSendBottom = cmdMake.makeCommCmd(0x16, 0x00, 0x00);
	private byte[] wifiSendEnd = new byte[5];
	private byte[] wifiEscape = cmdMake.makeCommCmd(0x19, 0x00, 0x00);
	/**
	 * Every reply read is counted as good only when all 66 bytes arrive.
	 */
	private byte[] wifiReceived = new byte[66];
	private ArrayList<byte[]> comList = new ArrayList<byte[]>();
	private int comLength = 0;
	private int sendNum = 0;
	public String strPortName = null; /*"XXX.XXX.XXX.XXX:YYYY" ip:port */
	public boolean pageMode = false;
	
	/**
	 * Zeroes only the first 20 bytes; the check helpers read indices 0 to 4 only, so later stale
	 * bytes do not affect them.
	 */
	private void clearRecvBuffer()
	{
		for(int i=0; i<20; i++)
			wifiReceived[i]=0;
	}
	
	/**
	 * A reply starting 0x0f 0x01 carries a big-endian count in bytes 2 and 3, e.g. 0x01, 0x2C
	 * gives 1*256+44 = 300; any other header gives 0.
	 */
	private int checkPacketValue()
	{
		int tp1, tp2;
		int retNum = 0;
		
		if((wifiReceived[0]==0x0f) && (wifiReceived[1]==0x01))
		{						
			tp1 = (wifiReceived[2]&0x000000ff);
			tp2 = (wifiReceived[3]&0x000000ff);	
			
			retNum = tp1*256+tp2;
		}
		
		if(Dbg)
		{		 
			Log.d(TAG, "wifiOperation:checkPacketValue the packet num is:" + String.valueOf(retNum));
		}
		
		return retNum;
	}
	
	/**
	 * Same big-endian decode as checkPacketValue, but true only above 300; a bad header leaves 0
	 * and so reads as not enough.
	 */
	private boolean CheckMemoryValue()
	{
		boolean bRet = false;
		int tp1, tp2;
		int iNum=0;
		
		if((wifiReceived[0]==0x0f) && (wifiReceived[1]==0x01))
		{						
			tp1 = (wifiReceived[2]&0x000000ff);
			tp2 = (wifiReceived[3]&0x000000ff);	
			
			iNum = tp1*256+tp2;
		}
		
		if(iNum > MemoryLack)
		{
			bRet = true;
			
			if(Dbg)
			{		 
				Log.d(TAG, "wifiOperation:CheckMemoryValue the memory is enough: " + String.valueOf(iNum));
			}
		}
		else
		{
			if(Dbg)
			{		 
				Log.d(TAG, "wifiOperation:CheckMemoryValue the memory is Not enough: " + String.valueOf(iNum));
			}
		}
		
		return bRet;
	}
	
	/**
	 * Status is OK only when the 0x0f 0x01 header is followed by a zero byte 2.
	 */
	private boolean CheckStatusValue()
	{
		boolean bRet = false;
		
		if((wifiReceived[0]==0x0f) && (wifiReceived[1]==0x01) && (wifiReceived[2]==0x00))
		{
			bRet = true;
		}
		
		if(Dbg)
		{
			if(bRet)
			{
				Log.d(TAG, "wifiOperation:CheckStatusValue printer status OK");
			}
			else
			{
				Log.d(TAG, "wifiOperation:CheckStatusValue printer status ERROR");
			}
		}
		
		return bRet;
	}
	
	/**
	 * Reads any reply with a 100 ms timeout and then restores the 5000 ms timeout, so a missing
	 * reply costs little; returns true whatever the reply holds.
	 */
	private boolean EscapeFromProtocol()
	{					
		clearRecvBuffer();
		int iRet = sendbuffer(wifiEscape);
		if(iRet != wifiEscape.length)
			return false;
		
		try
		{
			wifiSocket.setSoTimeout(100);
			iRet = recvbuffer(wifiReceived);
			wifiSocket.setSoTimeout(TimeDelay);
		} 
		catch (SocketException e)
		{
			e.printStackTrace();
		}
        
        return true;
	}
	
	/**
	 * Uses a different layout from the other checks: byte 2 is a flag and free memory is
	 * big-endian in bytes 3 and 4, e.g. 0x00, 0xC8 gives 200, below 300, so 2. The header bytes
	 * are not checked here.
	 */
	private int CheckBufferValue()
	{
		//0:success;1:failed;2:not enough buffer;
		int iRet = 0;
		int tp1, tp2;
		int iNum = 0;
		
		if(wifiReceived[2]==0)
		{
			iRet = 1; 
		}
		else
		{
			tp1 = (wifiReceived[3]&0x000000ff);
			tp2 = (wifiReceived[4]&0x000000ff);	
			
			iNum = tp1*256+tp2;
			if(iNum < MemoryLack)
			{
				iRet = 2;
			}
		}
		
		return iRet;		
	}
	
	/**
	 * Writes the count low byte first, unlike the big-endian replies, e.g. 300 becomes 0x2C, 0x01;
	 * always returns true.
	 */
	private boolean makeBottomPacket(int iNum)
	{
		boolean bRet = false;
		
		wifiSendEnd[0] = 0x1f;
		wifiSendEnd[1] = 0x00;
		wifiSendEnd[2] = 0x13;
		wifiSendEnd[3] = (byte)(iNum%256);
		wifiSendEnd[4] = (byte)(iNum/256);
		
		bRet = true;
		
		return bRet;
	}
	
	/**
	 * Payload length and packet index are each written low byte first; the index counts from 1 in
	 * sendPage.
	 */
	private void makeBufferHeader(int iNum, int iPacket)
	{
		wifiSendHeader[0] = 0x1f;
		wifiSendHeader[1] = 0x00;
		wifiSendHeader[2] = 0x11;
		wifiSendHeader[3] = (byte)(iNum%256);
		wifiSendHeader[4] = (byte)(iNum/256);
		wifiSendHeader[5] = (byte)(iPacket%256);
		wifiSendHeader[6] = (byte)(iPacket/256);
	}
	
	/**
	 * Expects "host:port". Without a colon, nothing is opened and 2 is returned. A non-numeric
	 * port throws NumberFormatException, caught as IllegalArgumentException, giving 1. Nagle
	 * buffering stays on via setTcpNoDelay(false).
	 */
	public int openport(String strPort)
	{
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:openport...");
		}
		// 0 on success, 1 on socket, index, port number or host errors, 2 on other I/O errors or
		// a missing port.
		int iRet = 2;
		String ipAddr = null;
		String ipPort = null;
		
		try
		{
			int iPos = strPort.indexOf(':');
			if(iPos != -1)
			{
				ipAddr = strPort.substring(0,strPort.indexOf(':'));
				ipPort = strPort.substring(strPort.indexOf(':')+1,strPort.length());
				int iPort = Integer.parseInt(ipPort);		
						
				if(ipAddr!=null && ipPort!=null)
				{
					InetSocketAddress isa = new InetSocketAddress(ipAddr,iPort);
					wifiSocket = new Socket();
					wifiSocket.connect(isa, TimeDelay);
		            wifiSocket.setSoTimeout(TimeDelay);
		            wifiSocket.setTcpNoDelay(false);		        
					mmOutStream = wifiSocket.getOutputStream(); 
					mmInStream = wifiSocket.getInputStream();
					strPortName = strPort;
					iRet = 0;
				}		         
			}		        
		} 
		catch (SocketException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:openport error: " + e.getMessage());
			}		
			iRet = 1;
		}
		catch(IndexOutOfBoundsException | IllegalArgumentException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:openport error: " + e.getMessage());
			}	
			iRet = 1;
		}
		catch(UnknownHostException e)
		{
            if(Dbg)
            {
            	Log.d(TAG, "wifiOperation:openport error: " + e.getMessage());
            }
            iRet = 1;
        }
        catch (IOException e)
        {          
        	if(Dbg)
        	{
        		Log.d(TAG, "wifiOperation:openport error: " + e.getMessage());
        	}	
        	iRet = 2;
		}
        
        return iRet;
	}
	
	/**
	 * Returns 1 on success and 0 on failure, the reverse of openport's codes.
	 */
	public int closeport()
	{
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:closeport...");
		}
		
		int iRet = 0;
		
		try
		{   
			mmOutStream.close();
			mmInStream.close();
			wifiSocket.close();
			strPortName = null;									
			iRet = 1;
		}
		catch (IOException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:closeport close port error: " + e.getMessage());
			}
		}	
		
		return iRet;
	}
	
	/**
	 * Returns the full length once write returns, or 0 on an IOException.
	 */
	public int sendbuffer(byte[] szBuffer)
	{
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendbuffer...");
		}
		
		try
		{
			mmOutStream.write(szBuffer); 
			return szBuffer.length;
		} 
		catch (IOException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:closeport sendbuffer error: " + e.getMessage());
			}
		}
		
		return 0;
	}
	
	private int sendbufferNum(byte[] szBuffer,int iStart,int iNum)
	{		
		try
		{
			mmOutStream.write(szBuffer,iStart,iNum); 
			return iNum;
		} 
		catch (IOException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:closeport sendbufferNum error: " + e.getMessage());
			}			
		}			
		
		return 0;
    }	
	
	//prefect, recv the buffer len the same with the parameter len
	public int recvbuffer(byte[] szBuffer)
	{
		int retValue = 0;
		long start = System.currentTimeMillis();
		
		try
		{
			for(int i=0; i<10 && retValue != szBuffer.length; i++)
			{
				int iRead = mmInStream.read(szBuffer,retValue,szBuffer.length-retValue);
				// end of stream: keep what was received so far
				if(iRead < 0)
					break;
				retValue = retValue + iRead; 
				
				 if(Dbg)
				 {	        
					 Log.d(TAG, "wifiOperation:recvbuffer : recv num:" + String.valueOf(retValue));
		         }
			}			
		}
		catch (IOException e)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:recvbuffer recvbuffer error: " + e.getMessage());
			}
		}
				
		long end = System.currentTimeMillis();
		if (Dbg)
		{
		    Log.d(TAG, "wifiOperation:recvbuffer recvied time: " + String.valueOf(end - start));
		}
		
		return retValue;
	}
	
	/**
	 * Only sets the inherited ST_STAUS to 1 and reports success; no adapter is looked up.
	 */
	public boolean getLocalAdapter()
	{      
       ST_STAUS = 1;
       
	   return true;
	} 
	
	/**
	 * Keeps the array reference itself and adds its length to comLength, which sizes the joined
	 * buffer in sendPage.
	 */
	public boolean addComList(byte[] comBytes)
	{
		comLength = comLength + comBytes.length;
		return comList.add(comBytes);
	}
	
	/**
	 * Returns 0 when all packets are acknowledged, 1 on a send or short-reply failure, 2 on a bad
	 * status or rejected packet, and 3 when printer memory is too low.
	 */
	public int sendPage()
	{
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendPage...");
		}
		
		int iRet=0;
		byte[] szSendBuff;
		byte[] totalBuff;
		int j;
		int iPacket;
		
		//The wifi protocol
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendPage=>EscapeFromProtocol");
		}
		EscapeFromProtocol();
		
		//1.Query Packet num in printer		
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendPage=>QueryPacketNum");
		}
		clearRecvBuffer();
		iRet = sendbuffer(wifiQPacketNum);
		if(iRet != wifiQPacketNum.length)
			return 1;
		
		iRet = recvbuffer(wifiReceived);
		if(iRet != wifiReceived.length)
			return 1;
		
		iRet = checkPacketValue();
		
		clearRecvBuffer();
		// If the printer reports pending packets, a trailer with that count is sent. When its
		// 66-byte reply does not come, sendNum is set to count*300, e.g. 3 gives 900, so the send
		// loop starts at packet 4.
		if(iRet>0)
		{
			int iCount = iRet;
			//Send Bottom
			makeBottomPacket(iRet);
			sendbuffer(wifiSendEnd);
			iRet = recvbuffer(wifiReceived);
			if(iRet == wifiReceived.length)
			{
				iRet = checkPacketValue();
			}
			else
			{
				//need check...
				int iNum = iCount*MemoryLack;
				if(iNum != sendNum)
				{
					sendNum = iCount*MemoryLack;
				}
			}
		}
		
		//2.Query the memory in printer
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendPage=>QuerymMemory");
		}
		
		clearRecvBuffer();
		iRet = sendbuffer(wifiQMemory);
		if(iRet != wifiQMemory.length)
			return 1;
			
		iRet = recvbuffer(wifiReceived);
		if(iRet != wifiReceived.length)
			return 1;
		
		if(!CheckMemoryValue())
		{
			return 3;
		}
		
		//3.Query the printer status
		if(Dbg)
		{
			Log.d(TAG, "wifiOperation:sendPage=>QueryPrinterStatus");
		}
		
		clearRecvBuffer();
		iRet = sendbuffer(wifiQStatus);
		if(iRet != wifiQStatus.length)
			return 1;
			
		iRet = recvbuffer(wifiReceived);
		if(iRet != wifiReceived.length)
			return 1;
		
		if(!CheckStatusValue())
		{
			return 2;
		}
		
		//Allocate buff total size
		totalBuff = new byte[comLength];
		
		j=0;
		for(byte[] everyBuf : comList)
		{	
			szSendBuff = everyBuf;
			for(int i=0; i<szSendBuff.length; i++)
			{
				totalBuff[j++] = szSendBuff[i];
			}			
		}	
		
		// Ceiling division, e.g. comLength 650 gives (650+299)/300 = 3 packets, the last holding
		// 650-600 = 50 bytes.
		iPacket = (comLength+MemoryLack-1)/MemoryLack;
		for(int i=(sendNum/MemoryLack+1); i<=iPacket; i++)
		{
			if(Dbg)
			{
				Log.d(TAG, "wifiOperation:sendPage=>SendBuffer Total packet: "+String.valueOf(iPacket)+" Current: "+String.valueOf(i));
			}
			
			if(i == iPacket)
				j = comLength-(iPacket-1)*MemoryLack;
			else			
				j = MemoryLack;
			
			makeBufferHeader(j,i);
			iRet = sendbuffer(wifiSendHeader);
			if(iRet != wifiSendHeader.length)
				return 1;
			
			// Packet i covers bytes from (i-1)*300, matching the index written in its header.
			iRet = sendbufferNum(totalBuff,(i-1)*MemoryLack,j);
			if(iRet != j)
				return 1;
			
			iRet = sendbuffer(wifiSendBottom);
			if(iRet != wifiSendBottom.length)
				return 1;
			
			clearRecvBuffer();
			iRet = recvbuffer(wifiReceived);
			if(iRet != wifiReceived.length)
			{
				if(Dbg)
				{
					Log.d(TAG, "wifiOperation:sendPage=>SendBuffer Packet get return value error");
				}							
				return 1;			
			}
			
			// A result of 1 returns 2. A result of 2 waits 500 ms and queries memory again; if
			// memory is still low it returns 3, otherwise the loop goes on to the next index.
			iRet = CheckBufferValue();
			if(iRet != 0)
			{
				if(iRet == 1)
				{
					return 2;
				}				
				
				if(Dbg)
				{
					Log.d(TAG, "wifiOperation:sendPage=>SendBuffer Packet Printer memory lack");
				}
				
				try
				{
					Thread.sleep(SleepDelay);
					clearRecvBuffer();
					iRet = sendbuffer(wifiQMemory);
					if(iRet != wifiQMemory.length)
						return 1;
						
					iRet = recvbuffer(wifiReceived);
					if(iRet != wifiReceived.length)
						return 1;
					
					if(!CheckMemoryValue())
					{
						if(Dbg)
						{
							Log.d(TAG, "wifiOperation:sendPage=>SendBuffer Packet Printer memory lack TOO MANAY");
						}
						return 3;
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			else
			{
				if(Dbg)
				{
					Log.d(TAG, "wifiOperation:sendPage=>SendBuffer Packet OK");
				}
			}			
		}		
		
		return 0;
	}
	
	/**
	 * Resetting sendNum with the queue makes the next sendPage start again from packet 1.
	 */
	public void ClearCmdBuffer()
	{
		if(comList != null)
		{			
			comLength = 0;
			sendNum = 0;
			comList.clear();
		}
	}
	
	/**
	 * Returns 1 only when the query cannot be sent; a short reply gives 2, the same as a bad
	 * status.
	 */
	public int GetPrinterStatus()
	{
		//0:Printer OK
		//1:Communication Error
		//2:Operation Error
		int iRet = 0;
		
		clearRecvBuffer();
		iRet = sendbuffer(wifiQStatus);
		if(iRet != wifiQStatus.length)
			return 1;
			
		iRet = recvbuffer(wifiReceived);
		if(iRet == wifiReceived.length)
		{
			if(!CheckStatusValue())
			{
				iRet = 2;
			}					
			else
			{
				iRet = 0;
			}
		}		
		else
		{
			iRet = 2;
		}
		
		return iRet;
	}
}
