/*
 * Handles the reply to an upload request for a file. An OK reply passes the first upload info
 * entry, the file and the handler to UploadStarter.start. A non-OK reply or a transport failure
 * sends code 3 to the handler. The handler is either the record dialog's own or one built here for
 * the scene detail page.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hiscenario.bean.scene.upload.UploadResp;
import com.huawei.hiscenario.ui.bean.upload.UploadFile;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.io.File;

public final class UploadCallback implements ResultCallback<UploadResp> {
    public final File file;
    public final Handler handler;

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onFailure(Throwable throwable) {
        RecordUtils.LOG.error("Upload file failed");
        Message message = Message.obtain();
        message.what = 3;
        this.handler.sendMessage(message);
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onResponse(Response<UploadResp> response) {
        if (response.isOK()) {
            RecordUtils.LOG.info("Successfully Get upload info.");
            // Only the first upload info entry in the reply is used.
            UploadStarter.start(response.getBody().getUploadInfo().get(0), this.file, this.handler);
            return;
        }
        RecordUtils.LOG.error("Failed to upload, responseCode = {}, message={}", Integer.valueOf(response.getCode()), response.getMessage());
        Message message = Message.obtain();
        message.what = 3;
        this.handler.sendMessage(message);
    }

    public UploadCallback(File file, RecordDialog.MessageHandler messageHandler) {
        this.file = file;
        this.handler = messageHandler;
    }

    /**
     * Upload of a file queued by the scene detail page for a new card: once stored, the file
     * leaves the page's queue; a failed one stays queued.
     */
    public UploadCallback(DetailShowFragment fragment, UploadFile uploadFile) {
        this.file = uploadFile.getFile();
        // The handler runs on the main thread, where the fragment's queue is changed. Code 2
        // counts as success, and every other code, such as the 3 sent on failure, is only logged.
        // Returning true marks each message as handled.
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 2) {
                fragment.uploadFiles.remove(uploadFile);
            } else {
                RecordUtils.LOG.error("Upload scene file failed");
            }
            return true;
        });
    }
}
