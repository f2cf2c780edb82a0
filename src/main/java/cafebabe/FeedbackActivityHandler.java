package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * "goToFeedbackActivity": a plugin opens the app's feedback page; the issue types, question type
 * and product id it passes (under the page's own extra names) go with it.
 */
public class FeedbackActivityHandler implements ApiHandler {
    private static final String[] EXTRA_KEYS = {"1stIssueType", "2stIssueType", "questionType", "prodId"};

    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            HmsAuthHelper.callbackError(callback, -1, "no context");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.huawei.smarthome.local.feedback.ui.FeedbackActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String key : EXTRA_KEYS) {
            String value = OperationNotifier.getCloudConfigString(paramJsonString, key);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
        }
        context.startActivity(intent);
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
