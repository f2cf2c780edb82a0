/*
 * Hosts a page inside the shared resize frame. On normal screens the content fills the container;
 * otherwise it is shown as an inset modal and the blur view is made visible at once. On resume,
 * the blurred bitmap held in SceneWindowStyleUtils becomes the background.
 */
package com.huawei.hiscenario.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.view.blur.BlurView;

/**
 * 高斯放在最底层，覆盖统一调整容器外层剩余空间.
 */
public class AuthorResizeModalActivity extends AutoResizeBaseActivity {
    public BlurView blurView;

    @Override
    public int getLayoutResId() {
        return R.layout.hiscenario_activity_auto_resize_scenario;
    }

    @Override
    public void finish() {
        // Only the exit transition is overridden, with no enter animation. It is skipped when
        // mAutoScreenColumn is null, as when the region check ended onCreate before onCreateImpl.
        super.finish();
        if (mAutoScreenColumn != null) {
            overridePendingTransition(0, mAutoScreenColumn.getPendingTransitionExitAnim());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        // Needs mAutoScreenColumn from onCreateImpl, so the content must be set after onCreateImpl
        // has run.
        if (mAutoScreenColumn.isScreenNormal()) {
            addContentToContainer(contentParams);
        } else {
            SceneWindowStyleUtils.getInstance().setupModalContent(mContentView);
            addContentToContainer(contentParams);
            int toolbarBgTop = SceneWindowStyleUtils.getInstance().getModalTopOffset()
                + ScenarioUtils.dpToPx(8.0F);
            int margin = mAutoScreenColumn.getLrMarginForModal();
            // The margins are set after addContentToContainer, on the same params object the
            // container already holds.
            contentParams.setMargins(margin, toolbarBgTop, margin, 0);
            blurView = mInflater.findViewById(R.id.modal_bg_blurView);
            blurView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backgroundView != null && blurView != null) {
            blurView.setVisibility(View.VISIBLE);
            Bitmap blurBitmap = SceneWindowStyleUtils.blurBitmap;
            if (blurBitmap != null) {
                backgroundView.setBackground(new BitmapDrawable(getResources(), blurBitmap));
                // Without a cached bitmap only the blur view is shown, and the background stays as
                // it was.
                maskView.setBackgroundColor(Color.parseColor("#99262626"));
            }
        }
    }
}
