package com.huawei.ailife.service.kit.callback;

import com.huawei.ailife.service.kit.model.ProfileDataChangeEntity;

/**
 * ProfileDataListener
 */
public interface ProfileDataListener {
    /**
     * on Profile Data Change
     *
     * @param profileDataChangeEntity data
     */
    void onProfileDataChange(ProfileDataChangeEntity profileDataChangeEntity);
}
