/*
 * Drives a request/response protocol with a connected accessory over an SPP link, including a
 * firmware update and a log download. Ordinary commands are turned into link packets by
 * LinkDataHandleHelper, appended to sendQueue and transmitted one at a time: transmit writes the
 * packets and arms a resend timer, and receiveResponse matches a reply against the head by mode
 * and type, fires its callback and starts the next request. An update runs as startOTA, then
 * loadOtaFile, checkDeviceOTAState and getOtaParams. After that, device notifications routed
 * through onDeviceData make sendOtaData answer chunk requests from otaData under a no-response
 * timer, until a result, error or timeout passes through handleOtaError and reset. All of this
 * state lives in the one instance held by the Singleton enum.
 */
package com.huawei.perrier.ota.spp.protocol;

import android.app.Application;
import android.text.TextUtils;

import cafebabe.AppUtils;
import cafebabe.HexUtils;
import cafebabe.OtaLogger;
import cafebabe.LogContentCallback;
import cafebabe.NpsManager;
import cafebabe.OtaParamsCallback;
import cafebabe.ProtocolRequest;
import cafebabe.RequestCallback2;
import cafebabe.OtaDeviceData;
import cafebabe.StringUtils2;
import cafebabe.DeviceIdUtils;
import cafebabe.DeviceInfoQueryCallback;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.entity.LogData;
import com.huawei.perrier.ota.spp.entity.OTAData;
import com.huawei.perrier.ota.spp.entity.OTASize;
import com.huawei.perrier.ota.spp.protocol.main.LinkDataHandleHelper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class ProtocolAPI {
    private static final String TAG = "ProtocolAPI";

    /**
     * Notification type codes under mode 0x09 that onDeviceData switches on;
     * LOG_CONTENT_REQUEST_NOTIFY is the type checked under mode 0x8A.
     */
    private static final int OTA_REQUEST_NOTIFY = 3;
    private static final int OTA_INFO_PROGRESS_NOTIFY = 5;
    private static final int OTA_RESULT_NOTIFY = 6;
    private static final int OTA_INFO_ERROR_NOTIFY = 7;
    private static final byte LOG_CONTENT_REQUEST_NOTIFY = (byte) 0xF2;

    /**
     * Outcome codes handed to handleOtaError and to request callbacks; OTA_FILE_VERIFY_PASS also
     * goes through handleOtaError but is the one code that yields the success event.
     */
    private static final int OTA_ERROR_NO_RESPONSE = 1;
    private static final int OTA_FILE_VERIFY_ERROR = 3;
    private static final int OTA_FILE_VERIFY_PASS = 4;
    private static final int OTA_RESULT_FAIL = 5;
    private static final int OTA_FILE_NOT_EXIT = 6;
    private static final int RESEND_TIMES_OVER = 7;

    /**
     * Event ids posted with AppUtils.sendEvent for packet progress, update success, update failure
     * and a handled chunk request.
     */
    private static final int EVENT_OTA_PACKET = 8194;
    private static final int EVENT_OTA_SUCCESS = 8195;
    private static final int EVENT_OTA_FAIL = 8196;
    private static final int EVENT_OTA_REQUEST_HANDLED = 8207;

    /**
     * Pending requests in FIFO order, where index 0 is the request in flight; the list object is
     * also the lock under which the queue methods change sending, resendCount and the queue
     * itself.
     */
    public List<ProtocolRequest> sendQueue = new ArrayList<>();

    public Timer timer = new Timer();

    /**
     * True from the first transmit of the head until its reply, give-up or clearSendQueue; while
     * it is set, sendNext starts nothing.
     */
    public boolean sending = false;

    /**
     * Attempt counter for the head request: sendNext sets -1, so the first transmit raises it to
     * 0, resends raise it to 1 and 2, and the call that raises it to 3 gives up, giving three
     * writes in all.
     */
    public int resendCount = 0;

    /**
     * Log download state: logging gates writes in onDeviceData, logStream receives the bytes,
     * totalLogBytes and chunkBytes count all bytes and bytes since the last block request,
     * startPoint is the offset sent in the next getLogContent, and callback is told once the total
     * limit is reached.
     */
    public boolean logging = false;
    public FileOutputStream logStream;

    public int totalLogBytes;
    public int chunkBytes;
    public int startPoint;
    public RequestCallback2 callback;
    /**
     * Resend timer for the head request; receiveResponse and clearSendQueue cancel it so a late
     * timer cannot resend an answered request.
     */
    public TimerTask resendTask;

    /**
     * Private so the only instance is the one the Singleton enum builds; callers go through
     * getInstance.
     */
    private ProtocolAPI() {
    }

    /**
     * Payload is two fixed bytes, status, a length byte of 1 and mode, with both ints cut to their
     * low byte (status 257 goes out as 1); queued with 3000 ms per attempt.
     */
    public void setDoubleClickAction(int status, int mode, final RequestCallback2 listener) {
        OtaLogger.d(TAG, "setDoubleClickAction " + status + ";" + mode);
        byte[] data = new byte[]{(byte) 0x01, (byte) 0x1f, (byte) status, (byte) 0x01, (byte) mode};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Same pattern as the other getters here: payload through packLinkData, listener attached,
     * 3000 ms per attempt, then queued behind any request already in flight.
     */
    public void getGreetSetting(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getGreetSetting");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Builds the update state check: four header bytes ending with the cloud version length, the
     * ASCII cloud version, then seven tail bytes carrying two bytes of the loaded file. otaData
     * must be loaded first, because indices 4 and 5 are read.
     */
    public void checkDeviceOTAState(final RequestCallback2 listener) {
        OtaLogger.d(TAG, "checkDeviceOTAState");
        String cv = AppUtils.getCloudVersion();
        OtaLogger.i("", StringUtils2.concatPair("newCloudVersion", cv));
        byte[] cloudVersions = cv.getBytes(Charset.forName("US-ASCII"));
        OtaLogger.i("", Arrays.toString(cloudVersions));
        int cloudVersionsLen = cloudVersions.length;
        OtaLogger.i("", StringUtils2.concatWithInt("length:", cloudVersionsLen));
        // copy of bytes 5 and 4 of the loaded OTA file; the first one is sent incremented
        byte[] fileData = ProtocolAPI.getInstance().otaData;
        byte[] otaVersion = new byte[2];
        otaVersion[0] = fileData[5];
        otaVersion[1] = fileData[4];
        // Incremented as a byte, so 0x7F becomes 0x80 and 0xFF wraps to 0x00.
        otaVersion[0]++;
        // 11 is the 4 header bytes plus the 7 tail bytes; a 10-character version gives 21 bytes,
        // with the header at 0-3, the version at 4-13 and the tail at 14-20.
        byte[] data = new byte[cloudVersionsLen + 11];
        byte[] openFile = new byte[]{(byte) 0x09, (byte) 0x01, (byte) 0x01, (byte) cloudVersionsLen};
        byte[] deviceOta = new byte[]{(byte) 0x02, (byte) 0x02, otaVersion[0], otaVersion[1],
                (byte) 0x03, (byte) 0x01, (byte) 0x00
        };
        System.arraycopy(openFile, 0, data, 0, 4);
        System.arraycopy(cloudVersions, 0, data, 4, cloudVersions.length);
        System.arraycopy(deviceOta, 0, data, 4 + cloudVersionsLen, 7);

        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        // One second per attempt, so with three attempts an unanswered check fails with
        // RESEND_TIMES_OVER after about 3 seconds.
        request.timeoutMs = 1000;
        addToSendQueue(request);
    }

    /**
     * Loads the file and runs the state check, passing its outcome straight to listener. Unlike
     * startOTA it never sets otaing, so a chunk request that arrives afterwards is answered by
     * stopOTA. It returns false if an update is running or the file fails to load, and only the
     * load failure reaches listener, as OTA_FILE_NOT_EXIT.
     */
    public boolean enterOtaMode(FileInputStream file, final RequestCallback2 listener) {
        OtaLogger.d(TAG, "enterOtaMode FileInputStream");
        if (otaing) {
            return false;
        }
        boolean result = loadOtaFile(file);
        if (!result) {
            listener.onFailed(OTA_FILE_NOT_EXIT);
            OtaLogger.e(TAG, "ota file not exit");
            return false;
        }
        checkDeviceOTAState(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                listener.onSuccess(object);
            }

            @Override
            public void onFailed(int reason) {
                OtaLogger.d(TAG, StringUtils2.concatWithInt("enterOtaMode1 onFailed: ", reason));
                listener.onFailed(reason);
            }
        });
        return true;
    }

    public void getIntellectVolume(final RequestCallback2 listener) {
        OtaLogger.d(TAG, "getIntellectVolume");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Builds the 10-byte block request by hand instead of through packLinkData: mode 0x89, type
     * 0x01, then startPoint and the size field, each written in reverse byte order. Mode and type
     * are copied into the request so receiveResponse can match the reply.
     */
    private void getLogContent(long size, final RequestCallback2 listener) {
        OtaLogger.d(TAG, "getLogContent");
        String content = String.format("", size);
        if (content.length() > 8) {
            content = StringUtils2.suffixFrom(content, 8);
        }
        byte[] res = HexUtils.stringToBytes(content);
        byte[] intServer = HexUtils.intToBytes(startPoint);
        // If intToBytes gives [b0, b1, b2, b3], the wire carries b3, b2, b1, b0; startPoint 512
        // therefore takes bytes 2 to 5 in the reverse of HexUtils' order.
        byte[] data = new byte[]{(byte) 0x89, (byte) 0x01, intServer[3], intServer[2], intServer[1], intServer[0], res[3], res[2], res[1], res[0]};

        ProtocolRequest request = new ProtocolRequest();
        request.mode = data[0];
        request.type = data[1];
        request.packets.add(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getLanguageSetting(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getLanguageSetting");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getDeviceVersion(final RequestCallback2 listener) {
        OtaLogger.d(TAG, "getDeviceVersion");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Set once the device version has been read back; resetQuery clears it for a new connection.
     */
    public boolean isDeviceInfoReady = false;

    /**
     * Called before every fresh query so that readiness can only come from that query's reply.
     */
    public void resetQuery() {
        isDeviceInfoReady = false;
    }

    public void initDeviceInfo() {
        OtaLogger.i(TAG, "initDeviceInfo");
        resetQuery();
        // The main pages wait for the device-version event (4096) that this callback sends.
        queryDeviceInfo(new DeviceInfoQueryCallback(this));
    }

    /**
     * Same query, with a callback that only logs the outcome.
     */
    public void queryDeviceInfo() {
        queryDeviceInfo(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                OtaLogger.i(TAG, "queryDeviceInfo success");
            }

            @Override
            public void onFailed(int reason) {
                OtaLogger.e(TAG, "queryDeviceInfo failed " + reason);
            }
        });
    }

    /**
     * Reads the device version, keeps it in AppUtils and marks the device info ready.
     */
    public void queryDeviceInfo(final RequestCallback2 listener) {
        getDeviceVersion(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                // isDeviceInfoReady is set on any successful reply, even when the response is not
                // a DeviceVersion and no fields are copied.
                if (object instanceof DeviceVersion) {
                    updateDeviceVersion((DeviceVersion) object);
                }
                isDeviceInfoReady = true;
                listener.onSuccess(object);
            }

            @Override
            public void onFailed(int reason) {
                listener.onFailed(reason);
            }
        });
    }

    public void getSavingMode(final RequestCallback2 listener) {
        OtaLogger.d(TAG, "getSavingMode");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getWearSetting(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getWearSetting");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getDoubleClickAction(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getDoubleClickAction");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Same five-byte layout as setDoubleClickAction, with a different first pair of bytes;
     * setShortPressAction differs from this only in its second byte.
     */
    public void setSlideAction(int status, int mode, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setSlideAction " + status + ";" + mode);
        byte[] data = new byte[]{(byte) 0x2B, (byte) 0x1E, (byte) status, (byte) 0x01, (byte) mode};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getDeviceBattery(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getDeviceBattery");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void setSavingMode(boolean isSaving, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setSavingMode");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Queued like any other request, so it waits behind whatever request sendQueue is still
     * waiting on, with a one-second timeout per attempt.
     */
    public void cancelOTA(RequestCallback2 listener) {
        OtaLogger.d(TAG, "cancelOTA");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 1000;
        addToSendQueue(request);
    }

    public void setWearEnable(boolean isEnable, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setWearEnable");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Sends the time and time zone at once through sendData, so there is no callback, timeout or
     * resend. The layout is two header bytes, then tag 0x01 with length 4 and the epoch seconds,
     * then tag 0x02 with length 2 and the offset's hours and minutes.
     */
    public void setTime() {
        OtaLogger.d(TAG, "setTime");
        long time = System.currentTimeMillis();
        time = time / 1000;
        // The seconds are cast to int, so only the low 32 bits are sent.
        byte[] timeByte = HexUtils.intToBytes((int) time);

        TimeZone tz = TimeZone.getDefault();
        int rawOffset = tz.getRawOffset();
        // Raw offset in minutes, without daylight saving; -18000000 ms gives -300, so hour is 5
        // and min is 0.
        int utc = rawOffset / 60000;
        int hour = Math.abs(utc / 60);
        int min = Math.abs(utc % 60);

        byte count = 8;
        byte[] head = new byte[]{(byte) 0x01, (byte) 0x05};
        byte[] body = new byte[count + 2];
        body[0] = (byte) 0x01;
        body[1] = (byte) 0x04;
        System.arraycopy(timeByte, 0, body, 2, timeByte.length);
        body[6] = (byte) 0x02;
        body[7] = (byte) 0x02;
        // Only an offset above zero goes out without the top bit; UTC itself and negative offsets
        // set 0x80 in the hour byte, so UTC-5 gives 0x85 and UTC gives 0x80.
        if (utc > 0) {
            body[8] = (byte) hour;
            body[9] = (byte) min;
        } else {
            body[8] = (byte) (hour | 0x80);
            body[9] = (byte) (min);
        }
        // 12 bytes: the 2 header bytes plus the 10-byte body.
        byte[] data = new byte[count + 4];
        System.arraycopy(head, 0, data, 0, head.length);
        System.arraycopy(body, 0, data, head.length, body.length);
        sendData(data);
    }

    public void getShortPressAction(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getShortPressAction");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void getSlideAction(RequestCallback2 listener) {
        OtaLogger.d(TAG, "getSlideAction");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void setShortPressAction(int status, int mode, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setShortPressAction " + status + ";" + mode);
        byte[] data = new byte[]{(byte) 0x2B, (byte) 0x20, (byte) status, (byte) 0x01, (byte) mode};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }


    public void setGreetEnable(boolean isEnable, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setGreetEnable");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    public void setIntellectVolume(boolean isEnable, RequestCallback2 listener) {
        OtaLogger.d(TAG, "setIntellectVolume");
        byte[] data = new byte[]{};
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Fire-and-forget variant of setLanguageSetting built with the same NpsManager packet; an
     * empty or null language sends nothing.
     */
    public void updateLanguageSetting(String devLanguage) {
        OtaLogger.d(TAG, StringUtils2.concatPair("updateLanguageSetting ", devLanguage));
        if (TextUtils.isEmpty(devLanguage)) {
            return;
        }
        byte[] data = NpsManager.buildPacket(devLanguage);
        sendData(data);
    }

    public void setLanguageSetting(String devLanguage, RequestCallback2 listener) {
        OtaLogger.d(TAG, StringUtils2.concatPair("setLanguageSetting ", devLanguage));
        // Returns without calling listener, so a caller waiting on the callback gets no answer for
        // an empty or null language.
        if (TextUtils.isEmpty(devLanguage)) {
            return;
        }
        byte[] data = NpsManager.buildPacket(devLanguage);
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = listener;
        request.timeoutMs = 3000;
        addToSendQueue(request);
    }

    /**
     * Skips sendQueue: packets are written at once with no callback, timeout or retry, and the
     * write result is ignored. Null data is dropped, which sendOtaData relies on for a zero-length
     * chunk.
     */
    public void sendData(byte[] data) {
        if (data == null) {
            return;
        }
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        DataHandleHelper.getInstance().writeDataList(request.packets);
    }

    /**
     * Only the head request can be completed; a reply whose mode and type differ from it is
     * dropped, as is any reply while the queue is empty. On a match the resend timer is cancelled,
     * sending cleared and the head removed before its callback runs. A callback that queues a new
     * request therefore finds the slot free, and a failure reply's response is cast to int as the
     * reason.
     */
    public void receiveResponse(OtaDeviceData value) {
        synchronized (sendQueue) {
            if (!sendQueue.isEmpty()) {
                ProtocolRequest request = sendQueue.get(0);
                if (request.mode == value.mode && request.type == value.type) {
                    OtaLogger.d(TAG, "receiveResponse: " + value.success);
                    if (resendTask != null) {
                        resendTask.cancel();
                        resendTask = null;
                    }
                    sending = false;
                    request = sendQueue.remove(0);
                    if (value.success) {
                        request.callback.onSuccess(value.response);
                    } else {
                        request.callback.onFailed((int) value.response);
                    }
                    // Starts the next request after the callback, still holding the queue lock.
                    sendNext();
                }
            }
        }
    }

    /**
     * Appends the request and tries to start it; if another request is in flight it simply waits
     * until that one finishes.
     */
    public final void addToSendQueue(ProtocolRequest request) {
        synchronized (sendQueue) {
            sendQueue.add(request);
            OtaLogger.i(TAG, "SendQueue add command current size:  " + sendQueue.size());
            sendNext();
        }
    }

    /**
     * Starts the head only when nothing is in flight, resetting the attempt counter for it.
     */
    public final void sendNext() {
        synchronized (sendQueue) {
            if (!sendQueue.isEmpty() && !sending) {
                sending = true;
                resendCount = -1;
                transmit(sendQueue.get(0));
            }
        }
    }

    /**
     * Runs for the first attempt, from the resend timer, and straight after a failed write; the
     * counter check is under the queue lock, while the write and the timer scheduling run outside
     * it.
     */
    public final void transmit(final ProtocolRequest request) {
        synchronized (sendQueue) {
            if (++resendCount > 2) {
                OtaLogger.e(TAG, "Resend time over 2 times, clear send queue.");
                sending = false;
                if (!sendQueue.isEmpty()) {
                    // The failing head is removed before its callback is told and is not retried;
                    // sendNext then moves on to the next request.
                    sendQueue.remove(0).callback.onFailed(RESEND_TIMES_OVER);
                    sendNext();
                }
                return;
            }
        }

        // After a successful write a resend is scheduled for timeoutMs later; a matching reply in
        // receiveResponse cancels it first.
        if (DataHandleHelper.getInstance().writeDataList(request.packets)) {
            resendTask = new TimerTask() {
                @Override
                public void run() {
                    transmit(request);
                }
            };
            timer.schedule(resendTask, request.timeoutMs);
        } else {
            // A failed write is retried at once and counts as an attempt, so three failed writes
            // in a row fail the request with no delay.
            transmit(request);
        }
    }

    /**
     * Handles device-initiated data by mode, then type: mode 0x01 items, mode 0x09 update
     * notifications and mode 0x8A log blocks. Any other combination is ignored.
     */
    public void onDeviceData(OtaDeviceData value) {
        switch (value.mode) {
            case 0x01:
                switch (value.type) {
                    case 17:
                        int version = (int) value.response;
                        break;
                    case 29:
                        sendData(new byte[]{});
                        break;
                }
                break;
            case 0x09:
                switch (value.type) {
                    // The result ends the update: the response timer is cancelled, an
                    // acknowledgement goes out through sendData, and each status branch reaches
                    // reset through handleOtaError.
                    case OTA_RESULT_NOTIFY:
                        cancelOtaTimeout();
                        int status = (int) value.response;
                        byte[] data = new byte[]{};
                        sendData(data);

                        switch (status) {
                            case 0x00:
                                // OTA文件校验错误
                                OtaLogger.e(TAG, "ota result is 0, ota file error!");
                                handleOtaError(OTA_FILE_VERIFY_ERROR);
                                break;
                            case 0x01:
                                // OTA文件校验通过
                                OtaLogger.d(TAG, "ota result is 1, ota file pass!");
                                handleOtaError(OTA_FILE_VERIFY_PASS);
                                break;
                            default:
                                OtaLogger.e(TAG, "ota result is : " + value);
                                handleOtaError(OTA_RESULT_FAIL);
                                break;
                        }

                        break;
                    // Progress goes to listeners unchanged, as an OTASize payload.
                    case OTA_INFO_PROGRESS_NOTIFY:
                        OTASize size = (OTASize) value.response;
                        AppUtils.sendEvent(new Event(EVENT_OTA_PACKET, size));
                        break;
                    case OTA_REQUEST_NOTIFY:
                        OtaLogger.d(TAG, "COMMAND_ID_OTA_REQUEST_NOTIFY isOTAing ==" + otaing);
                        // A chunk request while no update is running makes the app cancel on the
                        // device side and reset.
                        if (otaing) {
                            OTAData otaData = (OTAData) value.response;
                            // The no-response timer is cancelled here and armed again at the end
                            // of sendOtaData, so each chunk request restarts the responseTimeout
                            // window.
                            cancelOtaTimeout();
                            // In appDataMode 1 the request's app data is sent back before the
                            // chunks.
                            if (appDataMode == 1) {
                                sendData(otaData.getAppData());
                            }
                            // start analyze the Ota data request, and create packet then deliver to write queue
                            sendOtaData(otaData);
                            if (notifyProgress) {
                                AppUtils.sendEvent(new Event(EVENT_OTA_REQUEST_HANDLED));
                            }
                        } else {
                            stopOTA();
                        }
                        break;
                    // Device error codes go straight to handleOtaError; codes it does not list are
                    // reported as OTA_RESULT_FAIL.
                    case OTA_INFO_ERROR_NOTIFY:
                        handleOtaError((int) value.response);
                        break;
                }
                break;
            case (byte) 0x8A:
                switch (value.type) {
                    case LOG_CONTENT_REQUEST_NOTIFY:
                        LogData logData = (LogData) value.response;
                        // Blocks that arrive while logging is off are dropped without being
                        // counted.
                        if (logging) {
                            byte[] content = logData.getContent();
                            if (logStream != null) {
                                try {
                                    logStream.write(content, 0, content.length);
                                } catch (IOException e) {
                                    OtaLogger.e(TAG, "error: IOException");
                                }
                            }
                            // Counted even when logStream is null or the write failed, so the
                            // download still advances and ends.
                            totalLogBytes += content.length;
                            chunkBytes += content.length;
                            // Once 2076672 bytes have arrived in total the download ends: callback
                            // fires once with the last block and is cleared, the stream is closed
                            // and dropped, and logging is switched off.
                            if (totalLogBytes >= 2076672) {
                                if (callback != null) {
                                    callback.onSuccess(logData);
                                    callback = null;
                                }
                                if (logStream != null) {
                                    try {
                                        logStream.close();
                                    } catch (IOException e) {
                                        OtaLogger.e(TAG, "error: IOException");
                                    }
                                    logStream = null;
                                }
                                logging = false;
                            } else if (chunkBytes >= 512) {
                                chunkBytes = 0;
                                startPoint += 512;
                                OtaLogger.d(TAG, "current start point: " + startPoint);

                                LogContentCallback logCallback = new LogContentCallback(this);

                                getLogContent(512, logCallback);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Answers one chunk request by cutting otaData from fileOffset into packets of up to
     * packetSize - 9 payload bytes. Each packet starts with 0x09, 0x04 and its index, and only
     * packets whose pkgBit entry is 0 are sent. packetSize must be above 9 by then, and reset sets
     * it to 0.
     */
    private void sendOtaData(OTAData otaRequest) {
        int fileLength = otaRequest.getFileLength();
        int fileOffset = otaRequest.getFileOffset();
        byte[] pkgBit = otaRequest.getPkgBit();
        // A request reaching past the end of the file fails the update with code 10 and also
        // cancels on the device.
        if (fileOffset + fileLength > otaData.length) {
            OtaLogger.e(TAG, "Device request data > OTA file size, stop OTA.");
            handleOtaError(10);
            stopOTA();
            return;
        }
        // misCount counts requests that repeat the previous offset and is reported with the
        // success event; lastOffset starts at -1 so the first request never counts.
        if (fileOffset == lastOffset) {
            misCount++;
            OtaLogger.e(TAG, "misCount++");
        } else {
            lastOffset = fileOffset;
        }
        // With packetSize 209 each payload is 200 bytes, so fileLength 450 needs ceil(450 / 200) =
        // 3 packets of 200, 200 and 50 bytes.
        int packetCount = (int) Math.ceil(fileLength * 1.0F / (packetSize - 9));
        // pkgBit needs one entry per packet, or the update fails with code 10 and is cancelled.
        if (packetCount > pkgBit.length) {
            OtaLogger.e(TAG, "Device request data pkg count > pkg bit size, stop OTA.");
            handleOtaError(10);
            stopOTA();
            return;
        }
        for (int index = 0; index < packetCount; index++) {
            int length = packetSize - 9;
            // remaining is measured from the start of the request, so only the last packet gets
            // the shorter tail.
            int remaining = fileLength - index * length;
            if (remaining < length) {
                length = remaining;
            }
            // only packets the device has not received yet are sent
            if (pkgBit[index] == 0) {
                OtaLogger.i(TAG, StringUtils2.concatWithInt("EVENT_OTA_DATA index:", index));
                OtaLogger.d(TAG, "getOtaData " + fileOffset + " " + length);
                byte[] payload = new byte[length];
                System.arraycopy(otaData, fileOffset, payload, 0, length);
                byte[] packet;
                // A zero-length slice becomes null, which sendData ignores, so nothing is written
                // for it.
                if (length == 0) {
                    packet = null;
                } else {
                    byte[] head = new byte[]{(byte) 0x09, (byte) 0x04, (byte) index};
                    packet = new byte[length + 3];
                    System.arraycopy(head, 0, packet, 0, 3);
                    System.arraycopy(payload, 0, packet, 3, length);
                }
                sendData(packet);
            }
            // A short packet is the last one. fileOffset moves on after every full packet, sent or
            // skipped, so later indices still line up with their bytes.
            if (length < packetSize - 9) {
                break;
            }
            fileOffset += length;
        }
        // If no further request or result arrives within responseTimeout (30000 ms by default),
        // the update fails with OTA_ERROR_NO_RESPONSE.
        scheduleOtaError(responseTimeout, OTA_ERROR_NO_RESPONSE);
    }

    //--------- OTA parameters --------//
    public byte[] otaData;
    /**
     * The one pending update timer, run on timeoutTimer; cancelOtaTimeout and reset cancel it.
     */
    public TimerTask timeoutTask;
    public Timer timeoutTimer = new Timer();
    public int misCount;
    public int lastOffset = -1;
    /**
     * Timeouts in milliseconds, restored to these defaults by reset.
     */
    public int responseTimeout = 30000;
    public int otaTimeout = 180000;
    /**
     * Stays 0 until the parameter step sets it; sendOtaData sizes its packets from packetSize - 9.
     */
    public int packetSize = 0;
    public int interval = 0;
    public int otaStatus = 0;
    public int appDataMode = 0;
    /**
     * True from startOTA until reset; it makes chunk requests get answered and refuses a second
     * start.
     */
    public boolean otaing = false;
    public boolean notifyProgress = false;

    /**
     * Returns the instance held by the enum constant, which the JVM builds once when the enum is
     * first used.
     */
    public static ProtocolAPI getInstance() {
        return ProtocolAPI.Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Enum holder for the one ProtocolAPI: the constructor of the single constant creates it.
     */
    public enum Singleton {
        /**
         * 单例
         */
        SINGLETON;
        public ProtocolAPI singleton;

        Singleton() {
            singleton = new ProtocolAPI();
        }

        public ProtocolAPI getSingleTon() {
            return singleton;
        }
    }

    /**
     * Reads the whole stream into otaData with one read call, sized by available(). It refuses
     * sizes of 0 or above 100000000 bytes and returns false if read returns fewer bytes than that.
     * Any non-null stream is closed in finally, even after an early return or an exception.
     */
    public final boolean loadOtaFile(FileInputStream file) {

        boolean result = true;
        if (file == null) {
            OtaLogger.e(TAG, "file is null");
            return false;
        }
        OtaLogger.d(TAG, "setFile" + file.toString());
        try {
            int length = file.available();
            OtaLogger.d(TAG, "length: " + length);
            if (length <= 0 || length > 100000000) {
                OtaLogger.e(TAG, "error length: " + length);
                return false;
            }
            otaData = new byte[length];
            int sum = file.read(otaData, 0, length);
            if (sum != length) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
            OtaLogger.e(TAG, "error: Exception");
        } finally {
            try {
                file.close();
            } catch (IOException e) {
                OtaLogger.e(TAG, "error: IOException");
            }
        }
        return result;
    }


    public void cancelOtaTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Stores the new task in timeoutTask and runs handleOtaError(reason) on the timer thread after
     * delay milliseconds.
     */
    public void scheduleOtaError(int delay, final int reason) {
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                handleOtaError(reason);
            }
        };
        timeoutTimer.schedule(timeoutTask, delay);
    }

    /**
     * Maps an outcome to exactly one event, then resets. OTA_FILE_VERIFY_PASS sends success with
     * misCount, listed failure codes send failure with the code itself, and any other value is
     * turned into OTA_RESULT_FAIL; handleOtaError(42) sends EVENT_OTA_FAIL with 5.
     */
    public final void handleOtaError(int error) {
        OtaLogger.e(TAG, StringUtils2.concatWithInt("OTA Error: ", error));
        switch (error) {
            case OTA_ERROR_NO_RESPONSE:
            case 10:
            case OTA_FILE_VERIFY_ERROR:
            case OTA_RESULT_FAIL:
            case OTA_FILE_NOT_EXIT:
            case RESEND_TIMES_OVER:
                AppUtils.sendEvent(new Event(EVENT_OTA_FAIL, error));
                reset();
                break;
            case 109001:
            case 109002:
            case 109003:
            case 109004:
            case 109005:
            case 109006:
            case 109007:
            case 109008:
            case 109009:
            case 109010:
            case 109011:
            case 109012:
            case 109013:
                AppUtils.sendEvent(new Event(EVENT_OTA_FAIL, error));
                reset();
                break;
            case OTA_FILE_VERIFY_PASS:
                // misCount survives reset; only the success path of startOTA sets it back to 0.
                Event event = new Event(EVENT_OTA_SUCCESS, misCount);
                AppUtils.sendEvent(event);
                reset();
                break;
            default:
                error = OTA_RESULT_FAIL;
                AppUtils.sendEvent(new Event(EVENT_OTA_FAIL, error));
                reset();
                break;
        }
    }

    /**
     * Returns update state to its defaults and cancels the update timer. It leaves sendQueue,
     * misCount, lastOffset, interval and notifyProgress as they are.
     */
    public void reset() {
        OtaLogger.d(TAG, "");
        packetSize = 0;
        otaStatus = 0;
        appDataMode = 0;
        otaData = null;
        responseTimeout = 30000;
        otaTimeout = 180000;
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        otaing = false;
    }

    /**
     * otaing is set before the file loads, so a second call is refused. The order is load the
     * file, run the state check, then on success clear the repeat counters and ask for parameters.
     * Any failure goes through handleOtaError, whose reset clears otaing again.
     */
    public boolean startOTA(FileInputStream file) {
        OtaLogger.d(TAG, "startOTA FileInputStream");
        if (otaing) {
            return false;
        }
        otaing = true;
        boolean result = loadOtaFile(file);
        if (!result) {
            handleOtaError(OTA_FILE_NOT_EXIT);
            return false;
        }
        checkDeviceOTAState(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                misCount = 0;
                lastOffset = -1;
                getOtaParams();
            }

            @Override
            public void onFailed(int reason) {
                handleOtaError(reason);
            }
        });
        return true;
    }

    /**
     * The reply is handled by OtaParamsCallback, which is given this instance.
     */
    private void getOtaParams() {
        OtaLogger.d(TAG, "getOTAParams");
        byte[] data = new byte[]{};
        OtaParamsCallback callBack = new OtaParamsCallback(this);
        OtaLogger.d(TAG, "getOTAParams");
        ProtocolRequest request = LinkDataHandleHelper.getInstance().packLinkData(data);
        request.callback = callBack;
        request.timeoutMs = 1000;
        addToSendQueue(request);
    }

    /**
     * Queues the cancel and resets local state at once, without waiting for the device reply; the
     * callback only logs.
     */
    public void stopOTA() {
        OtaLogger.d(TAG, "cancel OTA!");
        cancelOTA(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                OtaLogger.i(TAG, "cancel OTA success.");
            }

            @Override
            public void onFailed(int reason) {
                OtaLogger.e(TAG, "cancel OTA failed.");
            }
        });
        reset();
    }

    /**
     * Drops all pending requests without calling their callbacks and stops any resend, so a late
     * reply for the old head finds nothing to match.
     */
    public void clearSendQueue() {
        synchronized (sendQueue) {
            sendQueue.clear();
            if (resendTask != null) {
                resendTask.cancel();
                resendTask = null;
            }
            sending = false;
        }
    }

    /**
     * Sets AppUtils.deviceManager to the SPP client manager only when startService returns true.
     */
    public void initClientManager() {
        Application context = AppUtils.appContext;
        if (SPPClientManager.getInstance().startService(context)) {
            AppUtils.deviceManager = SPPClientManager.getInstance();
        }
    }

    /**
     * Copies the version fields into AppUtils globals. The software version is also saved as a
     * preference keyed by the connected address, with colons removed and passed through
     * DeviceIdUtils.digestHex, so each device keeps its own entry; with no address that save is
     * skipped.
     */
    public void updateDeviceVersion(DeviceVersion version) {
        String cloudVersion = version.getDevice_soft_version();
        // A null software version leaves swVersion and the preference unchanged, while the
        // remaining fields are always overwritten.
        if (cloudVersion != null) {
            AppUtils.swVersion = cloudVersion;
            String address = SPPClientManager.getInstance().getConnectedAddress();
            if (!TextUtils.isEmpty(address)) {
                address = address.replace(":", "");
                address = DeviceIdUtils.digestHex(address, "");
                AppUtils.putPreference(address, cloudVersion);
            }
        }
        AppUtils.hardwareVersion = version.getDevice_version();
        AppUtils.serialNumber = version.getDevice_sn();
        AppUtils.modelName = version.getDevice_model();
        AppUtils.deviceName = version.getOta_package_name();
        AppUtils.statusCode = version.getDevice_type();
    }
}
