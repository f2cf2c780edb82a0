/*
 * Lists the user's devices that can still be put under sensitive-data protection and starts
 * protection for the one the user taps. Each onResume queues a refresh message, and RefreshHandler
 * then asks BackgroundWorker for the device list with a DeviceListCallback. That callback keeps
 * only sensitive devices whose role is "owner" and whose id is not yet in the security device id
 * list, then fills the adapter or shows the empty view on the UI thread. A tap on add stores
 * selectedDevice and either requests protection behind a loading dialog or opens a verify page.
 * The protection result comes back through callback, which posts a QueryResultRunnable to the UI
 * thread.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.VerifyCodeHelper;
import cafebabe.BackgroundWorker;
import cafebabe.DarkModeUtils2;
import cafebabe.JsonUtils;
import cafebabe.LogMasker;
import cafebabe.Logger2;
import cafebabe.QueryResultRunnable;
import cafebabe.AddDeviceAppBarListener;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityGuardUtils;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.mine.securityguard.adapter.DeviceItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecurityGuardAddDeviceActivity extends BaseActivity {
    public static final String TAG = SecurityGuardAddDeviceActivity.class.getSimpleName();
    /**
     * Static, so one lock is shared by every instance of this page, and device-list results are
     * filtered one at a time.
     */
    public static final Object LOCK = new Object();
    public Context context;
    public DeviceItemAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDeviceView;
    public LinearLayout subTitleLayout;

    /**
     * Set by addDevice and read by openVerifyPage, so a device must be tapped before the verify
     * page can open.
     */
    public AiLifeDeviceEntity selectedDevice;
    public Handler handler = new RefreshHandler(this);
    /**
     * Built lazily by showLoadingDialog and reused afterwards. It is still null until the first
     * tap, and it is handed to updateDialog as it stands when the configuration changes.
     */
    public CustomDialog loadingDialog = null;
    public BaseCallback<String> callback = new BaseCallback<String>() {
        @Override
        public void onResult(int resultCode, String resultMsg, String info) {
            // The result may arrive off the main thread, so only the result code is carried over
            // to the UI thread.
            runOnUiThread(new QueryResultRunnable(SecurityGuardAddDeviceActivity.this, resultCode));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_guard_add_device);
        // In dark mode the guide image is swapped for a different drawable. Otherwise the layout's
        // own image stays.
        if (DarkModeUtils2.isDarkMode()) {
            ((ImageView) findViewById(R.id.guide_image))
                    .setImageDrawable(getDrawable(R.drawable.ic_securtity_guard_add_device_light_about));
        }

        context = this;

        HwAppBar appBar = findViewById(R.id.add_device_app_bar);
        WindowUtils.applyPadding8(appBar);
        appBar.setTitle(R.string.security_guard_add_device);
        appBar.setAppBarListener(new AddDeviceAppBarListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.add_device_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);

        adapter = new DeviceItemAdapter(this);
        // The listener is set before the adapter is attached, so every bound item can already
        // reach addDevice.
        adapter.listener = new DeviceAddClickListener();
        recyclerView.setAdapter(adapter);

        noDeviceView = (RelativeLayout) findViewById(R.id.security_guard_no_device);
        subTitleLayout = (LinearLayout) findViewById(R.id.add_device_sub_title);

        // Margins are set here and again in onConfigurationChanged, so rotation and window resizes
        // get fresh values.
        updateLayoutMargins();
    }

    public final void updateLayoutMargins() {
        View rootView = findViewById(R.id.security_guard_add_device_root);
        updateRootViewMargin(rootView, 0, 0);
        // Only the first element of the computed array is used. An empty array leaves the margin
        // at 0, and the same value goes to both the subtitle and the list.
        int[] margins = WindowUtils.computeMargins(context, 0, 0, 2);
        int margin = 0;
        if (margins.length > 0) {
            margin = LogMasker.dpToPx(this, margins[0]);
        }
        WindowUtils.setAdaptiveMargins(findViewById(R.id.add_device_sub_title), margin, 2);
        WindowUtils.setAdaptiveMargins(findViewById(R.id.add_device_recycler_view), margin, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
        updateDialog(loadingDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing any pending refresh first keeps at most one refresh queued, even if the page
        // resumes several times quickly.
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    private static final int MSG_REFRESH = 1;
    public static class RefreshHandler extends WeakHandler {
        public RefreshHandler(SecurityGuardAddDeviceActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            SecurityGuardAddDeviceActivity activity = (SecurityGuardAddDeviceActivity) object;
            // With no activity or no message there is nothing to update, so the message is
            // dropped.
            if (activity == null || msg == null) {
                return;
            }
            if (msg.what == MSG_REFRESH) {
                loadDeviceList(activity);
            }
        }
    }

    public static void loadDeviceList(SecurityGuardAddDeviceActivity activity) {
        // The callback is an inner instance tied to this activity, so its result can update this
        // page's views and adapter.
        BackgroundWorker.getInstance().getDevices(false, activity.new DeviceListCallback());
    }

    public class DeviceAddClickListener implements DeviceItemAdapter.AddClickListener {
        // The adapter's add button reaches the page through this field.
        public final SecurityGuardAddDeviceActivity activity = SecurityGuardAddDeviceActivity.this;

        public void addDevice(AiLifeDeviceEntity device) {
            // A null device is ignored and selectedDevice keeps its previous value.
            if (device == null) {
                return;
            }
            selectedDevice = device;
            String deviceId = device.getDeviceId();
            String code = queryDeviceCode(SecurityGuardAddDeviceActivity.this, deviceId);

            // A trusted peer gets the request even with an empty code. Any other device needs a
            // stored code, or the verify page opens instead; for example, an untrusted device with
            // code "" goes to openVerifyPage.
            if (SecurityGuardUtils.isTrustPeer(deviceId)) {
                showLoadingDialog(SecurityGuardAddDeviceActivity.this);
                SecurityGuardUtils.openSensitiveProtected(deviceId, code, callback);
            } else {
                if (!TextUtils.isEmpty(code)) {
                    showLoadingDialog(SecurityGuardAddDeviceActivity.this);
                    SecurityGuardUtils.openSensitiveProtected(deviceId, code, callback);
                } else {
                    openVerifyPage(SecurityGuardAddDeviceActivity.this);
                }
            }
        }
    }

    /**
     * Returns silently when nothing was tapped. The device id goes in "DEVICE_ID" and the product
     * id in "proId".
     */
    public static void openVerifyPage(SecurityGuardAddDeviceActivity activity) {
        if (activity.selectedDevice == null) {
            return;
        }

        String deviceId = activity.selectedDevice.getDeviceId();
        String prodId = activity.selectedDevice.getProdId();
        final String packageName = activity.getPackageName();
        final String className;
        // On API 24 (N) and above the PIN guide page opens; older releases open
        // SecurityGuardDeviceVerifyActivity directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            className = SecurityGuardVerifyPinGuide.class.getName();
        } else {
            className = SecurityGuardDeviceVerifyActivity.class.getName();
        }
        Intent intent = SharedHelpers.intentWithTwoExtras("DEVICE_ID", deviceId, "proId", prodId);
        intent.setClassName(packageName, className);
        activity.startActivity(intent);
    }

    public static void showLoadingDialog(SecurityGuardAddDeviceActivity activity) {
        String msg = activity.getString(R.string.security_guard_add_device_loading_text);
        // The message text is fixed when the dialog is first built. Later calls only make it
        // non-cancelable again and show it.
        if (activity.loadingDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.message = msg;
            builder.style = CustomDialog.Style.PROGRESS;
            activity.loadingDialog = builder.create();
        }
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    public class DeviceListCallback implements BaseResultCallback {
        @Override
        public void onResult(int code, String msgStr, Object devices) {
            // Filtering runs under LOCK. The UI update is only posted from here, so it runs later
            // on the main thread, outside the lock.
            synchronized (LOCK) {
                // A non-zero code or a non-list payload returns early, leaving the list on screen
                // unchanged.
                if (code != 0) {
                    return;
                }

                if (!(devices instanceof List)) {
                    return;
                }

                List<AiLifeDeviceEntity> entities = JsonUtils.convertList(devices, AiLifeDeviceEntity.class);
                List<String> cachedDeviceIds = SecurityGuardUtils.getSecurityDeviceIds();
                final List<AiLifeDeviceEntity> filteredDevices = new ArrayList<>(10);
                // If either list is null, nothing is updated, not even the empty view.
                if (entities == null || cachedDeviceIds == null) {
                    return;
                }
                // Offer only sensitive devices owned by the user that are not protected yet
                for (AiLifeDeviceEntity device : entities) {
                    if (device == null) {
                        continue;
                    }
                    String prodId = device.getProdId();
                    String id = device.getDeviceId();
                    // Example: an "owner" device with a sensitive product id and an id missing
                    // from cachedDeviceIds is kept. The same device with another role, or with an
                    // id already cached, is dropped.
                    if (DeviceListManager.isSensitiveDevice(prodId)
                            && TextUtils.equals(device.getRole(), "owner")
                            && !cachedDeviceIds.contains(id)) {
                        filteredDevices.add(device);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (filteredDevices.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            noDeviceView.setVisibility(View.VISIBLE);
                            // The subtitle is INVISIBLE rather than GONE, so it keeps its space
                            // above the empty view.
                            subTitleLayout.setVisibility(View.INVISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noDeviceView.setVisibility(View.GONE);
                            subTitleLayout.setVisibility(View.VISIBLE);
                            // The adapter's list is replaced wholesale, so devices protected since
                            // the last refresh disappear.
                            adapter.devices.clear();
                            adapter.devices.addAll(filteredDevices);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    public static String queryDeviceCode(SecurityGuardAddDeviceActivity activity, String deviceId) {
        VerifyCodeHelper helper = VerifyCodeHelper.getInstance();
        String code = helper.getCode(deviceId);
        // Only whether the code is empty is logged, never the code itself.
        Logger2.info(true, TAG, "code is empty = ", TextUtils.isEmpty(code));
        return code;
    }
}
