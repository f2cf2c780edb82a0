/*
 * Draws a pairing animation as a state machine in animState, advanced one frame per onDraw. State
 * 1 draws fading rings around a centered phone icon; startAnimation enters state 2, where the
 * phone slides left over 16 frames, then state 3 shows it beside the device icon with cycling
 * dots. States 4 and 5 slide the device into the phone's place and add a Wi-Fi icon; state 6 grows
 * it to a centered 226.5 dp icon and state 7 holds it, all three entered only by assigning
 * animState. A posted Runnable redraws every frameDelay ms, and onLayout sets the geometry.
 */
package com.huawei.smarthome.deviceadd.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class AddDeviceAnimationView extends View {
    public static final String TAG = AddDeviceAnimationView.class.getSimpleName();

    /**
     * Radius of each of the three rings as a fraction of baseRadius, outermost first.
     */
    public static final float[] ringScales = {1.0f, 0.7f, 0.4f};
    /**
     * Per ring, a start and end alpha interpolated over the 50-frame scan cycle; ring 0 fades from
     * 19.1 to 0.5 while ring 2 brightens from 9.55 to 38.2.
     */
    public static final float[][] ringRanges = {{19.1f, 0.5f}, {38.2f, 19.1f}, {9.55f, 38.2f}};
    /**
     * Replaced in state 1 by a reference to ringRanges and read there as alpha pairs.
     */
    public float[][] ringRadii = new float[3][2];
    public Paint paint;
    public int centerX, centerY;
    public int baseRadius;

    public Drawable phoneDrawable;
    public Drawable dotDrawable;
    public Drawable deviceDrawable;
    public Drawable wifiQuarterDrawable;

    public Context context;

    /**
     * Counts 0 to 49 in state 1 and wraps, driving both ring alpha and ring growth.
     */
    public int scanFrame = 0;
    public int sendFrame = 0;
    /**
     * Per-frame phone offset in state 2; sendDy stays 0, so the slide is purely horizontal.
     */
    public int sendDx = 0, sendDy = 0;
    public int dotPhase = 0; // 0=none, 1=1dot, 2=2dots, 3=3dots
    public int connectFrame = 0;
    public int finishFrame = 0;
    /**
     * shrinkDx and shrinkDy are per-frame steps shared by states 4 and 6. State 4 recomputes
     * shrinkDx only while sizeDiff is 0, and state 6 stores its per-frame size step in sizeDiff.
     */
    public int shrinkDx = 0, shrinkDy = 0, sizeDiff = 0;

    public int phoneLeft;

    public int phoneTop;

    public int phoneRight;

    public int phoneBottom;

    public int deviceLeft;

    public int deviceTop;

    public int deviceRight;

    public int deviceBottom;

    /**
     * Milliseconds between frames: 20 during slides and 400 once a state shows dots or holds
     * still.
     */
    public int frameDelay = 20;
    public int iconSize;
    public int viewWidth, viewHeight;
    /**
     * 1 scanning, 2 phone sliding, 3 phone and device with dots, 4 device sliding, 5 device with
     * Wi-Fi icon, 6 device growing to the center, 7 device held centered.
     */
    public int animState = 1;
    public int dotRadius;
    public boolean showWifiQuarter = true;
    /**
     * Lets state 6 compute its steps from the device position once, on its first frame.
     */
    public boolean finishInitFlag = false;
    /**
     * Set by onConfigurationChanged and cleared by the next onLayout, which then repositions for
     * the current state instead of resetting to the start layout.
     */
    public boolean configChanged;
    public int dotOffset;
    public ImageView deviceImageView;
    /**
     * While 0, state 2 recomputes sendDx each frame; setupCenterBounds resets it to 0.
     */
    public int sendInitFlag = 0;

    /**
     * Keeps posting itself until removeCallbacks is called; state changes only alter frameDelay
     * and never end the loop.
     */
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, frameDelay);
        }
    };

    public AddDeviceAnimationView(@NonNull Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public AddDeviceAnimationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    /**
     * Any call once animState is 2 or more is ignored, so the slide starts only from the scan
     * state. A null image view keeps the previous one. Removing pending callbacks before posting
     * keeps a single frame loop running.
     */
    public void startAnimation(ImageView drawable) {
        if (animState >= 2) {
            return;
        }
        if (drawable != null) {
            deviceImageView = drawable;
        }
        animState = 2;
        frameDelay = 20;
        sendFrame = 0;
        connectFrame = 0;
        removeCallbacks(animationRunnable);
        post(animationRunnable);
    }

    public void stopAnimation() {
        // An interrupted device slide is settled into state 5 with the device vertically centered,
        // using a local iconSize that leaves the field untouched; in every state the frame loop
        // stops and the last frame stays on screen.
        if (animState == 4) {
            animState = 5;
            int iconSize = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
            deviceTop = centerY - iconSize / 2;
            deviceBottom = deviceTop + iconSize;
        }
        removeCallbacks(animationRunnable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a flag is set here; the geometry is rebuilt in onLayout once the new size has been
        // measured.
        configChanged = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);

        if (deviceImageView != null) {
            // Read on every frame so a change to the image view's drawable shows up on the next
            // redraw.
            deviceDrawable = deviceImageView.getDrawable();
        }

        switch (animState) {
            case 1: // scanning phone
                scanFrame = (scanFrame + 1) % 50;
                ringRadii = ringRanges;
                for (int i = 0; i < ringScales.length; i++) {
                    float alpha = 0f;
                    if (i >= 0 && i < ringRadii.length) {
                        // At scanFrame 25, ring 0 has alpha 19.1 + (0.5 - 19.1) / 50 * 25 = 9.8.
                        alpha = ringRadii[i][0] + (ringRadii[i][1] - ringRadii[i][0]) / 50f * scanFrame;
                    }
                    paint.setAlpha(ObjectConvertUtil.floatToInt(alpha));
                    float radius = baseRadius * ringScales[i];
                    // Each inner ring grows toward the size of the ring outside it, so ring 1 goes
                    // from 0.7 to 1.0 of baseRadius over the cycle while ring 0 keeps its size.
                    if (i >= 1) {
                        radius += (baseRadius * ringScales[i - 1] - radius) / 50f * scanFrame;
                    }
                    canvas.drawCircle(centerX, centerY, radius, paint);
                }
                if (phoneDrawable == null) {
                    AppLogger.warn(true, TAG, "drawPhoneInScan mPhoneDrawable is null");
                } else {
                    phoneDrawable.setBounds(phoneLeft, phoneTop, phoneRight, phoneBottom);
                    phoneDrawable.draw(canvas);
                }
                break;

            case 2: // scan done, animate phone moving left
                sendFrame++;
                // The 16th frame still moves the phone before state 3 takes over at the slower
                // delay.
                if (sendFrame >= 16) {
                    animState = 3;
                    frameDelay = 400;
                }

                if (sendInitFlag == 0) {
                    // Each frame moves by 1/16 of (half the icon plus half the 24dp gap). With a
                    // 160 px icon and a 24 px gap that is (80+12)/16 = 5 px.
                    sendDx = ((DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth()) / 2) + (DeviceLayoutUtils.dpToPx(24f) / 2)) / 16;
                    sendDy = 0;
                }
                // Integer division loses the remainder, so 16 frames move the phone 80 px rather
                // than the 92 px needed; state 3 then snaps it to its exact place.
                phoneLeft -= sendDx;
                phoneTop += sendDy;
                phoneRight = phoneLeft + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                phoneBottom = phoneTop + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());

                if (phoneDrawable == null) {
                    AppLogger.warn(true, TAG, "drawPhoneMoveInSendingInfo mPhoneDrawable is null");
                } else {
                    phoneDrawable.setBounds(phoneLeft, phoneTop, phoneRight, phoneBottom);
                    phoneDrawable.draw(canvas);
                }
                break;

            case 3: // phone in place, show sending dots
                // Cycles 0 to 3 once per 400 ms frame, so drawSendingDot adds one dot per frame
                // and clears them every fourth.
                dotPhase = (dotPhase + 1) % 4;

                // Recomputed every frame, which removes the rounding left by state 2: the phone
                // ends half the 24 dp gap left of center, and the device sits the same distance
                // right of it.
                phoneRight = centerX - DeviceLayoutUtils.dpToPx(24f) / 2;
                phoneLeft = phoneRight - DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                phoneTop = centerY - DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth()) / 2;
                phoneBottom = phoneTop + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());

                if (phoneDrawable == null) {
                    AppLogger.warn(true, TAG, "drawPhoneInSendingInfo mPhoneDrawable is null");
                } else {
                    phoneDrawable.setBounds(phoneLeft, phoneTop, phoneRight, phoneBottom);
                    phoneDrawable.draw(canvas);
                }

                drawSendingDot(canvas);

                if (deviceDrawable == null) {
                    break;
                }
                // Fits the device bounds to the drawable's aspect ratio before they are applied.
                updateDeviceDrawableBounds();
                deviceDrawable.setBounds(deviceLeft, deviceTop, deviceRight, deviceBottom);
                deviceDrawable.draw(canvas);
                break;

            case 4: // connect phase, device moves left
                connectFrame++;
                // iconSize is set to the current icon width here so that state 6 starts growing
                // from it.
                if (connectFrame >= 16) {
                    animState = 5;
                    frameDelay = 400;
                    iconSize = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                }

                // With a 160 px icon and a 24 px gap the step is 184 / 16 = 11, a 176 px slide;
                // state 5 then places the device exactly.
                if (sizeDiff == 0) {
                    int size = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                    shrinkDx = (size + DeviceLayoutUtils.dpToPx(24f)) / 16;
                    shrinkDy = 0;
                }

                deviceLeft -= shrinkDx;
                deviceTop += shrinkDy;
                deviceRight = deviceLeft + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                deviceBottom = deviceTop + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());

                if (deviceDrawable == null) {
                    break;
                }
                updateDeviceDrawableBounds();
                deviceDrawable.setBounds(deviceLeft, deviceTop, deviceRight, deviceBottom);
                deviceDrawable.draw(canvas);
                break;

            case 5: // done, show wifi icon beside device
                dotPhase = (dotPhase + 1) % 4;

                // The device takes the phone's former slot left of center, and the Wi-Fi icon
                // takes the slot right of center.
                deviceLeft = centerX - DeviceLayoutUtils.dpToPx(24f) / 2 - DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                deviceRight = deviceLeft + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                deviceTop = centerY - DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth()) / 2;
                deviceBottom = deviceTop + DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());

                if (deviceDrawable != null) {
                    updateDeviceDrawableBounds();
                    deviceDrawable.setBounds(deviceLeft, deviceTop, deviceRight, deviceBottom);
                    deviceDrawable.draw(canvas);
                }

                drawSendingDot(canvas);

                if (!showWifiQuarter) {
                    break;
                }
                int wifiIconSize = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
                int wifiLeft = centerX + DeviceLayoutUtils.dpToPx(24f) / 2;
                int wifiTop = centerY - wifiIconSize / 2;
                int wifiRight = wifiLeft + wifiIconSize;
                int wifiBottom = wifiTop + wifiIconSize;
                if (wifiQuarterDrawable == null) {
                    AppLogger.warn(true, TAG, "drawWifiConnect mWifiQuarter is null");
                } else {
                    wifiQuarterDrawable.setBounds(wifiLeft, wifiTop, wifiRight, wifiBottom);
                    wifiQuarterDrawable.draw(canvas);
                }
                break;

            case 6: // finish, move device icon to center and resize it
                finishFrame++;
                // Clamped at 17 so the counter stops growing; frames after the 16th draw without
                // moving.
                if (finishFrame > 16) {
                    finishFrame = 17;
                }

                if (!finishInitFlag) {
                    int targetSize = DeviceLayoutUtils.dpToPx(226.5f);
                    int targetLeft = (viewWidth - targetSize) / 2;
                    int targetTop = (viewHeight - targetSize) / 2;

                    // Steps are integer sixteenths of the remaining distance; for example a 160 px
                    // icon growing to 453 px gets sizeDiff 293 / 16 = 18 and ends at 448 px.
                    shrinkDx = (deviceLeft - targetLeft) / 16;
                    shrinkDy = (deviceTop - targetTop) / 16;
                    sizeDiff = (targetSize - iconSize) / 16;
                    finishInitFlag = true;
                }

                if (finishFrame <= 16) {
                    iconSize += sizeDiff;
                    deviceLeft -= shrinkDx;
                    deviceTop -= shrinkDy;
                    deviceRight = deviceLeft + iconSize;
                    deviceBottom = deviceTop + iconSize;
                }

                if (deviceDrawable == null) {
                    break;
                }
                updateDeviceDrawableBounds();
                deviceDrawable.setBounds(deviceLeft, deviceTop, deviceRight, deviceBottom);
                deviceDrawable.draw(canvas);
                break;

            case 7: // show device icon centered
                if (deviceDrawable == null) {
                    break;
                }
                int halfSize = iconSize / 2;
                // Bounds are centered at the current iconSize, then updateDeviceDrawableBounds
                // resets the height to the drawable's aspect ratio.
                deviceLeft = centerX - halfSize;
                deviceRight = centerX + halfSize;
                deviceTop = centerY - halfSize;
                deviceBottom = centerY + halfSize;
                updateDeviceDrawableBounds();
                deviceDrawable.setBounds(deviceLeft, deviceTop, deviceRight, deviceBottom);
                deviceDrawable.draw(canvas);
                break;

            default:
                break;
        }

        canvas.save();
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean updateFlag = configChanged;
        if (updateFlag) {
            updateViewSize();
            // After a configuration change a mid-slide state jumps to its settled one, 2 to 3 and
            // 4 to 5, at the new size. State 6 gets its final size with finishFrame 16, so the
            // next draw clamps it to 17 and the device no longer moves.
            switch (animState) {
                case 1:
                    updatePhoneBounds();
                    break;
                case 2:
                    animState = 3;
                    setupCenterBounds();
                    break;
                case 3:
                    setupCenterBounds();
                    break;

                case 4:
                    animState = 5;
                    setupMoveOutBounds();
                    break;

                case 5:
                    setupMoveOutBounds();
                    break;

                case 6: // finish
                    int size = DeviceLayoutUtils.dpToPx(226.5f);
                    iconSize = size;
                    deviceLeft = (viewWidth - size) / 2;
                    deviceTop = centerY - size / 2;
                    deviceRight = deviceLeft + size;
                    deviceBottom = deviceTop + size;
                    sizeDiff = 0;
                    finishFrame = 16;
                    break;

                default:
                    break;
            }
            configChanged = false;
            return;
        }
        updateViewSize();
        updatePhoneBounds();
        updateDeviceBounds();
    }

    /**
     * Icon width in dp by the ScreenUtils screen width: 840 and up gives 144, 600 to 839 gives
     * 152, anything narrower 160; for example a width of 700 gives 152.
     */
    private int getDeviceOrPhoneWidth() {
        int screenWidth = ScreenUtils.getScreenWidth();
        if (screenWidth >= 840) {
            return 144;
        } else if (screenWidth >= 600) {
            return 152;
        } else {
            return 160;
        }
    }

    public final void initData() {
        // On OutOfMemoryError the drawables already loaded are kept and the rest stay null; the
        // draw code logs and skips each null one.
        try {
            if (DeviceLayoutUtils.isHuaweiSpecialModel()) {
                phoneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_tahiti);
            } else if (DeviceLayoutUtils.isPadDevice()) {
                if (DeviceLayoutUtils.isPadLandscape(context)) {
                    phoneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pad);
                } else {
                    phoneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pad_port);
                }
            } else {
                phoneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_simple_phone);
            }
            dotDrawable = ContextCompat.getDrawable(context, R.drawable.add_device_ic_blue_dot);
            wifiQuarterDrawable = ContextCompat.getDrawable(context, R.drawable.ic_connect_wifi);
        } catch (OutOfMemoryError e) {
            AppLogger.error(true, TAG, "initData out of memory");
        }

        // The dot radius is half of 4 dp, and adjacent dots are 7 dp apart.
        dotRadius = DeviceLayoutUtils.dpToPx(4f) / 2;
        dotOffset = DeviceLayoutUtils.dpToPx(7f);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.radar_view_background_blue));
    }

    /**
     * Draws up to three dots with rising alpha from left to right: dotPhase 1 shows the left dot
     * at 26, 2 adds the middle one at 102, 3 adds the right one at 204, and 0 draws none.
     */
    public final void drawSendingDot(Canvas canvas) {
        if (dotDrawable == null) {
            AppLogger.warn(true, TAG, "drawSendingDot mDotDrawable is null");
            return;
        }
        if (dotPhase >= 3) {
            dotDrawable.setBounds(
                    centerX + dotOffset - dotRadius,
                    centerY - dotRadius,
                    centerX + dotOffset + dotRadius,
                    centerY + dotRadius
            );
            dotDrawable.setAlpha(204);
            dotDrawable.draw(canvas);
        }
        if (dotPhase >= 2) {
            dotDrawable.setBounds(
                    centerX - dotRadius,
                    centerY - dotRadius,
                    centerX + dotRadius,
                    centerY + dotRadius
            );
            dotDrawable.setAlpha(102);
            dotDrawable.draw(canvas);
        }
        if (dotPhase >= 1) {
            dotDrawable.setBounds(
                    centerX - dotOffset - dotRadius,
                    centerY - dotRadius,
                    centerX - dotOffset + dotRadius,
                    centerY + dotRadius
            );
            dotDrawable.setAlpha(26);
            dotDrawable.draw(canvas);
        }
    }

    public final void updateViewSize() {
        // Uses the measured size, so the result only holds once the view has been measured, as it
        // has been in onLayout.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    /**
     * Puts the device square half the 24 dp gap right of center, vertically centered, and resets
     * iconSize to the normal icon width.
     */
    public final void updateDeviceBounds() {
        iconSize = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
        deviceLeft = centerX + DeviceLayoutUtils.dpToPx(24f) / 2;
        deviceRight = deviceLeft + iconSize;
        deviceTop = centerY - iconSize / 2;
        deviceBottom = centerY + iconSize / 2;
    }

    public final void updatePhoneBounds() {
        int size = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
        phoneLeft = centerX - size / 2;
        phoneTop = centerY - size / 2;
        phoneRight = phoneLeft + size;
        phoneBottom = phoneTop + size;
    }

    /**
     * Geometry of state 3: the phone left of center, the device right of it, and the slow frame
     * delay.
     */
    public final void setupCenterBounds() {
        frameDelay = 400;
        int size = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
        phoneRight = centerX - DeviceLayoutUtils.dpToPx(24f) / 2;
        phoneLeft = phoneRight - size;
        phoneTop = centerY - size / 2;
        phoneBottom = phoneTop + size;
        sendInitFlag = 0;
        updateDeviceBounds();
    }

    /**
     * Geometry of state 5: the device moves into the phone's slot left of center, and the phone
     * bounds are left as they are.
     */
    public final void setupMoveOutBounds() {
        frameDelay = 400;
        int size = DeviceLayoutUtils.dpToPx(getDeviceOrPhoneWidth());
        deviceRight = centerX - DeviceLayoutUtils.dpToPx(24f) / 2;
        deviceLeft = deviceRight - size;
        deviceTop = centerY - size / 2;
        deviceBottom = deviceTop + size;
    }

    /**
     * Overrides the caller's vertical bounds: the height becomes scaledWidth times the drawable's
     * height over its width, centered in the view. For a 200 by 100 drawable and iconSize 160,
     * size is 80 and the top is (viewHeight - 80) / 2. When either dimension is 0, the square
     * iconSize is kept.
     */
    public final void updateDeviceDrawableBounds() {
        int size = iconSize;
        if (deviceDrawable == null) {
            return;
        }
        int intrinsicWidth = deviceDrawable.getMinimumWidth();
        int intrinsicHeight = deviceDrawable.getIntrinsicHeight();
        int width = intrinsicWidth;
        int scaledWidth = iconSize;
        // For a width of 885 the box narrows to iconSize * 885 / 1008 and is centered horizontally
        // in the view; iconSize 160 gives 140.
        if (width == 885) {
            scaledWidth = iconSize * 885 / 1008;
            deviceLeft = (viewWidth - scaledWidth) / 2;
            deviceRight = (viewWidth + scaledWidth) / 2;
        }
        if (intrinsicHeight != 0 && width != 0) {
            size = scaledWidth * intrinsicHeight / width;
        }
        deviceTop = (viewHeight - size) / 2;
        deviceBottom = (viewHeight + size) / 2;
    }
}
