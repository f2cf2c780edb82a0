package com.huawei.app.devicecontrol.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cafebabe.AppLogger;
import cafebabe.MeetimeDownloadClickListener;
import cafebabe.PluginRegistry;
import cafebabe.BaseResultCallback;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Asks for consent to the MeeTime terms; agreeing signs them, downloads the MeeTime plug-in and
 * closes the page, cancelling just closes it.
 */
public class MeetimePluginActivity extends BaseActivity {
    public static final String TAG = MeetimePluginActivity.class.getSimpleName();

    public static final String PLUGIN_ID = "meetimePlugin";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.meetime_agreement_title);
        builder.setMessage(R.string.meetime_agreement_usage);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.IDS_common_ok, new MeetimeDownloadClickListener(this));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.create().show();
    }

    /**
     * Starts the download of the MeeTime plug-in; the result is only logged.
     */
    public void startDownload() {
        PluginRegistry.getInstance().downloadPluginAsync(PLUGIN_ID, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object obj) {
                AppLogger.info(true, TAG, "download meetime plugin errCode = ", errCode);
            }
        });
    }
}
