/*
 * Shows a small transparent popup with one tip text, anchored to the top-start corner at a given
 * vertical offset.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;

public class SpeakerTipsDialog extends BaseDialog {
    /**
     * Horizontal inset in dp, converted to pixels in showView.
     */
    public static final int LEFT_MARGIN = 12;
    public TextView mTextTips;

    public SpeakerTipsDialog(Context context) {
        this(context, R.style.CustomDialogAllTransparent);
    }

    public SpeakerTipsDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context mContext) {
        // With a null context no content is set and mTextTips stays null, so setTips does nothing.
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_speaker_content, null);
        mTextTips = view.findViewById(R.id.text_tips);
        setContentView(view);
    }

    /**
     * 设置dialog内容
     *
     * @param content 文本内容
     */
    public void setTips(String content) {
        // Null or empty content leaves the previous text in place.
        if (mTextTips == null || TextUtils.isEmpty(content)) {
            return;
        }
        mTextTips.setText(content);
    }

    /**
     * 展示到view下方
     *
     * @param offsetY view高度值
     */
    public void showView(int offsetY) {
        // Example: offsetY 200 places the window 200 px down and 12 dp in from the start edge,
        // sized to its content. A missing window or attributes means the dialog is not shown.
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        if (params == null) {
            return;
        }
        params.y = offsetY;
        params.x = DensityUtils.dipToPx(LEFT_MARGIN);
        params.gravity = Gravity.TOP | Gravity.START;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        super.show();
    }
}
