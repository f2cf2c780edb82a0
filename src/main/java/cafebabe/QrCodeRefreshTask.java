/*
 * Timer task that asks the QR code activity's handler to process message 5 each time the timer
 * fires. This moves the work off the timer thread onto the handler's thread.
 */
package cafebabe;

import com.huawei.smarthome.family.activity.HomeGroupQrCodeActivity;

import java.util.TimerTask;

public class QrCodeRefreshTask extends TimerTask {
    public final HomeGroupQrCodeActivity activity;

    public QrCodeRefreshTask(HomeGroupQrCodeActivity homeGroupQrCodeActivity) {
        this.activity = homeGroupQrCodeActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        String str = HomeGroupQrCodeActivity.TAG;
        this.activity.handler.sendEmptyMessage(5);
    }
}
