package com.huawei.smarthome.local.faq.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box of the FAQ pages: while it has the focus the page shows its mask, and the search
 * key of the keyboard starts a search for the typed text.
 */
public class FaqSdkSearchInput extends LinearLayout {
    private final EditText mInput;
    private SearchViewListener mListener;

    public FaqSdkSearchInput(Context context) {
        this(context, null);
    }

    public FaqSdkSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (mListener == null) {
                return;
            }
            if (hasFocus) {
                mListener.showMask();
            } else {
                mListener.hideMask();
            }
        });
        mInput.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(query) && mListener != null) {
            mListener.onSearch(query);
        }
        return true;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    /**
     * What the page does for the search box.
     */
    public interface SearchViewListener {
        /**
         * Searches for the typed text.
         *
         * @param query the text
         */
        void onSearch(String query);

        /**
         * The box got the focus: the page dims its content.
         */
        void showMask();

        /**
         * The box lost the focus.
         */
        void hideMask();
    }
}
