/*
 * Shows a no-network prompt only while the device is offline and the page has data, and hides it
 * otherwise. Network changes arrive through networkListener, which is registered with
 * NetworkListenerManager only while the view is attached to a window. On attach the view re-checks
 * connectivity, so a change made while it was detached is still caught. Clicking anywhere on the
 * view opens NoNetworkActivity.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.NetworkListenerManager;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.mine.NoNetworkActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shown when the network is unavailable; opens the no-network page on click.
 */
public class MySceneNetworkView extends FrameLayout implements View.OnClickListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(MySceneNetworkView.class);

    public Context mContext;

    public NetworkListenerManager.NetworkStateListener networkListener;

    public TextView noNetworkDesView;

    /**
     * Starts true, so the prompt can appear before setHasDataFlag is ever called.
     */
    public boolean hasData = true;

    public MySceneNetworkView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MySceneNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.hiscenario_my_scene_nonetwork_view, this);
        this.setOnClickListener(this);
        noNetworkDesView = findViewById(R.id.no_network_des);
        TextView btnText = findViewById(R.id.no_network_btntext);
        // Appends a full-width comma to the tip string.
        String textBtn = getResources().getString(R.string.hiscenario_unconnect_network_tip) + "\uff0c";
        noNetworkDesView.setText(textBtn);

        // The listener is created here, registered in onAttachedToWindow and removed in
        // onDetachedFromWindow.
        networkListener = netState -> updateVisibility(netState);
        // Sets the initial visibility at construction, before any attach.
        updateVisibility(NetworkUtils.isNetworkConnected(mContext));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkListenerManager.INSTANCE.registerListener(networkListener);
        // Visibility is refreshed after registering, because the network state may have changed
        // since construction or since the last detach.
        updateVisibility(NetworkUtils.isNetworkConnected(mContext));
    }

    @Override
    public void onDetachedFromWindow() {
        NetworkListenerManager.INSTANCE.unregisterListener(networkListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        Intent netIntent = new Intent(mContext, NoNetworkActivity.class);
        ActivityLauncher.safeStartActivity(mContext, netIntent);
    }

    /**
     * Used to set data flag.
     *
     * @param hasData Whether data exists.
     */
    public void setHasDataFlag(boolean hasData) {
        // Changing the flag does not update visibility by itself. It takes effect on the next
        // updateVisibility call, from the listener or from an attach.
        this.hasData = hasData;
    }

    public final void updateVisibility(boolean netState) {
        // Visible only when hasData is true and netState is false. For example, being offline with
        // no data still gives GONE, so the view takes no layout space.
        setVisibility(hasData && !netState ? View.VISIBLE : View.GONE);
    }
}
