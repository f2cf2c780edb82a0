/*
 * Shows a single-button dialog that lists switch options from an adapter supplied by the caller.
 * The builder collects the adapter, title, button text and two callbacks. create() then builds a
 * vertical layout in code with an optional title, the list and an optional button. A pick in the
 * list and a tap on the button both dismiss the dialog before the matching callback runs.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class DeviceSwitchSelectDialog extends BaseDeviceSingleButtonDialog {
    /**
     * DeviceSwitchSelectDialog
     *
     * @param context context
     * @param style   style
     */
    public DeviceSwitchSelectDialog(@NonNull Context context, int style) {
        super(context, style);
    }

    /**
     * Told which row of the switch list the user picked; the dialog is dismissed first.
     */
    public interface OnSwitchSelectListener {
        void onSwitchSelected(int position);
    }

    /**
     * Holds the context, adapter and listener for the single-button dialog; create() lays out the
     * title, the switch list and the one button.
     */
    public static class Builder extends BaseDeviceSingleButtonDialog.Builder {
        public Context context6;
        public BaseAdapter adapter;
        public OnSwitchSelectListener listener4;
        public int titleId;
        public int buttonTextId;
        public View.OnClickListener buttonListener;

        public Builder(Context context) {
            super(context);
            this.context6 = context;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        /**
         * Sets the button text and what a pick in the list and a tap on the button do.
         */
        public Builder setButton(int textId, OnSwitchSelectListener selectListener, View.OnClickListener clickListener) {
            this.buttonTextId = textId;
            this.listener4 = selectListener;
            this.buttonListener = clickListener;
            return this;
        }

        public DeviceSwitchSelectDialog create() {
            // The dialog is built with style 0, and each call to create builds a new dialog and
            // layout.
            final DeviceSwitchSelectDialog dialog = new DeviceSwitchSelectDialog(context6, 0);
            LinearLayout layout = new LinearLayout(context6);
            layout.setOrientation(LinearLayout.VERTICAL);
            // A title id of 0 means no title view is added.
            if (titleId != 0) {
                TextView titleView = new TextView(context6);
                titleView.setText(titleId);
                layout.addView(titleView);
            }
            ListView listView = new ListView(context6);
            listView.setAdapter(adapter);
            // position is the adapter row that was tapped, and the listener receives it unchanged.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (listener4 != null) {
                    listener4.onSwitchSelected(position);
                }
            });
            layout.addView(listView);
            // A button text id of 0 leaves the dialog without a button, and the button listener is
            // then never used.
            if (buttonTextId != 0) {
                Button button = new Button(context6);
                button.setText(buttonTextId);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (buttonListener != null) {
                        buttonListener.onClick(view);
                    }
                });
                layout.addView(button);
            }
            // The layout is stored in the inherited contentView field and is also set on the
            // dialog.
            contentView = layout;
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
