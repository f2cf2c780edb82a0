/*
 * A radio option that, when tapped, opens a confirmation dialog offering to get an app from the
 * app market instead of selecting itself. parseJson adds a comma-separated "packageName" value to
 * the usual radio-button parsing. onClick passes the first entry to showDownloadDialog. Confirming
 * hands that package name to AppMarketLauncher and dismisses the dialog.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.AppMarketLauncher;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class UIRadioBtnWithMap extends UIRadioButton {
    public UIRadioBtnWithMap(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // Defaults to an empty string, so the split in onClick always has a non-null string to
        // work on.
        packageName = GsonUtils.optString(jsonObject, "packageName", "");
    }

    @Override
    public void onClick() {
        // String.split drops trailing empty strings, so "" gives one empty entry and "a,b" gives
        // "a". Only an all-comma value such as "," gives an empty array and falls through to
        // ordinary radio selection.
        String[] packages = packageName.split(",");
        if (packages.length > 0) {
            showDownloadDialog(packages[0]);
        } else {
            super.onClick();
        }
    }

    private void showDownloadDialog(String pkgName) {
        // The tip text is built by replacing the literal "%s" in the resource string with this
        // item's name, not by String.format.
        String tipsMsg = getContext().getString(R.string.hiscenario_tips_install).replace("%s", name);
        String downloadString = getContext().getString(R.string.hiscenario_go_to_download);
        // The layout is inflated with no parent, so the dialog gets its sizing from params: full
        // width, wrapped height, centred.
        View contentView = View.inflate(getContext(), R.layout.hiscenario_dialog_view_app_update, null);
        HwTextView tvContent = contentView.findViewById(R.id.htv_tips_content);
        tvContent.setText(tipsMsg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        AlertDialogHelper.AlertDialogBuilder alertDialog = new AlertDialogHelper.AlertDialogBuilder(getContext());
        alertDialog.negativeText = getContext().getString(R.string.hiscenario_cancel);
        alertDialog.negativeListener = (dialog, which) -> dialog.dismiss();
        alertDialog.positiveText = downloadString;
        // The lambda captures pkgName, so the package chosen when the dialog opens is the one
        // launched.
        alertDialog.positiveListener = (dialog, which) -> confirmDownload(pkgName, dialog, which);
        alertDialog.contentView = contentView;
        alertDialog.layoutParams = params;
        alertDialog.build().show();
    }

    private void confirmDownload(String pkgName, DialogInterface dialog, int which) {
        // The dialog window is updated before the market is opened, and the download dialog is
        // dismissed last.
        getDlgWnd().showDlg(null, false, false);
        AppMarketLauncher.openInMarket(getContext(), pkgName);
        dialog.dismiss();
    }
}
