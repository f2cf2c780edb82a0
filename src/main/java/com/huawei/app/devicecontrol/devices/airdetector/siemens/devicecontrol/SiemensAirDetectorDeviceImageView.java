/*
 * Shows one product picture chosen by view mode: a cube alone, a dock alone, or a dock holding a
 * cube. The three drawables are loaded once in the constructor, and the layout is inflated into
 * this view. setViewMode only swaps which drawable the ImageView displays, and setViewHeight
 * resizes the view itself.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cafebabe.BasePresenter;
import cafebabe.DeviceImageContract;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Siemens dock/blue/red cube image view
 */
public class SiemensAirDetectorDeviceImageView extends RelativeLayout implements DeviceImageContract {
    public static final String LOG_TAG = SiemensAirDetectorDeviceImageView.class.getSimpleName();
    public Context context;
    public View rootView;
    public ImageView picImage;

    public Drawable cubeDrawable;
    public Drawable dockDrawable;
    public Drawable dockWithCubeDrawable;

    public SiemensAirDetectorDeviceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // getContext() returns the context passed to super, and ContextCompat reads that context's
        // resources, so these drawables do not pass through the adapted getResources below.
        cubeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.image_cube);
        dockWithCubeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.image_dock_with_cube);
        dockDrawable = ContextCompat.getDrawable(getContext(), R.drawable.image_dock);

        rootView = LayoutInflater.from(this.context).inflate(
            R.layout.layout_siemens_air_detector_deviceimage, this);
        picImage = (ImageView) findViewById(R.id.iv_siemens_air_detector_device_pic);
    }

    @Override
    public Resources getResources() {
        return LanguageUtil.adaptResources(super.getResources());
    }

    @Override
    public void setViewHeight(int height) {
        if (rootView == null) {
            return;
        }
        // rootView is this view because inflate was given this as its root. The view must already
        // have layout params, since they are changed without a null check.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void setViewMode(String mode) {
        // A null mode or a missing image view leaves the picture unchanged, as does any mode
        // string not matched below. The blue and red cube modes share one picture, and so do their
        // docked forms. The checks are separate ifs, but each mode matches at most one of them.
        if (mode == null || picImage == null) {
            return;
        }
        if (mode.equals("BLUE_CUBE_VIEW") || mode.equals("RED_CUBE_VIEW")) {
            picImage.setImageDrawable(cubeDrawable);
        }
        if (mode.equals("DOCK_VIEW")) {
            picImage.setImageDrawable(dockDrawable);
        }
        if (mode.equals("DOCK_WITH_BLUE_CUBE_VIEW") || mode.equals("DOCK_WITH_RED_CUBE_VIEW")) {
            picImage.setImageDrawable(dockWithCubeDrawable);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }
}
