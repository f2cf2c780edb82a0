/*
 * Item click handler for the app selection list. It takes the package name of the clicked row from
 * fragment.data and finds the first entry in fragment.list with the same package name. It then
 * starts SystemCapabilityActivity for a result with request code 3000, passing that entry as JSON.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.view.View;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;
import com.huawei.wisescenario.fragment.selectapp.SelectAppFragment;

import java.util.Iterator;

public class SelectAppItemClickListener implements ActionAdapter.ItemClickListener {
    public final SelectAppFragment fragment;

    public SelectAppItemClickListener(SelectAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.mContext, SystemCapabilityActivity.class);
        // position indexes fragment.data, while the match is looked up in fragment.list, so the
        // two lists may differ in order and size.
        String packageName = fragment.data.get(position).getPackageName();
        SystemCapabilityInfo capabilityInfo = null;
        Iterator it = fragment.list.iterator();
        while (it.hasNext()) {
            SystemCapabilityInfo item = (SystemCapabilityInfo) it.next();
            // The first match wins, so later entries with the same package name are never used.
            if (item.getPackageName().equals(packageName)) {
                capabilityInfo = item;
                break;
            }
        }
        // If no entry matched, capabilityInfo is still null and is serialized as is.
        intent.putExtra("systemCapabilityInfo", GsonUtils.toJson(capabilityInfo));
        // Request code 3000 lets the fragment tell this result apart from others it receives.
        ActivityLauncher.safeStartActivityForResult(fragment, intent, 3000);
    }
}
