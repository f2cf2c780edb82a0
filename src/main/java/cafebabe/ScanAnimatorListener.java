/*
 * Inverts the drawable's isReversed flag on every repeat of the animation, so the flag alternates
 * false, true, false across cycles. The flag is not reset when the animation starts or ends.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.drawable.scan.ScanDrawable;

public class ScanAnimatorListener extends AnimatorListenerAdapter {

    public final ScanDrawable drawable;

    public ScanAnimatorListener(ScanDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        drawable.isReversed = !drawable.isReversed;
    }
}
