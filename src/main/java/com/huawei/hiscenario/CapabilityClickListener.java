package com.huawei.hiscenario;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.AddEventFragment;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;

/**
 * Click on a system capability row of the add event page: the capability page opens for the row's
 * capability. The global rows (place "35" and weather "30") add a condition: ability type 1,
 * answered on request 3001; the other rows add an event: ability type 2, answered on request
 * 3000. The page answers with its ability type as the result code.
 */
public class CapabilityClickListener implements View.OnClickListener {
    public final AddEventFragment fragment;

    public final String capabilityId;

    public final Fragment host;

    public CapabilityClickListener(AddEventFragment fragment, String capabilityId, Fragment host) {
        this.fragment = fragment;
        this.capabilityId = capabilityId;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (fragment.systemCapabilityInfos == null) {
            return;
        }
        for (SystemCapabilityInfo info : fragment.systemCapabilityInfos) {
            if (capabilityId.equals(info.getId())) {
                boolean isCondition = "35".equals(capabilityId) || "30".equals(capabilityId);
                Intent intent = new Intent(host.getContext(), SystemCapabilityActivity.class);
                intent.putExtra("systemCapabilityInfo", GsonUtils.toJson(info));
                intent.putExtra("abilityType", isCondition ? 1 : 2);
                ActivityLauncher.safeStartActivityForResult(host, intent, isCondition ? 3001 : 3000);
                return;
            }
        }
    }
}
