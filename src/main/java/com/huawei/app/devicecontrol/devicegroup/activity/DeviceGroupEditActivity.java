/*
 * Lets devices be chosen to create a device group, add devices to one or delete devices from one,
 * with editType choosing the mode. onCreate runs initData, which reads the intent extras, fills
 * devices from the intent or else from the room, and builds the DeviceGroupViewModel and
 * presenter. initView then sets up the app bar, subtitles and a DeviceGroupEditAdapter over
 * devices. onResume attaches five observers to the view model, onResult checks a group name and
 * asks the view model to create the group, and finishWithResult and startGroupInit pass
 * selectedDevices back to the caller or on to DeviceGroupInitActivity.
 */
package com.huawei.app.devicecontrol.devicegroup.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceConfigManager;
import cafebabe.DeviceGroupChangeObserver;
import cafebabe.DeviceGroupCreateObserver;
import cafebabe.DeviceGroupDeleteObserver;
import cafebabe.DeviceGroupEditAppBarListener;
import cafebabe.DeviceGroupEditPresenter;
import cafebabe.DeviceGroupStatusObserver;
import cafebabe.DeviceGroupUpdateObserver;
import cafebabe.DeviceIdUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.TextResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.huawei.app.devicecontrol.devicegroup.adapter.DeviceGroupEditAdapter;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Device grouping editing page
 *
 */
public class DeviceGroupEditActivity extends BaseActivity implements TextResultCallback
{
    public static final String TAG = DeviceGroupEditActivity.class.getSimpleName();

    // Input data, Current device Data information collection
    public ArrayList<ItemDataInfo> devices = ListUtils.newArrayList();

    // editType 2-create group, 1-add devices, 0-delete devices
    public int editType;

    // Selected devices
    public ArrayList<ItemDataInfo> selectedDevices;

    // Number of sub-devices
    public int subDeviceCount;

    public String deviceGroupId = "";

    public String deviceGroupName = "";

    public String productId;

    public String groupProductId;

    /**
     * initData replaces this with the key of the first device that has an id, or an empty string
     * when none has one, so "1" remains only if initData leaves early.
     */
    public String firstDeviceKey = "1";

    public HwAppBar appBar;

    public View quickSelectView;

    public HwTextView subTitle;

    public HwTextView subTitleTip;

    public ImageView selectAllIcon;

    public HwTextView selectAllText;

    /**
     * -1 means no room was passed, and initData closes the page in that case.
     */
    public long roomId = -1;

    public DeviceGroupViewModel viewModel;

    public RecyclerView recyclerView;

    public DeviceGroupEditAdapter adapter;

    public DeviceGroupEditPresenter presenter;

    /**
     * Set when a create request is sent from onResult.
     */
    public boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setNavigationBarColor(ContextCompat.getColor(this, R.color.emui_color_subbg));
        setContentView(R.layout.activity_group_device_list_edit);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        // initData must run before initView, which reads editType, devices and subDeviceCount.
        // finish() inside initData does not stop onCreate, so initView still runs afterwards.
        initData();
        initView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The view model is unsubscribed only when initView got as far as creating the adapter.
        if (adapter != null && viewModel != null)
        {
            viewModel.unsubscribe();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // All five observers are added together, so checking the create result alone keeps
        // repeated resumes from adding a second set.
        if (!viewModel.getCreateGroupResult().hasObservers())
        {
            viewModel.getCreateGroupResult().observe(this, new DeviceGroupCreateObserver(this));
            viewModel.getUpdateResult().observe(this, new DeviceGroupUpdateObserver(this));
            viewModel.getDeleteResult().observe(this, new DeviceGroupDeleteObserver(this));
            viewModel.getSwitchChange().observe(this, new DeviceGroupChangeObserver(this));
            viewModel.getStatusChange().observe(this, new DeviceGroupStatusObserver(this));
        }
    }

    private void initData()
    {
        Intent intent = getIntent();
        if (intent == null)
        {
            AppLogger.warn(true, TAG, new Object[] {"initData, intent == null"});
        }
        else
        {
            SafeIntent safeIntent = new SafeIntent(intent);
            deviceGroupId = safeIntent.getStringExtra("device_group_id");
            // A missing edit_type defaults to 2, the create mode.
            editType = safeIntent.getIntExtra("edit_type", 2);
            productId = safeIntent.getStringExtra("product_id");
            groupProductId = safeIntent.getStringExtra("device_group_product_id");
            // Only add mode reads sub_device_count; the other modes keep 0.
            if (editType == 1)
            {
                subDeviceCount = safeIntent.getIntExtra("sub_device_count", 0);
            }
            roomId = safeIntent.getLongExtra("room_id", -1);
            // Without a product id or a room id the page closes at once.
            if (TextUtils.isEmpty(productId) || roomId == -1)
            {
                AppLogger.warn(true, TAG, new Object[] {"invalid input"});
                finish();
                return;
            }
            ArrayList<ItemDataInfo> inputDevices = JsonUtils.castList(safeIntent.getSerializableExtra(
                "edit_devices"), ItemDataInfo.class);
            // When no devices are passed in, the devices of this product in the room are used
            // instead, and if there are none either, the page closes.
            if (StringUtils2.isListEmpty(inputDevices))
            {
                AppLogger.info(true, TAG, new Object[] {"no device input"});
                inputDevices = DeviceGroupCommUtils.getDeviceItemsInRoom(productId, roomId);
                if (StringUtils2.isListEmpty(inputDevices))
                {
                    finish();
                    return;
                }
            }
            devices.addAll(inputDevices);
            // Key of the first device that has a device id
            String deviceKey = "";
            // Null entries and entries without a device id are skipped; if the first device has no
            // id and the second has one, the key comes from the second.
            for (ItemDataInfo info : devices)
            {
                if (info != null && !TextUtils.isEmpty(info.getDeviceId()))
                {
                    deviceKey = DeviceIdUtils.toDeviceKey(info.getDeviceId());
                    break;
                }
            }
            firstDeviceKey = deviceKey;
            // Only create mode needs the group product's profile, and it is loaded only when not
            // already present.
            if (editType == 2
                && !DeviceProfileManager.hasDeviceProfile(groupProductId))
            {
                DeviceConfigManager.loadDeviceProfile(groupProductId);
            }
            // NewInstanceFactory builds the view model with its no-argument constructor, and
            // ViewModelProvider keeps one instance for this activity, including across
            // configuration changes.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(DeviceGroupViewModel.class);
            presenter = new DeviceGroupEditPresenter(this, viewModel);
        }
    }

    private void initView()
    {
        AppLogger.info(true, TAG, new Object[] {"initView"});
        appBar = findViewById(R.id.device_list_bar);
        appBar.setBackgroundResource(R.color.emui_color_subbg);
        appBar.setLeftIconImage(R.drawable.common_appbar_cancel);
        appBar.setRightIconImage(R.drawable.common_appbar_ok);
        // The confirm icon starts faded and not clickable; the adapter is handed appBar further
        // down.
        appBar.getRightImageView().setAlpha(0.38f);
        appBar.setRightIconClickable(false);
        appBar.setAppBarListener(new DeviceGroupEditAppBarListener(this));
        subTitle = findViewById(R.id.select_devices_sub_title);
        subTitleTip = findViewById(R.id.select_devices_sub_title_tip);
        // Create mode leaves both subtitle texts as the layout defines them.
        if (editType == 1)
        {
            subTitle.setText(getString(R.string.select_devices_description_to_add));
        }
        else if (editType == 0)
        {
            subTitle.setText(getString(R.string.select_devices_description_to_delete));
            subTitleTip.setText(getString(R.string.select_devices_sub_description_to_delete));
        }
        else
        {
            AppLogger.info(true, TAG, new Object[] {"create device group"});
        }

        quickSelectView = findViewById(R.id.group_device_list_quick_select);
        selectAllIcon = findViewById(R.id.select_all_devices_icon);
        selectAllText = findViewById(R.id.select_all_devices);
        // The lambda reads adapter only when clicked, so it uses the adapter assigned later in
        // this method.
        quickSelectView.setOnClickListener(view -> adapter.selectAllDevices());
        recyclerView = findViewById(R.id.group_device_list_recyclerview);

        DeviceLayoutUtils.setMarginsAdjusted(appBar, 12);
        DeviceLayoutUtils.setAdaptiveMargins(subTitle, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(subTitleTip, 12, 2);

        if (adapter == null)
        {
            if (devices == null)
            {
                finish();
                return;
            }
            adapter = new DeviceGroupEditAdapter(this, devices, subDeviceCount);
            adapter.selectAllIcon = selectAllIcon;
            adapter.selectAllText = selectAllText;
            adapter.appBar = appBar;
            // A grid with one span, giving a single column of rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setAdapter(adapter);
            DeviceLayoutUtils.setAdaptiveMargins(recyclerView, 12, 2);
        }
    }

    public final void finishWithResult()
    {
        Intent intent = new Intent();
        intent.putExtra("group_edit_result", selectedDevices);
        intent.putExtra("group_operate_type", editType);
        // Result code 100 carries the selected devices and the edit type back to the caller.
        setResult(100, intent);
        finish();
    }

    public final void startGroupInit()
    {
        // FLAG_ACTIVITY_FORWARD_RESULT sends DeviceGroupInitActivity's result to this activity's
        // caller, which is why this page can finish right after starting it.
        Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.setClassName(getPackageName(), DeviceGroupInitActivity.class.getName());
        intent.putExtra("edit_type", editType);
        intent.putExtra("device_group_id", deviceGroupId);
        intent.putExtra("device_group_name", deviceGroupName);
        intent.putExtra("device_list", selectedDevices);
        startActivity(intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed for the new configuration, and the adapter is refreshed so every
        // row is bound again.
        DeviceLayoutUtils.setMarginsAdjusted(appBar, 12);
        DeviceLayoutUtils.setAdaptiveMargins(subTitle, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(subTitleTip, 12, 2);
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        DeviceLayoutUtils.setAdaptiveMargins(recyclerView, 12, 2);
    }

    @Override
    public void onResult(String result)
    {
        // An empty name shows a toast; a name with invalid characters is only logged and nothing
        // is sent.
        if (TextUtils.isEmpty(result))
        {
            AppLogger.warn(true, TAG, new Object[] {"input is null!"});
            ToastUtil.showShortToast(getString(R.string.input_name_tip));
        }
        else if (EditTextDialogFragment.containsInvalidChars(result))
        {
            AppLogger.warn(true, TAG, new Object[] {"Contains Special Characters!"});
        }
        else
        {
            // The limit counts UTF-8 bytes, not characters: 48 ASCII letters pass, while 17
            // Chinese characters at 3 bytes each make 51 bytes and are rejected.
            if (result.getBytes(StandardCharsets.UTF_8).length > 48)
            {
                AppLogger.warn(true, TAG, new Object[] {"result is too long!"});
                ToastUtil.showShortToast(getString(R.string.modify_device_name_max_word_limit_exceeded));
                return;
            }
            // The outcome of this request is read from the create result LiveData, which
            // DeviceGroupCreateObserver watches from onResume.
            submitting = true;
            viewModel.createDeviceGroup(result, productId, groupProductId, selectedDevices, roomId);
        }
    }
}
