/*
 * Checkbox item (item type 20) for a device row with an image, room, online status, member role
 * and protocol type read from JSON. Binding loads the image, dims the row when offline, and picks
 * which status and family labels show. Clicks, including clicks on child views, toggle through
 * UICheckBox. The owning group, if any, is then asked to recompute its select-all state.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class UICheckBoxWithImg extends UICheckBox {
    public UICheckBoxGroup mCheckBoxGroup;

    public UICheckBoxWithImg(UIDlg dlg) {
        super(dlg);
    }

    public UICheckBoxWithImg(UIConflictGroup group) {
        super(group);
    }

    public UICheckBoxWithImg(UICheckBoxGroup group) {
        // Registers with the group's dialog rather than the group itself, and keeps a
        // back-reference for select-all updates.
        super(group.mDlg);
        mCheckBoxGroup = group;
    }

    @Override
    public int getItemType() {
        return 20;
    }

    @Override
    public void onChildClick(@NonNull View subView) {
        onClick();
    }

    @Override
    public void parseJson(JsonObject item, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(item, ctx);
        // Each field defaults to an empty string when absent, so later comparisons see empty text
        // rather than null.
        imgUrl = GsonUtils.optString(item, "imgUrl", "");
        room = GsonUtils.optString(item, "room", "");
        status = GsonUtils.optString(item, "status", "");
        memberRole = GsonUtils.optString(item, "memberRole", "");
        protType = GsonUtils.optString(item, "protType", "");
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        super.onUpdateUI(helper);
        HwImageView img = helper.findView(R.id.img);
        LinearLayout deviceInfo = helper.findView(R.id.ll_device_info);
        ImageLoader.loadImage(imgUrl, img, R.drawable.hiscenario_ic_device_default);

        String locationText;
        HwTextView houseDeviceStatusLocation = helper.findView(R.id.tv_device_status_location);
        HwTextView houseDeviceFamilyGroup = helper.findView(R.id.tv_device_family_group);
        LinearLayout llHouseDeviceStatus = helper.findView(R.id.ll_device_status);

        // Offline rows get an offline prefix and 0.38 alpha; e.g. status offline with room Kitchen
        // shows the offline string, a space, then Kitchen.
        if ("offline".equals(status)) {
            locationText = getString(R.string.hiscenario_device_offline) + " ";
            img.setAlpha(0.38F);
            deviceInfo.setAlpha(0.38F);
        } else {
            locationText = "";
            img.setAlpha(1.0F);
            deviceInfo.setAlpha(1.0F);
        }
        // An empty room falls back to the default location string.
        locationText += TextUtils.isEmpty(room) ? getString(R.string.hiscenario_device_select_default_location) : room;
        // The family group label shows only when memberRole is family.
        houseDeviceFamilyGroup.setVisibility("family".equals(memberRole) ? View.VISIBLE : View.GONE);
        houseDeviceStatusLocation.setText(locationText);

        // For protocol type 4, family members see the status block but not the location text, and
        // other roles lose the status block.
        if (TextUtils.equals(protType, "4")) {
            if ("family".equals(memberRole)) {
                houseDeviceStatusLocation.setVisibility(View.GONE);
                llHouseDeviceStatus.setVisibility(View.VISIBLE);
            } else {
                llHouseDeviceStatus.setVisibility(View.GONE);
            }
            // Full opacity is restored for protocol type 4 even when the device is offline.
            img.setAlpha(1.0F);
            deviceInfo.setAlpha(1.0F);
        } else {
            llHouseDeviceStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        // Null when built from a dialog or conflict group; then no group refresh happens.
        if (this.mCheckBoxGroup != null) {
            this.mCheckBoxGroup.updateHouseDeviceAllSelectStatus();
        }
    }
}
