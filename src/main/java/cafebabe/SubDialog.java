/*
 * Shows a dialog whose content layer animates between a start point and its resting position, with
 * DepthAnimationDispatcher driving the progress. show, hide and cancel start animations: action 0
 * enters, 1 hides and 2 cancels. The dispatcher calls handleActionType when one ends, and only
 * there does the window really hide or cancel, so the dialog stays on screen for the whole exit
 * animation. The mCancelWithAnimation and mIsHiding flags let hide and cancel share one path. The
 * SubDialogController dismiss callback is called from cancel and after a hide animation ends.
 */
package cafebabe;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose content grows out of a start point on entry and shrinks back into it on hide or
 * cancel, driven through DepthAnimationDispatcher.
 */
public class SubDialog extends Dialog implements DragAnimationTarget {

    public static final String TAG = SubDialog.class.getSimpleName();

    /**
     * While this is null, startAnimation only logs and returns, so no animation runs and an
     * animated hide or cancel never closes the window.
     */
    public DepthAnimationDispatcher animationDispatcher;

    public ViewGroup mainLayer;

    public LinearLayout animLayout;

    /**
     * The first view is made visible before each exit animation. A cancel without animation resets
     * visibility, alpha and scale on all of them.
     */
    public List<View> animationViews = new ArrayList(10);

    public ActionListener dismissCallback;

    public TouchListener mTouchListener;

    public DialogInterface.OnShowListener mShowListener;

    /**
     * startPoint is where the content collapses to, and endPoint is its full-size position;
     * setAnimation translates by their difference.
     */
    public Point startPoint = new Point();

    public Point endPoint = new Point();

    public Rect mRect = new Rect();

    public DepthAnimationView depthView;

    /**
     * Set by hide and cleared by the next non-animated cancel, which then skips resetting the
     * views.
     */
    public boolean mIsHiding = false;

    /**
     * hide clears this so that a following cancel closes the window directly, and that
     * non-animated cancel sets it back to true.
     */
    public boolean mCancelWithAnimation = true;

    public interface TouchListener {
    }

    public interface ActionListener {
    }

    /**
     * Told when the enter (action 0) or an exit (1 hide, 2 cancel) animation has ended.
     */
    public interface AnimationCallback {
        void onAnimationEnd(int actionType);
    }

    public AnimationCallback enterAnimationCallback;

    public AnimationCallback exitAnimationCallback;

    public SubDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * progress runs from 0 (collapsed at startPoint) to 1 (full size at endPoint). Example: start
     * (100,200), end (40,50), progress 0.5 gives a translation of (30,75), scale 0.5 and alpha 0.5.
     */
    @Override
    public void setAnimation(float progress) {
        Point point = this.startPoint;
        int startX = point.x;
        int startY = point.y;
        Point point2 = this.endPoint;
        int endX = point2.x;
        int endY = point2.y;
        this.animLayout.setAlpha(progress);
        this.animLayout.setScaleX(progress * 1.0f + 0.0f);
        this.animLayout.setScaleY(progress * 1.0f + 0.0f);
        Point point3 = this.startPoint;
        int fromX = point3.x;
        Point point4 = this.endPoint;
        int offsetX = fromX - point4.x;
        int offsetY = point3.y - point4.y;
        // At progress 1 the translation is zero, so the layout rests where it was laid out. At 0
        // it is shifted by the full start-minus-end offset.
        this.animLayout.setTranslationX(((float) offsetX) * (1.0f - progress));
        this.animLayout.setTranslationY(((float) offsetY) * (1.0f - progress));
    }

    @Override
    public void handleActionType(int actionType) {
        // Actions 1 and 2 go to the exit callback; 0 and any other value go to the enter callback.
        AnimationCallback animationCallback = actionType == 1 || actionType == 2 ? exitAnimationCallback : enterAnimationCallback;
        if (animationCallback != null) {
            animationCallback.onAnimationEnd(actionType);
        }
        if (actionType == 2) {
            try {
                // super.cancel is needed because this class's cancel would start the exit
                // animation again instead of closing the window.
                super.cancel();
            } catch (IllegalArgumentException unused) {
                Logger2.error(true, TAG, "SubDialog-->onFolderAnimationEnd-->IllegalArgumentException");
            }
            DialogAnimations.sAnimationCache.clear();
        } else if (actionType == 1) {
            // For the same reason the window is hidden through the base Dialog, since this class's
            // hide only starts the animation.
            super.hide();
            ActionListener actionListener = this.dismissCallback;
            if (actionListener != null) {
                ((SubDialogController.DismissCallback) actionListener).onDismiss();
            }
        } else {
            Logger2.info(true, TAG, "catch other actionType");
            // The show listener held back by setOnShowListener fires once here, after the enter
            // animation. It is then dropped so later animations do not repeat it.
            DialogInterface.OnShowListener onShowListener = this.mShowListener;
            if (onShowListener != null) {
                onShowListener.onShow(this);
                this.mShowListener = null;
            }
        }
    }

    @Override
    public void handleStateChange(int state) {
    }

    public void startAnimation(int actionType) {
        Logger2.info(true, TAG, "startAnimation actionType : ", Integer.valueOf(actionType));
        if (this.animationDispatcher == null) {
            Logger2.warn(true, TAG, "animationDispatcher is null");
            return;
        }
        // The cached bitmap is tinted with the background colour by multiplying, and the result
        // goes to the dispatcher for every action.
        int color = ContextCompat.getColor(getContext(), R.color.sub_dialog_background);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(AppContext2.getAppContext().getResources(), BitmapUtils2.cachedBitmap);
        bitmapDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        if (actionType == 0) {
            // Enter animation: overall progress plus one listener per content view
            DepthAnimationDispatcher helper = this.animationDispatcher;
            List<View> views = this.animationViews;
            Logger2.info(true, "fr3", "animateIn");
            // This animator runs from 0 to 1 and feeds its progress to the dispatcher through
            // DragAnimationUpdateListener.
            ValueAnimator valueAnimator = DialogAnimations.createAnimator(0.0f, 1.0f);
            valueAnimator.addUpdateListener(new DragAnimationUpdateListener(helper));
            helper.animators.add(valueAnimator);
            ContentViewAnimator contentViewAnimator = new ContentViewAnimator();
            helper.contentViewAnimator = contentViewAnimator;
            if (views == null) {
                Logger2.error(true, "cr3", "createAnimator views is null");
            } else {
                Logger2.info(true, "cr3", "createAnimator views.size= ", Integer.valueOf(views.size()));
                for (View view : views) {
                    if (view == null) {
                        continue;
                    }
                    // Null views are skipped. Each other view gets one listener, registered both
                    // for updates and for start and end events on the shared content animator.
                    ContentViewAnimator.ViewAnimationListener listener = new ContentViewAnimator.ViewAnimationListener(view, view);
                    contentViewAnimator.animator.addUpdateListener(listener);
                    contentViewAnimator.animator.addListener(listener);
                }
            }
            helper.animators.add(helper.contentViewAnimator.animator);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(DialogAnimations.sAnimatorSetListener);
            helper.animatorSet = animatorSet;
            // The progress animator and the content animator play together in one set.
            animatorSet.playTogether(helper.animators);
            helper.playAnimation(bitmapDrawable, 0);
        } else {
            this.animationDispatcher.playAnimation(bitmapDrawable, actionType);
        }
    }

    @Override
    public void cancel() {
        if (this.mCancelWithAnimation) {
            // With nothing to animate, the method returns before the dismiss callback, so the
            // dialog stays open and no one is told.
            if (this.mainLayer == null || this.animationViews == null) {
                Logger2.warn(true, TAG, "cancel mainLayer is null or animationViews is null");
                return;
            }
            if (this.animationViews.size() > 0) {
                View view = this.animationViews.get(0);
                if (view != null) {
                    view.setVisibility(0);
                }
            }
            // The window closes only when the dispatcher reports that action 2 has ended, in
            // handleActionType.
            startAnimation(2);
        } else {
            // This path runs right after hide. It closes the window at once and restores the flag,
            // so the next cancel animates again.
            super.cancel();
            this.mCancelWithAnimation = true;
            DialogAnimations.sAnimationCache.clear();
            // Outside a hide, the depth view is reset to 0 and every content view goes back to
            // visible, full alpha and unit scale before the dispatcher is told that action 2 is
            // finished.
            if (!this.mIsHiding) {
                DepthAnimationView dragAnimationTarget = this.depthView;
                if (dragAnimationTarget != null) {
                    dragAnimationTarget.setAnimation(0.0f);
                }
                for (View view2 : this.animationViews) {
                    if (view2 != null) {
                        view2.setVisibility(0);
                        view2.setAlpha(1.0f);
                        view2.setScaleX(1.0f);
                        view2.setScaleY(1.0f);
                    }
                }
                DepthAnimationDispatcher dragCallbackManager = this.animationDispatcher;
                if (dragCallbackManager != null) {
                    dragCallbackManager.finishAnimation(2);
                }
            }
            this.mIsHiding = false;
        }
        // On the animated path this runs when the exit animation starts, not when it ends.
        ActionListener actionListener = this.dismissCallback;
        if (actionListener != null) {
            ((SubDialogController.DismissCallback) actionListener).onDismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        TouchListener touchListener = this.mTouchListener;
        if (touchListener != null) {
            SubDialogController.SubDialogKeyCallback subDialogKeyCallback = (SubDialogController.SubDialogKeyCallback) touchListener;
            if (motionEvent != null && subDialogKeyCallback.controller.classifyView != null) {
                // A touch down closes the classify view's pop-up window, and the event is passed
                // to the base dialog in every case.
                if (motionEvent.getAction() == 0) {
                    subDialogKeyCallback.controller.classifyView.dismissPopWindow();
                }
            } else {
                Logger2.warn(true, "uq3", "DialogTouchEventListener : event or mClassifyView is null");
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void hide() {
        // The flags are set before the null check, so even when no animation starts, the next
        // cancel takes the direct path.
        this.mCancelWithAnimation = false;
        this.mIsHiding = true;
        if (this.mainLayer == null || this.animationViews == null) {
            Logger2.warn(true, TAG, "hide mainLayer is null or animationViews is null");
            return;
        }
        if (this.animationViews.size() > 0) {
            View view = this.animationViews.get(0);
            if (view != null) {
                view.setVisibility(0);
            }
        }
        // handleActionType later hides the window and reports the dismiss.
        startAnimation(1);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        // The listener is not passed to the base Dialog, so it runs after the enter animation
        // rather than when the window appears.
        this.mShowListener = onShowListener;
    }

    @Override
    public void show() {
        try {
            // Failures to attach the window, such as a bad window token, are logged instead of
            // thrown, and the dialog stays unshown.
            super.show();
        } catch (IllegalArgumentException unused) {
            Logger2.error(true, TAG, "dialog show error illegalArgumentException");
        } catch (WindowManager.BadTokenException unused2) {
            Logger2.error(true, TAG, "dialog show error badTokenException");
        }
    }

    @Override
    public void setBlurEffect(Drawable drawable) {
    }
}
