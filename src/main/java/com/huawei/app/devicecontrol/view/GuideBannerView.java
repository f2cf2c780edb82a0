/*
 * Full-screen guide made of swipeable pages with indicator dots, two heading texts, a skip action
 * and a begin-use action. setData loads the pages into the pager, builds one dot per page and
 * selects the first dot. setSelectPosition then enlarges the dot for the chosen page and switches
 * the headings and actions for that page. Only the one-argument constructor inflates the layout
 * and finds the child views, so every other method relies on the view having been built through
 * it.
 */
package com.huawei.app.devicecontrol.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.GuideBannerClickListener;
import cafebabe.GuideBannerClickListener2;
import cafebabe.GuideBannerPageChangeListener;
import cafebabe.Logger;

import com.huawei.smarthome.common.ui.view.BannerCustomViewPager;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner界面
 */
public class GuideBannerView extends FrameLayout {
    public static final String LOG_TAG = GuideBannerView.class.getSimpleName();
    public BannerCustomViewPager viewPager;
    public LinearLayout dotsContainer;
    public List<View> pageViews = new ArrayList<>(4);
    public int startPosition = 1;
    /**
     * Index of the dot currently enlarged and activated; setSelectPosition reads it to shrink the
     * previous dot.
     */
    public int selectedPosition = 0;
    /**
     * -1 means no position is stored. setData maps it to the starting dot, and setSelectPosition
     * keeps the old dot activated when it equals the page count.
     */
    public int disappearPosition = -1;
    public OnCloseGuideListener closeListener;
    public Context context;
    public TextView topFirstText;
    public TextView topSecondText;
    public TextView jumpText;
    public TextView beginUseText;

    /**
     * GuideBannerView
     *
     * @param context context
     */
    public GuideBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is given at inflate time, so the XML root's own layout attributes are not
        // applied when it is added to this frame.
        View banner = inflater.inflate(R.layout.guide_activity, null);
        topFirstText = banner.findViewById(R.id.tv_guide_top_first);
        topSecondText = banner.findViewById(R.id.tv_guide_top_second);
        jumpText = banner.findViewById(R.id.tv_jump);
        beginUseText = banner.findViewById(R.id.tv_begin_use);
        addView(banner);

        viewPager = banner.findViewById(R.id.banner_view_pager);
        dotsContainer = banner.findViewById(R.id.banner_dots_container);

        // Both click listeners receive this view, which gives them access to its fields such as
        // closeListener.
        jumpText.setOnClickListener(new GuideBannerClickListener(this));
        beginUseText.setOnClickListener(new GuideBannerClickListener2(this));
    }

    /**
     * GuideBannerView
     *
     * @param context context
     */
    public GuideBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GuideBannerView
     *
     * @param context context
     */
    public GuideBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 供页面切换监听器设置点选中效果
     *
     * @param view GuideBannerView
     * @param position 点下标
     */
    public static void updateSelectPosition(GuideBannerView view, int position) {
        view.setSelectPosition(position);
    }

    /**
     * 设置点选中效果
     *
     * @param position 点下标
     */
    private void setSelectPosition(int position) {
        View selected = dotsContainer.getChildAt(position);
        if (selected != null) {
            // 点的伸缩动画
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(selected,
                PropertyValuesHolder.ofFloat("scaleX", 1, 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1, 1.5f));
            animator.setDuration(200);
            animator.start();
            selected.setActivated(true);
            View selectedOld = dotsContainer.getChildAt(selectedPosition);
            if (position != selectedPosition && selectedOld != null) {
                ObjectAnimator animatorR = ObjectAnimator.ofPropertyValuesHolder(selectedOld,
                    PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1),
                    PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1));
                animatorR.setDuration(200);
                animatorR.start();

                // When disappearPosition equals the page count, the previous dot shrinks but stays
                // activated.
                if (disappearPosition != pageViews.size()) {
                    selectedOld.setActivated(false);
                }
            }
            selectedPosition = position;
        }

        // Headings and actions update even when no dot exists at position, as with a single page.
        // Pages 0 to 2 show skip and hide begin-use; any other index, such as 3 for the last of
        // four pages, hides skip and shows begin-use.
        if (position == 0) {
            topFirstText.setText(getResources().getString(R.string.guide_top_first));
            jumpText.setVisibility(VISIBLE);
            beginUseText.setVisibility(INVISIBLE);
            topSecondText.setText(getResources().getString(R.string.guide_top_first_other));
        } else if (position == 1) {
            topFirstText.setText(getResources().getString(R.string.guide_top_second));
            jumpText.setVisibility(VISIBLE);
            beginUseText.setVisibility(INVISIBLE);
            topSecondText.setText(getResources().getString(R.string.guide_top_second_other));
        } else if (position == 2) {
            jumpText.setVisibility(VISIBLE);
            topFirstText.setText(getResources().getString(R.string.guide_top_third));
            topSecondText.setText(getResources().getString(R.string.guide_top_third_other));
            beginUseText.setVisibility(INVISIBLE);
        } else {
            jumpText.setVisibility(INVISIBLE);
            topFirstText.setText(getResources().getString(R.string.guide_top_fourth));
            topSecondText.setText(getResources().getString(R.string.guide_top_fourth_other));
            beginUseText.setVisibility(VISIBLE);
        }
    }

    public ViewGroup.LayoutParams getBeginUseLayoutParam() {
        return beginUseText.getLayoutParams();
    }

    public BannerCustomViewPager getViewPager() {
        return viewPager;
    }

    public void setCloseGuide(OnCloseGuideListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 设置数据
     *
     * @param pageViews pageViews
     */
    public void setData(final List<View> pageViews) {
        // Pages are appended, not replaced, so calling setData twice duplicates them. A null or
        // empty list keeps the current pages, but the pager is still reset and another page change
        // listener is added on each call.
        if (pageViews != null && !pageViews.isEmpty()) {
            this.pageViews.addAll(pageViews);
        }
        // 每页 1 个view
        viewPager.setViewCountOnEachPage(1);
        viewPager.setDataSource(this.pageViews);
        viewPager.setAdapter();
        // 设定从第几个开始
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new GuideBannerPageChangeListener(this));

        if (this.pageViews.isEmpty()) {
            return;
        }
        int count = this.pageViews.size();
        LinearLayout.LayoutParams lp = null;
        ImageView imageView;
        // With a single page the dots are cleared and the method returns before any selection, so
        // the headings keep the layout's defaults.
        if (count == 1) {
            dotsContainer.removeAllViews();
            return;
        } else {
            // 小点
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One shared LayoutParams object gives every dot a 6 dp margin on each side.
            int margin = DeviceLayoutUtils.dpToPxWithContext(context, 6F);
            lp.setMargins(margin, margin, margin, margin);
            dotsContainer.removeAllViews();
            for (int i = 0; i < this.pageViews.size(); i++) {
                imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.banner_selector_dot_6);
                imageView.setLayoutParams(lp);
                dotsContainer.addView(imageView);
            }
        }

        // 设置正在播放的位置
        if (disappearPosition == -1) {
            setSelectPosition(0);
        } else if (disappearPosition == count) {
            setSelectPosition(count - 1);
        } else if (disappearPosition < count) {
            setSelectPosition(disappearPosition);
        } else {
            Logger.warn(true, LOG_TAG, "mDisappearPosition is not in range");
        }
    }

    /**
     * Callback for closing the guide; this view only stores it through setCloseGuide.
     */
    public interface OnCloseGuideListener {
        /**
         * 关闭弹窗
         */
        void onCloseGuide();
    }
}
