package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.feedback.FeedbackLastEntity;

/**
 * Holds what the FAQ pages know about the problem (issue types, product, device, whether it came
 * from an offline device) and opens the feedback page with it. It also keeps the last feedback
 * the feedback page sent.
 */
public class FaqFeedbackManager {
    private static final FaqFeedbackManager INSTANCE = new FaqFeedbackManager();

    public FeedbackLastEntity lastFeedback;

    public String secondIssueType;

    public String prodId;

    public String feedbackTitle;

    public boolean isFromOffline;

    /**
     * The FAQ article the feedback starts from.
     */
    public String knowledgeId;

    /**
     * Whether the feedback page offers the router choice.
     */
    public boolean isShowFeedRouterView;

    /**
     * Where and from which module the feedback was opened, e.g. "app" and "FAQ".
     */
    public String mSource;

    public String mModule;

    private String firstIssueType;

    private String category;

    private String deviceId;

    public static FaqFeedbackManager getInstance() {
        return INSTANCE;
    }

    public void setFirstIssueType(String firstIssueType) {
        this.firstIssueType = firstIssueType;
    }

    /**
     * The device category of an offline device, sent as the first issue type when none is set.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void start() {
        // The main page also calls start() at launch, before any problem is collected: nothing to open then.
        if (TextUtils.isEmpty(firstIssueType) && TextUtils.isEmpty(category) && TextUtils.isEmpty(prodId)) {
            return;
        }
        startFeedback();
    }

    /**
     * Opens the feedback page with the collected details, then forgets them for the next problem.
     */
    public void startFeedback() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.huawei.smarthome.local.feedback.ui.FeedbackActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("1stIssueType", !TextUtils.isEmpty(firstIssueType) ? firstIssueType
            : TextUtils.isEmpty(category) ? "app" : category);
        intent.putExtra("2stIssueType", secondIssueType);
        intent.putExtra("questionType", feedbackTitle);
        intent.putExtra("offlineFeedback", isFromOffline);
        intent.putExtra("prodId", prodId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("isShowFeedRouterView", isShowFeedRouterView);
        intent.putExtra("source", mSource);
        intent.putExtra("module", mModule);
        AiLifeDeviceEntity device = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (device != null) {
            intent.putExtra("myFeedbackDevice", device);
        }
        context.startActivity(intent);
        firstIssueType = null;
        secondIssueType = null;
        category = null;
        prodId = null;
        deviceId = null;
        feedbackTitle = null;
        isFromOffline = false;
        knowledgeId = null;
        isShowFeedRouterView = false;
        mSource = null;
        mModule = null;
    }
}
