package cafebabe;

import android.app.Activity;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

/**
 * A device business run from a work activity: keeps the activity, its start parameters and the
 * device; the subclass does the business and finishes the activity when it is done or fails.
 */
public abstract class BaseBusinessTask {
    public Activity mActivity;

    public ActivityContext mActivityContext;

    public HiLinkDeviceEntity mHiLinkDeviceEntity;

    public BaseBusinessTask(Activity activity, ActivityContext activityContext, HiLinkDeviceEntity deviceEntity) {
        this.mActivity = activity;
        this.mActivityContext = activityContext;
        this.mHiLinkDeviceEntity = deviceEntity;
    }

    public abstract void handleSpecificBusiness();

    /**
     * Closes the work activity unless it is already finishing.
     */
    public void finishWorkActivity() {
        Activity activity = mActivity;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
