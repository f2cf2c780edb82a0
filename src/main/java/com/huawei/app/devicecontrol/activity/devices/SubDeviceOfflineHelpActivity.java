/*
 * Shows help for a sub-device that has gone offline and closes itself when that device is deleted.
 * onCreate sets up the immersive status bar before super.onCreate, then reads an optional device
 * entity, a custom help message and a hotline number from the intent. A custom message replaces
 * the default message block and skips the hotline line; otherwise a non-empty hotline is formatted
 * into the tips text. A "device_Deleted" listener registered in onCreate is removed in onDestroy,
 * alongside releasing the immersive helper.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.SubDeviceOfflineHelpAppBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.FeedbackClickListener;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.Locale;

public class SubDeviceOfflineHelpActivity extends BaseActivity implements EventBus.EventListener2
{
    public static final String TAG = SubDeviceOfflineHelpActivity.class.getSimpleName();

    public HwAppBar appBar;

    public AiLifeDeviceEntity deviceEntity;

    /**
     * Reset to false in onResume. No code in this class sets it to true.
     */
    public boolean isPaused;

    public StatusBarHelper immersiveHelper;

    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    public void onCreate(Bundle savedInstanceState) {
        // Immersive mode, with an extra adjustment on a landscape pad, is configured before
        // super.onCreate and before the content view is set.
        this.immersiveHelper = new StatusBarHelper();
        this.immersiveHelper.enableImmersive(this, true);
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            this.immersiveHelper.adjustForPad(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_device_offline_help);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.warn(true, TAG, new Object[]{"intent == null"});
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable entity = safeIntent.getSerializableExtra("otherDevice");
        if (entity instanceof AiLifeDeviceEntity) {
            this.deviceEntity = (AiLifeDeviceEntity) entity;
        }
        // Registration happens even without an entity. In that case onEvent only logs, and
        // onDestroy unregisters either way.
        EventBus.register(this, 2, "device_Deleted");
        this.appBar = (HwAppBar) findViewById(R.id.offline_help_title);
        TextView textView = this.appBar.getTitleTextView();
        if (textView != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel offset read from the
            // dimension resource.
            textView.setTextSize(0, (float) getResources().getDimensionPixelOffset(R.dimen.font_sp_24));
            textView.setText(R.string.offline_help_title);
        }
        if (this.deviceEntity != null) {
            // The more icon appears only when a device entity was passed.
            this.appBar.setRightIconImage(R.drawable.common_appbar_more);
        }
        this.appBar.setAppBarListener(new SubDeviceOfflineHelpAppBarListener(this));
        findViewById(R.id.device_offline_help_feedback).setOnClickListener(new FeedbackClickListener(this));
        String selfDefinedHelpMessage = safeIntent.getStringExtra("helpMessage");
        // A custom message hides the default block and returns early, so no hotline line is shown.
        if (!TextUtils.isEmpty(selfDefinedHelpMessage)) {
            TextView selfmessage = (TextView) findViewById(R.id.self_message);
            ((LinearLayout) findViewById(R.id.default_message)).setVisibility(View.GONE);
            selfmessage.setText(selfDefinedHelpMessage);
            return;
        }
        String customerServiceNumber = safeIntent.getStringExtra("hotline");
        if (!TextUtils.isEmpty(customerServiceNumber)) {
            TextView customerMessage = (TextView) findViewById(R.id.consumer_hotline);
            customerMessage.setVisibility(View.VISIBLE);
            // The hotline is the only format argument, and Locale.ENGLISH fixes how the template
            // is formatted.
            customerMessage.setText(String.format(Locale.ENGLISH, getString(R.string.offline_help_try_followings_tips_third), new Object[]{customerServiceNumber}));
        }
    }

    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    public void onDestroy() {
        super.onDestroy();
        this.immersiveHelper.release();
        EventBus.unregister(this);
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        // Events that arrive without an entity, and null events, are only logged.
        if (this.deviceEntity == null || event == null) {
            AppLogger.warn(true, TAG, new Object[]{"onEvent mDeviceEntity | event == null"});
        } else if (TextUtils.equals(event.name, "device_Deleted")) {
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            Serializable entity = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
            // Only a deletion whose entity carries this screen's device id closes the screen.
            // Deletions of other devices are ignored.
            if (entity != null && (entity instanceof AiLifeDeviceEntity) && TextUtils.equals(this.deviceEntity.getDeviceId(), ((AiLifeDeviceEntity) entity).getDeviceId())) {
                finish();
            }
        }
    }
}
