/*
 * Shows a full-screen, bottom-anchored voice-control guide for a device passed in the launching
 * intent. It can be dismissed with its button or, on landscape pads, by a touch outside the
 * window, while Back is swallowed. onCreate reads the device, sizes the window and adjusts the
 * guide image. onTouchEvent handles the outside touch and stores a per-device preference, using
 * the device entity that onCreate set.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.PreferenceUtil;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class DeviceVoiceControlGuideActivity extends BaseActivity {
    /**
     * Set only when the intent extra is an AiLifeDeviceEntity; otherwise it stays null and an
     * outside touch closes the guide without writing the preference.
     */
    public AiLifeDeviceEntity deviceEntity;

    @Override
    public void setTranslucentWindows() {
        // No translucent window setup for this guide dialog
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_contorl_guide);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = SharedHelpers.getSafeSerializableExtra(intent, "transfer_device_info_flag");
            // The instanceof check also rejects null, so a missing or wrongly typed extra leaves
            // deviceEntity unset.
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                this.deviceEntity = (AiLifeDeviceEntity) serializableExtra;
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // -1 is MATCH_PARENT, so the window fills the screen in both directions; the same size
            // is then written into the attributes as well.
            window.setLayout(-1, -1);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = -1;
                attributes.height = -1;
                window.setAttributes(attributes);
            }
        }

        new StatusBarHelper().applyStatusBar(this, false);

        ImageView imageView = findViewById(R.id.iv_ai_guide_air_cleaner_dialog);
        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        // Mirror the guide image horizontally in right-to-left layouts.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            imageView.setRotationY(180.0F);
        }

        // On landscape pads, move the image down by 12 dp and keep its other margins; this only
        // applies when the parent is a RelativeLayout.
        if (DeviceLayoutUtils.isPadDevice() && DeviceLayoutUtils.isPadLandscape(this)) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                relativeLayoutParams.setMargins(relativeLayoutParams.leftMargin,
                    relativeLayoutParams.topMargin + DeviceLayoutUtils.dpToPxWithContext(this, 12.0F),
                    relativeLayoutParams.rightMargin, relativeLayoutParams.bottomMargin);
                imageView.setLayoutParams(relativeLayoutParams);
            }
        }

        findViewById(R.id.btn_i_see_ai_guide_air_cleaner_dialog)
            .setOnClickListener(view -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes Back, so the guide cannot be closed that way; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts true, so a null event, window or decor view counts as a touch outside.
        boolean isOutOfRange = true;
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            if (event != null && getWindow() != null) {
                View decorView = getWindow().getDecorView();
                if (decorView != null) {
                    int x = ObjectConvertUtil.floatToInt(event.getX());
                    int y = (int) event.getY();
                    int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
                    // Touches up to the window touch slop past each edge count as inside; e.g.
                    // with slop 16 and width 1000, x from -16 to 1016 is inside.
                    if (x >= -slop && y >= -slop && x <= decorView.getWidth() + slop
                        && y <= decorView.getHeight() + slop) {
                        isOutOfRange = false;
                    }
                }
            }

            if (isOutOfRange) {
                if (this.deviceEntity != null) {
                    // Key is "is_first_standby_guide_" followed by the device id, e.g. id "abc"
                    // gives "is_first_standby_guide_abc", stored as false.
                    StringBuffer stringBuilder = new StringBuffer(128);
                    PreferenceUtil.putBoolean(getApplicationContext(),
                        stringBuilder.append("is_first_standby_guide").append("_")
                            .append(this.deviceEntity.getDeviceId()).toString(), false);
                }
                finish();
                // Zero animation ids close the guide with no transition.
                overridePendingTransition(0, 0);
            }
        }
        // The superclass handler runs whether or not the guide was finished above.
        return super.onTouchEvent(event);
    }
}
