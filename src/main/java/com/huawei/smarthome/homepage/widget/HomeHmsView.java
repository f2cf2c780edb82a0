/*
 * Shows a login-error message in which the account-center phrase is highlighted; tapping that
 * message opens the account center and hides this view. initView inflates the layout, registers
 * this view as the click listener for itself and for the message, and styles the message right
 * away. setStyle builds the message from a format string and colors the phrase's characters.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.AccountLoginHelper;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;

import java.util.Locale;

/**
 * 账号登录异常时显示的view
 *
 */
public class HomeHmsView extends FrameLayout implements View.OnClickListener{
    public static final String TAG = HomeHmsView.class.getSimpleName();
    public TextView loginErrorText;

    public HomeHmsView(Context context) {
        super(context);

        this.initView(context);
    }

    public HomeHmsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initView(context);
    }

    /**
     * loginErrorText must be found before setStyle runs, because setStyle returns early while it
     * is null.
     */
    public final void initView(Context contexts) {
        LayoutInflater inflater = LayoutInflater.from(contexts);
        inflater.inflate(R.layout.home_enter_hms_view, this);
        // Taps on the frame also reach onClick, but they only log, since the id check below
        // matches only the message.
        HomeHmsView.this.setOnClickListener(this);

        loginErrorText = HomeHmsView.this.findViewById(R.id.hms_loginerror_des);
        setStyle(ThemeManager.getInstance().getStyleColor());

        loginErrorText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[] {"onClick view is null"});
            return;
        }

        AppLogger.info(true, TAG, new Object[] {"user click account center guide"});
        // Hidden after starting the account center, so the message does not stay on screen after
        // being used.
        if (view.getId() == R.id.hms_loginerror_des) {
            AccountLoginHelper.jumpToAccountCenter();
            setVisibility(View.GONE);
        }
    }

    /**
     * setStyle
     *
     * @param textColor 字体颜色
     */
    public void setStyle(int textColor) {
        // Guards against calls made before initView has found the message view.
        if (loginErrorText == null) {
            return;
        }

        loginErrorText.setTextColor(textColor);
        int hightLightColor = AppContextHelper.getColorById(R.color.smarthome_functional_blue);

        String accountCenter = AppContextHelper.getStringById(R.string.smarthome_home_fragment_hms_accountcenter);
        final String loginFailFormat = AppContextHelper.getStringById(R.string.smarthome_home_fragment_hms_loginfail);
        // The account-center text is placed into the login-failure format; a fixed English locale
        // keeps any number formatting in the result independent of the device locale.
        String formatText = String.format(Locale.ENGLISH, loginFailFormat, accountCenter);

        if (!TextUtils.isEmpty(formatText) && !TextUtils.isEmpty(accountCenter)) {
            // If the formatted text does not contain the phrase, the view keeps its old text and
            // only the new color from above applies.
            if (formatText.contains(accountCenter)) {
                int startPos = formatText.indexOf(accountCenter);
                // Example: "Login failed, open Account Center" with phrase "Account Center" gives
                // start 19 and end 33.
                int endPos = startPos + accountCenter.length();

                SpannableString spannable = new SpannableString(formatText);
                ForegroundColorSpan weatherSpan = new ForegroundColorSpan(hightLightColor);
                // 仅在位置有效时设置高亮
                if (startPos >= 0 && endPos <= formatText.length()) {
                    // With an exclusive span, text inserted at either edge is not highlighted.
                    spannable.setSpan(weatherSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                loginErrorText.setText(spannable);
            }
        }
    }
}
