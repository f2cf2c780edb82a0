/*
 * Shows and edits a connected device's settings: the double-click action for the left and right
 * side, a language entry, and the wear detection and greeting switches. On creation it shows a
 * loading dialog, arms a timeout message on its handler and queries the device through
 * ProtocolAPI. The callback objects it passes get this activity and act on its public fields. A
 * double-click choice goes through a list dialog whose selected index becomes a function code,
 * which is sent and then re-queried. Wear detection support is read from the system Bluetooth API
 * on EMUI 10 or later when that class exists, and from the device otherwise; a toggle is written
 * to the system API in the same case and to the device every time. The loading dialog and the
 * choice dialog share the dialog and builder fields, so a configuration change rebuilds whichever
 * one is showing.
 */
package com.huawei.perrier.ota.eyewear.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AppUtils;
import cafebabe.WearDetectionSwitchCallback;
import cafebabe.DoubleClickCallback;
import cafebabe.DoubleClickSettingCallback;
import cafebabe.LanguageInfoCallback;
import cafebabe.Logger;
import cafebabe.RefreshRunnable;
import cafebabe.SettingsCallback;
import cafebabe.ToastUtils;
import cafebabe.WearSettingCallback;
import cafebabe.WearSupportRunnable;

import com.huawei.android.bluetooth.BtTwsWearDetectionEx;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.LanguageInfo;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.support.view.CustomDialog;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Device Setting activity
 */
public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DeviceSettingActivity";
    public RelativeLayout languageSettingLayout;
    public View languageSettingView;
    public View doubleClickLeftView;
    public View doubleClickRightView;
    public TextView doubleClickRightContent;
    public TextView doubleClickLeftContent;
    public TextView languageSettingContent;
    public String[] options;// options is list of functions
    public CustomDialog.Builder builder;
    public CustomDialog dialog;
    public OptionAdapter adapter;
    public View perceptionButton;
    public View respectButton;
    public HwSwitch respectSwitch;
    public HwSwitch perceptionSwitch;
    /**
     * Current switch states; onClick sends their negation, so they must match the device before a
     * tap.
     */
    public boolean respectEnabled;
    public boolean perceptionEnabled;
    /**
     * Rebuilt on each tap of the language row and passed to LanguageSettingActivity as the
     * infoList extra; its first entry is always the first language resource.
     */
    public ArrayList<String> selectedLanguages = new ArrayList<>();
    /**
     * Maps each entry of the language array to the entry at the same index of language_content;
     * filled on event 16385.
     */
    public HashMap<String, String> languageMap = new HashMap<>();

    // 超时处理, 20s后自动dismiss loading
    public Handler handler = new Handler() {
        // Message what 0 is the only one handled; onCreate posts it delayed and
        // queryWearDetectionSupport removes it once the EMUI answer arrives.
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                dismissDialog();
            }
        }
    };

    /**
     * Not assigned in this class; while it is null, the language list holds only the first
     * language resource and the selected index stays 0.
     */
    public LanguageInfo languageInfo = null;
    /**
     * Index of the option ticked in the open double-click dialog; the OK handler maps it to the
     * function code sent to the device.
     */
    public int positionSelected = 0;
    /**
     * Content view of the open double-click dialog, kept so onConfigurationChanged can reattach
     * it; either dialog button clears it.
     */
    public View view = null;

    /**
     * Wraps the activity in a RefreshRunnable and hands it to runOnUiThread, which runs it at once
     * on the UI thread and posts it from any other thread.
     */
    public static void refreshViewsOnUiThread(DeviceSettingActivity activity) {
        activity.runOnUiThread(new RefreshRunnable(activity));
    }

    // 优先从EMUI获取佩戴检测状态, 不支持时向设备查询
    public static void queryWearDetectionSupport(DeviceSettingActivity activity) {
        // EMUI is used only when the major version, the text before the first dot, is above 9:
        // "10.1.0" gives 10 and qualifies, "9.1.0" does not, and a value with no dot makes
        // substring throw and counts as unsupported.
        String emuiVersion = getEmuiVersion();
        boolean supportFromEmui = false;
        if (!TextUtils.isEmpty(emuiVersion)) {
            try {
                supportFromEmui = Integer.parseInt(emuiVersion.substring(0, emuiVersion.indexOf("."))) > 9;
            } catch (Exception e) {
                Logger.error(TAG, "get version error");
                supportFromEmui = false;
            }
        }
        // The class is looked up by name before the direct call below, so that call is made only
        // when the class can be loaded on this system.
        try {
            Class.forName("com.huawei.android.bluetooth.BtTwsWearDetectionEx");
        } catch (ClassNotFoundException e) {
            Logger.info(TAG, "BtTwsWearDetectionEx is not found");
            supportFromEmui = false;
        }
        if (supportFromEmui) {
            try {
                // The remote device comes from the address of the current SPP connection; on
                // success the loading dialog and its timeout message are cleared here, and the UI
                // update is posted as a WearSupportRunnable.
                int wearSupport = BtTwsWearDetectionEx.getTwsWearDetectionSupport(BluetoothAdapter.getDefaultAdapter()
                        .getRemoteDevice(SPPClientManager.getInstance().getConnectedAddress()));
                Logger.info(TAG, "wear support from emui is " + wearSupport);
                activity.dismissDialog();
                activity.handler.removeMessages(0);
                activity.runOnUiThread(new WearSupportRunnable(activity, wearSupport));
            } catch (NoSuchMethodError e) {
                Logger.error(TAG, "no method getTwsWearDetectionSupport");
                supportFromEmui = false;
            }
        }
        // Falls back to asking the device whenever the EMUI path was skipped or its method was
        // missing; WearSettingCallback receives the answer.
        if (!supportFromEmui) {
            ProtocolAPI.getInstance().getWearSetting(new WearSettingCallback(activity));
        }
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            // 设备连接断开
            case 0: {
                int status = ((int) event.getData());
                // Only status 0 acts: the toast shows at once, and finish is posted 2000 ms later
                // through the same handler that carries the loading timeout.
                if (status == 0) {
                    ToastUtils.showToast(R.string.bluetooth_disconnected_try_again);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    if (handler != null) {
                        handler.postDelayed(runnable, 2000);// 2000ms后执行runnable
                    }
                }
                break;
            }

            // Event 16385 carries a String that is shown as the language text; before that, the
            // language name map is filled and the language setting is requested from the device.
            case 16385:
                Logger.info(TAG, "event ShowToastLanguageInfo");
                String[] language = getResources().getStringArray(R.array.language);
                String[] language_content = getResources().getStringArray(R.array.language_content);
                // Indexes language_content with the same index as language, so the second array
                // must be at least as long; a repeated name overwrites its earlier entry.
                for (int i = 0; i < language.length; i++) {
                    languageMap.put(language[i], language_content[i]);
                }
                ProtocolAPI.getInstance().getLanguageSetting(new LanguageInfoCallback(this));
                String text = (String) event.getData();
                // Posted with runOnUiThread so the TextView is touched only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        languageSettingContent.setText(text);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the single-choice dialog for one side: clickType 1 means left and any other value
     * right, which also picks the label findSelectedOption reads.
     */
    public final void showDoubleClickDialog(int clickType) {
        String title = getString(R.string.double_click_right);
        if (clickType == 1) {
            title = getString(R.string.double_click_left);
        } else {
            title = getString(R.string.double_click_right);
        }
        // Inflated without a parent and kept in the view field, so a configuration change can
        // reattach the same content.
        view = LayoutInflater.from(DeviceSettingActivity.this).inflate(R.layout.custom_list_dialog, null);
        TextView titleView = view.findViewById(R.id.title);
        ImageView clickGuide = view.findViewById(R.id.click_guide);

        // The guide icon closes this dialog and nulls the field before it opens
        // ClickGuideActivity, so no setting is sent.
        clickGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog关闭
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // 拉起双击引导界面
                Intent intent = new Intent(DeviceSettingActivity.this, ClickGuideActivity.class);
                startActivity(intent);
            }
        });

        ListView dialogListView = view.findViewById(R.id.list_content);
        titleView.setText(title);
        // Without options the method returns after inflating, so no dialog is built or shown.
        if(options==null){
            return;
        }
        adapter = new OptionAdapter(options);
        // The tick starts at the option whose text matches the current label, or at 0 when none
        // matches.
        positionSelected = findSelectedOption(clickType);
        adapter.notify(findSelectedOption(clickType));
        dialogListView.setAdapter(adapter);
        dialogListView.setSelection(findSelectedOption(clickType));
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notify only stores the index; notifyDataSetChanged makes the list redraw its
                // ticks.
                positionSelected = position;
                adapter.notify(position);
                adapter.notifyDataSetChanged();
            }
        });
        builder = new CustomDialog.Builder(this);
        builder.customView = view;
        builder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        // Not cancelable, so the dialog closes only through its buttons or the guide icon.
        builder.cancelable = false;
        builder.setPositiveButton(R.string.eyewear_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view = null;
                // The option index becomes the function code: positions 0 and 1 are sent as they
                // are, and position 2 is sent as 255. For example, choosing the third entry for
                // the left side calls sendDoubleClickSetting(activity, 1, 255).
                switch (positionSelected) {
                    case 0:
                    case 1: {
                        sendDoubleClickSetting(DeviceSettingActivity.this, clickType, positionSelected);
                        break;
                    }
                    case 2: {
                        sendDoubleClickSetting(DeviceSettingActivity.this, clickType, 255);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view = null;
            }
        });
        dialog = builder.create();
        if (dialog != null) {
            AppUtils.setDialogWindowSize(dialog.getWindow(), this);
            dialog.show();
            // customView is cleared after show so a later rebuild in onConfigurationChanged uses
            // only the saved view field.
            builder.customView = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        languageSettingLayout = (RelativeLayout) findViewById(R.id.rl_language_setting);
        languageSettingLayout.setVisibility(View.GONE);
        languageSettingView = findViewById(R.id.language_setting);
        languageSettingView.setOnClickListener(this);
        doubleClickLeftView = findViewById(R.id.double_click_left);
        doubleClickRightView = findViewById(R.id.double_click_right);
        doubleClickLeftView.setOnClickListener(this);
        doubleClickRightView.setOnClickListener(this);
        doubleClickRightContent = findViewById(R.id.double_click_right_content);
        doubleClickLeftContent = findViewById(R.id.double_click_left_content);
        languageSettingContent = findViewById(R.id.language_setting_content);
        perceptionButton = findViewById(R.id.perception_button);
        respectButton = findViewById(R.id.respect_button);
        respectSwitch = findViewById(R.id.respect_switch);
        perceptionSwitch = findViewById(R.id.perception_switch);
        perceptionButton.setOnClickListener(this);
        respectButton.setOnClickListener(this);
        // Order matters: the index of each entry is what findSelectedOption returns and what the
        // dialog's OK handler turns into a function code.
        options = new String[]{getString(R.string.enable_voice_assistant), getString(R.string.play_pause),
                getString(R.string.double_click_no)};
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // The loading dialog goes into the shared dialog field, so dismissDialog, the handler
        // timeout and the EMUI path in queryWearDetectionSupport all close it through that field.
        builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.wait_dialog_message);
        builder.style = CustomDialog.STYLE.LOADING;
        dialog = builder.create();
        if (dialog != null) {
            AppUtils.setDialogWindowSize(dialog.getWindow(), this);
            dialog.show();
        }
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 20000);// 20s 后超时

        // 获取双击状态
        ProtocolAPI.getInstance().queryDeviceInfo();
        ProtocolAPI.getInstance().getDoubleClickAction(new DoubleClickCallback(this));


        //返回按键功能
        findViewById(R.id.reback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the chosen function for one side, then queries device info and the double-click action
     * again, in the same order as onCreate; the setting callback gets both the function and the
     * side.
     */
    public static void sendDoubleClickSetting(DeviceSettingActivity activity, int clickType, int function) {
        ProtocolAPI.getInstance().setDoubleClickAction(clickType, function,
                new DoubleClickSettingCallback(activity, function, clickType));
        ProtocolAPI.getInstance().queryDeviceInfo();
        ProtocolAPI.getInstance().getDoubleClickAction(new DoubleClickCallback(activity));
    }

    /**
     * Returns the same text as TAG.
     */
    public static String getLogTag2() {
        return "DeviceSettingActivity";
    }

    // 读取系统属性中的EMUI版本号
    public static String getEmuiVersion() {
        String emuiVersion;
        try {
            // SystemProperties is reached by reflection; get is static, so the receiver passed to
            // invoke is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String value = (String) systemProperties.getDeclaredMethod("get", String.class)
                    .invoke(systemProperties, "ro.build.version.emui");
            if (value != null && !TextUtils.isEmpty(value)) {
                // A value like "abc_10.1.0" yields "10.1.0" from its second part, and a value with
                // no underscore is returned whole.
                String[] parts = value.split("_");
                if (parts != null && parts.length > 1) {
                    emuiVersion = parts[1];
                } else if (parts != null && parts.length > 0) {
                    emuiVersion = parts[0];
                } else {
                    emuiVersion = "";
                }
            } else {
                emuiVersion = "";
            }
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "error = NoSuchMethodException");
            emuiVersion = "";
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, "error = ClassNotFoundException");
            emuiVersion = "";
        } catch (IllegalAccessException e) {
            Logger.error(TAG, "error = IllegalAccessException");
            emuiVersion = "";
        } catch (InvocationTargetException e) {
            Logger.error(TAG, "error = InvocationTargetException");
            emuiVersion = "";
        }
        Logger.info(TAG, "emuiVersion = " + emuiVersion);
        return emuiVersion;
    }

    public final int findSelectedOption(int clickType) {
        // The label text for the side is compared with each option by equals; the first match
        // wins, and any other text, empty included, gives 0.
        String doubleClickText = doubleClickLeftContent.getText().toString();
        if (clickType == 1) {
            doubleClickText = doubleClickLeftContent.getText().toString();
        } else {
            doubleClickText = doubleClickRightContent.getText().toString();
        }
        if (options == null) {
            return 0;
        }
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(doubleClickText)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.language_setting) {
            // The same list object is cleared and refilled on every tap, so earlier contents never
            // carry over.
            if (selectedLanguages != null) {
                selectedLanguages.clear();
            } else {
                selectedLanguages = new ArrayList<>();
            }
            int languageSelectedIndex = 0;
            // 加入所有支持的语言
            String[] language = getResources().getStringArray(R.array.language);
            selectedLanguages.add(language[0]);
            if (languageInfo != null) {
                String languageSelected = languageInfo.getCurrentLanguage();
                Logger.info(TAG, "current language: " + languageInfo.getCurrentLanguage());
                ArrayList<String> temp = languageInfo.getLanguageList();
                if (temp != null) {
                    // Languages are added in resource order, not device order, and only those the
                    // device lists; a name the device lists twice is added twice.
                    for (int i = 0; i < language.length; i++) {
                        for (int j = 0; j < temp.size(); j++) {
                            Logger.debug(TAG, temp.get(j));
                            if (language[i].equals(temp.get(j))) {
                                addLanguage(language[i]);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < language.length; i++) {
                        addLanguage(language[i]);
                    }
                }
                // Takes the last index whose name equals the current language. For example,
                // resources [A,B,C], device list [C,B] and current C give the list [A,B,C] and
                // index 2.
                for (int i = 0; i < selectedLanguages.size(); i++) {
                    if (selectedLanguages.get(i).equals(languageSelected)) {
                        Logger.debug(TAG, "position:  " + i);
                        languageSelectedIndex = i;
                    }
                }
            }
            // 拉起语言设置界面
            intent = new Intent(this, LanguageSettingActivity.class);
            intent.putStringArrayListExtra("infoList", selectedLanguages);
            // When the follow-system preference is on, which is its default here, position 0 is
            // passed instead of the device's current language index.
            Boolean followSystem = AppUtils.getPreference("LANGUAGE_FOLLOW_SYSTEM", Boolean.valueOf(true));
            if (followSystem) {
                intent.putExtra("language", 0);
            } else {
                intent.putExtra("language", languageSelectedIndex);
            }
            startActivity(intent);
        } else if (id == R.id.double_click_right) {
            showDoubleClickDialog(2);
        } else if (id == R.id.double_click_left) {
            showDoubleClickDialog(1);
        } else if (id == R.id.perception_button) {
            // wearIsOn is the toggled value: 1 when perceptionEnabled is false, 0 when it is true.
            int wearIsOn = perceptionEnabled ? 0 : 1;
            String emuiVersion = getEmuiVersion();
            // The system API is called only for major version 10 or above; a parse failure leaves
            // subVersion at 0 and skips it, and the device is told in every case below.
            if (!TextUtils.isEmpty(emuiVersion)) {
                int subVersion = 0;
                try {
                    subVersion = Integer.parseInt(emuiVersion.substring(0, emuiVersion.indexOf(".")));
                } catch (Exception e) {
                    Logger.error(TAG, "get version error");
                }
                if (subVersion >= 10) {
                    try {
                        Class.forName("com.huawei.android.bluetooth.BtTwsWearDetectionEx");
                        try {
                            BtTwsWearDetectionEx.setTwsWearDetectionSupport(BluetoothAdapter.getDefaultAdapter().
                                    getRemoteDevice(SPPClientManager.getInstance().getConnectedAddress()), wearIsOn);
                        } catch (NoSuchMethodError es) {
                            Logger.error(TAG, "setWearEnableToEmui error no such method");
                        }
                    } catch (ClassNotFoundException e) {
                        Logger.info(TAG, "BtTwsWearDetectionEx is not found");
                    }
                }
            }
            // The boolean sent is wearIsOn != 0, the same toggle passed to the system call.
            ProtocolAPI.getInstance().setWearEnable(wearIsOn != 0,new WearDetectionSwitchCallback(this));
        } else if (id == R.id.respect_button) {
            // Sends the opposite of the stored greeting state; respectEnabled itself is not
            // changed here.
            boolean respectIsOn = !respectEnabled;
            ProtocolAPI.getInstance().setGreetEnable(respectIsOn, new SettingsCallback(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.info(TAG, "onConfigurationChanged");
        // Only a showing dialog is rebuilt: it is cancelled and created again from the saved
        // builder, and its window size is set again for the new configuration.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            if (builder != null) {
                // For the double-click dialog the saved view is put back, because customView was
                // cleared after the first show; the loading dialog has no view and is rebuilt from
                // its message and style.
                if (view != null) {
                    builder.customView = view;
                }
                dialog = builder.create();
                if (dialog != null) {
                    AppUtils.setDialogWindowSize(dialog.getWindow(), this);
                    dialog.show();
                    builder.customView = null;
                }
            }
        }
    }

    /**
     * Appends only non-null items and returns the shared list itself.
     */
    public final ArrayList<String> addLanguage(String item) {
        if (item != null) {
            Logger.debug(TAG, "item " + item);
            selectedLanguages.add(item);
        }
        return selectedLanguages;
    }

    /**
     * The field is cleared only when the dialog was showing; a dialog that is not showing stays
     * referenced.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the timeout message keeps handleMessage from dismissing anything after destroy.
        handler.removeMessages(0);
        dismissDialog();
    }

    /**
     * Single-choice list for the double-click options; selectedPosition decides which row shows
     * the selector_on image.
     */
    public class OptionAdapter extends BaseAdapter {
        public String[] items;
        public int selectedPosition;

        public OptionAdapter(String[] params) {
            selectedPosition = 0;
            items = params;
        }

        /**
         * Only records the position; callers must call notifyDataSetChanged themselves when the
         * list is already showing.
         */
        public void notify(int position) {
            if (selectedPosition != position) {
                selectedPosition = position;
            }
        }

        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int i) {
            return items[i];
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; items are addressed by position only.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A row is inflated only when no recycled view is offered, and its text and image are
            // set on every call, so a reused row never keeps an old tick.
            if (view == null) {
                view = LayoutInflater.from(DeviceSettingActivity.this).inflate(R.layout.custom_list_item, null, false);
            }
            TextView tvItem = view.findViewById(R.id.list_item);
            ImageView imageView = view.findViewById(R.id.select_view);
            tvItem.setText(items[position]);
            if (selectedPosition == position) {
                imageView.setBackgroundResource(R.mipmap.selector_on);
            } else {
                imageView.setBackgroundResource(R.mipmap.selector_off);
            }
            return view;
        }
    }
}
