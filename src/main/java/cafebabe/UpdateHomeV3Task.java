/*
 * Wraps one home update as a task. The constructor only stores its arguments. doRun passes them to
 * CloudServiceControl.updateHome, and getIdentify returns the caller's method tag as the task's
 * identity.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

/**
 * Sends a home's changed details (its new name) to the cloud through the home update request.
 */
public class UpdateHomeV3Task extends BaseTask2 {
    public final CloudServiceControl cloudControl;

    public final String familyId;

    public final AiLifeHomeEntity homeEntity;

    public final BaseResultCallback callback;

    public final int retryCount;

    public final String methodTag;

    public UpdateHomeV3Task(CloudServiceControl cloudControl, String familyId, AiLifeHomeEntity homeEntity,
            BaseResultCallback callback, int retryCount, String methodTag) {
        this.cloudControl = cloudControl;
        this.familyId = familyId;
        this.homeEntity = homeEntity;
        this.callback = callback;
        this.retryCount = retryCount;
        this.methodTag = methodTag;
    }

    @Override
    public void doRun() {
        // doRun returns nothing, so the outcome reaches the caller only through the callback that
        // updateHome receives.
        cloudControl.updateHome(familyId, homeEntity, callback, retryCount);
    }

    @Override
    public String getIdentify() {
        return methodTag;
    }
}
