/*
 * One-shot layout listener: on the first global layout it sets the view's left and right padding
 * to base plus extra, keeping top and bottom. It then unregisters itself so later layouts keep
 * that padding. For example, left 16 plus extra 8 gives 24.
 */
package cafebabe;

import android.view.View;
import android.view.ViewTreeObserver;

import com.huawei.smarthome.homeskill.security.activity.SecuritySkillBaseActivity;

/**
 * PaddingLayoutListener
 */
public class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SecuritySkillBaseActivity activity;
    public final View view;
    public final int leftPadding;
    public final int leftExtraPadding;
    public final int rightPadding;
    public final int rightExtraPadding;

    public PaddingLayoutListener(SecuritySkillBaseActivity activity, View view, int leftPadding, int leftExtraPadding,
        int rightPadding, int rightExtraPadding) {
        this.activity = activity;
        this.view = view;
        this.leftPadding = leftPadding;
        this.leftExtraPadding = leftExtraPadding;
        this.rightPadding = rightPadding;
        this.rightExtraPadding = rightExtraPadding;
    }

    @Override
    public void onGlobalLayout() {
        view.setPadding(
            leftPadding + leftExtraPadding,
            view.getPaddingTop(),
            rightPadding + rightExtraPadding,
            view.getPaddingBottom());
        // Removing itself here stops the padding from being re-applied on every later layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
