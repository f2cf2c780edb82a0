// Stand-in for Lottie's LottieAnimationView (not served as a jar): only what this app calls. It keeps
// the animation source and runs its progress; it draws no vector frames.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    private String animationJson;

    private String imageAssetsFolder;

    private boolean enableMergePaths;

    private float progress;

    private int minFrame;

    private int maxFrame;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.addUpdateListener(animation -> progress = (float) animation.getAnimatedValue());
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            setAnimationFromJson(read(in), assetName);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load animation " + assetName, e);
        }
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            setAnimationFromJson(read(in), String.valueOf(rawRes));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load animation " + rawRes, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public void setAnimationFromJson(String jsonString, String cacheKey) {
        animationJson = jsonString;
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void setSpeed(float speed) {
        animator.setDuration((long) (1000 / Math.max(Math.abs(speed), 0.01f)));
    }

    public void setMinAndMaxFrame(int minFrame, int maxFrame) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    /**
     * Plays the animation (the app calls it by its short name).
     */
    public void f() {
        animator.setCurrentFraction(progress);
        animator.start();
    }

    /**
     * Cancels the animation (the app calls it by its short name).
     */
    public void c() {
        animator.cancel();
    }

    /**
     * Enables merge paths (the app calls it by its short name).
     */
    public void a(boolean enable) {
        enableMergePaths = enable;
    }
}
