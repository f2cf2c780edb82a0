/*
 * Turns a terms query result into a message on the PrivacyDialogManager handler, chosen by the
 * result code and the static termsType. Codes 0, 2, 3 and 4 with speaker or AI-screen terms open a
 * dialog. Every other combination posts 10006 carrying the task's caller callback, which then
 * receives 0 and "enable".
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 服务条款查询回调
 *
 */
public class TermsResultCallback implements BaseResultCallback {
    public final CheckTermsTask task;

    /**
     * TermsResultCallback
     * @param task 所属的查询任务
     */
    public TermsResultCallback(CheckTermsTask task) {
        this.task = task;
    }

    /**
     * 结果回调
     * @param errCode 返回值
     * @param msg 结果信息
     * @param param2 结果数据
     */
    @Override
    public void onResult(int errCode, String msg, @Nullable Object param2) {
        // Code 0 posts 156 for AI-screen terms and 146 for speaker terms; both open the sign
        // dialog.
        if (errCode == 0 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_aiscreen")) {
            task.manager.handler.sendEmptyMessage(156);
            Logger2.warn(true, "ie4", new Object[]{"checkIsShowSignDialog() terms type invalid"});
        } else if (errCode == 0 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_speaker")) {
            task.manager.handler.sendEmptyMessage(146);
            Logger2.warn(true, "ie4", new Object[]{"checkIsShowSignDialog() terms type invalid"});
        } else if (errCode == 2 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_speaker")) {
            // Code 2 posts 157 for either terms kind, which shows both statements.
            task.manager.handler.sendEmptyMessage(157);
            Logger2.warn(true, "ie4", new Object[]{"checkIsShowSignDialog() terms type invalid"});
        } else if (errCode == 2 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_aiscreen")) {
            task.manager.handler.sendEmptyMessage(157);
        } else if (errCode == 3 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_aiscreen")) {
            // Code 3 selects the agreement notice (158 or 159), and code 4 selects privacy (162 or
            // 163).
            task.manager.handler.sendEmptyMessage(158);
        } else if (errCode == 3 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_speaker")) {
            task.manager.handler.sendEmptyMessage(159);
        } else if (errCode == 4 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_aiscreen")) {
            task.manager.handler.sendEmptyMessage(162);
        } else if (errCode == 4 && TextUtils.equals(PrivacyDialogManager.termsType, "terms_speaker")) {
            task.manager.handler.sendEmptyMessage(163);
        } else {
            // Example: code -1 for a user who is not logged in, or any code while termsType is
            // empty, ends here.
            task.manager.handler.obtainMessage(10006, task.callback).sendToTarget();
        }
    }
}
