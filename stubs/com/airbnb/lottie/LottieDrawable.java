// Stand-in for Lottie's LottieDrawable (not served as a jar): only what this app calls.
package com.airbnb.lottie;

import android.animation.ValueAnimator;

public class LottieDrawable {
    public static final int INFINITE = ValueAnimator.INFINITE;
}
