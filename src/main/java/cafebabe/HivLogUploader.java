/*
 * Uploads logs through HivLogManager only when the "hivLog" feature is present; the
 * LogUploadManager argument is not kept.
 */
package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 数据上报任务类
 *
 */
public class HivLogUploader implements Runnable {
    public HivLogUploader(LogUploadManager logUploadManager) {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (CustCommUtil.hasFeature("hivLog")) {
            HivLogManager.getInstance().uploadLogs();
        }
    }
}
