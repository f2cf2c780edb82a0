package com.huawei.smarthome.local.faq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;

/**
 * Placeholder of the FAQ pages while their content is missing: a loading circle, or the reason
 * the content could not be shown. It keeps the last error so a tap can retry the right load.
 */
public class FaqNoticeView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final TextView mNoticeText;
    private FaqConstants.FaqErrorCode mFaqErrorCode;

    public FaqNoticeView(Context context) {
        this(context, null);
    }

    public FaqNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mNoticeText = new TextView(context);
        mNoticeText.setGravity(Gravity.CENTER);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mNoticeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * What to show while no error is pending.
     */
    public enum FaqNoticeType {
        PROGRESS
    }

    /**
     * Shows the loading state.
     *
     * @param type what to show
     */
    public void showNotice(FaqNoticeType type) {
        mFaqErrorCode = null;
        setVisibility(View.VISIBLE);
        setClickable(false);
        mProgressBar.setVisibility(View.VISIBLE);
        mNoticeText.setText(R.string.faq_sdk_common_loading);
    }

    public void showNoticeType(FaqNoticeType type) {
        showNotice(type);
    }

    /**
     * Shows why the content is missing; the view becomes tappable to retry.
     *
     * @param errorCode the reason
     */
    public void showError(FaqConstants.FaqErrorCode errorCode) {
        mFaqErrorCode = errorCode;
        setVisibility(View.VISIBLE);
        setClickable(true);
        mProgressBar.setVisibility(View.GONE);
        if (errorCode == FaqConstants.FaqErrorCode.INTERNET_ERROR) {
            mNoticeText.setText(R.string.feedback_no_network_connection_prompt);
        } else if (errorCode == FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) {
            mNoticeText.setText(R.string.faq_sdk_common_server_disconnected_toast);
        } else {
            mNoticeText.setText(R.string.no_data);
        }
    }

    public void showErrorCode(FaqConstants.FaqErrorCode errorCode) {
        showError(errorCode);
    }

    /**
     * The error on show, null while loading.
     *
     * @return the error
     */
    public FaqConstants.FaqErrorCode getFaqErrorCode() {
        return mFaqErrorCode;
    }
}
