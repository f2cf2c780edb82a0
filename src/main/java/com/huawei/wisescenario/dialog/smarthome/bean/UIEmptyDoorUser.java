/*
 * List row shown for a door lock that has no users, of item type LOCK_EMPTY_USER. It binds no
 * views, keeps no state and draws on a transparent background. Its only behaviour is on tap: it
 * looks up the dialog's device and launches a VIEW intent for that device's page through
 * ActivityLauncher. It can sit in a radio group, in a conflict group or directly in a dialog.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.Locale;

public class UIEmptyDoorUser extends UIDlgItem {
    public UIEmptyDoorUser(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    public UIEmptyDoorUser(UIConflictGroup uiConflictGroup) {
        super(uiConflictGroup);
    }

    public UIEmptyDoorUser(UIDlg uiDlg) {
        super(uiDlg);
    }

    @Override
    public int getItemType() {
        return UIListMetaInfo.LOCK_EMPTY_USER;
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
    }

    @Override
    public void onChildClick(@NonNull View view) {
        // A blank device id, or an id with no matching DeviceInfo, ends the click silently, so
        // nothing is launched.
        String id = getDlgWnd().getDevId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        DeviceInfo deviceInfo = ScenarioHelper.findDeviceInfoById(id);
        if (deviceInfo == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // Locale.ROOT keeps the formatted query independent of the user's locale; the device type
        // from DeviceInfo and the dialog's device id fill the two placeholders.
        String data = String.format(Locale.ROOT,
            "fastApp://smarthome.example/push?action=device&devType=%s&devId=%s&para=transfer_device_info_flag",
            deviceInfo.getDeviceType(), id);
        intent.setData(Uri.parse(data));
        ActivityLauncher.safeStartActivity(view.getContext(), intent);
    }

    @Override
    public void onUpdateUIWrapper(BaseViewHolder viewHolder) {
        super.onUpdateUIWrapper(viewHolder);
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    /**
     * Nothing is saved or restored because the row holds no value of its own.
     */
    @Override
    public void saveState(JsonObject saveStateData) {

    }

    @Override
    public void loadState(JsonObject loadStateData) {

    }
}
