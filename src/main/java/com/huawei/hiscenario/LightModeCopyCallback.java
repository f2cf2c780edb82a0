/*
 * Handles the server reply to copying a light mode. An OK reply with a parsable JSON body gives
 * the mode the "lightDataId" from the body, adds it to the detail fragment's mode list and sorts
 * that list. It then, on the UI thread, selects the mode, opens the rename dialog for the new id
 * and shows the given name as the title. A non-OK reply shows a retry toast on the UI thread, and
 * a transport failure is only logged.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

/**
 * Callback class
 * 回调类
 */
public final class LightModeCopyCallback implements ResultCallback<String> {
    public final ModeInfo modeInfo;

    public final MusicLightActivity activity;

    public final String name;

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            MusicLightModeUtils.LOG.info("CopyLightMode success.");
            // An OK reply without a body changes nothing in the UI.
            if (response.getBody() == null) {
                return;
            }
            JsonObject jsonObject = null;
            try {
                // A parse failure is logged and leaves jsonObject null, so the method returns
                // below without updating anything.
                jsonObject = GsonUtils.fromJson(response.getBody(), JsonObject.class);
            } catch (ScenarioException exception) {
                MusicLightModeUtils.LOG.error("parse response failed");
            }
            if (jsonObject == null) {
                return;
            }
            final String lightDataId = jsonObject.get("lightDataId").getAsString();
            this.modeInfo.setId(lightDataId);
            // The mode is added and the list sorted before the UI update is posted, so the
            // selection targets a mode already in the sorted list.
            this.activity.getDetailFragment().getModeList().add(modeInfo);
            MusicLightUtils.sortModes(this.activity.getDetailFragment().getModeList());
            // Selection, dialog and title are view changes, so they are posted to the activity's
            // UI thread.
            activity.runOnUiThread(() -> {
                this.activity.getDetailFragment().setSelected(modeInfo);
                this.activity.showRenameDialog(lightDataId);
                this.activity.getTitleView().setText(name);
            });
        } else {
            MusicLightModeUtils.LOG.error("CopyLightMode not OK, responseCode = " + response.getCode());
            // A retry message is shown only for a reply that arrived but was not OK.
            this.activity.runOnUiThread(() -> ToastUtils.showToast(this.activity.getString(R.string.hiscenario_retry_message)));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightModeUtils.LOG.error("Inquiry UI store failed.");
    }

    /**
     * Constructor
     * 构造方法
     *
     * @param modeInfo light mode
     *                 灯效模式
     * @param activity musicLightActivity object.
     *                 活动对象
     * @param name light mode create successfully to refresh name
     *             灯效创建成功后刷新模式名字
     */
    public LightModeCopyCallback(ModeInfo modeInfo, MusicLightActivity activity, String name) {
        this.modeInfo = modeInfo;
        this.activity = activity;
        this.name = name;
    }
}
