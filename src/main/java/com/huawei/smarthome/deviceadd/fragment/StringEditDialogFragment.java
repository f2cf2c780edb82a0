/*
 * Builds a name-edit dialog made of an input field, a warning line and an underline that turns red
 * when the text starts empty or a warning is shown. OK hands the typed name, plus the activity and
 * dialog from the callback, to AddDeviceInfoSettingActivity.updateDeviceName; cancel dismisses the
 * dialog. When the dialog shows, the field takes focus and a KeyboardShowTask is posted after
 * 200ms. initListener uses editText, so initContentView must have built the views first.
 */
package com.huawei.smarthome.deviceadd.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.AppContext2;
import cafebabe.DeviceNameDialogCallback;
import cafebabe.InputClickListener;
import cafebabe.InputFocusChangeListener;
import cafebabe.InputTextWatcher;
import cafebabe.KeyboardShowTask;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * 修改名称时，弹框和弹框中的输入框
 */
public class StringEditDialogFragment extends BaseDialogFragment {
    public TextView warningText;

    public EditText editText;

    public View underline;

    /**
     * Starting text of the field; it must not be null, since initContentView calls length() on it
     * to place the cursor.
     */
    public String text = "";

    /**
     * On OK it is cast to DeviceNameDialogCallback, so any other implementation fails there; a
     * null callback only dismisses the dialog.
     */
    public ResultCallback callback;

    /**
     * Converts dp to pixels with the application context; the height changes only when the
     * underline sits in a LinearLayout, and otherwise nothing happens.
     */
    public static void setUnderlineHeight(StringEditDialogFragment dialogFragment, float dp) {
        ViewGroup.LayoutParams layoutParams = dialogFragment.underline.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)layoutParams).height =
                WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), dp);
            dialogFragment.underline.setLayoutParams(layoutParams);
        }
    }

    /**
     * Does nothing before the content view exists or once the fragment has no activity; otherwise
     * it sets the message and turns the underline red.
     */
    public void showWarning(String strWarning) {
        FragmentActivity activity = getActivity();
        if (warningText != null && activity != null) {
            warningText.setText(strWarning);
            warningText.setTextColor(ContextCompat.getColor(activity, R.color.scene_name_edit_warning_text));
            underline.setBackgroundColor(Color.RED);
        }
    }

    @Override
    public View initContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        View contentView = View.inflate(activity, R.layout.dialog_stringedit_view, null);
        warningText = contentView.findViewById(R.id.warning_text);
        editText = contentView.findViewById(R.id.input_content);
        editText.setText(text);
        underline = contentView.findViewById(R.id.under_line);
        // An empty starting name is shown as invalid at once with a red underline; a non-empty one
        // gets the divider colour at full opacity.
        if (TextUtils.isEmpty(text)) {
            underline.setBackgroundColor(Color.RED);
        } else {
            underline.setBackgroundColor(ContextCompat.getColor(AppContext2.getAppContext(), R.color.emui_color_list_divider));
            underline.setAlpha(1.0F); // 把透明度设置为1.0f
        }
        editText.setSelection(text.length());
        return contentView;
    }

    @Override
    public void initListener() {
        okTextView.setVisibility(View.VISIBLE);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null || editText == null) {
                    dismiss();
                    return;
                }
                // The dialog is not dismissed here; the name, the activity and the dialog are
                // passed on to updateDeviceName.
                String name = editText.getText().toString();
                DeviceNameDialogCallback nameCallback = (DeviceNameDialogCallback) callback;
                AddDeviceInfoSettingActivity.updateDeviceName(nameCallback.activity, nameCallback.dialog, name);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.postDelayed(new KeyboardShowTask(StringEditDialogFragment.this), 200L); // 延迟200ms弹出键盘
            }
        });
        editText.addTextChangedListener(new InputTextWatcher(this));
        editText.setOnClickListener(new InputClickListener(this));
        editText.setOnFocusChangeListener(new InputFocusChangeListener(this));
    }

    public interface ResultCallback {

    }
}
