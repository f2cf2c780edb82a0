/*
 * Row for choosing a room: it inflates its layout into itself, shows a room name and mirrors a
 * checked state in a radio button. As a Checkable, setChecked updates the stored flag, the radio
 * button and the button's accessibility description together, and toggle goes through setChecked,
 * so the three stay in step.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.common.ui.R;
import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;

/**
 * 房间列表布局
 */
public class ModifyDeviceRoomItemViewCopy extends RelativeLayout implements Checkable {
    public TextView roomNameView;

    /**
     * Value returned by isChecked; the radio button only displays it.
     */
    public boolean isChecked;

    public HwRadioButton radioButton;

    public ModifyDeviceRoomItemViewCopy(Context context) {
        this(context, null);
    }

    public ModifyDeviceRoomItemViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_modify_location_room_item, this);
        roomNameView = findViewById(R.id.modify_device_room_name);
        radioButton = findViewById(R.id.rb_selected_location);
    }

    /**
     * 获取房间名称
     *
     * @return 返回房间名称
     */
    public String getRoomName() {
        // Returns the trimmed text, or an empty string when the view or its text is null.
        return roomNameView != null && roomNameView.getText() != null ? roomNameView
                .getText().toString().trim() : "";
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        radioButton.setChecked(checked);
        if (checked) {
            // The content description tells accessibility services whether this row is selected.
            radioButton.setContentDescription(getResources().getString(R.string.has_select));
        } else {
            radioButton.setContentDescription(getResources().getString(R.string.has_no_select));
        }
    }

    public void setRoomName(String roomName) {
        if (roomNameView == null) {
            return;
        }
        // Null and empty names both clear the text.
        if (!TextUtils.isEmpty(roomName)) {
            roomNameView.setText(roomName);
        } else {
            roomNameView.setText("");
        }
    }

    public void setRoomName(int roomName) {
        // Here roomName is a string resource id, not text.
        if (roomNameView != null) {
            roomNameView.setText(roomName);
        }
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the radio button and its description flip along with the
        // flag.
        setChecked(!isChecked);
    }
}
