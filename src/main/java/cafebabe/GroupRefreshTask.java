/*
 * Queries the cloud for details of the first group in the list with a count of 3 and, on success,
 * dispatches events announcing that group devices and groups changed; a failure is only logged.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.group.bean.GroupInfoBean;

import java.util.List;

/**
 * Refresh the contact
 *
 */
public class GroupRefreshTask extends BaseTask2 {
    public final List groups;

    public GroupRefreshTask(AgreeJoinGroupCallback callback, List list) {
        super();
        this.groups = list;
    }

    @Override
    public void doRun() {
        // The list must hold at least one group, and its first entry must be a GroupInfoBean; only
        // that group's id is queried.
        GroupCloudApi.queryGroupDetail(
            ((GroupInfoBean) this.groups.get(0)).getGroupId(),
            new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errorCodeStr, @Nullable Object obj) {
                    if (errorCode != 0) {
                        Logger2.warn(false, AgreeJoinGroupCallback.getTag(),
                            new Object[] {"queryGroupDetail fail"});
                        return;
                    }
                    EventBus.dispatch(new EventBus.BaseEvent2("SNSGroupDevicesChanged"));
                    EventBus.dispatch(new EventBus.BaseEvent2("SNSGroupsChanged"));
                }
            }, 3);
    }

    @Override
    public String getIdentify() {
        return "AgreeJoinGroupCallback_reFreshGroupData";
    }
}
