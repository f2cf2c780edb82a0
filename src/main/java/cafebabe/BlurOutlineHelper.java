/*
 * Clips views to rounded rectangles, paints a slice of a cached blurred bitmap behind a view, and
 * turns on window and view blur when the platform allows it. The outline and bitmap methods are
 * gated by isOutlineSupported, whose answer is computed once and kept in the static blurSupported
 * and blurChecked flags. The window blur methods use isBlurSupported, which is re-evaluated on
 * every call. The static outlineRadius is shared by every provider installed through
 * enableRoundOutline and setRoundOutlineFrom, and is set to 16dp the first time one of them
 * computes an outline.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.android.os.BuildEx;
import com.huawei.android.view.ViewEx;
import com.huawei.android.view.WindowManagerEx;

public class BlurOutlineHelper {
    /**
     * Zero means not yet set, and the first outline pass fills it in. Because it is read on each
     * pass, changing it later changes the corner radius of every view set up by enableRoundOutline
     * or setRoundOutlineFrom at their next outline update.
     */
    public static int outlineRadius;

    /**
     * 是否支持圆角轮廓裁剪
     */
    public static boolean blurSupported;

    /**
     * 记录是否检测过；
     */
    public static boolean blurChecked;

    /**
     * 设置圆角矩形剪裁轮廓
     *
     * @param view 需要圆角矩形剪裁的视图
     */
    public static void enableRoundOutline(View view) {
        if (view == null) {
            return;
        }

        // On unsupported devices the view keeps its existing outline provider and is not clipped.
        if (!isOutlineSupported()) return;

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null || outline == null) {
                    return;
                }
                // The rectangle is inset by padding: a 100x50 view with 8px padding on each side
                // gets the rectangle 8,8 to 92,42.
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                int right = view.getWidth() - view.getPaddingRight();
                int bottom = view.getHeight() - view.getPaddingBottom();

                if (outlineRadius == 0) {
                    outlineRadius = DeviceLayoutUtils.dpToPx(16f);
                }

                outline.setRoundRect(left, top, right, bottom, outlineRadius);
            }
        });
        // The provider alone only defines the outline; clipping the content to it needs this flag.
        view.setClipToOutline(true);
    }

    /**
     * 为指定View设置圆角矩形轮廓裁剪。
     */
    public static void setRoundOutline(View view, int radius) {
        if (view == null) {
            return;
        }

        if (!isOutlineSupported()) return;

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null || outline == null) {
                    return;
                }
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                int right = view.getWidth() - view.getPaddingRight();
                int bottom = view.getHeight() - view.getPaddingBottom();
                // Uses the captured radius and leaves the shared outlineRadius untouched.
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * 为目标View设置圆角矩形轮廓裁剪，右下边界取自源View。
     */
    public static void setRoundOutlineFrom(final View source, View target) {
        if (source == null || target == null) {
            return;
        }

        if (!isOutlineSupported()) return;

        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null || outline == null) {
                    return;
                }
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                // Right and bottom come from the source's current size on every outline pass,
                // while left and top come from the target's padding, so the target's clip follows
                // the source's size.
                int right = source.getWidth() - source.getPaddingRight();
                int bottom = source.getHeight() - source.getPaddingBottom();

                if (outlineRadius == 0) {
                    outlineRadius = DeviceLayoutUtils.dpToPx(16f);
                }

                outline.setRoundRect(left, top, right, bottom, outlineRadius);
            }
        });
        target.setClipToOutline(true);
    }

    /**
     * 模糊绘制背景
     *
     * @param canvas 画布
     */
    public static void drawBlurBackground(View view, Canvas canvas) {
        if (view == null || canvas == null) {
            return;
        }
        Bitmap blurBackground;
        if (!isOutlineSupported()) {
            drawBlurBitmap(view, canvas, BitmapUtils2.cachedBitmapAlt);
        } else {
            blurBackground = BitmapUtils2.cachedBitmapAlt;
            drawBlurBitmap(view, canvas, blurBackground);
        }
    }

    /**
     * 模糊绘制背景如果支持
     *
     * @param view   视图
     * @param canvas 画布
     */
    public static void drawBlurBackgroundIfSupported(View view, Canvas canvas) {

        if (view == null || canvas == null) {
            return;
        }

        // Unlike drawBlurBackground, nothing is drawn on unsupported devices, and the bitmap used
        // is cachedBitmap rather than cachedBitmapAlt.
        if (!isOutlineSupported()) {
            return;
        } else {
            drawBlurBitmap(view, canvas, BitmapUtils2.cachedBitmap);
        }
    }

    public static void drawBlurBitmap(View view, Canvas canvas, Bitmap blurBackground) {
        // The view's bounds are moved into window coordinates before being mapped into the bitmap.
        Rect viewRect = new Rect(0, 0, view.getWidth(), view.getHeight());

        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);
        viewRect.offset(locationInWindow[0], locationInWindow[1]);

        // When the bitmap is not available, nothing is drawn.
        if (BitmapUtils2.isAvailable(blurBackground)) {
            Rect targetRect = new Rect(0, 0, viewRect.width(), viewRect.height());
            // Each window edge is divided by 20 with integer truncation: a 400x100 view at window
            // position 40,200 reads bitmap area 2,10 to 22,15 and stretches it over 0,0 to 400,100
            // of the canvas.
            Rect sourceRect = new Rect(viewRect.left / 20, viewRect.top / 20, viewRect.right / 20, viewRect.bottom / 20);
            Paint paint = new Paint();
            canvas.drawBitmap(blurBackground, sourceRect, targetRect, paint);
        }
    }

    /**
     * 根据平台能力设置模糊效果：支持则启用毛玻璃，不支持则使用背景资源。
     *
     * @param window   Activity window
     * @param view     目标视图
     * @param colorRes 背景资源
     */
    public static void setWindowBlur(Window window, View view, int colorRes) {
        if (window == null || view == null) {
            return;
        }
        // Supported devices get window blur with 24x24 corner radii and style 102; others fall
        // back to the given background resource.
        if (isBlurSupported()) {
            applyBlurEffect(window, view, 24, 24, 102);
        } else {
            view.setBackgroundResource(colorRes);
        }
    }

    /**
     * 应用级模糊：按类型设置应用模糊背景和模糊圆角
     *
     * @param colorRes 不支持模糊时使用的背景资源
     */
    public static void setBlurBackground(Window window, View view, int colorRes) {
        if (window == null || view == null) {
            return;
        }
        if (isBlurSupported()) {
            applyBlurEffect(window, view, 24, 24, 102);
        } else {
            view.setBackgroundResource(colorRes);
        }
    }

    /**
     * 应用模糊效果：为指定视图启用毛玻璃并设置圆角半径。
     *
     * @param window     Activity window
     * @param view       目标视图
     * @param radiusX    圆角半径 X
     * @param radiusY    圆角半径 Y
     * @param ambientKey 模糊类型
     */
    public static void applyBlurEffect(Window window, View view, int radiusX, int radiusY,
                                       int ambientKey) {
        if (window == null || view == null) {
            return;
        }
        // The extended flag and blur style are set through a wrapper around this same params
        // object, and only afterwards is it passed back with setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManagerEx.LayoutParamsEx lpEx = new WindowManagerEx.LayoutParamsEx(lp);
        lpEx.addHwFlags(33554432);
        lpEx.setBlurStyle(ambientKey);
        window.setAttributes(lp);
        ViewEx.setBlurEnabled(view, true);
        ViewEx.setBlurCornerRadius(view, radiusX, radiusY);
    }

    /**
     * 判断当前设备是否支持毛玻璃模糊背景
     * @return 是否支持
     */
    public static boolean isBlurSupported() {
        if (!AppContextHelper.isEmuiDevice()) {
            return false;
        }
        int androidSdkVersion = Build.VERSION.SDK_INT;
        // isHarmonyOs builds skip both version checks; other builds need Android SDK 29 or later
        // and EMUI_SDK_INT 25 or later.
        if (!SystemPropertyReader.isHarmonyOs() && androidSdkVersion < 29) {
            AppLogger.info(true, "kd2", "not Harmony and androidSdkVersion is too early");
            return false;
        }
        int buildVersion = BuildEx.VERSION.EMUI_SDK_INT;
        if (!SystemPropertyReader.isHarmonyOs() && buildVersion < 25) {
            AppLogger.info(true, "kd2", "not Harmony and buildVersion is too early");
            return false;
        }
        // A runtime without this method reports blur as unsupported instead of crashing.
        try {
            return WindowManagerEx.getBlurFeatureEnabled();
        } catch (NoSuchMethodError e) {
            AppLogger.warn(true, "kd2", "isBlurBackgroundEnable isBlurBackgroundEnable");
            return false;
        }
    }

    public static boolean isOutlineSupported() {
        // Only the first call evaluates the device, and every later call returns the stored
        // answer. The property read defaults to false when it is absent.
        if (blurChecked) {
            return blurSupported;
        }
        int androidSdkVersion = Build.VERSION.SDK_INT;
        if (AppContextHelper.isEmuiDevice() && androidSdkVersion >= 29
                && !SystemPropertyReader.getBooleanProperty("ro.build.hw_emui_lite.enable", false)) {
            blurSupported = true;
        } else {
            blurSupported = false;
        }
        blurChecked = true;
        return blurSupported;
    }
}
