/*
 * Uses the same frame as AuthorResizeModalActivity, with three differences: the margins are set
 * before the content is added, the blur view is found without being shown, and the blur appears
 * only 500 ms after each resume. On finish, the background, mask and blur views are hidden before
 * the exit transition.
 */
package com.huawei.hiscenario.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.view.blur.BlurView;

/**
 * 高斯放在最底层，覆盖统一调整容器外层剩余空间.
 */
public class AutoResizeModalActivity extends AutoResizeBaseActivity {
    public BlurView blurView;

    @Override
    public int getLayoutResId() {
        return R.layout.hiscenario_activity_auto_resize_scenario;
    }

    @Override
    public void finish() {
        super.finish();
        // These are hidden only when all three views exist. On normal screens blurView is never
        // looked up, so nothing is hidden.
        if (backgroundView != null && blurView != null && maskView != null) {
            backgroundView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            blurView.setVisibility(View.GONE);
        }
        if (mAutoScreenColumn != null) {
            overridePendingTransition(0, mAutoScreenColumn.getPendingTransitionExitAnim());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        // mAutoScreenColumn is created in onCreateImpl, so this must run after onCreateImpl.
        if (mAutoScreenColumn.isScreenNormal()) {
            addContentToContainer(contentParams);
        } else {
            SceneWindowStyleUtils.getInstance().setupModalContent(mContentView);
            int toolbarBgTop = SceneWindowStyleUtils.getInstance().getModalTopOffset()
                + ScenarioUtils.dpToPx(8.0F);
            int margin = mAutoScreenColumn.getLrMarginForModal();
            // The left and right margins come from the column's modal margin and the bottom stays
            // 0. The params are filled before the container receives them.
            contentParams.setMargins(margin, toolbarBgTop, margin, 0);
            addContentToContainer(contentParams);
            blurView = mInflater.findViewById(R.id.modal_bg_blurView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler mHandler = new Handler();
        // Each resume posts another delayed call, on a Handler bound to the current thread's
        // looper.
        mHandler.postDelayed(this::showBlurBackground, 500L);
    }

    private void showBlurBackground() {
        if (backgroundView != null && blurView != null) {
            blurView.setVisibility(View.VISIBLE);
            Bitmap blurBitmap = SceneWindowStyleUtils.blurBitmap;
            // Without a cached bitmap, only the blur view becomes visible.
            if (blurBitmap != null) {
                backgroundView.setBackground(new BitmapDrawable(getResources(), blurBitmap));
                maskView.setBackgroundColor(Color.parseColor("#99262626"));
            }
        }
    }
}
