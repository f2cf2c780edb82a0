/*
 * Tappable no-network card that inflates home_nonetwork_view, starts hidden, and opens
 * NoNetworkActivity through LiveActivityStack when tapped. Its setVisibility override writes the
 * state under the networkcardvisiable storage key before applying it. Every visibility change is
 * therefore recorded, including the hidden state set during initView. setStyle only recolours the
 * description text.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.LiveActivityStack;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.LogMasker;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.NoNetworkActivity;
import com.huawei.smarthome.common.db.DataBaseApi;

public class HomeNetworkView extends FrameLayout implements View.OnClickListener {
    public static final String logTag = HomeNetworkView.class.getSimpleName();
    public Context context;
    public TextView noNetworkDesView;

    public HomeNetworkView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HomeNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.home_nonetwork_view, this);
        // The whole card is the click target, not only the text.
        setOnClickListener(this);
        noNetworkDesView = (TextView) findViewById(R.id.no_network_des);
        // This goes through the override below, so constructing the card already stores "false".
        setVisibility(GONE);

        String netDesStr = getResources().getString(R.string.smarthome_unconnect_network_tip);
        // The separator appended to the tip depends on this flag: a full-width comma plus space
        // when it is on, a full stop plus space otherwise.
        if (LogMasker.isFeatureEnabled()) {
            netDesStr = StringUtils2.concatPair(netDesStr, "， ");
        } else {
            netDesStr = StringUtils2.concatPair(netDesStr, ". ");
        }
        noNetworkDesView.setText(netDesStr);
    }

    @Override
    public void onClick(View view) {
        String cls = NoNetworkActivity.class.getName();
        Bundle bundle = new Bundle();
        // Launch failures are logged with the target class name and swallowed, so a tap does not
        // throw out of onClick.
        try {
            LiveActivityStack currentActivity = LiveActivityStack.getInstance();
            // If no activity stack manager exists the tap is ignored.
            if (currentActivity != null) {
                currentActivity.jumpActivity(context, cls, bundle);
            }
        } catch (ActivityNotFoundException | IllegalStateException e) {
            Logger2.error(false, logTag, new Object[]{"action is exception", cls});
        }
    }

    /**
     * 处理样式
     *
     * @param color 颜色
     */
    public void setStyle(int color) {
        // Requires initView to have found no_network_des; otherwise this field is null.
        noNetworkDesView.setTextColor(color);
    }

    @Override
    public void setVisibility(int visibility) {
        String recordInfo = "false";
        // Only VISIBLE records "true"; INVISIBLE and GONE both record "false".
        boolean isVisible = visibility == VISIBLE;
        if (isVisible) {
            recordInfo = "true";
        }
        // The record is written before super applies the change, and is written again even when
        // the visibility is unchanged.
        DataBaseApi.setInternalStorage("networkcardvisiable", recordInfo);
        super.setVisibility(visibility);
    }
}
