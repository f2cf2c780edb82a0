/*
 * A list row view built from the location-item layout. The one-argument constructor delegates with
 * null attributes. The two-argument one inflates the layout into this view and then binds the
 * inherited name text and image fields to views inside it.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;

/**
 * IotHostItemView
 *
 */
public class IotHostItemView extends BaseItemClockView {
    /**
     * 类的构造函数(IotHostItemView)
     *
     * @param context Context
     */
    public IotHostItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * IotHostItemView
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public IotHostItemView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because the ids looked up below only exist in this view once
        // the layout is attached to it.
        LayoutInflater.from(context).inflate(R.layout.content_layout_modify_location_item, this);
        mNameText = (TextView) findViewById(R.id.modify_device_room_name);
        mView = (ImageView) findViewById(R.id.rb_selected_location);
    }
}
