/*
 * Shows a bottom-anchored color picker panel for a light and sends the chosen RGB color to the
 * device. initView binds the views, and init loads five saved color slots from preferences, fills
 * their swatches and wires the picker so that releasing a drag sends the color. A short press on a
 * slot either applies its stored color or, if the slot is empty, stores the picker's current
 * color. A long press empties a filled slot. Slot contents live in colorValues and are written
 * back through syncColorCache as one semicolon-joined string after each change, while every send
 * disables the slot buttons and shows loadDialog until onControlFinished or refreshServiceView
 * restores them.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.DeviceTimerUtil;
import cafebabe.PreferenceUtil;
import cafebabe.AppContextHelper;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.color.ColorPickerViewPlus;
import com.huawei.app.devicecontrol.view.color.ShiningMoonColorShowView;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.util.HashMap;
import java.util.Locale;

public class LightColorPickerActivity extends BaseDeviceActivity implements View.OnClickListener, View.OnLongClickListener {
    public static final String TAG = LightColorPickerActivity.class.getSimpleName();

    public ImageView exitButton;

    public ColorPickerViewPlus colorPickerView;

    public ImageView addColorButton1;
    public ImageView addColorButton2;
    public ImageView addColorButton3;
    public ImageView addColorButton4;
    public ImageView addColorButton5;

    /**
     * Swatches for the five slots: index i of colorValues is drawn in colorShowView(i+1), and a
     * fill of 0 (transparent) marks an empty slot.
     */
    public ShiningMoonColorShowView colorShowView1;
    public ShiningMoonColorShowView colorShowView2;
    public ShiningMoonColorShowView colorShowView3;
    public ShiningMoonColorShowView colorShowView4;
    public ShiningMoonColorShowView colorShowView5;

    /**
     * Shown while a command is pending; refreshServiceView checks whether it is showing to decide
     * whether to re-enable the buttons.
     */
    public LoadDialog loadDialog;

    /**
     * Panel container; init gives it a no-op click listener so taps inside the panel are consumed
     * there instead of reaching dismissArea.
     */
    public View dialogTimeLayout;
    public View dismissArea;

    public View contentView;

    /**
     * Five slot strings, each either a color written as '#' plus eight hex digits (ARGB, e.g.
     * "#ffff0000") or the literal "null" for an empty slot.
     */
    public String[] colorValues;
    public TextView helpText;

    @Override
    public View createContentView() {
        // Inflated lazily and shared with initView, so whichever of the two runs first creates the
        // layout and the other reuses it.
        if (contentView == null) {
            contentView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.layout_light_colorpicker, null);
        }
        return contentView;
    }

    /**
     * Sets the first help text when at least one slot holds a valid color, stopping at the first
     * match, and the second when none does. The pattern needs '#' and exactly eight hex digits, so
     * "#ff00ff00" counts while "null" or the six-digit "#00ff00" do not.
     */
    public final void updateHelpText() {
        boolean isEmpty = true;
        for (String color : colorValues) {
            if (color.matches("^#[0-9a-fA-F]{8}$")) {
                helpText.setText(getString(R.string.shining_moon_color_help_one));
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            helpText.setText(getString(R.string.shining_moon_color_help_two));
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceType) {
        // Only the service whose id DeviceTimerUtil returns for "current" gets a
        // CharacteristicsEntity; every other service type gets null.
        String colorServiceId = DeviceTimerUtil.getServiceId(deviceEntity, "current");
        if (TextUtils.equals(colorServiceId, serviceType)) {
            return new CharacteristicsEntity();
        }
        return null;
    }

    @Override
    public boolean isUiPlusStyle() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide-down exit animation replaces the default one.
        overridePendingTransition(R.anim.open_exit, R.anim.bottom_out_anim);
    }

    public final void setButtonsEnabled(boolean enable) {
        addColorButton1.setEnabled(enable);
        addColorButton2.setEnabled(enable);
        addColorButton3.setEnabled(enable);
        addColorButton4.setEnabled(enable);
        addColorButton5.setEnabled(enable);
    }

    @Override
    public void init() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dismissArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The empty listener makes the panel clickable, so a tap inside it is handled here and
        // does not fall through to rootView, which would close the activity.
        dialogTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A cached string such as "#ffff0000;null;null;null;null" splits into five slots; with no
        // cache every slot starts as "null".
        String mColor = syncColorCache("get", null);
        if (mColor != null) {
            colorValues = mColor.split(";");
        } else {
            colorValues = new String[]{"null", "null", "null", "null", "null"};
        }
        updateHelpText();

        // Swatches are filled only when exactly five entries were split out; otherwise they keep
        // their layout defaults.
        if (colorValues != null && colorValues.length == 5) {
            if (colorValues[0].matches("^#[0-9a-fA-F]{8}$")) {
                colorShowView1.setFillColor(Color.parseColor(colorValues[0]));
            } else {
                colorShowView1.setFillColor(0);
            }

            if (colorValues[1].matches("^#[0-9a-fA-F]{8}$")) {
                colorShowView2.setFillColor(Color.parseColor(colorValues[1]));
            } else {
                colorShowView2.setFillColor(0);
            }

            if (colorValues[2].matches("^#[0-9a-fA-F]{8}$")) {
                colorShowView3.setFillColor(Color.parseColor(colorValues[2]));
            } else {
                colorShowView3.setFillColor(0);
            }

            if (colorValues[3].matches("^#[0-9a-fA-F]{8}$")) {
                colorShowView4.setFillColor(Color.parseColor(colorValues[3]));
            } else {
                colorShowView4.setFillColor(0);
            }

            if (colorValues[4].matches("^#[0-9a-fA-F]{8}$")) {
                colorShowView5.setFillColor(Color.parseColor(colorValues[4]));
            } else {
                colorShowView5.setFillColor(0);
            }
        }

        // Nothing is sent while the user drags; one command goes out when tracking stops, carrying
        // only the RGB channels of the picked color.
        colorPickerView.setOnColorChangedListener(new ColorPickerViewPlus.OnColorChangedListener() {
            @Override
            public void onStartTracking(int color) {
            }

            @Override
            public void onStopTracking(int color) {
                sendRgbColor(Color.red(color), Color.green(color), Color.blue(color));
            }
        });
    }

    @Override
    public void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.layout_light_colorpicker, null);
        }
        titleView.setVisibility(View.GONE);

        // The whole root view acts as the outside-tap area that closes the panel; the panel itself
        // is shielded by dialogTimeLayout's listener set in init.
        dismissArea = rootView;
        dialogTimeLayout = contentView.findViewById(R.id.ll_colorpicker_dialog_time);
        helpText = contentView.findViewById(R.id.color_picker_help_text);

        exitButton = contentView.findViewById(R.id.colorpicker_exit);
        colorPickerView = contentView.findViewById(R.id.color_picker_plus);

        // Each slot button gets both listeners: a short press goes to onClick, a long press to
        // onLongClick.
        addColorButton1 = contentView.findViewById(R.id.color_add_1);
        addColorButton1.setOnClickListener(this);
        addColorButton1.setOnLongClickListener(this);

        addColorButton2 = contentView.findViewById(R.id.color_add_2);
        addColorButton2.setOnClickListener(this);
        addColorButton2.setOnLongClickListener(this);

        addColorButton3 = contentView.findViewById(R.id.color_add_3);
        addColorButton3.setOnClickListener(this);
        addColorButton3.setOnLongClickListener(this);

        addColorButton4 = contentView.findViewById(R.id.color_add_4);
        addColorButton4.setOnClickListener(this);
        addColorButton4.setOnLongClickListener(this);

        addColorButton5 = contentView.findViewById(R.id.color_add_5);
        addColorButton5.setOnClickListener(this);
        addColorButton5.setOnLongClickListener(this);

        colorShowView1 = contentView.findViewById(R.id.color_show_1);
        colorShowView2 = contentView.findViewById(R.id.color_show_2);
        colorShowView3 = contentView.findViewById(R.id.color_show_3);
        colorShowView4 = contentView.findViewById(R.id.color_show_4);
        colorShowView5 = contentView.findViewById(R.id.color_show_5);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        // Button n maps to slot index n-1 in colorValues.
        if (v == addColorButton1) {
            applyColorSlot(0);
        } else if (v == addColorButton2) {
            applyColorSlot(1);
        } else if (v == addColorButton3) {
            applyColorSlot(2);
        } else if (v == addColorButton4) {
            applyColorSlot(3);
        } else if (v == addColorButton5) {
            applyColorSlot(4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in_anim, R.anim.close_exit);
        super.onCreate(savedInstanceState);

        // Styles the window as a full-width panel at the bottom of the screen over a 20% dim, with
        // a transparent decor background so only the inflated layout is visible.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.2F);
            WindowManager.LayoutParams windowManager = window.getAttributes();
            if (windowManager != null) {
                windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowManager.alpha = 0.9999F;
            }
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        // Created once and reused for every command; sendRgbColor shows it and onControlFinished
        // or refreshServiceView dismiss it.
        loadDialog = new LoadDialog(this);
        loadDialog.setMessage(R.string.IDS_device_control_device_is_controling_1);

    }

    @Override
    public boolean onLongClick(View v) {
        if (v == addColorButton1) {
            clearColorSlot(0);
        } else if (v == addColorButton2) {
            clearColorSlot(1);
        } else if (v == addColorButton3) {
            clearColorSlot(2);
        } else if (v == addColorButton4) {
            clearColorSlot(3);
        } else if (v == addColorButton5) {
            clearColorSlot(4);
        }
        // Returning true consumes the long press, so releasing the finger does not also trigger
        // onClick and refill the slot just cleared.
        return true;
    }

    @Override
    public void onControlFinished() {
        setButtonsEnabled(true);
        loadDialog.dismiss();
    }

    /**
     * A missing array or an out-of-range index is ignored. A filled slot is applied: its color is
     * set on the picker and its RGB is sent. An empty slot is filled instead: the picker's current
     * color is saved into it, and nothing is sent.
     */
    public final void applyColorSlot(int index) {
        if (colorValues == null || index < 0 || index >= colorValues.length) {
            return;
        }

        if (colorValues[index].matches("^#[0-9a-fA-F]{8}$")) {
            int colorTemp = Color.parseColor(colorValues[index]);
            colorPickerView.setSuckColor(colorTemp);
            sendRgbColor(Color.red(colorTemp), Color.green(colorTemp), Color.blue(colorTemp));
        } else {
            // %08x prints the ARGB int as eight unsigned hex digits, so opaque red 0xFFFF0000,
            // negative as an int, becomes "#ffff0000", which matches the slot pattern.
            colorValues[index] = String.format(Locale.ENGLISH, "#%08x", colorPickerView.getSuckColor());
            // Persisting joins indexes 0 to 4, so at least five entries are needed; with fewer the
            // slot changes only in memory and its swatch is not redrawn.
            if (colorValues.length > 4) {
                syncColorCache("update", colorValues[0] + ";" + colorValues[1] + ";" + colorValues[2] + ";" + colorValues[3] + ";"
                        + colorValues[4]);
                updateHelpText();
            } else {
                return;
            }

            switch (index) {
                case 0:
                    colorShowView1.setFillColor(colorPickerView.getSuckColor());
                    break;
                case 1:
                    colorShowView2.setFillColor(colorPickerView.getSuckColor());
                    break;
                case 2:
                    colorShowView3.setFillColor(colorPickerView.getSuckColor());
                    break;
                case 3:
                    colorShowView4.setFillColor(colorPickerView.getSuckColor());
                    break;
                case 4:
                    colorShowView5.setFillColor(colorPickerView.getSuckColor());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requires at least five entries because the persisted string is built from indexes 0 to 4.
     * Only a slot holding a valid color is cleared; a long press on an empty slot changes nothing.
     */
    public final void clearColorSlot(int index) {
        if (colorValues == null || colorValues.length <= 4 || index < 0 || index >= colorValues.length) {
            return;
        }

        if (colorValues[index].matches("^#[0-9a-fA-F]{8}$")) {
            // Writing the literal "null" keeps the slot as one entry, so the joined string still
            // has five parts.
            colorValues[index] = "null";
            syncColorCache("update", colorValues[0] + ";" + colorValues[1] + ";" + colorValues[2] + ";" + colorValues[3] + ";"
                    + colorValues[4]);
            updateHelpText();
        } else {
            return;
        }

        switch (index) {
            case 0:
                colorShowView1.setFillColor(0);
                break;
            case 1:
                colorShowView2.setFillColor(0);
                break;
            case 2:
                colorShowView3.setFillColor(0);
                break;
            case 3:
                colorShowView4.setFillColor(0);
                break;
            case 4:
                colorShowView5.setFillColor(0);
                break;
            default:
                break;
        }
    }

    public final void sendRgbColor(int red, int green, int blue) {
        // Buttons are disabled and the dialog shown before sending; they are restored only by
        // onControlFinished, or by refreshServiceView while the dialog is showing.
        setButtonsEnabled(false);
        loadDialog.show();
        HashMap<String, Object> updateParam = new HashMap<>(4);
        updateParam.put("red", red);
        updateParam.put("green", green);
        updateParam.put("blue", blue);
        // "on" is sent as 1 in the same command, so picking a color also switches the light on.
        updateParam.put("on", 1);
        sendSwitchCommand(updateParam);
    }

    // Saved colors are kept in preferences per user and device.
    public final String syncColorCache(String operation, String colors) {
        // Only "get" can return a stored string; "update", any other operation and every failed
        // lookup return null.
        if (operation == null) {
            return null;
        }

        // Without a logged-in user id no key can be built, so both reading and writing are
        // skipped.
        HmsLoginInfoTable hmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
        if (hmsLoginInfoTable == null) {
            return null;
        }
        String userID = hmsLoginInfoTable.getUid();
        if (userID == null) {
            return null;
        }

        String mDeviceID = deviceEntity.getDeviceId();
        // The key joins the encryptAesCbc result of the user id, the device id and a fixed suffix.
        String key = CommonLibUtil.encryptAesCbc(userID) + mDeviceID + "updateColor";
        if (operation.equals("get")) {
            // "default" is the fallback for a missing key and is mapped to null, which init treats
            // as five empty slots.
            String appendName = PreferenceUtil.getString(AppContextHelper.getAppContext(), key, "default");
            if (appendName.equals("default")) {
                return null;
            } else {
                return appendName;
            }
        }
        if (operation.equals("update")) {
            // Null or empty strings are not written, leaving the previous value in place.
            if (colors != null && !colors.isEmpty()) {
                PreferenceUtil.putString(AppContextHelper.getAppContext(), key, colors);
            }
        }

        return null;
    }

    /**
     * Does nothing without a context or device. Passes the device id and, when one is stored, the
     * device info record looked up with the "last_id" storage value.
     */
    public static void launch(Context context, final AiLifeDeviceEntity controlItem) {
        if (context == null || controlItem == null) {
            return;
        }

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(context.getPackageName(), LightColorPickerActivity.class.getName());
        intent.setComponent(componentName);
        intent.putExtra("device_id", controlItem.getDeviceId());
        DeviceInfoTable lastId = DataBaseApi.getDeviceInfo(DataBaseApi.getInternalStorage("last_id"), null, controlItem.getDeviceId());
        if (lastId != null) {
            String mDeviceInfo = lastId.getDeviceInfo();
            intent.putExtra("transfer_device_info_flag", mDeviceInfo);
        }
        // NEW_TASK lets a non-activity context start the activity; SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void refreshServiceView(String serviceType, BaseServiceTypeEntity entity) {
        // Accepts either the "light" service or the service id resolved for "current".
        boolean isColor = TextUtils.equals(serviceType, "light")
                || TextUtils.equals(serviceType, DeviceTimerUtil.getServiceId(deviceEntity, "current"));
        if (isColor && entity instanceof CharacteristicsEntity && colorPickerView != null) {
            CharacteristicsEntity colorTempEntity = (CharacteristicsEntity) entity;
            int red = colorTempEntity.getRed();
            int green = colorTempEntity.getGreen();
            int blue = colorTempEntity.getBlue();
            // Only the device's RGB channels are shown on the picker; Color.rgb makes the result
            // fully opaque.
            colorPickerView.setSuckColor(Color.rgb(colorTempEntity.getRed(), colorTempEntity.getGreen(), colorTempEntity.getBlue()));
        }

        // Any refresh that arrives while the dialog is showing is treated as the end of the
        // pending command.
        if (loadDialog.isShowing()) {
            setButtonsEnabled(true);
            loadDialog.dismiss();
        }
    }
}
