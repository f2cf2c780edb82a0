package com.huawei.zhixuan.sapplibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.R;

/**
 * The store pages' notice in place of content: no network or a busy service, each with its text.
 * A click on a shown notice tells the listener which notice it was, so the page can retry.
 */
public class NoticeView extends LinearLayout {
    private final TextView mNoticeText;

    private NoticeType mType = NoticeType.GONE;

    private NoticeClickListener mListener;

    /**
     * The notices; GONE hides the view.
     */
    public enum NoticeType {
        NO_NETWORK,
        SERVICE_BUSY,
        GONE
    }

    /**
     * Told which notice was clicked.
     */
    public interface NoticeClickListener {
        void onNoticeClick(NoticeType type);
    }

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mNoticeText = new TextView(context);
        mNoticeText.setGravity(Gravity.CENTER);
        addView(mNoticeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this::onNoticeClick);
        setVisibility(GONE);
    }

    public void setOnClickNoticeListener(NoticeClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the notice of a type, or hides the view for GONE.
     */
    public void showNotice(NoticeType type) {
        mType = type == null ? NoticeType.GONE : type;
        switch (mType) {
            case NO_NETWORK:
                mNoticeText.setText(R.string.network_unavailable);
                setVisibility(VISIBLE);
                break;
            case SERVICE_BUSY:
                mNoticeText.setText(R.string.network_unusual);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void onNoticeClick(View view) {
        if (mListener != null && mType != NoticeType.GONE) {
            mListener.onNoticeClick(mType);
        }
    }
}
