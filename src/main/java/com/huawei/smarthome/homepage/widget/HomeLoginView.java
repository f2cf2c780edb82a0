/*
 * Home-page card that invites the user to sign in. It inflates home_login_view, upper-cases its
 * two button labels in the current locale, and handles taps on both buttons itself. The ignore
 * button writes "true" under the overseacloud_logincard_show storage key at once. The open button
 * writes it only after a network check passes, and also starts an account login when none is
 * active, using the activity LiveActivityStack reports as current. setStyle recolours the texts
 * and can be called at any time after construction.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.LiveActivityStack;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.WifiStateUtil;
import cafebabe.HomeAppUtils;
import cafebabe.AppContext2;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BlurFrameLayout;

import java.util.Locale;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class HomeLoginView extends LinearLayout implements View.OnClickListener {
    public static final String logTag = HomeLoginView.class.getSimpleName();
    public BlurFrameLayout blurRootView;
    public Context context;
    public TextView contentView;
    public TextView ignoreView;
    public LinearLayout rootView;
    public TextView titleView;
    public TextView openView;

    public HomeLoginView(Context context) {
        super(context);
        this.context = context;
        // Each of the four constructors ends with initView, so the child views are ready whichever
        // one the inflater or a caller uses.
        initView();
    }

    public HomeLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Only usable on API 21 and later, where the four-argument LinearLayout constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below search the inflated tree.
        LayoutInflater.from(context).inflate(R.layout.home_login_view, this);
        rootView = findViewById(R.id.home_login_rootview);
        blurRootView = findViewById(R.id.login_root);
        titleView = findViewById(R.id.home_login_title);
        contentView = findViewById(R.id.home_login_content);
        ignoreView = findViewById(R.id.home_login_ignore);
        openView = findViewById(R.id.home_login_open);
        Locale loc = LanguageUtil.getLocale();
        // When no locale is available, the buttons keep the text set in the layout instead of the
        // upper-cased strings.
        if (loc != null) {
            String ignoreText = AppContext2.getString(R.string.oversea_homelogin_ignore).toUpperCase(loc);
            ignoreView.setText(ignoreText);
            String openText = AppContext2.getString(R.string.oversea_homelogin_open).toUpperCase(loc);
            openView.setText(openText);
        }
        // The view itself is the listener for both buttons; onClick tells them apart by id.
        ignoreView.setOnClickListener(this);
        openView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.home_login_ignore) {
            Logger2.info(true, logTag, new Object[]{"click ignore"});
            // Dismissing passes 500 ms to fadeOutView, longer than the 200 ms used on the login
            // path.
            HomeAppUtils.fadeOutView(this, 500L);
            DataBaseApi.setInternalStorage("overseacloud_logincard_show", "true");
        } else if (viewId == R.id.home_login_open) {
            Logger2.info(true, logTag, new Object[]{"click login"});
            // Without a network the card is left in place and nothing is stored, so after the
            // toast it can be tapped again.
            if (!WifiStateUtil.isNetworkConnected(context)) {
                ToastUtil.showToast(context, AppContext2.getString(R.string.feedback_no_network_connection_prompt));
                return;
            }
            HomeAppUtils.fadeOutView(this, 200L);
            // If an HMS account is already signed in, the card is only faded and the flag stored,
            // with no login started.
            if (!AccountLoginManager.isHmsLoggedIn()) {
                AccountLoginManager.login(LiveActivityStack.getInstance().getCurrentActivity(), true);
            }
            DataBaseApi.setInternalStorage("overseacloud_logincard_show", "true");
        }
    }

    public void setStyle() {
        // Returns with no change if any of these views was not found in the inflated layout.
        if (contentView == null || ignoreView == null || openView == null || titleView == null ||
            blurRootView == null) {
            return;
        }
        contentView.setTextColor(AppContext2.getColor(R.color.emui_color_secondary));
        ignoreView.setTextColor(AppContext2.getColor(R.color.emui_functional_blue));
        openView.setTextColor(AppContext2.getColor(R.color.emui_functional_blue));
        titleView.setTextColor(AppContext2.getColor(R.color.home_color_text_primary));
    }
}
