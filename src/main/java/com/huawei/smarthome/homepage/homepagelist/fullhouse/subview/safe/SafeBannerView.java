/*
 * Shows the "safe" banner card with four alarm kinds in a fixed order: water, gas, smoke, valve.
 * The icon tables, the view arrays and the status indices all follow that order. Data is a
 * SafeData from FullHouseManager. Its states give codes for the first three kinds and valveState
 * gives the valve's code. Codes 1, 2 and 3 show safe, abnormal and offline with a count, valve
 * code 4 shows a partly-on text, and any other code leaves that row hidden. Column count chooses a
 * pad or phone layout, which also decides whether offline text is shrunk to fit.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.safe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BannerCallback;
import cafebabe.BannerInfo;
import cafebabe.BannerUtil;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.SafeData;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;

/**
 * 安防banner显示
 */
public class SafeBannerView extends LinearLayout
    implements View.OnClickListener, BannerCallback {
    /**
     * Log tag used by the initial load and the click animation.
     */
    public static final String TAG = SafeBannerView.class.getName();

    /**
     * Indexed by alarm kind; index 3 is the valve.
     */
    public static final int[] ICONS_NORMAL = new int[] {
        R.drawable.ic_house_water,
        R.drawable.ic_house_gas,
        R.drawable.ic_house_smoke,
        R.drawable.ic_house_valve
    };
    public static final int[] ICONS_OFFLINE = new int[] {
        R.drawable.ic_house_water_offline,
        R.drawable.ic_house_gas_offline,
        R.drawable.ic_house_smoke_offline,
        R.drawable.ic_house_valve_offline
    };
    /**
     * The valve entry is a closed-valve icon, used when valve code 2 shows the closed text.
     */
    public static final int[] ICONS_ABNORMAL = new int[] {
        R.drawable.ic_house_water_abnormal,
        R.drawable.ic_house_gas_abnormal,
        R.drawable.ic_house_smoke_abnormal,
        R.drawable.ic_house_valve_off
    };

    public Context context;
    /**
     * Set by inflateViews; true when the pad layout was inflated. Offline texts are then set
     * directly instead of through setFittedText.
     */
    public boolean isPadLayout = false;
    public View rootView;
    public BlurRelativeLayout blurLayout;
    public TextView titleView;
    // 水浸
    public LinearLayout waterAlarmLayout;
    public ImageView waterAlarmImage;
    public TextView waterAlarmStatus;
    // 可燃气
    public LinearLayout gasAlarmLayout;
    public ImageView gasAlarmImage;
    public TextView gasAlarmStatus;
    // 烟感
    public LinearLayout smokeAlarmLayout;
    public ImageView smokeAlarmImage;
    public TextView smokeAlarmStatus;
    // 燃气阀
    public LinearLayout valveAlarmLayout;
    public ImageView valveAlarmImage;
    public TextView valveAlarmStatus;

    public LinearLayout[] alarmLayouts;
    public ImageView[] alarmImages;
    public TextView[] alarmStatuses;

    public SafeData safeData;
    public BannerInfo bannerData;

    /**
     * Per-view references to the icon tables that updateAlarmUi uses for safe and abnormal rows;
     * resetStyle points them at the static tables again.
     */
    public int[] normalIcons = ICONS_NORMAL;
    public int[] abnormalIcons = ICONS_ABNORMAL;

    /**
     * Unlike the two-argument constructor, this one does not fetch current data. The card stays
     * empty until showDeviceGroup delivers a SafeData.
     */
    public SafeBannerView(Context context) {
        super(context);
        this.context = context;
        inflateViews();
        FullHouseManager.getInstance().register(this);
        blurLayout.setOnClickListener(this);
        resetStyle();
    }

    public SafeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateViews();
        FullHouseManager.getInstance().register(this);
        blurLayout.setOnClickListener(this);
        resetStyle();

        DeviceGroupBase dataSource = FullHouseManager.getInstance().getBanner("safe");
        if (dataSource instanceof SafeData) {
            AppLogger.i(true, TAG, new Object[] {"initData success"});
            safeData = (SafeData) dataSource;
            updateAlarmUi();
        }
    }


    @Override
    public String getBannerType() {
        return "safe";
    }

    @Override
    public void showDeviceGroup(DeviceGroupBase dataSource) {
        if (!(dataSource instanceof SafeData)) {
            return;
        }
        safeData = (SafeData) dataSource;
        updateAlarmUi();
    }

    @Override
    public void showBannerInfo(BannerInfo data) {
        // The passed info is not used; only the alarm rows are refreshed from the current
        // safeData.
        updateAlarmUi();
    }

    @Override
    public void redrawBannerContent() {
        if (blurLayout != null) {
            blurLayout.postInvalidate();
        }
    }

    @Override
    public void applyBannerStyle() {
        resetStyle();
    }

    /**
     * 对文本长度进行适配,调用完后文本被设置UI侧,无需手动再赋值
     *
     * @param textView 待适配的textview
     * @param maxTextSize 最大文本,这个值只取整数，单位为DP
     * @param minTextSize 最小文本,这个值只取整数，单位为DP
     * @param content 待适配textview刷新时的内容
     */
    public final void setFittedText(TextView textView, int maxTextSize, int minTextSize, String content) {
        // Posted so the width is measured after layout. Example with max 12 and min 9: sizes 12,
        // 11, 10 and 9 dp are tried in turn, stopping at the first where the measured text is no
        // wider than the view. If even 9 is too wide, the loop ends with 9 applied. A view still
        // zero wide at that point is treated as too narrow at every size.
        if (textView == null) {
            return;
        }
        textView.setText(content);
        textView.post(new Runnable() {
            @Override
            public void run() {
                int textSize = maxTextSize;
                while (textSize >= minTextSize) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    if (textView.getPaint().measureText(content) > textView.getWidth()) {
                        textSize -= 1;
                    } else {
                        break;
                    }
                }
            }
        });
    }

    /**
     * 初始化view的配置
     */
    public final void inflateViews() {
        // 大于2列的pad采用pad样式
        if (HomeGridUtils.getColumnCount(context) > 2) {
            rootView = View.inflate(this.context, R.layout.house_safe_banner_pad_view, this);
            isPadLayout = true;
        } else {
            rootView = View.inflate(this.context, R.layout.house_safe_banner_view, this);
            isPadLayout = false;
        }
        // Both layouts must define the same ids, since the same lookups follow either inflation.
        blurLayout = rootView.findViewById(R.id.card_blur_layout);
        titleView = rootView.findViewById(R.id.safe_banner_name);
        waterAlarmLayout = rootView.findViewById(R.id.water_alarm_layout);
        waterAlarmImage = rootView.findViewById(R.id.water_alarm_image);
        waterAlarmStatus = rootView.findViewById(R.id.water_alarm_status);
        gasAlarmLayout = rootView.findViewById(R.id.gas_alarm_layout);
        gasAlarmImage = rootView.findViewById(R.id.gas_alarm_image);
        gasAlarmStatus = rootView.findViewById(R.id.gas_alarm_status);
        smokeAlarmLayout = rootView.findViewById(R.id.smoke_alarm_layout);
        smokeAlarmImage = rootView.findViewById(R.id.smoke_alarm_image);
        smokeAlarmStatus = rootView.findViewById(R.id.smoke_alarm_status);
        valveAlarmLayout = rootView.findViewById(R.id.valve_alarm_layout);
        valveAlarmImage = rootView.findViewById(R.id.valve_alarm_image);
        valveAlarmStatus = rootView.findViewById(R.id.valve_alarm_status);

        // The order must match the icon tables, because one index i selects both the views and the
        // icons.
        alarmLayouts = new LinearLayout[] {
            waterAlarmLayout, gasAlarmLayout, smokeAlarmLayout, valveAlarmLayout
        };
        alarmImages = new ImageView[] {
            waterAlarmImage, gasAlarmImage, smokeAlarmImage, valveAlarmImage
        };
        alarmStatuses = new TextView[] {
            waterAlarmStatus, gasAlarmStatus, smokeAlarmStatus, valveAlarmStatus
        };
    }

    /**
     * 刷新主题色
     */
    public final void resetStyle() {
        if (titleView != null) {
            titleView.setTextColor(ThemeManager.getInstance().getThemeColor());
        }
        // Resets both references to the static tables, undoing any other table assigned to them.
        normalIcons = ICONS_NORMAL;
        abnormalIcons = ICONS_ABNORMAL;
    }

    /**
     * 更新安防UI
     */
    public final void updateAlarmUi() {
        // Without data nothing is posted, and the rows keep whatever they last showed.
        if (safeData == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                titleView.setText(safeData.title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    AppContextHelper.getDimensionById(R.dimen.cs_text_size_14sp));

                // Every row is hidden first, so a kind whose code is missing or unknown in the new
                // data does not keep its old row.
                waterAlarmLayout.setVisibility(GONE);
                gasAlarmLayout.setVisibility(GONE);
                smokeAlarmLayout.setVisibility(GONE);
                valveAlarmLayout.setVisibility(GONE);

                if (safeData != null) {
                    // The array is cloned so a concurrent change to states cannot alter it
                    // mid-loop; with fewer than three entries, including the empty array for null,
                    // the missing kinds stay hidden.
                    int[] statusArr = safeData.states == null ? new int[0] : safeData.states.clone();
                    // Offline counts indexed like the kinds; index 3 is read for the valve below.
                    int[] countArr = safeData.getAlarmCounts();
                    // At most the first three codes are used; the valve comes from valveState
                    // instead. Example: states {1, 3, 2} shows water as safe, gas as offline with
                    // countArr[1], and smoke as abnormal.
                    for (int i = 0; i < 3 && i < statusArr.length; i++) {
                        switch (statusArr[i]) {
                            case 1:
                                alarmStatuses[i].setText(R.string.house_alarm_status_safe);
                                alarmImages[i]
                                    .setBackground(ContextCompat.getDrawable(context, normalIcons[i]));
                                alarmLayouts[i].setVisibility(VISIBLE);
                                break;
                            case 2:
                                alarmStatuses[i].setText(R.string.house_alarm_status_abnormal);
                                alarmImages[i]
                                    .setBackground(ContextCompat.getDrawable(context, abnormalIcons[i]));
                                alarmLayouts[i].setVisibility(VISIBLE);
                                break;
                            case 3:
                                // The pad layout sets the count text as it is; the phone layout
                                // shrinks it from 12 to as small as 9 dp to fit the row.
                                if (isPadLayout) {
                                    alarmStatuses[i].setText(
                                        context.getResources().getQuantityString(
                                            R.plurals.house_offline_device_status, countArr[i], countArr[i]));
                                } else {
                                    setFittedText(alarmStatuses[i], 12, 9,
                                        context.getResources().getQuantityString(
                                            R.plurals.house_offline_device_status, countArr[i], countArr[i]));
                                }

                                alarmImages[i]
                                    .setBackground(ContextCompat.getDrawable(context, ICONS_OFFLINE[i]));
                                alarmLayouts[i].setVisibility(VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The valve row depends only on valveState, whatever the states array holds.
                if (safeData != null) {
                    int valveStatus = safeData.valveState;
                    int valveCount = safeData.getAlarmCounts()[3];
                    int valvePartlyCount = safeData.valveCount;
                    switch (valveStatus) {
                        case 1:
                            alarmStatuses[3].setText(R.string.house_alarm_status_valve_on);
                            alarmImages[3]
                                .setBackground(ContextCompat.getDrawable(context, normalIcons[3]));
                            alarmLayouts[3].setVisibility(VISIBLE);
                            break;
                        case 2:
                            alarmStatuses[3].setText(R.string.house_alarm_status_valve_off);
                            alarmImages[3]
                                .setBackground(ContextCompat.getDrawable(context, abnormalIcons[3]));
                            alarmLayouts[3].setVisibility(VISIBLE);
                            break;
                        case 3:
                            if (isPadLayout) {
                                alarmStatuses[3].setText(
                                    context.getResources().getQuantityString(
                                        R.plurals.house_offline_device_status, valveCount, valveCount));
                            } else {
                                setFittedText(alarmStatuses[3], 12, 9,
                                    context.getResources().getQuantityString(
                                        R.plurals.house_offline_device_status, valveCount, valveCount));
                            }

                            alarmImages[3]
                                .setBackground(ContextCompat.getDrawable(context, ICONS_OFFLINE[3]));
                            alarmLayouts[3].setVisibility(VISIBLE);
                            break;
                        case 4:
                            // 部分开启
                            alarmStatuses[3].setText(context.getString(R.string.house_alarm_status_valve_partly_on,
                                valvePartlyCount));
                            alarmImages[3]
                                .setBackground(ContextCompat.getDrawable(context, normalIcons[3]));
                            alarmLayouts[3].setVisibility(VISIBLE);
                            break;
                        default:
                            break;
                    }
                }

                // Redraws the blurred card after its rows change.
                SafeBannerView.this.redrawBannerContent();
            }
        });
    }

    @Override
    public void onClick(View clickedView) {
        // While ClickGuard blocks, no animation plays and nothing opens.
        if (ClickGuard.isBlocked()) {
            return;
        }
        AnimationAndViewUtils.playSingleTapUpAnimation(clickedView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLogger.i(true, TAG, new Object[] {"SafeBanner onAnimationEnd"});
                if (clickedView != null) {
                    // Scale is set back to 1 in case the tap animation left the card scaled.
                    clickedView.setScaleX(1.0f);
                    clickedView.setScaleY(1.0f);
                }
                // Loaded on the first click and kept in bannerData for later clicks; with no
                // banner of type "safe" the click ends here.
                if (bannerData == null) {
                    bannerData = BannerUtil.getBannerByType("safe");
                    if (bannerData == null) {
                        return;
                    }
                }
                BannerInfo localBannerData = bannerData;
                if (localBannerData.actionName != null && localBannerData.actionParam != null) {
                    ClickGuard.openBanner(localBannerData, 0L, clickedView);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Old children are removed before inflating again, since inflateViews adds to this view
        // and may pick the other layout. The listener is set again on the new blurLayout, and the
        // rows are filled from the safeData already held.
        this.removeAllViews();
        inflateViews();
        blurLayout.setOnClickListener(this);
        resetStyle();
        updateAlarmUi();
    }
}
