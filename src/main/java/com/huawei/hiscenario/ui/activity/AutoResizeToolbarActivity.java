/*
 * Places page content under a title bar inside the resize frame. setContentView finds the title
 * view and sets its side margins. On normal screens it then adds the content with edge margins
 * only. On other screens it also caps the title width, shifts the container and applies the
 * toolbar window style. Any configuration change recreates the activity, so all margins are
 * recomputed.
 */
package com.huawei.hiscenario.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;

/**
 * 在前两个父类基础上，做标题栏和容器间距调整.
 */
public class AutoResizeToolbarActivity extends AutoResizeBaseActivity {
    public GeneralTitleView mTitleView;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    public void applyTitleMargins() {
        // The cast requires the title view's parent to be a LinearLayout; the container below has
        // the same requirement.
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) FindBugs.cast(mTitleView.getLayoutParams());
        // Both sides get the basic margin minus 12 dp, written into the existing params in place.
        params.setMarginStart(mAutoScreenColumn.getBasicLRMargin()
            - ScenarioUtils.dpToPx(12.0F));
        params.setMarginEnd(mAutoScreenColumn.getBasicLRMargin()
            - ScenarioUtils.dpToPx(12.0F));
    }

    public void applyContentMargins() {
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) FindBugs.cast(containerLayout.getLayoutParams());
        params.setMarginStart(mAutoScreenColumn.getLrMarginForToolbarContent()
            - ScenarioUtils.dpToPx(12.0F));
        params.setMarginEnd(mAutoScreenColumn.getLrMarginForToolbarContent()
            - ScenarioUtils.dpToPx(12.0F));
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mAutoScreenColumn = new AutoScreenColumn(this);
        super.onCreateImpl(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hiscenario_activity_auto_resize_toolbar;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up in the frame after super.setContentView has assigned mInflater.
        mTitleView = mInflater.findViewById(R.id.baseGeneralTitleView);
        applyTitleMargins();
        RelativeLayout.LayoutParams contentParams = createContentLayoutParams();
        if (mAutoScreenColumn.isScreenNormal()) {
            addContentToContainer(contentParams);
        } else {
            // The title width cap is the screen width minus both card margins minus 96 dp. For
            // example, with a 1080 px width, 60 px card margins and 96 dp equal to 288 px: 1080 −
            // 120 − 288 = 672 px.
            mTitleView.getTitleTextView().setMaxWidth(
                DensityUtils.getActualScreenWidthPixel(this)
                    - mAutoScreenColumn.getCardLRMargin() * 2
                    - ScenarioUtils.dpToPx(96.0F));
            applyContentMargins();
            addContentToContainer(contentParams);
            // Runs only after the content has been added, once the frame is in place.
            SceneWindowStyleUtils.getInstance().applyToolbarLayout(this);
        }
    }

    @NonNull
    public RelativeLayout.LayoutParams createContentLayoutParams() {
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        applyHorizontalEdgeMargins(contentParams);
        return contentParams;
    }

    public void applyHorizontalEdgeMargins(RelativeLayout.LayoutParams contentParams) {
        // The start and end margins come from HorizontalPaddingUtil's left and right edge widths
        // and are used on every screen type.
        contentParams.setMarginStart(HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
        contentParams.setMarginEnd(HorizontalPaddingUtil.getInstance().getRightEdgeWidth());
    }
}
