/*
 * A tag chip that shows text in a button and, when tapped, reports the bound text and index to the
 * listener. Clicks are ignored until a listener is set.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class TagView extends RelativeLayout {
    public HwTextView button;
    public OnButtonClickListener buttonClickListener;

    public String content;

    public int index;

    public TagView(Context context, AttributeSet params, int style) {
        super(context, params, style);
        // Inflated with this view as parent and attached, so the button is found directly on this
        // view.
        LayoutInflater.from(context).inflate(R.layout.hiscenario_layout_view_tag, this);
        button = (HwTextView)findViewById(R.id.button_content);
        button.setOnClickListener(view -> onButtonClick(view));
    }

    private void onButtonClick(View view) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick(content, index);
        }
    }

    /**
     * Empty or null text keeps the earlier label while content and index are still replaced;
     * bind("A", 0) then bind("", 3) shows "A" but a click reports "" and 3.
     */
    public void bind(String param, int index) {
        this.content = param;
        this.index = index;
        if (!TextUtils.isEmpty(param)) {
            button.setText(param);
        }
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    public interface OnButtonClickListener {
        /**
         * click button.
         *
         * @param param tag content
         * @param index tag index
         */
        void onButtonClick(String param, int index);
    }
}
