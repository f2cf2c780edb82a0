// Stand-in for react-native-reanimated's Scale transition (not served as a jar): only what this app calls.
package com.swmansion.reanimated.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

public class Scale extends Visibility {
    private static Animator createAnimation(View view, float startScale, float endScale) {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, startScale, endScale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, startScale, endScale));
        return animator;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return createAnimation(view, 0f, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return createAnimation(view, 1f, 0f);
    }
}
