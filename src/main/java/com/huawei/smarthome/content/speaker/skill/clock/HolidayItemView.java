/*
 * A repeat-option row that inflates layout_repeat_item into itself, then binds the name text and
 * the selection image to the base class fields, so the inherited setChecked and setItemName act on
 * real views.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;

/**
 * holiday页面item
 */
public class HolidayItemView extends BaseItemClockView {
    public HolidayItemView(Context context) {
        this(context, null);
    }

    public HolidayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_repeat_item, this);
        mNameText = (TextView) findViewById(R.id.modify_repeat_name);
        mView = (ImageView) findViewById(R.id.rb_selected_repeat);
    }
}
