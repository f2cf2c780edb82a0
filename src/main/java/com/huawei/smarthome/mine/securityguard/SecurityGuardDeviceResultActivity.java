/*
 * Shows the devices already under protection and lets the user remove them. onResume merges the
 * stored non-family security device ids with the decrypted DEVICE_ID extra and gives the result to
 * the adapter. onNewIntent swaps in the new intent so the next onResume reads the new id.
 * showDeleteDialog records the device and shows a confirmation whose listeners take over from
 * there. Delete results arrive through callback as a DeleteResultRunnable on the UI thread, and
 * DismissHandler closes the loading dialog when it receives DELAY_MSG.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CryptoUtil;
import cafebabe.DeleteCancelListener;
import cafebabe.DeleteConfirmListener;
import cafebabe.DeleteResultRunnable;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.LogMasker;
import cafebabe.SecurityGuardBackCallback;
import cafebabe.SecurityGuardClickListener;
import cafebabe.SecurityGuardItemClickListener;
import cafebabe.SecurityGuardUtils;
import cafebabe.WeakHandler;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.SwipeRecyclerView;
import com.huawei.smarthome.mine.securityguard.adapter.DeviceAddedItemAdapter;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

public class SecurityGuardDeviceResultActivity extends BaseActivity {
    public static final String TAG = SecurityGuardDeviceResultActivity.class.getSimpleName();
    public Context context;
    public HwButton addDeviceButton;
    public CustomDialog loadingDialog;
    public SwipeRecyclerView recyclerView;
    public DeviceAddedItemAdapter adapter;
    /**
     * The device the user last chose to delete, stored by showDeleteDialog so the later steps can
     * read it.
     */
    public String deviceId;
    private Handler handler = new DismissHandler(SecurityGuardDeviceResultActivity.this);
    public BaseCallback<String> callback = new BaseCallback<String>() {
        @Override
        public void onResult(int resultCode, String resultMsg, @Nullable String info) {
            // Delete results may arrive off the main thread, so only the result code is moved to
            // the UI thread.
            runOnUiThread(new DeleteResultRunnable(SecurityGuardDeviceResultActivity.this, resultCode));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_guard_device_result);
        context = this;

        HwAppBar appBar = findViewById(R.id.device_result_app_bar);
        WindowUtils.applyPadding8(appBar);
        appBar.setTitle(R.string.security_guard_title);
        appBar.setAppBarListener(new SecurityGuardBackCallback(this));

        recyclerView = (SwipeRecyclerView) findViewById(R.id.device_result_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // Tells the swipe list which view in each item is the content and which is the delete
        // button revealed by swiping.
        recyclerView.setContentAndSwipeTv(R.id.rl_device_added, R.id.delete_tv);
        // A fixed 24 dp spacing, converted by WindowUtils.dpToPx.
        recyclerView.setContentSpace(WindowUtils.dpToPx(24.0F));

        adapter = new DeviceAddedItemAdapter(this);
        adapter.listener = new SecurityGuardItemClickListener(this);
        recyclerView.setAdapter(adapter);

        addDeviceButton = findViewById(R.id.btn_add_device);
        addDeviceButton.setOnClickListener(new SecurityGuardClickListener(this));

        // Must run after addDeviceButton is found, because setCardWidth sizes that button.
        updateLayoutMargins();
    }

    /**
     * Opens the result page for the device; its id travels encrypted in DEVICE_ID, as onResume
     * reads it.
     */
    public static void startResultActivity(SecurityGuardDeviceResultActivity activity, String deviceId) {
        Intent intent = new Intent();
        intent.putExtra("DEVICE_ID", CryptoUtil.encrypt(deviceId));
        intent.setClassName(activity.getPackageName(), SecurityGuardDeviceResultActivity.class.getName());
        activity.startActivity(intent);
    }

    public final void updateLayoutMargins() {
        View rootView = findViewById(R.id.security_guard_device_result_root);
        updateRootViewMargin(rootView, 0, 0);
        int[] margins = WindowUtils.computeMargins(context, 0, 0, 2);
        int margin = 0;
        if (margins.length > 0) {
            margin = LogMasker.dpToPx(this, margins[0]);
        }
        WindowUtils.setAdaptiveMargins(findViewById(R.id.device_result_recycler_view), margin, 2);
        WindowUtils.setCardWidth(addDeviceButton, context, 2);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the first intent and show
        // the old device id.
        setIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(loadingDialog);
        // Re-attaching the adapter makes the list rebind its items under the new configuration.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateLayoutMargins();
    }

    @Override
    public void onResume() {
        List<String> cachedDeviceIds = SecurityGuardUtils.getNonFamilySecurityDeviceIds();
        if (cachedDeviceIds == null) {
            // A null list becomes an empty one so the extra id can still be added.
            cachedDeviceIds = new ArrayList<>(10);
        }
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String deviceId = safeIntent.getStringExtra("DEVICE_ID");
            // The extra is decrypted before use. An id that is empty after decryption is skipped.
            deviceId = CryptoUtil.decrypt(deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                // Avoids duplicates. For example, with cached [A, B] an extra B leaves [A, B],
                // while C gives [A, B, C].
                if (!cachedDeviceIds.contains(deviceId)) {
                    cachedDeviceIds.add(deviceId);
                }
            }
        }
        // The adapter's ids are replaced before super.onResume runs.
        adapter.deviceIds.clear();
        adapter.deviceIds.addAll(cachedDeviceIds);
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    private static final int DELAY_MSG = 1;
    public static class DismissHandler extends WeakHandler {
        public DismissHandler(SecurityGuardDeviceResultActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            SecurityGuardDeviceResultActivity activity = (SecurityGuardDeviceResultActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            if (msg.what == DELAY_MSG) {
                // The null check makes repeated messages harmless. Clearing the field makes
                // showLoadingDialog build a new dialog next time.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
            }
        }
    }

    public static void showDeleteDialog(SecurityGuardDeviceResultActivity activity, String deviceId) {
        activity.deviceId = deviceId;
        String msg = activity.getString(R.string.security_guard_delete_device_diaglog_text);
        String confirmMsg = activity.getString(R.string.tv_delete);
        int color = ContextCompat.getColor(activity, R.color.red_100alpha);
        // The prompt has no title. Its confirm text is "delete" in red.
        PromptDialogParams params = new PromptDialogParams(null, msg);
        params.okText = confirmMsg;
        params.okTextColor = color;
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(activity, deviceId);
        DeleteCancelListener cancelListener = new DeleteCancelListener(activity);
        params.confirmListener = confirmListener;
        params.cancelListener = cancelListener;
        DialogHelper2.showDialog(activity, params);
    }

    public static void showLoadingDialog(SecurityGuardDeviceResultActivity activity) {
        // The dialog is created only once, so its text is set on first use. It is then made
        // non-cancelable and shown again on every call.
        String msg = activity.getString(R.string.security_guard_delete_device_loading_text);
        if (activity.loadingDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.message = msg;
            builder.style = CustomDialog.Style.PROGRESS;
            activity.loadingDialog = builder.create();
        }
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }
}
