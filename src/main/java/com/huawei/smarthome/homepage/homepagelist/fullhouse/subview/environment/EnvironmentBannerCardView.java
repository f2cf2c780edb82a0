/*
 * ViewHolder for one room card in the environment banner; the adapter fills its views on each
 * bind. It also provides the text helpers the adapter uses. getStatusText turns a numeric status
 * into open/close text. Two auto-size methods shrink text after layout. modeStringIds maps AC mode
 * codes to string resources. A tap plays a press animation, and when that animation ends the card
 * navigates to the environment banner's page for the room named by groupName.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.environment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BannerUtil;
import cafebabe.ClickGuard;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.RoomUtil;

import com.huawei.smarthome.R;

import java.util.HashMap;

/**
 * 环境监测banner卡片
 *
 */
public class EnvironmentBannerCardView extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String logTag = EnvironmentBannerCardView.class.getName();

    public View cardView;
    public LinearLayout cardRoot;
    public LinearLayout textPart;
    public TextView roomNameView;

    public TextView areaOneNameView;
    public TextView areaTwoNameView;
    public TextView areaOneStatusView;
    public TextView areaTwoStatusView;
    public TextView offlineSizeView;

    public ImageView imageView;

    /**
     * Set by the adapter on each bind; the click handler resolves it to a room id.
     */
    public String groupName;

    /**
     * Maps the numeric AC mode codes 1 to 12 to label resources. EnvironmentBannerAdapter looks
     * codes up here, and codes outside the table show as "--".
     */
    public static final HashMap<Integer, Integer> modeStringIds = new HashMap<>(10);

    static {
        modeStringIds.put(1, R.string.house_ac_mode_auto);
        modeStringIds.put(2, R.string.house_ac_mode_cool);
        modeStringIds.put(3, R.string.house_ac_mode_heat);
        modeStringIds.put(4, R.string.house_ac_mode_ventlation);
        modeStringIds.put(5, R.string.house_ac_mode_dehumiditification);
        modeStringIds.put(6, R.string.house_ac_mode_dry);
        modeStringIds.put(7, R.string.house_ac_mode_sleep);
        modeStringIds.put(8, R.string.house_ac_mode_refresh);
        modeStringIds.put(9, R.string.house_ac_mode_air_change);
        modeStringIds.put(10, R.string.house_ac_mode_preheat);
        modeStringIds.put(11, R.string.house_ac_mode_heat_underheat);
        modeStringIds.put(12, R.string.house_ac_mode_underheat);
    }

    public EnvironmentBannerCardView(@NonNull View itemView) {
        super(itemView);
        cardView = itemView;
        roomNameView = itemView.findViewById(R.id.environment_room_name);
        cardRoot = itemView.findViewById(R.id.card_root);

        textPart = itemView.findViewById(R.id.environment_text_part);
        areaOneNameView = itemView.findViewById(R.id.environment_area_one_name);
        areaTwoNameView = itemView.findViewById(R.id.environment_area_two_name);
        areaOneStatusView = itemView.findViewById(R.id.environment_area_one_status);
        areaTwoStatusView = itemView.findViewById(R.id.environment_area_two_status);
        offlineSizeView = itemView.findViewById(R.id.environment_device_offline_size);
        imageView = itemView.findViewById(R.id.environment_image);

        // Only taps on cardRoot are handled; onClick checks the view id against it.
        cardRoot.setOnClickListener(this);
    }

    /**
     * Empty or null input gives "--". The value "1" gives the open text. Any other value, such as
     * "0", "2" or a non-numeric string, gives the close text.
     */
    public final String getStatusText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "--";
        }
        int condition = -1;
        try {
            condition = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // 非数字状态按关闭显示
        }
        return condition == 1 ? AppContextHelper.getStringById(R.string.house_status_open) :
                AppContextHelper.getStringById(R.string.house_status_close);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.card_root) {
            // ClickGuard drops rapid repeat taps, so one burst of taps starts at most one
            // animation and one navigation.
            if (ClickGuard.isFastClick()) {
                return;
            }
            AnimationAndViewUtils.playSingleTapUpAnimation(cardView, cardClickListener);
        }
    }

    /**
     * Sets the text at once, then does the sizing in a posted task that runs later on the UI
     * thread. That task tries sizes from statusSize down to 9 sp and stops at the first whose
     * measured width is within dpToPx(txSize). With 12 and 40, as the adapter uses, it tries 12,
     * 11, 10 and 9 and stays at 9 if nothing fits.
     */
    public final void setAutoSizeText(final TextView statusView, String text, int statusSize, int txSize) {
        if (statusView == null) {
            return;
        }
        statusView.setText(text);
        final int startIndex = statusSize;
        final String statusText = text;
        final int txLength = txSize;
        statusView.post(new Runnable() {
            @Override
            public void run() {
                for (float index = startIndex; index >= 9; index--) {
                    statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index);
                    if (statusView.getPaint().measureText(statusText) > DeviceLayoutUtils.dpToPx(txLength)) {
                        continue;
                    }
                    break;
                }
            }
        });
    }

    /**
     * Like setAutoSizeText, but the width limit is the space next to a label. For example, with
     * textPart 300 px wide and a label of 100 px, text must fit in 300 - 100 - 30 = 170 px.
     */
    public final void setAutoSizeTextBeside(final TextView textView, final TextView beside, int statusSize, String text, String existText) {
        if (textView == null || beside == null) {
            return;
        }
        textView.setText(text);
        final int startIndex = statusSize;
        final String statusText = text;
        final String existStatusText = existText;
        textView.post(new Runnable() {
            @Override
            public void run() {
                for (float index = startIndex; index >= 9; index--) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index);
                    int viewWidth = textPart.getWidth() - (int) beside.getPaint().measureText(existStatusText) - 30;
                    // If textPart has no width yet, or the label leaves no room, viewWidth is zero
                    // or less and the loop keeps the starting size instead of shrinking to 9.
                    if (viewWidth > 0 && textView.getPaint().measureText(statusText) > viewWidth) {
                        continue;
                    }
                    break;
                }
            }
        });
    }

    /**
     * 卡片点击监听
     */
    public AnimatorListenerAdapter cardClickListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        // Runs when the press animation ends: the card's scale is restored, then the app
        // navigates.
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            AppLogger.logInfo(true, logTag, "air card onAnimationEnd");
            if (cardRoot != null) {
                cardRoot.setScaleX(1.0f);
                cardRoot.setScaleY(1.0f);
            }
            // The target is the "environment" banner, together with the room id looked up from the
            // name bound last. The card root is passed to the jump helper along with them.
            ClickGuard.jumpWithAnimation(BannerUtil.getBannerByType("environment"),
                    RoomUtil.getRoomIdByName(groupName), cardRoot);
        }
    };
}
