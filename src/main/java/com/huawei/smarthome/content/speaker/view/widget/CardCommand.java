/*
 * Shows a card whose content comes from the card_command layout: two images and three text fields
 * describing a device. Each constructor inflates the layout once and keeps references to the
 * children, so the setters only forward text, a click listener or an image path to those views.
 * Nothing is cached or checked beyond that.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cafebabe.ImageLoader;

import com.huawei.smarthome.content.speaker.R;

public class CardCommand extends CardView {
    // 左侧图标
    public ImageView mImageLeft;

    // 右侧图标
    public ImageView mImageRight;

    // 设备名称
    public TextView mDeviceName;

    // 设备信息
    public TextView mDeviceInfo;

    // 设备价格
    public TextView mDevicePrice;

    public CardCommand(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CardCommand(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardCommand(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated children directly to this card, which is why the
        // lookups that follow search this view.
        LayoutInflater.from(context).inflate(R.layout.card_command, this, true);
        mImageLeft = findViewById(R.id.speaker_image);
        mImageRight = findViewById(R.id.speaker_info_image);
        mDeviceName = findViewById(R.id.name);
        mDeviceInfo = findViewById(R.id.info);
        mDevicePrice = findViewById(R.id.price);
    }

    /**
     * 设置设备信息
     *
     * @param content 设备信息
     */
    public void setDeviceCommandInfo(String content) {
        // The text goes straight to the view found during construction; passing null clears it.
        mDeviceInfo.setText(content);
    }

    /**
     * 设置设备名称
     *
     * @param content 设备名称
     */
    public void setDeviceCommandName(String content) {
        mDeviceName.setText(content);
    }

    /**
     * 设置设备价格
     *
     * @param content 设备价格
     */
    public void setDeviceCommandPrice(String content) {
        mDevicePrice.setText(content);
    }

    /**
     * The listener is attached only to the right image, so taps elsewhere on the card do not reach
     * it.
     */
    public void setRightImageListener(View.OnClickListener listener) {
        mImageRight.setOnClickListener(listener);
    }

    /**
     * 设置左侧图标
     *
     * @param imagePath 路径
     */
    public void setmImageLeft(String imagePath) {
        // The image is loaded from the given path into the left image; R.drawable.banner_placeholder
        // shows until it loads and if it fails.
        ImageLoader.loadImage(mImageLeft, imagePath, R.drawable.banner_placeholder, R.drawable.banner_placeholder);
    }
}
