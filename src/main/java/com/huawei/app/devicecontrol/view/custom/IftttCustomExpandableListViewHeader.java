/*
 * Header for a pull-to-refresh list: it inflates the header layout, keeps references to the arrow,
 * progress bar and state text, and lets the owning list resize it and switch among three refresh
 * states. The list drives it by changing the height as the finger pulls and by calling
 * setRefreshState as the pull passes its thresholds. The arrow flip in state 2 uses a rotate
 * animation that is loaded once, in the constructor.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * IftttCustomExpandableListViewHeader
 *
 */
public class IftttCustomExpandableListViewHeader extends LinearLayout {
    public View headView;

    public ImageView arrowImageView;

    public ProgressBar refreshProgress;

    public RelativeLayout headViewContent;

    public TextView refreshStateText;

    public RotateAnimation reverseAnimation;

    public IftttCustomExpandableListViewHeader(Context context) {
        this(context, null);
    }

    public IftttCustomExpandableListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is inflated without a root and then added with an explicit match-parent width
        // and wrap-content height.
        headView = LayoutInflater.from(context).inflate(R.layout.activity_ifttt_listview_head, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(headView, layoutParams);

        headViewContent = headView.findViewById(R.id.head_view_content);
        arrowImageView = headView.findViewById(R.id.arrow_icon_image_view);
        refreshStateText = headView.findViewById(R.id.refresh_state_text_view);
        refreshProgress = headView.findViewById(R.id.refresh_animation);

        // 加载箭头的反转动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pull_to_refresh_reverse_animation);
        // reverseAnimation stays null when the animation resource is not a RotateAnimation. The
        // linear interpolator makes the arrow turn at a constant speed.
        if (animation instanceof RotateAnimation) {
            reverseAnimation = (RotateAnimation) animation;
            reverseAnimation.setInterpolator(new LinearInterpolator());
        }
    }

    /**
     * 获取headview高度
     *
     * @return int
     */
    public int getHeadViewHeight() {
        // This reads the laid-out height, so it is 0 before the first layout pass.
        return headView.getHeight();
    }

    /**
     * 设置头部距离顶部的高度
     *
     * @param height int
     */
    public void setHeadViewHeight(int height) {
        ViewGroup.LayoutParams headLayoutParams = headView.getLayoutParams();
        // Negative heights are clamped to 0, so a height of -12 collapses the header.
        headLayoutParams.height = height < 0 ? 0 : height;
        headView.setLayoutParams(headLayoutParams);
    }

    /**
     * 设置上下刷新的状态
     *
     * @param state int
     */
    public void setRefreshState(int state) {
        // State 1 is pulling, with the arrow shown and any flip cleared. State 2 is ready to
        // release, with the arrow flipped by reverseAnimation. State 3 is refreshing, with the
        // arrow hidden and the progress bar shown. Other values change nothing. Clearing the
        // animation in states 1 and 3 resets the arrow that state 2 rotated.
        switch (state) {
            case 1:
                refreshProgress.setVisibility(INVISIBLE);
                refreshStateText.setText(R.string.pull_to_refresh);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(VISIBLE);
                break;
            case 2:
                refreshProgress.setVisibility(INVISIBLE);
                refreshStateText.setText(R.string.release_to_refresh);
                arrowImageView.setVisibility(VISIBLE);
                arrowImageView.startAnimation(reverseAnimation);
                break;
            case 3:
                arrowImageView.clearAnimation();
                refreshProgress.setVisibility(VISIBLE);
                arrowImageView.setVisibility(INVISIBLE);
                refreshStateText.setText(R.string.refreshing);
                break;
            default:
                break;
        }
    }
}
