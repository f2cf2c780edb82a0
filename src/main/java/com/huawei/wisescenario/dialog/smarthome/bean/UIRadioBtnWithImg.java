/*
 * Handles a device radio button that shows an image, a location line and status views. parseJson
 * reads the device fields, with "" as default, and onUpdateUI uses them to set visibility, opacity
 * and text. An offline device is dimmed and its location is prefixed with an offline label, except
 * for protType "4", which is always shown at full opacity.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class UIRadioBtnWithImg extends UIRadioButton {

    public UIRadioBtnWithImg(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    /**
     * Joins the radio group of the given titled button, not the button itself.
     */
    public UIRadioBtnWithImg(UIRadioBtnWithTittle uiRadioBtnWithTittle) {
        super(uiRadioBtnWithTittle.mRadioGroup);
    }

    @Override
    public int getItemType() {
        return 19;
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
        updateUIName(baseViewHolder);
        RadioButton radioButton = baseViewHolder.findView(R.id.radioButton);
        radioButton.setChecked(isChecked());
        HwImageView imageView = baseViewHolder.findView(R.id.img);
        // Falls back to the default device icon when the image cannot be shown.
        ImageLoader.loadImage(imgUrl, imageView, R.drawable.hiscenario_ic_device_default);

        HwTextView homeLocationText = baseViewHolder.findView(R.id.tv_device_status_location);
        HwTextView familyLabel = baseViewHolder.findView(R.id.tv_device_family_group);
        // The family label appears only when memberRole is exactly "family".
        familyLabel.setVisibility("family".equals(memberRole) ? View.VISIBLE : View.GONE);

        LinearLayout devInfoLayout = baseViewHolder.findView(R.id.ll_device_info);
        LinearLayout onOffLayout = baseViewHolder.findView(R.id.ll_device_status);
        String statusText = "";
        // Offline devices get the offline text plus a space as a prefix and are drawn at 0.38
        // alpha; all other statuses reset to full opacity, because reused views may keep an
        // earlier alpha.
        if ("offline".equals(status)) {
            statusText = getString(R.string.hiscenario_device_offline) + " ";
            imageView.setAlpha(0.38f);
            devInfoLayout.setAlpha(0.38f);
        } else {
            imageView.setAlpha(1F);
            devInfoLayout.setAlpha(1F);
        }
        boolean locationDefaultIsNull = TextUtils.isEmpty(room);
        // An empty room, whether missing from the JSON or "", falls back to the default-location
        // string.
        String homeLocation = locationDefaultIsNull
                ? getString(R.string.hiscenario_device_select_default_location) : room;
        // For example, an offline device in room "Kitchen" shows the offline label, a space, then
        // "Kitchen".
        homeLocationText.setText(StringUtils2.newBuilderFrom(statusText).append(homeLocation).toString());
        // For protType "4", family members see the status layout instead of the location, and
        // others see neither the status layout nor a hidden location. The alpha reset below
        // overrides the offline dimming.
        if (TextUtils.equals(protType, "4")) {
            if ("family".equals(memberRole)) {
                homeLocationText.setVisibility(View.GONE);
                onOffLayout.setVisibility(View.VISIBLE);
            } else {
                onOffLayout.setVisibility(View.GONE);
            }
            imageView.setAlpha(1F);
            devInfoLayout.setAlpha(1F);
        } else {
            // Other protocol types always show the status layout.
            onOffLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(json, ctx);
        // Missing fields become "", so the string checks in onUpdateUI never see null from
        // parsing.
        protType = GsonUtils.optString(json, "protType", "");
        imgUrl = GsonUtils.optString(json, "imgUrl", "");
        room = GsonUtils.optString(json, "room", "");
        status = GsonUtils.optString(json, "status", "");
        memberRole = GsonUtils.optString(json, "memberRole", "");
    }
}
