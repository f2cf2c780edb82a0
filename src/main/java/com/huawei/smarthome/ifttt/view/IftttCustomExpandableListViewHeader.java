/*
 * Header row for the pull-to-refresh list: an inflated layout with an arrow, a spinner and a state
 * label. While the user drags down, the list view grows it through setVisibleHeight and switches
 * its label through setOnRefreshState. Once released, the list view animates it back using
 * getVisibleHeight as the starting height. The arrow's flip animation is loaded once in initView
 * and replayed on each switch to the release state.
 */
package com.huawei.smarthome.ifttt.view;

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

import com.huawei.smarthome.R;

public class IftttCustomExpandableListViewHeader extends LinearLayout {
    public ImageView arrowImage;

    /**
     * Stays null if the loaded animation resource is not a RotateAnimation.
     */
    public RotateAnimation rotateAnimation;

    public ProgressBar progressBar;

    /**
     * Shows one of the three refresh messages chosen in setOnRefreshState.
     */
    public TextView stateText;

    public View headerView;

    public RelativeLayout contentLayout;

    /**
     * IftttCustomExpandableListViewHeader
     *
     * @param context context
     */
    public IftttCustomExpandableListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * IftttCustomExpandableListViewHeader
     *
     * @param context context
     * @param attrs   attrs
     */
    public IftttCustomExpandableListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * IftttCustomExpandableListViewHeader
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public IftttCustomExpandableListViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        // The LinearLayout converts the RelativeLayout params to its own LinearLayout params when
        // adding the view; setVisibleHeight depends on that, since it works only with LinearLayout
        // params.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_ifttt_listview_head, null);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(headerView, layoutParams);
        contentLayout = headerView.findViewById(R.id.head_view_content);
        arrowImage = headerView.findViewById(R.id.arrow_icon_image_view);
        stateText = headerView.findViewById(R.id.refresh_state_text_view);
        progressBar = headerView.findViewById(R.id.refresh_animation);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pull_to_refresh_reverse_animation);
        // A linear interpolator makes the arrow turn at a constant speed.
        if (animation instanceof RotateAnimation) {
            rotateAnimation = (RotateAnimation) animation;
        }
        if (rotateAnimation != null) {
            LinearInterpolator interpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(interpolator);
        }
    }

    /**
     * getVisibleHeight
     *
     * @return int
     */
    public int getVisibleHeight() {
        // This is the header's laid-out height, so it reads 0 before the first layout.
        return headerView.getHeight();
    }

    /**
     * setOnRefreshState
     *
     * @param onRefreshState onRefreshState
     */
    public void setOnRefreshState(int onRefreshState) {
        // State 1 shows the pull text with a still arrow, state 2 flips the arrow and shows the
        // release text, and state 3 swaps the arrow for the spinner. Any other value changes
        // nothing.
        switch (onRefreshState) {
            case 1:
                progressBar.setVisibility(View.INVISIBLE);
                stateText.setText(R.string.pull_to_refresh);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                break;
            // 标签显示成以释放...
            case 2:
                progressBar.setVisibility(View.INVISIBLE);
                stateText.setText(R.string.release_to_refresh);
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.startAnimation(rotateAnimation);
                break;
            // 标签显示成正在刷新...
            case 3:
                // The animation is cleared before the arrow is hidden so it does not stay in its
                // flipped pose.
                arrowImage.clearAnimation();
                progressBar.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.INVISIBLE);
                stateText.setText(R.string.refreshing);
                break;
            default:
                break;
        }
    }

    /**
     * setVisibleHeight
     *
     * @param height int
     */
    public void setVisibleHeight(int height) {
        // Negative heights are clamped, so a drag that would give -20 sets the height to 0.
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        LinearLayout.LayoutParams params = null;

        if (lp instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) lp;
        }
        if (params == null) {
            return;
        }

        params.height = height;
        headerView.setLayoutParams(params);
    }
}
