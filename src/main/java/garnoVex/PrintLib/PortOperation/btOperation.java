/*
 * Drives a Bluetooth RFCOMM link to a printer through the streams inherited from portOp.
 * getLocalAdapter must run first, because it fills mBluetoothAdapter, which openport,
 * GetBoundDevice and GetBTDevicesMAC read. openport connects the socket and stores its streams,
 * sendbuffer and recvbuffer use them, and closeport closes the socket. ST_STAUS moves from 0 to 1
 * to 2 along that path and back to 1 on close.
 */
package garnoVex.PrintLib.PortOperation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import garnoVex.PrintLib.printerSdk;

public class btOperation extends portOp {
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String pMACAddr = "00:02:5B:";

    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothSocket mmSocket;
    private BluetoothDevice mmDevice;
    private ArrayList<byte[]> comList;
    private int comLength;
    public String devMac = null;
    public boolean pageMode = false;
    /**
     * This is the pause in milliseconds between blocks. bSetSpeed makes it apply only to the next
     * sendbuffer call, which clears the flag.
     */
    private int printDelta = 100;
    private boolean bSetSpeed = false;

    public btOperation() {
    }

    /**
     * A nonzero value sets the pause for the next sendbuffer call; zero cancels a pending override
     * and leaves printDelta unchanged.
     */
    public void SetPrintDelta(int iValue) {
        if(iValue != 0) {
            printDelta = iValue;
            bSetSpeed = true;
        }else{
            bSetSpeed = false;
        }
    }

    @Override
    public int openport(String strPort) {
        printerSdk.printDebug("btOperation:openport...");
        int iRet = 0;
        try {
            mmDevice = mBluetoothAdapter.getRemoteDevice(strPort);
            mmSocket = mmDevice.createRfcommSocketToServiceRecord(MY_UUID);
        } catch (IllegalArgumentException e){
            printerSdk.printDebug("btOperation:openport --> IllegalArgumentException "+e.getMessage());
            iRet = 6;
        } catch (IOException e) {
            printerSdk.printDebug("btOperation:openport --> IOException "+e.getMessage());
            iRet = 3;
        } finally {
            mBluetoothAdapter.cancelDiscovery();
            if (iRet == 0){
                try {
                    // This runs only if the socket was created, and the streams come from the
                    // connected socket.
                    mmSocket.connect();
                    mmInStream = mmSocket.getInputStream();
                    mmOutStream = mmSocket.getOutputStream();
                    printerSdk.printDebug("btOperation:openport --> verify printer success");
                    ST_STAUS = 2;
                } catch (IOException e) {
                    printerSdk.printDebug("btOperation:openport --> connect IOException  "+e.getMessage());
                    iRet = 3;
                    try {
                        mmSocket.close();
                    } catch (IOException e2) {
                        printerSdk.printDebug("btOperation:openport --> close IOException  "+e2.getMessage());
                    }
                }
            }
        }
        return iRet;
    }

    @Override
    public int closeport() {
        printerSdk.printDebug("btOperation:closeport...");
        int bRet = 1;
        try {
            mmSocket.close();
            ST_STAUS = 1;
        } catch (IOException e) {
            printerSdk.printDebug("btOperation:closeport..."+e.getMessage());
            bRet = 0;
        }
        return bRet;
    }

    @Override
    public int sendbuffer(byte[] szBuffer) {
        printerSdk.printDebug("btOperation:sendbuffer Num{" + szBuffer.length + "}");

        int sleep;
        if (bSetSpeed) {
            sleep = printDelta;
            bSetSpeed = false;
            printerSdk.printDebug("btOperation:sendbuffer send speed is Clint value " + String.valueOf(sleep));
        }else {
            // Without an override, buffers over 70000 bytes pause 100 ms per block and smaller
            // ones pause 60 ms.
            sleep = szBuffer.length > 70000 ? 100 : 60;
            printerSdk.printDebug("btOperation:sendbuffer send speed is System value " + String.valueOf(sleep));
        }

        int iWriteNum = 0;
        try {
            int sendNum = 0;
            int block = 512;
            int totNum = szBuffer.length;
            // For 1200 bytes this writes 512, pauses, writes 512, pauses, then writes the last 176
            // below. Exactly 512 bytes skips the loop and goes out in one write with no pause. An
            // empty buffer writes nothing and returns 0.
            while (totNum > block) {
                mmOutStream.write(szBuffer, sendNum, block);
                sendNum += block;
                totNum -= block;
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mmOutStream.write(szBuffer, sendNum, totNum);
            sendNum += totNum;
            totNum -= totNum;
            iWriteNum = sendNum;
        } catch (IOException e) {
            printerSdk.printDebug("btOperation:sendbuffer error "+e.getMessage());
        }
        return iWriteNum;
    }

    @Override
    public int recvbuffer(byte[] szBuffer) {
        printerSdk.printDebug("btOperation:recvbuffer...");
        int iRet = 0;
        try {
            iRet = mmInStream.read(szBuffer, 0 , szBuffer.length);
        } catch (IOException e) {
            printerSdk.printDebug("btOperation:recvbuffer errors " + e.getMessage());
        }
        return iRet;
    }
    
    @Override
    public boolean getLocalAdapter(){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()){
            ST_STAUS = 0;
            return false;
        }else{
            ST_STAUS = 1;
            return true;
        }
    }
    
    /**
     * Returns an empty list when getLocalAdapter found no adapter.
     */
    public ArrayList<String> GetBoundDevice() {
        ArrayList<String> strValue = new ArrayList<String>();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> btdevice = mBluetoothAdapter.getBondedDevices();
            Iterator<BluetoothDevice> iter = btdevice.iterator();
            while (iter.hasNext()) {
                BluetoothDevice bt = iter.next();
                strValue.add(bt.getName());
            }
        }
        return strValue;
    }
    
    /**
     * Returns an address only when exactly one bonded device has this name. No match, a shared
     * name, no bonded devices or no adapter all give null.
     */
    public String GetBTDevicesMAC(String btName) {
            printerSdk.printDebug("btOperation:GetBTDevicesMAC...");
            String strMac = null;
            int found = 0;
            if (mBluetoothAdapter != null) {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                    if (pairedDevices.size() > 0) {
                        for (BluetoothDevice device : pairedDevices) {
                          if (btName.equals(device.getName())) {
                                found++;
                                strMac = device.getAddress();
                              }
                            }
                        if (found == 1){
                                printerSdk.printDebug("btOperation:GetBTDevicesMAC(Find OK, find the only one bonded device)");
                                return strMac;
                        }else{
                                return null;
                           }
                    } else{
                        printerSdk.printDebug("btOperation:GetBTDevicesMAC(No bonded bluetooth device)");
                        return null;
                    }
            } else{
                printerSdk.printDebug("btOperation:GetBTDevicesMAC(can't find bluetooth adapter)");
                return null;
            }
    }

    /**
     * Matches the prefix anywhere in the string, not only at its start.
     */
    public boolean checkValidMac(String strMac) {
        if (strMac.contains(pMACAddr))
            return true;
        else
            return false;
    }

    /**
     * Sends each queued buffer in order and returns false at the first short write, leaving the
     * queue unchanged. Only a full pass clears the queue and resets comLength.
     */
    public boolean sendPage() {
        boolean bRet = false;
        int j = 0;

        if (comLength == 0) {
            return false;
        }

        for (byte[] sendBuff:comList) {
            j = sendbuffer(sendBuff);
            if (j != sendBuff.length)
                return bRet;
        }

        bRet = true;
        comLength = 0;
        comList.clear();
        return bRet;
    }
}
