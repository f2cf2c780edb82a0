/*
 * Runs one request through RequestManager.sendSync on a pool thread and delivers the result bundle
 * to a Handler as a message with what 0, the bundle carried in obj; its fields are set in the
 * constructor and read by run.
 */
package com.huawei.hms.support.hwid.common.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cafebabe.SharedHelpers;

import com.huawei.hms.support.hwid.common.util.ErrorReporter;
import com.huawei.hms.support.hwid.common.util.HwIdLogger;

/**
 * Description: Request thread
 *
 */
public class RequestThread extends Thread {
    public ApiRequest request;

    public Context context;

    public String sourceTag;

    public String errorTag;

    public Handler resultHandler;

    public RequestThread(Context ctx, ApiRequest request, Handler resultHandler, String tag,
        String hakieCode) {
        this.request = request;
        this.context = ctx;
        sourceTag = tag;
        errorTag = hakieCode;
        this.resultHandler = resultHandler;
    }

    /**
     * Sends the request and posts the result bundle to the handler.
     */
    @Override
    public void run() {
        Message resultMessage;
        try {
            // With no handler the request is not sent at all, since there would be nowhere to
            // deliver the result.
            if (resultHandler == null) {
                return;
            }
            Bundle result = RequestManager.sendSync(context, request);
            resultMessage = resultHandler.obtainMessage(0);
            // If the context is an Activity that is finishing, the result is dropped even though
            // the request has already run.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                HwIdLogger.error("RequestThread", "context is finished !!");
                return;
            }
            resultMessage.obj = result;
            resultHandler.sendMessage(resultMessage);
        } catch (Exception e) {
            HwIdLogger.error("RequestThread", SharedHelpers.newBuilderFrom("Exception:")
                .append(e.getClass().getSimpleName()).toString());
            ErrorReporter.report(sourceTag, "hwid.checkPasswordByUserId", 2015, errorTag);
        }
    }
}
