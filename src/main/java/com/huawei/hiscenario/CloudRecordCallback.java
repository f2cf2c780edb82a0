/*
 * Turns the asynchronous result of the cloud record query into messages on the record dialog's
 * handler. A successful response sends code 8 with the response body as its object. A non-OK
 * response sends code 7 with no object, and a transport failure sends code 3.
 */
package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.record.RecordDialog;

public final class CloudRecordCallback implements ResultCallback<String> {
    public final RecordDialog.MessageHandler handler;

    public CloudRecordCallback(RecordDialog.MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            RecordUtils.LOG.info("Successfully Get cloud record.");
            Message message = Message.obtain();
            message.what = 8;
            // The body goes to the handler as the raw string, unparsed.
            message.obj = response.getBody();
            this.handler.sendMessage(message);
            return;
        }
        RecordUtils.LOG.error("Failed to Get cloud record, responseCode = {}, message={}", Integer.valueOf(response.getCode()), response.getMessage());
        // The handler learns nothing of a non-OK reply beyond code 7; the response code and
        // message are only logged.
        Message obtain2 = Message.obtain();
        obtain2.what = 7;
        this.handler.sendMessage(obtain2);
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onFailure(Throwable throwable) {
        RecordUtils.LOG.error("Get cloud record failed");
        Message message = Message.obtain();
        message.what = 3;
        this.handler.sendMessage(message);
    }
}
