/*
 * A radio popup row for a capability that needs a minimum version of one of several apps. Its JSON
 * supplies the package list and the required version. A click first compares the version of the
 * first installed package against that requirement. If it is lower, a dialog offers an update
 * through the app market; otherwise the normal popup click runs.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.AppInstallChecker;
import com.huawei.hiscenario.AppMarketLauncher;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 处理公共能力组件中需要升级版本的操作
 */
public class UIRadioPopupItemMusic extends UIRadioPopupItem {
    public UIRadioPopupItemMusic(UIRadioGroup group) {
        super(group);
    }

    @Override
    public boolean isChecked() {
        return mRadioGroup.isItemChecked(this);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        updateUIName(holder);

        if (isChecked()) {
            updateUIHint(holder);
        } else {
            clearUIHint(holder);
        }
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
        // Read after the parent parse from the same JSON that UIRadioGroup used to pick this
        // class; absent keys become empty strings.
        packageName = GsonUtils.optString(jo, "packageName", "");
        version = GsonUtils.optString(jo, "version", "");
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * 显示升级对话框
     */
    public void showUpdateDialog() {
        // Every %s in the tip text is replaced by the item's name.
        final String message = getContext().getString(R.string.hiscenario_tips_update).replace("%s", name);
        String buttonUpdate = getContext().getString(R.string.hiscenario_goto_update);
        View contentView = View.inflate(getContext(), R.layout.hiscenario_dialog_view_app_update, null);
        HwTextView textView = contentView.findViewById(R.id.htv_tips_content);
        textView.setText(message);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());
        builder.negativeText = getContext().getString(R.string.hiscenario_cancel);
        builder.negativeListener = (dialog2, which) -> dialog2.dismiss();
        builder.positiveText = buttonUpdate;
        // Cancel only dismisses the prompt; update goes through onUpdateClick.
        builder.positiveListener = (dialog2, which) -> onUpdateClick(dialog2, which);
        builder.contentView = contentView;
        builder.layoutParams = params;
        builder.build().show();
    }

    private void onUpdateClick(DialogInterface dialog2, int which) {
        getDlgWnd().showDlg(null, false, false);
        // The market search uses the item's display name, not a package name; the prompt is
        // dismissed afterwards.
        AppMarketLauncher.searchInMarket(getContext(), name);
        dialog2.dismiss();
    }

    @Override
    public void onClick() {
        // If no listed package is installed, the version check is skipped and the ordinary click
        // runs. Example: with packageName "a,b" and only b installed, b's version is compared with
        // version.
        String acceptablePackageName = getAvailablePackage(packageName);
        if (!TextUtils.isEmpty(acceptablePackageName)
            && (AppUtils.compareVersion(AppUtils.getAppVersion(getContext(), acceptablePackageName), version) < 0)) {
            showUpdateDialog();
            return;
        }

        super.onClick();
    }

    /**
     * 能力存在几个包名，返回第一个已安装的包名
     *
     * @param packageNames 以逗号分隔的包名
     * @return String
     */
    private String getAvailablePackage(String packageNames) {
        // Each name is tested alone, so the first installed package in list order wins; null is
        // returned when none is installed.
        String[] packages = packageNames.split(",");
        for (String name : packages) {
            if (AppInstallChecker.areAllInstalled(new String[]{name}, getContext())) {
                return name;
            }
        }
        return null;
    }

    @Override
    public void resetState(JsonObject parent) {
        // Restores saved state, then clears the hint so that the row shows no hint text until one
        // is set again.
        loadState(parent);
        hint = "";
    }
}
