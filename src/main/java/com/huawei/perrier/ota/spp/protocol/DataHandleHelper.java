package com.huawei.perrier.ota.spp.protocol;

import cafebabe.AppUtils;
import cafebabe.HexUtils;
import cafebabe.OtaLogger;
import cafebabe.RawDataHandler;

import com.huawei.perrier.ota.spp.client.SppClientService;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.main.LinkDataHandleHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Data handler utility class
 */
public class DataHandleHelper {
    /**
     * pendingPackets and residualBytes are shared state touched only under this object's lock;
     * residualBytes holds an unfinished 0x5A frame until the next chunk arrives.
     */
    public ArrayList<byte[]> pendingPackets = new ArrayList<>();
    public byte[] residualBytes = null;
    public ExecutorService writeExecutor;
    public ExecutorService dataExecutor;

    private DataHandleHelper() {
    }

    /**
     * Singleton mode
     */
    public enum Singleton {
        SINGLETON;

        public DataHandleHelper singleton = new DataHandleHelper();

        /**
         * Get instance
         *
         * @return DataHandleHelper
         */
        public DataHandleHelper getSingleTon() {
            return singleton;
        }
    }

    /**
     * Get instance
     *
     * @return DataHandleHelper
     */
    public static DataHandleHelper getInstance() {
        return Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Initial executors used
     */
    public synchronized void initExecutors() {
        writeExecutor = Executors.newSingleThreadExecutor();
        dataExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Shutdown all executors
     */
    public synchronized void shutdownExecutors() {
        writeExecutor.shutdown();
        dataExecutor.shutdown();
    }

    /**
     * Write the data list to device
     *
     * @param datas packets to write
     * @return false if the list is empty or no device is connected
     */
    public synchronized boolean writeDataList(final List<byte[]> datas) {
        if (datas == null || datas.isEmpty()) {
            OtaLogger.error("DataHandleHelper", "writeData null == datas or datas.size == 0");
            return false;
        }

        // A connection state below 3 is treated as not connected.
        if (SPPClientManager.getInstance().getConnectState() < 3) {
            OtaLogger.error("writeData error! No device connected!");
            return false;
        }

        // Each packet is queued in list order on the single write thread, so the device receives
        // them in that order; this method returns true even if a later queued write fails.
        for (int i = 0; i < datas.size(); i++) {
            writeData(datas.get(i));
        }

        return true;
    }

    /**
     * Write the data to device
     *
     * @param data data
     * @return false if the data is null or no device is connected
     */
    public synchronized boolean writeData(final byte[] data) {
        if (data == null) {
            OtaLogger.error("DataHandleHelper", "writeData null == data");
            return false;
        }

        if (SPPClientManager.getInstance().getConnectState() < 3) {
            OtaLogger.error("writeData error! No device connected!");
            return false;
        }

        // The actual send happens later on the write thread; true only means the data was queued.
        // A missing context or service is reported through onWriteFailed, not through this return
        // value.
        writeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SPPClientManager manager = (SPPClientManager) AppUtils.deviceManager;
                if (manager.context != null) {
                    SppClientService service = SPPClientManager.sppClientService;
                    if (service != null) {
                        service.write(data);
                        return;
                    }
                }
                OtaLogger.error("write false: mContext or mServiceHandle is null!");
                manager.onWriteFailed();
            }
        });
        return true;
    }

    /**
     * Handle the data from device
     *
     * @param data data
     * @param type source of the data, only "CLIENT" is handled
     */
    public synchronized void handleData(final byte[] data, String type) {
        if (!"CLIENT".equals(type)) {
            return;
        }
        if (data == null || data.length == 0) {
            OtaLogger.error("DataHandleHelper", "handleData null == data or data.length == 0");
            return;
        }
        // While a 0x5A frame is unfinished, every chunk is treated as its rest. Otherwise the first
        // byte selects the route: 0x7F goes to the CCMP handler, 0x5A is a framed link packet, and
        // 0x89 and 0x8A go to the raw handler.
        if (residualBytes == null && data[0] == (byte) 0x7F) {
            dataExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AppUtils.onCcmpDataReceived(data);
                }
            });
        } else if (residualBytes == null && data[0] == (byte) 0x5A) {
            // A new 0x5A frame clears the list; what splitPacket leaves over becomes the new
            // residualBytes.
            pendingPackets.clear();
            residualBytes = splitPacket(data);
            for (byte[] packet : pendingPackets) {
                // Each complete packet is handed to the single data thread, so packets are
                // processed in the order they arrived.
                dataExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LinkDataHandleHelper.getInstance().handleData(packet);
                    }
                });
            }
        } else if (residualBytes == null && (data[0] == (byte) 0x8A || data[0] == (byte) 0x89)) {
            dataExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    RawDataHandler.handle(data);
                }
            });
        } else {
            // continuation of an incomplete packet: prepend the leftover bytes and parse again
            if (residualBytes != null) {
                // residualBytes is cleared before the recursive call, so the joined bytes are
                // parsed once, and a new leftover can be saved if the frame is still incomplete.
                byte[] residual = residualBytes;
                residualBytes = null;
                byte[] returnData = new byte[residual.length + data.length];
                System.arraycopy(residual, 0, returnData, 0, residual.length);
                System.arraycopy(data, 0, returnData, residual.length, data.length);
                handleData(returnData, "CLIENT");
            }
        }
    }

    /**
     * Splits complete packets into the pending list.
     *
     * @param data raw bytes starting with a packet header
     * @return the leftover bytes, or null if the data ended on a packet boundary
     */
    private byte[] splitPacket(byte[] data) {
        // Frame layout is one header byte, two length bytes and two trailing bytes around the
        // payload, so total length = payload length + 5. Example: a payload length of 10 gives a
        // 15-byte frame, and 20 bytes split into 15 complete bytes plus 5 left over.
        byte[] pendingData = data;
        // Data of 4 bytes or fewer cannot hold a whole header, so it is returned as leftover.
        while (pendingData.length > 4) {
            int packetLength = HexUtils.bytesToInt(pendingData[1], pendingData[2]) + 5;
            if (packetLength == pendingData.length) {
                pendingPackets.add(pendingData);
                return null;
            } else if (packetLength > 0 && packetLength < pendingData.length) {
                byte[] packet = Arrays.copyOfRange(pendingData, 0, packetLength);
                pendingPackets.add(packet);
                pendingData = Arrays.copyOfRange(pendingData, packetLength, pendingData.length);
            } else {
                // A length longer than the remaining bytes means the frame is not complete yet;
                // the loop stops and the rest is kept for the next chunk.
                break;
            }
        }
        // This returns a non-null leftover even when the data ended exactly at the end of a split
        // frame; null only comes from an exact single-frame match.
        return pendingData.clone();
    }
}
