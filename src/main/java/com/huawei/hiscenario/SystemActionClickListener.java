/*
 * Opens SystemActionListActivity for one system-capability type when clicked. It scans the
 * fragment's capability list for entries whose id equals type; when such an entry has a bean, it
 * passes the bean as "actionData" and the entry's label as "tittleName". A later match overwrites
 * the extras of an earlier one. Type "17" gets actionType 0 and every other type gets 1, and the
 * activity is started from fragment with request code 1009.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.fragment.create.AddActionFragment;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemActionListActivity;

import java.io.Serializable;

public class SystemActionClickListener extends BaseClickListener {
    public final AddActionFragment addActionFragment;
    public final String type;

    public final Fragment fragment;

    public SystemActionClickListener(AddActionFragment addActionFragment, String type, Fragment fragment) {
        this.addActionFragment = addActionFragment;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(addActionFragment.getActivity(), SystemActionListActivity.class);
        if (AddActionFragment.getSystemCapabilityInfos(addActionFragment).size() != 0) {
            for (int i = 0; i < AddActionFragment.getSystemCapabilityInfos(addActionFragment).size(); i++) {
                if (AddActionFragment.getSystemCapabilityInfos(addActionFragment).get(i).getId().equals(type)) {
                    // An entry that matches but has no bean adds no extras, so the activity opens
                    // without actionData for it.
                    if (AddActionFragment.getSystemCapabilityInfos(addActionFragment).get(i).getBean() != null) {
                        intent.putExtra("actionData", (Serializable) AddActionFragment.getSystemCapabilityInfos(addActionFragment).get(i).getBean());
                        intent.putExtra("tittleName", AddActionFragment.getSystemCapabilityInfos(addActionFragment).get(i).getLabel());
                    }
                }
            }
        }
        // For "17" with an empty capability list, the scan found nothing, so the title falls back
        // to the system-functions string resource.
        if ("17".equals(type)) {
            if (AddActionFragment.getSystemCapabilityInfos(addActionFragment).size() == 0) {
                intent.putExtra("tittleName", addActionFragment.getResources().getString(R.string.hiscenario_scene_system_functions));
            }
            intent.putExtra("actionType", 0);
        } else {
            intent.putExtra("actionType", 1);
        }
        ActivityLauncher.safeStartActivityForResult(fragment, intent, 1009);
    }
}
