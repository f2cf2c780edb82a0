package com.huawei.wisescenario.view.blur;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hiscenario.BlurPreDrawListener;

/**
 * A view that shows a blurred copy of what the window draws behind it. Before each frame
 * BlurPreDrawListener draws the window's decor view, scaled down, into bitmapToBlur; blur then
 * writes the blurred copy into blurredBitmap, which this view stretches over its bounds.
 */
public class BlurView extends View {
    /**
     * How many decor draws into a blur canvas are under way, over all blur views.
     */
    public static int renderingCount;

    private static final int DOWNSAMPLE_FACTOR = 4;

    private static final int BLUR_RADIUS = 6;

    private final BlurPreDrawListener mPreDrawListener = new BlurPreDrawListener(this);

    private final Rect mSrcRect = new Rect();

    private final Rect mDstRect = new Rect();

    private int mOverlayColor;

    private Bitmap mBitmapToBlur;

    private Bitmap mBlurredBitmap;

    private Canvas mBlurringCanvas;

    private boolean mIsRendering;

    private View mDecorView;

    private boolean mDifferentRoot;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isRendering(BlurView view) {
        return view.mIsRendering;
    }

    public static void setRendering(BlurView view, boolean isRendering) {
        view.mIsRendering = isRendering;
    }

    public static Bitmap getBlurredBitmap(BlurView view) {
        return view.mBlurredBitmap;
    }

    public static Bitmap getBitmapToBlur(BlurView view) {
        return view.mBitmapToBlur;
    }

    public static Canvas getBlurringCanvas(BlurView view) {
        return view.mBlurringCanvas;
    }

    public static View getDecorView(BlurView view) {
        return view.mDecorView;
    }

    public static int getOverlayColor(BlurView view) {
        return view.mOverlayColor;
    }

    /**
     * Whether the view must redraw on every blur, because it lies in another window than the
     * decor it blurs (a dialog over an activity).
     */
    public static boolean shouldInvalidate(BlurView view) {
        return view.mDifferentRoot;
    }

    /**
     * Makes the bitmaps match the view's size, scaled down; false while the view has no size.
     */
    public static boolean prepare(BlurView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return false;
        }
        int scaledWidth = Math.max(1, width / DOWNSAMPLE_FACTOR);
        int scaledHeight = Math.max(1, height / DOWNSAMPLE_FACTOR);
        Bitmap bitmap = view.mBitmapToBlur;
        if (bitmap == null || bitmap.getWidth() != scaledWidth || bitmap.getHeight() != scaledHeight) {
            view.mBitmapToBlur = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            view.mBlurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            view.mBlurringCanvas = new Canvas(view.mBitmapToBlur);
        }
        return true;
    }

    /**
     * Box-blurs input into output (same size), one pass across and one down.
     */
    public static void blur(BlurView view, Bitmap input, Bitmap output) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        boxBlur(pixels, buffer, width, height, 1, width);
        boxBlur(buffer, pixels, height, width, width, 1);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    // Averages each pixel with its neighbours within BLUR_RADIUS along one direction; step is the
    // index distance between neighbours, lineStep between lines.
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - BLUR_RADIUS);
                int to = Math.min(length - 1, i + BLUR_RADIUS);
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                for (int j = from; j <= to; j++) {
                    int color = in[base + j * step];
                    alpha += color >>> 24;
                    red += (color >> 16) & 0xff;
                    green += (color >> 8) & 0xff;
                    blue += color & 0xff;
                }
                int count = to - from + 1;
                out[base + i * step] = (alpha / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity(getContext());
        mDecorView = activity == null ? getRootView() : activity.getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        mDifferentRoot = mDecorView.getRootView() != getRootView();
        if (mDifferentRoot) {
            mDecorView.postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // While this or another blur view draws the decor into its blur canvas (the listener's
        // rendering count), this view leaves itself out, so no blur is drawn into another.
        if (!mIsRendering && renderingCount == 0) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredBitmap != null) {
            mSrcRect.set(0, 0, mBlurredBitmap.getWidth(), mBlurredBitmap.getHeight());
            mDstRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBlurredBitmap, mSrcRect, mDstRect, null);
        }
        canvas.drawColor(mOverlayColor);
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
