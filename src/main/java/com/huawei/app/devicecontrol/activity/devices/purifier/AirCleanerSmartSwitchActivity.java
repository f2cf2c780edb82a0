/*
 * Runs the smart standby settings screen for an air purifier. onCreate binds the layout and reads
 * a StandbyMonitorEntity from the intent, and bindStandbyEntity turns it into the switch state and
 * the auto-on and auto-off thresholds. Taps go through clickListener, which opens a confirmation
 * dialog or an option dialog. Each user choice becomes a "stbyMonitor" command in an Integer map,
 * forwarded to a live SpecialOfferAirCleanerActivity found through ActivityRegistry. Both dialogs
 * are rebuilt on configuration changes so they pick up the current full-window layout flag.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ActivityRegistry;
import cafebabe.BiReportManager;
import cafebabe.AirCleanerSwitchBackListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.MessageDialog;
import cafebabe.OptionDialog;
import cafebabe.OptionItem;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.smarthome.common.entity.servicetype.StandbyMonitorEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 空气净化器的智能待机设置页面
 */
public class AirCleanerSmartSwitchActivity extends BaseActivity {
    /**
     * Class simple name kept as a log tag.
     */
    public static final String TAG = AirCleanerSmartSwitchActivity.class.getSimpleName();

    /**
     * Auto-on thresholds offered in the picker; the trailing 0 is the entry with no description
     * and is the value shown as not set.
     */
    public static final int[] AUTO_ON_VALUES = {35, 75, 115, 0};
    /**
     * Descriptions for the first three AUTO_ON_VALUES only, so showAutoOnOptions reads them by
     * index and skips the final 0 entry.
     */
    public static final int[] AUTO_ON_DESC_IDS = {
        R.string.option_desctription_on_35_smart_switch,
        R.string.option_desctription_on_75_smart_switch,
        R.string.option_desctription_on_115_smart_switch
    };

    /**
     * Auto-off thresholds offered in the picker; showAutoOffOptions adds descriptions only for 35
     * and 65.
     */
    public static final int[] AUTO_OFF_VALUES = {5, 15, 25, 35, 45, 55, 65, 0};
    public boolean isSwitchOn = false;
    /**
     * Set at the end of onCreate once every view field is assigned; bindStandbyEntity touches
     * views only after this is true.
     */
    public boolean isUiReady = false;
    /**
     * True when DeviceLayoutUtils reports a pad full window; passed with the pad-landscape check
     * to each dialog constructor.
     */
    public boolean isFullWindow;
    public RelativeLayout autoOnLayout;
    public RelativeLayout autoOffLayout;
    public ImageView standbySwitch;
    public TextView autoOnTitle;
    public TextView autoOffTitle;
    public TextView switchOnText;
    public TextView switchOffText;
    public MessageDialog messageDialog;
    public OptionDialog optionDialog;
    public StatusBarHelper statusBarHelper;
    /**
     * -1 until bindStandbyEntity runs, after which it is kept in 0..115.
     */
    public int autoOnValue = -1;
    /**
     * -1 until bindStandbyEntity runs, after which it is kept in 0..65.
     */
    public int autoOffValue = -1;
    public SafeIntent safeIntent;
    /**
     * Time of the last accepted switch tap, used by clickListener for its 500 ms debounce; starts
     * at 0 so the first tap always passes.
     */
    public long lastClickTime;
    /**
     * 1 when the auto-on picker was last opened, 2 for auto-off; onConfigurationChanged uses it to
     * reopen the same picker.
     */
    public int pendingMode;

    /**
     * Static entry point that takes the activity as an argument, so code holding only the instance
     * can close the screen.
     */
    public static void closeActivity(AirCleanerSmartSwitchActivity activity) {
        activity.finishWithCleanup();
    }

    /**
     * Drops the click listener and this screen's registry entry added in onCreate before
     * finishing, so the registry keeps no reference to a closed screen.
     */
    public final void finishWithCleanup() {
        clickListener = null;
        ActivityRegistry registry = ActivityRegistry.getInstance();
        String className = AirCleanerSmartSwitchActivity.class.getName();
        if (registry == null) {
            throw null;
        }
        ActivityRegistry.activityRefs.remove(className);
        finish();
    }

    /**
     * Switching on sends the value computeFlags derives from both thresholds as "enable";
     * switching off always sends 0.
     */
    public static void sendEnableCommand(AirCleanerSmartSwitchActivity activity, boolean isOn) {
        if (activity == null) {
            throw null;
        }
        HashMap<String, Integer> map = new HashMap<>(1);
        map.put("enable", isOn ? ViewHelper.computeFlags(activity.autoOnValue, activity.autoOffValue) : 0);
        activity.sendStandbyCommand("stbyMonitor", map);
    }

    /**
     * Forwards the command to the SpecialOfferAirCleanerActivity held weakly in ActivityRegistry.
     * If that reference is missing, cleared or of another type, nothing is sent and this screen
     * gets no feedback.
     */
    public final void sendStandbyCommand(String name, Map<String, Integer> map) {
        BaseDeviceActivity baseDeviceActivity = null;
        if (ActivityRegistry.getInstance() == null) {
            throw null;
        }
        WeakReference<BaseDeviceActivity> ref =
            ActivityRegistry.deviceActivityRefs.get(SpecialOfferAirCleanerActivity.class.getName());
        if (ref != null) {
            baseDeviceActivity = ref.get();
        }
        if (baseDeviceActivity instanceof SpecialOfferAirCleanerActivity) {
            SpecialOfferAirCleanerActivity airCleanerActivity = (SpecialOfferAirCleanerActivity) baseDeviceActivity;
            airCleanerActivity.sendControlCommand(name, map);
        }
    }

    /**
     * Lists only auto-off values below the current auto-on value, or every value when auto-on is
     * 0. Example: autoOn 35 offers 5, 15, 25 and 0; autoOn 75 offers 5 through 65 and 0.
     */
    public final void showAutoOffOptions() {
        String title = getString(R.string.auto_off_smart_switch);
        String tips = getString(R.string.tips_title_description_off_smart_switch);
        String format = getString(R.string.auto_off_symbol_smart_switch);
        ArrayList<OptionItem> options = new ArrayList<>(AUTO_OFF_VALUES.length);
        // Parallel to options, so a dialog position maps back to its threshold.
        ArrayList<Integer> values = new ArrayList<>(AUTO_OFF_VALUES.length);
        for (int value : AUTO_OFF_VALUES) {
            String description = null;
            if (value == 35) {
                description = getString(R.string.option_desctription_off_35_smart_switch);
            } else if (value == 65) {
                description = getString(R.string.option_desctription_off_65_smart_switch);
            }
            int currentAutoOn = this.autoOnValue;
            if (value < currentAutoOn || currentAutoOn == 0) {
                values.add(value);
                options.add(new OptionItem(format, value, description));
            }
        }
        showOptionDialog(title, tips, options, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int pm;
                // A position past the list falls back to 0.
                if (position < values.size()) {
                    pm = values.get(position).intValue();
                } else {
                    pm = 0;
                }
                // Enable flags are recomputed from the current auto-on value and the newly chosen
                // auto-off value.
                int enable = ViewHelper.computeFlags(AirCleanerSmartSwitchActivity.this.autoOnValue, pm);

                HashMap<String, Integer> map = new HashMap<>(3);
                map.put("enable", enable);
                // Hands the current auto-on value, the chosen value and the key names onPm2p5Value
                // and offPm2p5Value to SharedHelpers.putTwoInts before sending.
                SharedHelpers.putTwoInts(AirCleanerSmartSwitchActivity.this.autoOnValue, map, "onPm2p5Value", pm, "offPm2p5Value");
                AirCleanerSmartSwitchActivity.this.sendStandbyCommand("stbyMonitor", map);
            }
        });
    }

    /**
     * Lists only auto-on values above the current auto-off value, plus 0 always. Example: autoOff
     * 35 offers 75, 115 and 0; autoOff 0 offers all four.
     */
    public final void showAutoOnOptions() {
        String title = getString(R.string.auto_on_smart_switch);
        String tips = getString(R.string.tips_title_description_on_smart_switch);
        String format = getString(R.string.auto_on_symbol_smart_switch);
        int len = AUTO_ON_VALUES.length;
        ArrayList<OptionItem> options = new ArrayList<>(len);
        ArrayList<Integer> values = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            String description = null;
            // The last entry, the 0 choice, has no description string.
            if (i < len - 1) {
                description = getString(AUTO_ON_DESC_IDS[i]);
            }
            int autoOnValue = AUTO_ON_VALUES[i];
            int currentAutoOff = this.autoOffValue;
            // A strict comparison, so a value equal to the auto-off threshold is never offered.
            if (autoOnValue > currentAutoOff || autoOnValue == 0) {
                values.add(AUTO_ON_VALUES[i]);
                options.add(new OptionItem(format, AUTO_ON_VALUES[i], description));
            }
        }
        showOptionDialog(title, tips, options, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int enable;
                int pm;
                if (position < values.size()) {
                    pm = values.get(position).intValue();
                } else {
                    pm = 0;
                }
                // Uses the chosen auto-on value with the unchanged auto-off value.
                enable = ViewHelper.computeFlags(pm, AirCleanerSmartSwitchActivity.this.autoOffValue);

                HashMap<String, Integer> map = new HashMap<>(3);
                SharedHelpers.putTwoInts(enable, map, "enable", pm, "onPm2p5Value");
                // The auto-off value is sent unchanged, so the device receives both thresholds
                // with every change.
                map.put("offPm2p5Value", AirCleanerSmartSwitchActivity.this.autoOffValue);
                AirCleanerSmartSwitchActivity.this.sendStandbyCommand("stbyMonitor", map);
            }
        });
    }

    /**
     * Any confirmation dialog still showing is dismissed first, so at most one exists; a new one
     * is then built with the current layout flag.
     */
    public final void showStandbyDialog() {
        Dialog dialog = this.messageDialog;
        if (dialog != null && dialog.isShowing()) {
            this.messageDialog.dismiss();
        }

        MessageDialog messageDialog2 = new MessageDialog(this, DeviceLayoutUtils.isPadLandscape(this) || this.isFullWindow);
        this.messageDialog = messageDialog2;
        String strTitlCont = getString(R.string.tips_title_smart_switch);
        if (messageDialog2 == null) {
            throw null;
        }
        if (!TextUtils.isEmpty(strTitlCont)) {
            messageDialog2.titleView.setText(strTitlCont);
        }

        String strContCont = getString(R.string.tips_msg_smart_switch);
        MessageDialog messageDialog3 = this.messageDialog;
        if (messageDialog3 == null) {
            throw null;
        }
        if (!TextUtils.isEmpty(strContCont)) {
            messageDialog3.contentView.setText(strContCont);
        }

        // Turning standby on happens only when the user confirms; dismissing the dialog sends
        // nothing.
        this.messageDialog.okListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirCleanerSmartSwitchActivity.sendEnableCommand(AirCleanerSmartSwitchActivity.this, true);
            }
        };
        this.messageDialog.show();
    }

    /**
     * 绑定待机监测数据并刷新界面
     *
     * @param entity 待机监测数据
     */
    public void bindStandbyEntity(StandbyMonitorEntity entity) {
        if (entity != null) {
            // Only bit 0 of enable decides the switch state, so enable 3 counts as on and enable 2
            // as off.
            this.isSwitchOn = (entity.getEnable() & 1) == 1;
            int autoOn = entity.geAutoOn();
            int autOff = entity.getAutoOff();
            // Out-of-range values collapse to 0. Example: autoOn 150 becomes 0, and the screen
            // shows it as not set.
            if (autoOn < 0 || autoOn > 115) {
                autoOn = 0;
            }
            this.autoOnValue = autoOn;
            if (autOff < 0 || autOff > 65) {
                autOff = 0;
            }
            this.autoOffValue = autOff;

            // Data bound before onCreate finishes is stored but not drawn, since the view fields
            // may still be null.
            if (this.isUiReady) {
                int resId;
                int colorId;
                if (this.isSwitchOn) {
                    resId = R.drawable.aircleaner_switch_on;
                    colorId = R.color.aircleaner_text_color;
                    // Full alpha marks the threshold rows as active; clickListener ignores taps on
                    // them while the switch is off, when they are dimmed to 0.3.
                    this.autoOnLayout.setAlpha(1.0f);
                    this.autoOffLayout.setAlpha(1.0f);
                } else {
                    resId = R.drawable.aircleaner_switch_off;
                    colorId = R.color.aircleaner_text_color;
                    this.autoOnLayout.setAlpha(0.3f);
                    this.autoOffLayout.setAlpha(0.3f);
                }
                this.standbySwitch.setBackgroundResource(resId);
                this.autoOnTitle.setTextColor(ContextCompat.getColor(this, colorId));
                this.autoOffTitle.setTextColor(ContextCompat.getColor(this, colorId));
                this.switchOnText.setTextColor(ContextCompat.getColor(this, colorId));
                this.switchOffText.setTextColor(ContextCompat.getColor(this, colorId));

                String autoOnText = getString(R.string.not_set);
                if (this.autoOnValue > 0) {
                    String autoOnSymbol = getString(R.string.auto_on_symbol_smart_switch);
                    // Fills the threshold into the localized format with an English locale, so the
                    // number's digits do not change with the device locale. Example: 75 is
                    // inserted into auto_on_symbol_smart_switch.
                    autoOnText = String.format(Locale.ENGLISH, autoOnSymbol, this.autoOnValue);
                }
                this.switchOnText.setText(autoOnText);

                String autoOffText = getString(R.string.not_set);
                if (this.autoOffValue > 0) {
                    String autoOffSymbol = getString(R.string.auto_off_symbol_smart_switch);
                    autoOffText = String.format(Locale.ENGLISH, autoOffSymbol, this.autoOffValue);
                }
                this.switchOffText.setText(autoOffText);
            }
        }
    }

    /**
     * Shared by the switch and both threshold rows and dispatched by view id. It is nulled in
     * finishWithCleanup and onDestroy.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            if (view.getId() == R.id.iv_standby_switch_smart_switch) {
                long currentTime = System.currentTimeMillis();
                long elapsed = currentTime - AirCleanerSmartSwitchActivity.this.lastClickTime;

                // 防止快速重复点击
                if (elapsed < 500) {
                    return;
                }
                AirCleanerSmartSwitchActivity.this.lastClickTime = currentTime;
                // Turning on needs confirmation through showStandbyDialog; turning off sends the
                // disable command at once.
                if (!AirCleanerSmartSwitchActivity.this.isSwitchOn) {
                    AirCleanerSmartSwitchActivity.this.showStandbyDialog();
                } else {
                    AirCleanerSmartSwitchActivity.sendEnableCommand(AirCleanerSmartSwitchActivity.this, false);
                }
            } else if (view.getId() == R.id.rl_auto_switch_on_smart_switch) {
                // Threshold pickers open only while standby is enabled, matching the dimmed rows.
                if (!AirCleanerSmartSwitchActivity.this.isSwitchOn) {
                    return;
                }
                AirCleanerSmartSwitchActivity.this.pendingMode = 1;
                AirCleanerSmartSwitchActivity.this.showAutoOnOptions();
            } else if (view.getId() == R.id.rl_auto_switch_off_smart_switch) {
                if (!AirCleanerSmartSwitchActivity.this.isSwitchOn) {
                    return;
                }
                AirCleanerSmartSwitchActivity.this.pendingMode = 2;
                AirCleanerSmartSwitchActivity.this.showAutoOffOptions();
            }
        }
    };

    /**
     * Creates a new OptionDialog each call and replaces the field, which onConfigurationChanged
     * and onDestroy then check.
     */
    public final void showOptionDialog(String strTitlCont, String strContCont, ArrayList<OptionItem> options,
        AdapterView.OnItemClickListener listener) {
        this.optionDialog = new OptionDialog(this,
            DeviceLayoutUtils.isPadLandscape(this) || this.isFullWindow);

        OptionDialog optionDialog2 = this.optionDialog;

        if (optionDialog2 == null) {
            throw null;
        }
        // Title and content are set only when both are non-empty; otherwise the dialog keeps its
        // defaults for both.
        if (!TextUtils.isEmpty(strTitlCont) && !TextUtils.isEmpty(strContCont)) {
            optionDialog2.titleView.setText(strTitlCont);
            optionDialog2.contentView.setText(strContCont);
        }

        Dialog shownDialog = this.optionDialog;
        shownDialog.setCanceledOnTouchOutside(true);
        shownDialog.setCancelable(true);
        this.optionDialog.show();
        OptionDialog finalDialog = this.optionDialog;
        if (finalDialog == null) {
            throw null;
        }
        // Options are added after show and the adapter refreshed. An empty list or null listener
        // leaves the dialog with no items.
        if (options != null && !options.isEmpty() && listener != null) {
            finalDialog.itemClickListener = listener;
            finalDialog.optionList.addAll(options);
            finalDialog.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Recomputed here because the pad window mode can change without the activity being
        // recreated.
        this.isFullWindow = DeviceLayoutUtils.isPadFullWindow(this);

        Dialog tmpOption = this.optionDialog;
        // An open picker is cancelled and rebuilt with the new layout flag; pendingMode chooses
        // which picker, and the rebuilt list uses the current thresholds.
        if (tmpOption != null && tmpOption.isShowing()) {
            this.optionDialog.cancel();
            int mode = this.pendingMode;
            if (mode == 1) {
                showAutoOnOptions();
            } else if (mode == 2) {
                showAutoOffOptions();
            }
        }

        Dialog tmpMsgDialog = this.messageDialog;
        // The confirmation dialog is rebuilt the same way so it matches the new window mode.
        if (tmpMsgDialog != null && tmpMsgDialog.isShowing()) {
            this.messageDialog.cancel();
            showStandbyDialog();
        }
    }

    /**
     * 界面第一次创建
     *
     * @param bundle bundle
     */
    @Override
    public void onCreate(Bundle bundle) {

        // The status bar helper is set up before super.onCreate runs.
        this.statusBarHelper = new StatusBarHelper();
        this.statusBarHelper.init(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_air_cleaner_smart_switch);

        initStatusBar(R.color.aircleaner_normal_background);

        this.autoOnLayout = (RelativeLayout) findViewById(R.id.rl_auto_switch_on_smart_switch);
        this.autoOnLayout.setOnClickListener(this.clickListener);
        this.autoOffLayout = (RelativeLayout) findViewById(R.id.rl_auto_switch_off_smart_switch);
        this.autoOffLayout.setOnClickListener(this.clickListener);

        this.standbySwitch = (ImageView) findViewById(R.id.iv_standby_switch_smart_switch);
        this.standbySwitch.setOnClickListener(this.clickListener);

        this.autoOnTitle = (TextView) findViewById(R.id.tv_auto_on_title_smart_switch);
        this.autoOffTitle = (TextView) findViewById(R.id.tv_auto_off_title_smart_switch);
        this.switchOnText = (TextView) findViewById(R.id.tv_switch_on_smart_switch);
        this.switchOffText = (TextView) findViewById(R.id.tv_switch_off_smart_switch);

        if (DeviceLayoutUtils.isPadFullWindow(this)) {
            this.isFullWindow = true;
        }
        HwAppBar hwAppTitle = (HwAppBar) findViewById(R.id.aircleaner_smart_switch_title);
        hwAppTitle.setTitle(R.string.smart_switch_machine);
        Typeface typeface = Typeface.create(getString(R.string.emui_text_font_family_medium), 0);
        hwAppTitle.setTitleTypeface(typeface);
        hwAppTitle.setTitleColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
        hwAppTitle.setTitleSize(24);
        hwAppTitle.setLeftIconImage(R.drawable.aircleaner_ic_back);
        hwAppTitle.setAppBarListener(new AirCleanerSwitchBackListener(this));

        // Set only after every view field is assigned, so the bindStandbyEntity call below can
        // refresh the views.
        this.isUiReady = true;

        ActivityRegistry registry = ActivityRegistry.getInstance();
        String className = AirCleanerSmartSwitchActivity.class.getName();
        if (registry == null) {
            throw null;
        }
        // Registers this screen weakly by class name; finishWithCleanup removes the entry.
        ActivityRegistry.activityRefs.put(className, new WeakReference<>(this));
        // Without an intent there is no entity to show, so the screen closes at once.
        if (getIntent() == null) {
            finishWithCleanup();
        } else {
            this.safeIntent = new SafeIntent(getIntent());
            Serializable smartSwitchEntity = this.safeIntent.getSerializableExtra("standby_entity");
            // A missing or wrongly typed extra leaves the thresholds at -1 and the views as laid
            // out.
            if (smartSwitchEntity instanceof StandbyMonitorEntity) {
                StandbyMonitorEntity standbyEntity = (StandbyMonitorEntity) smartSwitchEntity;
                bindStandbyEntity(standbyEntity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.clickListener = null;
        Dialog dialog = this.optionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.optionDialog.dismiss();
        }
        Dialog messageDialog = this.messageDialog;
        if (messageDialog != null && messageDialog.isShowing()) {
            this.messageDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Statistic info is set only when both the serial number and the product id extras are
        // present.
        if (this.safeIntent != null) {
            String sn = this.safeIntent.getStringExtra("airCleaner_sn");
            String productId = this.safeIntent.getStringExtra("air_cleaner_product_id");
            if (!(sn == null || productId == null)) {
                DeviceStatistic.setDeviceInfo(sn, productId);
                DeviceStatistic.extraParams.put("page", "smartSwitch");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the statistic data collected for this page each time the screen stops.
        BiReportManager.getInstance(this).report("key_device_statistic", 0, DeviceStatistic.getStatisticData());
    }
}
