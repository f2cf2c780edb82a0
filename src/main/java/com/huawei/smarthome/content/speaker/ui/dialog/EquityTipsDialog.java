/*
 * Shows a small tip panel with a message and a confirm text, anchored to the top end of the
 * window. The constructor inflates the layout and keeps references to the two text views. setTips
 * and setClickListener fill those views, and showView positions the window before displaying it.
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

public class EquityTipsDialog extends BaseDialog {
    public TextView mTextConfirm;

    public TextView mTextTips;

    public View.OnClickListener mClickListener;

    public EquityTipsDialog(Context context) {
        this(context, R.style.CustomDialogAllTransparent);
    }

    /**
     * Instantiates a new Equity tips dialog.
     *
     * @param context   the context
     * @param themeResId the theme resource id
     */
    public EquityTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // With a null context nothing is inflated, so both text views stay null.
        if (context == null) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_equity_content, null);
        mTextTips = contentView.findViewById(R.id.text_tips);
        mTextConfirm = contentView.findViewById(R.id.text_confirm);
        setContentView(contentView);
    }

    /**
     * Set click listener.
     *
     * @param clickListener click listener
     */
    public void setClickListener(final View.OnClickListener clickListener) {
        mClickListener = clickListener;
        if (mClickListener != null) {
            // A null listener is ignored, so any listener set earlier stays attached to the
            // confirm text.
            mTextConfirm.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets tips.
     *
     * @param tips tips
     */
    public void setTips(String tips) {
        // An empty or null string leaves the layout's existing text in place.
        if (mTextTips != null && !TextUtils.isEmpty(tips)) {
            mTextTips.setText(tips);
        }
    }

    /**
     * Show view at the top end of the window.
     *
     * @param y vertical offset
     */
    public void showView(int y) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        // y is measured down from the top edge because gravity includes TOP. END puts the panel on
        // the right in a left-to-right layout and on the left in a right-to-left one.
        layoutParams.y = y;
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        super.show();
    }
}
