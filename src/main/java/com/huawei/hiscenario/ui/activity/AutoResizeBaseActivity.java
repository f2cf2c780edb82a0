/*
 * Builds a two-layer screen: a frame layout from getLayoutResId with container, background and
 * mask views, and the page's own layout inflated as mContentView. onCreateImpl prepares the
 * screen-column, density and window-style settings. Subclasses call setContentView, then
 * addContentToContainer with their chosen layout params to place the content and install the
 * frame.
 */
package com.huawei.hiscenario.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分会场公用父类.
 */
public abstract class AutoResizeBaseActivity extends BaseActivity {
    public static final Logger LOG = LoggerFactory.getLogger(AutoResizeBaseActivity.class);

    public AutoScreenColumn mAutoScreenColumn;
    public View mContentView;
    public ViewGroup contentRootGroup;
    public RelativeLayout containerLayout;
    public ImageView backgroundView;
    public ImageView maskView;
    public View mInflater;

    /**
     * Frame layout id; the layout must include a RelativeLayout with id container.
     */
    public abstract int getLayoutResId();

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        mAutoScreenColumn = new AutoScreenColumn(this);
        DensityUtils.initDisplayMode(getWindow());
        SceneWindowStyleUtils.initActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        ViewGroup contentParent = findViewById(android.R.id.content);
        // contentRootGroup stays null when the first child is missing or is not a ViewGroup; the
        // layouts are then inflated without a parent.
        if (contentParent.getChildAt(0) instanceof ViewGroup) {
            contentRootGroup = (ViewGroup) contentParent.getChildAt(0);
        }
        mInflater = LayoutInflater.from(this).inflate(getLayoutResId(), contentRootGroup);
        containerLayout = mInflater.findViewById(R.id.container);
        backgroundView = mInflater.findViewById(R.id.background);
        maskView = mInflater.findViewById(R.id.mask);

        // Without a container, the page layout is never inflated and mContentView stays null.
        if (containerLayout == null) {
            LOG.error("Cannot find view with id=container. "
                + "Please ensure you have a RelativeLayout named @+id/id= R.id.container.");
            return;
        }
        mContentView = LayoutInflater.from(this).inflate(layoutResID, contentRootGroup);
    }

    public void addContentToContainer(RelativeLayout.LayoutParams contentParams) {
        containerLayout.addView(mContentView, contentParams);
        // This passes a View, so it calls the inherited View overload, not the int overload above,
        // and does not re-enter it.
        setContentView(mInflater);
    }
}
