/*
 * Parses incoming MBB packets and pushes their results to the UI. acceptPacket checks the length
 * and start byte, reads the header from byte 4 and the sub-header from byte 5, and passes both
 * known headers to dispatchCommand. dispatchCommand turns file-info and battery packets into Gson
 * JSON that sendToUi posts to the DeviceSession handler as what 2. handleError and handleText send
 * a start or a stop frame through PlayerFactory's playCallback.
 */
package cafebabe;

import android.os.Message;

import com.google.gson.Gson;
import com.huawei.accessory.lite.devicemanager.commonAudioDevice.CheckStatusEnum;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

import java.util.ArrayList;

public class MbbPacketHandler extends DeviceMessageSender {
    /**
     * Header values read from byte 4; both lead to the same dispatch.
     */
    private static final int APPLY_INFO_FROM_MBB = 0x2b;
    private static final int APPLY_INFO_FROM_MOBILE = 0x01;
    /**
     * Result code sent with file info, 888; battery info uses the literal 889.
     */
    private static final int APPLY_INFO_TO_UI_KEY = 0x378;

    // info type
    private static final int REQUEST_FILE_INFO = 0x07;
    private static final int REQUEST_BATTERY_PERCENT = 0x08;
    private static final int REQUEST_FILE_RSQ = 0x0a;

    /**
     * Holds the latest parsed battery reading, replaced on each battery packet.
     */
    public BatteryPercent batteryPercent;

    public MbbPacketHandler(Marker2 sender, DeviceCallback callback) {
        super(sender, callback);
        CheckStatusEnum checkStatus = CheckStatusEnum.CHECK_STATUS_NONE;
        batteryPercent = new BatteryPercent();
    }


    /**
     * Returns false when the packet is shorter than 6 bytes or does not start with 0x5a, otherwise
     * true, even for an unknown header. Bytes are masked with 0xff, so header values range from 0
     * to 255.
     */
    @Override
    public boolean acceptPacket(byte[] packet) {
        // 最小长度6
        if (packet.length < 6) {
            return false;
        }
        // 检查起始标志
        if (packet[0] != (byte) 0x5a) {
            return false;
        }

        int header = packet[4] & 0xff;
        int subHeader = packet[5] & 0xff;

        switch (header) {
            case APPLY_INFO_FROM_MOBILE:
                dispatchCommand(subHeader, packet);
                break;
            case APPLY_INFO_FROM_MBB:
                dispatchCommand(subHeader, packet);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sends a start frame built by ApplyFileFrameParser with send type 0.
     */
    @Override
    public void handleError(String errInfo) {
        ArrayList<Byte> startFrame = new ArrayList<>();
        ApplyFileFrameParser.buildStartFrame(startFrame);
        boolean isSuccess = sendBytes(startFrame, 0);
        CheckStatusEnum checkStatus;
        if (isSuccess) {
            checkStatus = CheckStatusEnum.CHECK_STATUS_DEVICE_MNODEL;
        } else {
            checkStatus = CheckStatusEnum.CHECK_STATUS_NONE;
        }
    }

    /**
     * Sends a stop frame built by ApplyFileFrameParser with send type 0.
     */
    @Override
    public void handleText(String text) {
        ArrayList<Byte> stopFrame = new ArrayList<>();
        ApplyFileFrameParser.buildStopFrame(stopFrame);
        boolean isSuccess = sendBytes(stopFrame, 0);
        CheckStatusEnum checkStatus;
        if (isSuccess) {
            checkStatus = CheckStatusEnum.CHECK_STATUS_BT_INFO;
        } else {
            checkStatus = CheckStatusEnum.CHECK_STATUS_NONE;
        }
    }

    /**
     * 发送字节给MBB
     *
     * @param message 本次封装的MBB协议
     * @param Type 发送类型
     * @return 是否发送成功
     */
    public boolean sendBytes(ArrayList<Byte> message, int Type) {
        // Unboxes each Byte into the array the send call needs; a null element would throw on
        // unboxing.
        byte[] data = new byte[message.size()];
        for (int i = 0; i < message.size(); i++) {
            data[i] = message.get(i);
        }
        // Nothing is sent, and false is returned, when PlayerFactory has no playCallback.
        PlayCallback manager = PlayerFactory.getInstance().playCallback;
        return manager != null ? manager.send(data, Type) : false;
    }

    /**
     * Sub-header 0x07 sends the parsed file info with code 888 and type "BTInformation". 0x08
     * stores the battery reading and sends it with code 889 and an empty type. 0x0a is parsed but
     * nothing is sent, and other values are ignored.
     */
    public final void dispatchCommand(int subHeader, byte[] packet) {
        switch (subHeader) {
            case REQUEST_FILE_INFO:
                BtInfo fileInfo = ApplyFileFrameParser.parseApplyFileInfo(packet);
                sendToUi(APPLY_INFO_TO_UI_KEY,"BTInformation", new Gson().toJson(fileInfo));
                break;
            case REQUEST_BATTERY_PERCENT:
                batteryPercent = ApplyFileFrameParser.parseBatteryPercent(packet);
                sendToUi(889, "", new Gson().toJson(batteryPercent));
                break;
            case REQUEST_FILE_RSQ:
                ApplyFileFrameParser.parseApplyFileRsq(packet);
                break;
            default:
                break;
        }
    }


    /**
     * Wraps the values in a DeviceResult and posts it as what 2 to the session's handler; callback
     * must be a DeviceSession.
     */
    public void sendToUi(int errorCode,String errorType, String content) {
        DeviceResult deviceResult = new DeviceResult(errorCode, errorType, content);
        DeviceSession session = (DeviceSession) this.callback;
        Message message = new Message();
        message.what = 2;
        message.obj = deviceResult;
        session.handler.sendMessage(message);
    }
}
