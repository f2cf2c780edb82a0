/*
 * Shows a no-network notice that fills itself from the home_nonetwork_view_global layout and adds
 * the unconnected-network tip plus a separator to the description text. A tap anywhere on the view
 * asks LiveActivityStack to open the no-network activity. Both constructors store the context and
 * then call initView, so the two TextView fields are set before any other method can run. setStyle
 * and setTextInvisiable only recolour the two texts and never change visibility or layout.
 */
package com.huawei.smarthome.commoversea.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.commoversea.R;

/**
 * 无网络提示
 */
public class GlobalNetworkView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = GlobalNetworkView.class.getSimpleName();
    public Context context;
    public TextView noNetworkDesView;
    public TextView noNetworkBtnView;

    public GlobalNetworkView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GlobalNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Both constructors end here; setOnClickListener(this) is what routes taps on this view to
     * onClick.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.home_nonetwork_view_global, this);
        setOnClickListener(this);
        noNetworkDesView = findViewById(R.id.no_network_des);
        noNetworkBtnView = findViewById(R.id.no_network_btntext);

        String wirelessTip = getResources().getString(R.string.smarthome_unconnect_network_tip);
        String text;
        // The separator added after the tip depends on SecurityHelper.isFeatureEnabled(); the tip
        // text itself is the same in both branches.
        if (SecurityHelper.isFeatureEnabled()) {
            text = SharedHelpers.concatPair(wirelessTip, "\uFF0C ");
        } else {
            text = SharedHelpers.concatPair(wirelessTip, ". ");
        }
        noNetworkDesView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The activity is named by its class-name string and gets an empty Bundle. If the stack
        // instance is null, the tap does nothing. Only ActivityNotFoundException and
        // IllegalStateException are caught and logged, so any other failure propagates.
        Bundle bundle = new Bundle();
        try {
            LiveActivityStack stackManager = LiveActivityStack.getInstance();
            if (stackManager != null) {
                stackManager.jumpActivity(context, "com.huawei.smarthome.activity.NoNetworkActivity", bundle);
            }
        } catch (ActivityNotFoundException | IllegalStateException error) {
            AppLogger.error(false, TAG, "action is exception");
        }
    }

    public void setStyle() {
        noNetworkBtnView.setTextColor(AppContextHelper.getColorById(R.color.smarthome_functional_blue));
        noNetworkDesView.setTextColor(AppContextHelper.getColorById(R.color.white));
    }

    /**
     * Transparent colours hide the words, but the views keep their size and the whole view stays
     * clickable.
     */
    public void setTextInvisiable() {
        noNetworkBtnView.setTextColor(AppContextHelper.getColorById(R.color.transparent));
        noNetworkDesView.setTextColor(AppContextHelper.getColorById(R.color.transparent));
    }
}
