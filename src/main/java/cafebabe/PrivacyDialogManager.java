/*
 * Coordinates the terms and privacy dialogs for a device. setTermsType maps a device type to a
 * terms kind, and checkTermsStatus runs CheckTermsTask in the background. Results return as
 * messages on a main-looper handler, which opens the matching activity or answers the caller's
 * callback. State lives in the static termsType and statementType and in the singleton's activity,
 * which must be set before any dialog message is handled. Every dialog starts for result with
 * request code 5007.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;
import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOnePrivacyChangeNoticeActivity;

/**
 * 三合一隐私条款弹窗管理
 *
 */
public class PrivacyDialogManager {
    public static final PrivacyDialogManager INSTANCE = new PrivacyDialogManager();
    /**
     * Which statements to show: "both", "agreement" or "privacy". The handler sets it just before
     * showSignActivity reads it.
     */
    public static String statementType = "";
    /**
     * Empty until setTermsType matches a supported device type; CheckTermsTask stops early while
     * it is empty.
     */
    public static String termsType = "";
    /**
     * Context for the intents and the starter of the dialogs; it must be non-null when a dialog
     * message arrives.
     */
    public Activity activity;
    /**
     * Bound to the main looper, so activity launches run on the UI thread whatever thread posts
     * the message.
     */
    public PrivacyHandler handler = new PrivacyHandler(this, Looper.getMainLooper());

    public static class PrivacyHandler extends ObjectHandler<PrivacyDialogManager> {
        private PrivacyHandler(PrivacyDialogManager manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(PrivacyDialogManager manager, Message msg) {
            if (manager == null || msg == null) {
                return;
            }

            // Codes come from TermsResultCallback. 146 and 156 open the sign dialog, 147 and 157
            // select both statements, 158 and 159 agreement, and 162 and 163 privacy. Each pair
            // shares a branch, so the terms kind reaches the activity only through termsType.
            switch (msg.what) {
                case 146:
                case 156:
                    Intent intent = new Intent();
                    intent.putExtra("termsType", PrivacyDialogManager.termsType);
                    // Uses the singleton's activity, not the manager passed in.
                    intent.setClassName(PrivacyDialogManager.INSTANCE.activity,
                            ThreeInOneDialogActivity.class.getName());
                    PrivacyDialogManager.INSTANCE.activity.startActivityForResult(intent, 5007);
                    return;
                case 147:
                case 157:
                    PrivacyDialogManager.statementType = "both";
                    showSignActivity();
                    return;
                case 158:
                case 159:
                    PrivacyDialogManager.statementType = "agreement";
                    showSignActivity();
                    return;
                case 162:
                case 163:
                    PrivacyDialogManager.statementType = "privacy";
                    showSignActivity();
                    return;
                // Fallback result: a callback carried in msg.obj receives code 0 and "enable"; any
                // other obj is ignored.
                case 10006:
                    if (msg.obj instanceof BaseCallback) {
                        BaseCallback<String> baseCallback = (BaseCallback) msg.obj;
                        baseCallback.onResult(0, "enable", "");
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public static void showSignActivity() {
        Intent intent = new Intent();
        intent.putExtra("termsType", PrivacyDialogManager.termsType);
        intent.putExtra("statementType", PrivacyDialogManager.statementType);
        intent.setClassName(PrivacyDialogManager.INSTANCE.activity,
                ThreeInOnePrivacyChangeNoticeActivity.class.getName());
        PrivacyDialogManager.INSTANCE.activity.startActivityForResult(intent, 5007);
    }

    /**
     * 根据设备类型设置条款类型
     *
     * @param type 设备类型
     */
    public static void setTermsType(String type) {
        // An empty type leaves the previous termsType in place.
        if (TextUtils.isEmpty(type)) {
            Logger2.warn(true, "ie4", new Object[]{"deviceType is null"});
            return;
        }

        // 00A maps to the speaker terms, and 02E and 09C map to the AI-screen terms. Any other
        // type keeps the current value.
        if (TextUtils.equals(type, "00A")) {
            termsType = "terms_speaker";
            return;
        }

        if (TextUtils.equals(type, "02E") || TextUtils.equals(type, "09C")) {
            termsType = "terms_aiscreen";
        } else {
            Logger2.warn(true, "ie4", new Object[]{"the device type is not support"});
        }
    }

    /**
     * 在后台检查条款签署状态
     *
     * @param baseCallback baseCallback
     */
    public void checkTermsStatus(BaseCallback<String> baseCallback) {
        // baseCallback is answered only through the handler's 10006 case; other outcomes open a
        // dialog instead.
        BackgroundTaskExecutor.execute(new CheckTermsTask(this, baseCallback));
    }
}
