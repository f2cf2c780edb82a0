/*
 * A tile that inflates either a mode layout (which has a wind triangle) or a plain function
 * layout, and styles its name, status text and icon from an on/off value and an enabled/disabled
 * value. setStatus stores 0/1 in status and -1/-2 in enableStatus, then restyles the tile. Items
 * of type 3 go through refreshWindMode, which builds the label and animation from the gear held in
 * windMode. A click on the root layout is dispatched by this view's id to the hosting
 * SpecialOfferAirCleanerActivity, reached through the listener. The activity then sends single
 * property values, shows a wind gear popup, or opens the timer list or the smart switch screen.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ActivityRegistry;
import cafebabe.FourSpeedClickListener;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.AirCleanerWindSpeedListener;
import cafebabe.SpecialOfferWindClickListener;
import cafebabe.WindSpeedClickListener;

import com.huawei.app.devicecontrol.activity.devices.purifier.AirCleanerSmartSwitchActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;
import com.huawei.smarthome.common.entity.servicetype.StandbyMonitorEntity;
import com.huawei.smarthome.common.ui.AnimationImageView;
import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.WeakReference;

public class FunctionItem extends RelativeLayout {
    /**
     * Indexed by windMode - 1, so gear 1 maps to the quiet animation and gear 3 to the standard
     * one.
     */
    public static final int[] WIND_ANIMATIONS = new int[]{
        R.drawable.aircleaner_wind_quiet_animation,
        R.drawable.aircleaner_wind_slow_animation,
        R.drawable.aircleaner_wind_standard_animation,
        R.drawable.aircleaner_wind_fast_animation,
    };
    /**
     * Parallel to WIND_ANIMATIONS: the same index gives the gear label that matches the chosen
     * animation.
     */
    public static final int[] WIND_GEAR_NAMES = new int[]{
        R.string.IDS_Airpurifier_Gear_One,
        R.string.IDS_Airpurifier_Gear_Two,
        R.string.IDS_Airpurifier_Gear_Three,
        R.string.IDS_Airpurifier_Gear_Four,
    };
    public static final String TAG = FunctionItem.class.getSimpleName();
    public Context context;
    /**
     * Starts at -2, the enabled value, and refreshWindMode only shows the selected look while it
     * stays -2.
     */
    public int enableStatus = -2;
    public AnimationImageView iconView;
    /**
     * When true, clicks are ignored while status is 1.
     */
    public boolean locked = false;
    /**
     * Chooses which layout initView inflates, so it has to be set before initView runs. It is only
     * set from the XML attribute.
     */
    public boolean modeItem = false;
    public TextView nameView;
    public RelativeLayout rootLayout;
    public int selectedIconResId;
    public OnStatusListener statusListener;
    public TextView statusView;
    public TextView customStatusView;
    /**
     * Holds only 0 or 1, because setStatus routes every other value elsewhere. It starts at 0.
     */
    public int status;
    /**
     * The value 3 makes setStatus delegate the look to refreshWindMode.
     */
    public int type;
    public int unselectedIconResId;
    /**
     * Found only in the mode layout and stays null otherwise, hence the null checks before use.
     */
    public ImageView windTriangleView;
    /**
     * Gear 1 to 4. Other values leave the icon and label untouched in refreshWindMode.
     */
    public int windMode;

    /**
     * modeItem is still false here, so this constructor always inflates the plain function layout.
     */
    public FunctionItem(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * The attribute is read before initView because initView picks the layout from modeItem. With
     * a null context nothing is inflated and every view field stays null.
     */
    public FunctionItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            this.context = context;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FunctionItem);
            try {
                this.modeItem = obtainStyledAttributes.getBoolean(R.styleable.FunctionItem_isModeItem, false);
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
                AppLogger.error(true, TAG, new Object[]{"init() UnsupportedOperationException or NotFoundException"});
            } finally {
                obtainStyledAttributes.recycle();
            }
            initView(context);
        }
    }

    /**
     * Used for selected icons. It sets the resource directly on the AnimationImageView and makes
     * the view visible.
     */
    private void setGifBackGround(int resId) {
        this.iconView.setImageResource(resId);
        this.iconView.setVisibility(VISIBLE);
    }

    /**
     * The standard status view is hidden in both cases. Null or empty text also hides the custom
     * view, so neither status view is shown.
     */
    public void setCustomStatusDisplay(String statusText) {
        this.statusView.setVisibility(GONE);
        if (TextUtils.isEmpty(statusText)) {
            this.customStatusView.setVisibility(GONE);
            return;
        }
        this.customStatusView.setVisibility(VISIBLE);
        this.customStatusView.setText(statusText);
    }

    public int getEnableStatus() {
        return this.enableStatus;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Returns the wind gear, not status.
     */
    public int getValue() {
        return this.windMode;
    }

    /**
     * The layout is inflated into this view, so the returned view is this item and findViewById
     * reaches the inflated children.
     */
    public final void initView(Context context) {
        View view;
        if (this.modeItem) {
            view = View.inflate(context, R.layout.layout_model_item, this);
            this.windTriangleView = (ImageView) view.findViewById(R.id.aircleaner_wind_triangle);
        } else {
            view = View.inflate(context, R.layout.layout_function_item, this);
        }
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.root_rl);
        this.nameView = (TextView) view.findViewById(R.id.name_tv);
        this.statusView = (TextView) view.findViewById(R.id.status_tv);
        this.customStatusView = (TextView) view.findViewById(R.id.tv_custom_status_function_item);
        this.iconView = (AnimationImageView) view.findViewById(R.id.icon_iv);
        this.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click is dropped only when the item is both locked and on. A locked item with
                // status 0 still reacts.
                if (!FunctionItem.this.locked || FunctionItem.this.status != 1) {
                    if (FunctionItem.this.statusListener != null) {
                        // The cast means any listener set through setOnStatusListener has to be a
                        // FunctionItemListener, or this line throws ClassCastException.
                        SpecialOfferAirCleanerActivity.FunctionItemListener functionItemListener = (SpecialOfferAirCleanerActivity.FunctionItemListener) FunctionItem.this.statusListener;
                        SpecialOfferAirCleanerActivity activity = functionItemListener.activity;
                        // While the activity reports a bad filter, clicks on mode items start the
                        // warning timer instead of sending a command.
                        if (!activity.filterOk && activity.isModeItemId(FunctionItem.this.getId())) {
                            functionItemListener.activity.startWarnTimer();
                        } else if (FunctionItem.this.getId() == R.id.auto_mode_functionitem) {
                            // Auto mode sends mode value 1 and sleep mode sends 2, both under the
                            // airPurifying service.
                            SpecialOfferAirCleanerActivity.sendSingleValue(functionItemListener.activity, "mode", 1, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.sleep_mode_functionitem) {
                            SpecialOfferAirCleanerActivity.sendSingleValue(functionItemListener.activity, "mode", 2, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.wind_mode_fuctioniem) {
                            SpecialOfferAirCleanerActivity activity2 = functionItemListener.activity;
                            if (activity2 == null) {
                                throw null;
                            }
                            // The popup offers the four wind gears, each wired to its own listener
                            // bound to the activity.
                            View popupView = LayoutInflater.from(activity2).inflate(R.layout.wind_popupwindow_layout, null);
                            popupView.findViewById(R.id.one_file_tv).setOnClickListener(new AirCleanerWindSpeedListener(activity2));
                            popupView.findViewById(R.id.two_file_tv).setOnClickListener(new WindSpeedClickListener(activity2));
                            popupView.findViewById(R.id.three_file_tv).setOnClickListener(new SpecialOfferWindClickListener(activity2));
                            popupView.findViewById(R.id.four_file_tv).setOnClickListener(new FourSpeedClickListener(activity2));
                            // The position is computed against the activity's wind mode item, and
                            // the popup takes that item's width.
                            int[] calculatePopupPosition = activity2.calculatePopupPosition(activity2.windModeItem, popupView, false);
                            // The popup is focusable and, with outside touch enabled, is dismissed
                            // by tapping outside it. It is stored on the activity.
                            activity2.popupWindow = new PopupWindow(popupView, activity2.windModeItem.getWidth(), -2, true);
                            activity2.popupWindow.setOutsideTouchable(true);
                            activity2.popupWindow.showAtLocation(popupView, 8388659, calculatePopupPosition[0], calculatePopupPosition[1]);
                        } else if (FunctionItem.this.getId() == R.id.timer_functionitem) {
                            // The timer list opens only while the activity reports that it has
                            // focus. Otherwise the click does nothing.
                            if (functionItemListener.activity.isCurrentActivityHasFocus()) {
                                functionItemListener.activity.openTimerList();
                            }
                        } else if (FunctionItem.this.getId() == R.id.anion_mode_fuctioniem) {
                            SpecialOfferAirCleanerActivity activity3 = functionItemListener.activity;
                            int anionValue = 0;
                            // Anion toggles on the item's selected state rather than status. Not
                            // selected sends 1, selected sends 0.
                            if (!activity3.anionModeItem.isSelected()) {
                                anionValue = 1;
                            }
                            SpecialOfferAirCleanerActivity.sendSingleValue(activity3, "anion", anionValue, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.sterilization_mode_fuctionitem) {
                            SpecialOfferAirCleanerActivity activity4 = functionItemListener.activity;
                            int uvOn = 0;
                            // uvOn mirrors the current status, and XOR 1 sends the inverse. For
                            // example, status 1 gives uvOn 1, and 1 ^ 1 sends 0.
                            if (activity4.sterilizationModeItem.getStatus() == 1) {
                                uvOn = 1;
                            }
                            SpecialOfferAirCleanerActivity.sendSingleValue(activity4, "UV", uvOn ^ 1, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.extinguishing_screen_fuctionitem) {
                            SpecialOfferAirCleanerActivity activity5 = functionItemListener.activity;
                            int screenOn = 0;
                            // Same toggle as UV: screen status 0 sends 1.
                            if (activity5.extinguishingItem.getStatus() == 1) {
                                screenOn = 1;
                            }
                            SpecialOfferAirCleanerActivity.sendSingleValue(activity5, "screenSwitch", screenOn ^ 1, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.keytone_fuctionitem) {
                            SpecialOfferAirCleanerActivity activity6 = functionItemListener.activity;
                            int keytoneOn = 0;
                            // Same toggle: key tone status 1 sends 0.
                            if (activity6.keytoneItem.getStatus() == 1) {
                                keytoneOn = 1;
                            }
                            SpecialOfferAirCleanerActivity.sendSingleValue(activity6, "keytoneSwitch", keytoneOn ^ 1, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.children_lock_mode_functionitem) {
                            SpecialOfferAirCleanerActivity activity7 = functionItemListener.activity;
                            int childLockOn = 0;
                            // Same toggle for the child lock.
                            if (activity7.childLockItem.getStatus() == 1) {
                                childLockOn = 1;
                            }
                            SpecialOfferAirCleanerActivity.sendSingleValue(activity7, "childLock", childLockOn ^ 1, "airPurifying");
                        } else if (FunctionItem.this.getId() == R.id.smart_switch_fuctionitem) {
                            SpecialOfferAirCleanerActivity activity8 = functionItemListener.activity;
                            if (activity8.isCurrentActivityHasFocus()) {
                                // The activity is stored under its class name as a WeakReference,
                                // so the registry does not keep it alive while the smart switch
                                // screen is open.
                                ActivityRegistry registry = ActivityRegistry.getInstance();
                                String name = SpecialOfferAirCleanerActivity.class.getName();
                                if (registry == null) {
                                    throw null;
                                }
                                ActivityRegistry.activities.put(name, new WeakReference<>(activity8));
                                // The standby state, serial number and product id travel as intent
                                // extras under the keys that the smart switch screen is given.
                                StandbyMonitorEntity standbyMonitorEntity = new StandbyMonitorEntity();
                                standbyMonitorEntity.setEnable(activity8.standbyEnable);
                                standbyMonitorEntity.setAutoOn(activity8.autoOnTime);
                                standbyMonitorEntity.setAutoOff(activity8.autoOffTime);
                                Intent intent = new Intent(activity8.getApplicationContext(), AirCleanerSmartSwitchActivity.class);
                                intent.putExtra("standby_entity", standbyMonitorEntity);
                                intent.putExtra("airCleaner_sn", activity8.serialNumber);
                                intent.putExtra("air_cleaner_product_id", activity8.productId);
                                activity8.startActivity(intent);
                            }
                        } else {
                            // Any other id only reads the log tag and sends nothing.
                            String str3 = SpecialOfferAirCleanerActivity.LOG_TAG;
                        }
                    }
                }
            }
        });
    }

    /**
     * A null name is ignored and the previous text is kept.
     */
    public void setName(String name) {
        if (name != null) {
            this.nameView.setText(name);
        }
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.statusListener = onStatusListener;
    }

    public final void refreshWindMode() {
        // The tile is selected only when status is 1 and enableStatus is -2. Any other mix resets
        // the label to the plain manual mode text, hides the triangle and shows the unselected
        // icon.
        if (this.status != 1 || this.enableStatus != -2) {
            this.nameView.setText(R.string.mode_hand);
            this.nameView.setSelected(false);
            this.statusView.setSelected(false);
            ImageView imageView = this.windTriangleView;
            if (imageView != null) {
                imageView.setVisibility(GONE);
            }
            setSelected(false);
            applyIcon(this.unselectedIconResId, false);
            return;
        }
        this.nameView.setSelected(true);
        this.statusView.setSelected(true);
        ImageView imageView2 = this.windTriangleView;
        if (imageView2 != null) {
            imageView2.setVisibility(VISIBLE);
        }
        setSelected(true);
        int mode = this.windMode;
        // For example, windMode 2 gives index 1: the slow animation, and a label made of the
        // manual mode text plus the Gear Two string. Outside 1 to 4, the tile is styled as
        // selected but keeps its old icon and label.
        if (mode > 0 && mode <= 4) {
            applyIcon(WIND_ANIMATIONS[mode - 1], true);
            String gearName = getResources().getString(WIND_GEAR_NAMES[this.windMode - 1]);
            // Name shown as the manual mode label followed by the current gear
            String text = SharedHelpers.concat(getResources().getString(R.string.mode_hand), gearName);
            this.nameView.setText(text);
        }
    }

    /**
     * The only skipped call is re-applying 1 while status is already 1. Repeating 0, -1 or -2
     * still restyles the tile.
     */
    public void setStatus(final int newStatus) {
        if (newStatus != this.status || newStatus != 1) {
            // 0/1 are the off/on states, -1/-2 the disabled/enabled states
            if (newStatus == 0 || newStatus == 1) {
                this.status = newStatus;
            } else if (newStatus == -2 || newStatus == -1) {
                this.enableStatus = newStatus;
            } else {
                AppLogger.warn(true, TAG, new Object[]{"other status"});
            }
            // For wind items only -1 and -2 change the root. A 0 or 1 is logged here, but
            // refreshWindMode still reflects it because status was already stored above.
            if (this.type == 3) {
                if (newStatus == -1) {
                    // Disabled items stop taking clicks and are drawn at 30% opacity. -2 restores
                    // both.
                    this.rootLayout.setEnabled(false);
                    this.rootLayout.setAlpha(0.3f);
                } else if (newStatus == -2) {
                    this.rootLayout.setEnabled(true);
                    this.rootLayout.setAlpha(1.0f);
                } else {
                    AppLogger.warn(true, TAG, new Object[]{"other status when type is TYPE_WIND"});
                }
                refreshWindMode();
            } else if (newStatus == -1) {
                this.rootLayout.setEnabled(false);
                this.rootLayout.setAlpha(0.3f);
            } else if (newStatus == -2) {
                this.rootLayout.setEnabled(true);
                this.rootLayout.setAlpha(1.0f);
            } else if (newStatus == 0) {
                this.nameView.setSelected(false);
                this.statusView.setSelected(false);
                // The placeholder text is stored even though the view is then hidden, so that a
                // later status 1 can recognise it and replace it.
                this.statusView.setText(this.context.getString(R.string.aircleaner_Not_Enabled));
                this.statusView.setVisibility(GONE);
                setSelected(false);
                applyIcon(this.unselectedIconResId, false);
            } else if (newStatus == 1) {
                this.nameView.setSelected(true);
                this.statusView.setSelected(true);
                // Mode items never show the status line. Function items show it when on.
                if (this.modeItem) {
                    this.statusView.setVisibility(GONE);
                } else {
                    this.statusView.setVisibility(VISIBLE);
                }
                setSelected(false);
                // The text is replaced by the activated string only while it still holds the
                // placeholder. Any other text, such as a timer value, is kept.
                if (TextUtils.equals(this.statusView.getText().toString(), this.context.getString(R.string.aircleaner_Not_Enabled))) {
                    this.statusView.setText(this.context.getString(R.string.aircleaner_activated));
                }
                setSelected(true);
                applyIcon(this.selectedIconResId, true);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"other type and status"});
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Non-null text means a timer is set: the text is shown and the tile is selected. Null
     * restores the placeholder and the unselected look.
     */
    public void setValueForTimer(String timerText) {
        if (timerText != null) {
            this.statusView.setText(timerText);
            this.nameView.setSelected(true);
            this.statusView.setSelected(true);
            setSelected(true);
            applyIcon(this.selectedIconResId, true);
            return;
        }
        this.nameView.setSelected(false);
        this.statusView.setSelected(false);
        this.statusView.setText(this.context.getString(R.string.aircleaner_Not_Enabled));
        setSelected(false);
        applyIcon(this.unselectedIconResId, false);
    }

    /**
     * The item refreshes only when the gear changes. Status changes reach refreshWindMode through
     * setStatus for type 3 items.
     */
    public void setValueForWindMode(int mode) {
        if (this.windMode != mode) {
            this.windMode = mode;
            refreshWindMode();
        }
    }

    /**
     * Declares no methods, and the click handler casts whatever is set to the activity's
     * FunctionItemListener.
     */
    public interface OnStatusListener {
    }

    /**
     * A resId of 0 or less is ignored, which covers icon ids that were never assigned. Mode items
     * also swap between the selected and plain circle backgrounds. Selected icons go through
     * setGifBackGround, and unselected ones are loaded with ContextCompat.
     */
    public final void applyIcon(int resId, boolean selected) {
        if (resId > 0) {
            if (this.modeItem && selected) {
                this.iconView.setBackgroundResource(R.drawable.aircleaner_circle_background_selected);
                setGifBackGround(resId);
            } else if (this.modeItem) {
                this.iconView.setBackgroundResource(R.drawable.aircleaner_circle_background);
                AnimationImageView animationImageView = this.iconView;
                animationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            } else if (selected) {
                setGifBackGround(resId);
            } else {
                AnimationImageView animationImageView2 = this.iconView;
                animationImageView2.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            }
        }
    }
}
