/*
 * Turns the reply to a music query into a message on the dialog's music handler. A successful
 * reply is forwarded with its raw body as obj, while transport failures and non-OK replies send
 * the empty message 5000.
 */
package com.huawei.hiscenario;

import android.os.Message;
import android.text.TextUtils;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.musiclight.dialog.MusicSelDialog;

public class MusicQueryCallback implements ResultCallback<String> {
    public final MusicSelDialog dialog;
    public final String keyword;

    public MusicQueryCallback(MusicSelDialog dialog, String keyword) {
        this.dialog = dialog;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicSelDialog.LOG.error("QueryMusic failed.");
        MusicSelDialog.getMusicHandler(this.dialog).sendEmptyMessage(5000);
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            MusicSelDialog.LOG.info("QueryMusic success.");
            // The body is forwarded as it is, with no parsing or null check; the handler has to
            // deal with it.
            String body = response.getBody();
            Message message = MusicSelDialog.getMusicHandler(this.dialog).obtainMessage();
            message.obj = body;
            // The keyword captured at construction picks the code: "" or null gives 1 and "rain"
            // gives 2, so one handler can tell apart the replies to the two kinds of query.
            message.what = TextUtils.isEmpty(this.keyword) ? 1 : 2;
            MusicSelDialog.getMusicHandler(this.dialog).sendMessage(message);
            return;
        }
        StringBuilder errorMessage = StringUtils2.newBuilder("QueryMusic not OK, responseCode = ");
        errorMessage.append(response.getCode());
        MusicSelDialog.LOG.error(errorMessage.toString());
        MusicSelDialog.getMusicHandler(this.dialog).sendEmptyMessage(5000);
    }
}
