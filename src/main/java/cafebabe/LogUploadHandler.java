package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.smarthome.local.upload.LogUploadService;

/**
 * Main-thread handler of the feedback log uploads. Message 0 means no upload is left: every
 * upload finished (HomeAppUtils.onUploadFinished), or the resume was given up for want of network
 * or storage permission. It then stops the log upload service, which is started for each request
 * and stops nowhere else.
 */
public class LogUploadHandler extends Handler {
    public LogUploadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        Context context = AppContext2.getAppContext();
        if (context != null) {
            context.stopService(new Intent(context, LogUploadService.class));
        }
    }
}
