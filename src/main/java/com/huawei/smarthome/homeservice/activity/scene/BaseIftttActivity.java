/*
 * Builds the induction-log screen. onCreate reads an optional device entity from the intent and
 * inflates a base layout with a title bar and a frame container. It then sets the title and icons,
 * creates a non-cancelable progress dialog, and fills the container with a view pager of device
 * log tabs. Because onCreate casts this to IftttDeviceLogListActivity, that must be the concrete
 * class. onDestroy dismisses the dialog if it is showing.
 */
package com.huawei.smarthome.homeservice.activity.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.KeyListener;
import cafebabe.LayoutRunnable;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.ifttt.activity.IftttDeviceLogListActivity;

import java.io.Serializable;

public abstract class BaseIftttActivity extends BaseActivity {
    public static final String TAG = BaseIftttActivity.class.getSimpleName();
    public Context mContext;
    public Intent mIntent;
    public CustomDialog mLoadingDialog;
    /**
     * In the shown code this flag is only cleared, in onDestroy.
     */
    public boolean mLoadingDialogShowing = false;
    public String mTitle;
    public FrameLayout mViewContainerFl;
    public HwAppBar mzTitleBar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mIntent = getIntent();
        this.mContext = this;
        // With no intent, onCreate returns before setContentView, so the layout and the view
        // fields stay unset.
        if (this.mIntent == null) {
            AppLogger.info(true, TAG, new Object[]{"onCreate(): Incoming parameter exception"});
            return;
        }
        // A precondition: the cast throws ClassCastException unless this object is an
        // IftttDeviceLogListActivity.
        IftttDeviceLogListActivity activity = (IftttDeviceLogListActivity) this;
        Serializable serializable = StringUtils2.getSerializableExtra(this.mIntent, "send_hilink_device_entity_key");
        // Only an AiLifeDeviceEntity is stored; any other extra type is ignored.
        if (serializable != null && serializable instanceof AiLifeDeviceEntity) {
            activity.mDeviceEntity = (AiLifeDeviceEntity) serializable;
            StringUtils2.newStringBuilder("HiLinkDeviceEntity =  ").append(activity.mDeviceEntity).toString();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base_ifttt, null);
        setContentView(view);
        this.mzTitleBar = (HwAppBar) view.findViewById(R.id.title_bar);
        this.mViewContainerFl = (FrameLayout) view.findViewById(R.id.base_ifttt_activity_container_fl);
        updateRootAppbarMargin(this.mzTitleBar, 0, 0);
        updateRootViewMargin(this.mViewContainerFl, 0, 0);
        activity.mTitle = activity.getString(com.huawei.smarthome.R.string.smarthome_induction_log);
        this.mzTitleBar.setTitle(this.mTitle);
        // This left icon is replaced by the back icon set further down.
        this.mzTitleBar.setLeftIconImage(R.drawable.cs_menu_account_center_press_emui5);
        this.mzTitleBar.setRightIconImage(R.drawable.ifttt_ic_date_1);
        this.mzTitleBar.setMiddleIconImage(R.drawable.ifttt_icon_today_1, WindowUtils.dipToPx(this.mContext, 24.0f));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.normal_backgroud_emui));
        CustomDialog.Builder builder = new CustomDialog.Builder(this.mContext);
        builder.style = CustomDialog.Style.PROGRESS;
        builder.cancelable = false;
        builder.setMessage(R.string.ifttt_request_data_dialog_tips_content);
        // The dialog is created only once per instance.
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = builder.create();
        }
        this.mLoadingDialog.setOnKeyListener(new KeyListener(this));
        activity.mRootView = LayoutInflater.from(activity).inflate(com.huawei.smarthome.R.layout.activity_ifttt_device_log_list_tab, null);
        activity.mViewPager = (ViewPager) activity.mRootView.findViewById(com.huawei.smarthome.R.id.activity_ifttt_device_log_list_tab_vp_pager);
        // The pager adapter uses the support fragment manager, so its tabs are fragments owned by
        // this activity.
        activity.mViewPager.setAdapter(activity.new MyPagerAdapter(activity.getSupportFragmentManager()));
        activity.mzTitleBar.setLeftIconImage(com.huawei.smarthome.R.drawable.cs_ic_back_black);
        // The tab layout becomes the only content added to the container in this method.
        this.mViewContainerFl.addView(activity.mRootView);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Posting to the decor view runs the runnable on the UI thread after onCreate
                // returns.
                decorView.post(new LayoutRunnable(this));
            }
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps a showing dialog from outliving its activity window.
        if (this.mLoadingDialog != null && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
            this.mLoadingDialogShowing = false;
        }
        super.onDestroy();
    }
}
