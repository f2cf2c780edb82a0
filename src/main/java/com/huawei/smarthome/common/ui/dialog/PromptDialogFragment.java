/*
 * Builds a prompt dialog from a PromptDialogParams object. The constructor copies the title,
 * button texts, colors and visibility into the base fragment's fields and stores cancelable in the
 * arguments. initContentView then picks the body, onCreateView sizes the two buttons and
 * initListener wires them to the params' listeners. The body is, in order of preference, the
 * params' own content view, its ContentInfo, or its message wrapped as a ContentInfo title. Both
 * buttons dismiss with state loss allowed before calling their listener, and a missing listener is
 * logged.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.PromptDialogParams;
import cafebabe.Logger;
import cafebabe.PreDrawListener;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.R;

/**
 * Prompt dialog built from a PromptDialogParams, with either a custom view or a title plus up to four
 * secondary lines.
 */
public class PromptDialogFragment extends BaseDialogFragment {
    public static final String TAG = PromptDialogFragment.class.getSimpleName();
    public PromptDialogParams dialogInfo;
    /**
     * Set by initContentView; stays null before that, when dialogInfo is null, or when the params
     * supply their own content view.
     */
    public ContentInfo contentInfo = null;
    public CustomViewCallback customViewCallback;
    public boolean isLongButtonText;

    /**
     * Body text: title goes into the primary line and line1 to line4 into the secondary lines. An
     * empty string hides its view.
     */
    public static class ContentInfo {
        public String line1 = "";
        public String line2 = "";
        public String line3 = "";
        public String line4 = "";
        public String title = null;

        public ContentInfo() {
        }
    }

    public static class CustomViewCallback {
        // Meant to be overridden; the base implementation is not usable
        public void onCustomViewReady(View view) {
            throw null;
        }
    }

    public static void resetState(PromptDialogFragment promptDialogFragment) {
    }

    public PromptDialogFragment() {
    }

    /**
     * A null view is logged and skipped. Empty or null text hides the view with GONE (8), and
     * non-empty text shows it with VISIBLE (0), so a reused view never keeps stale text visible.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            Logger.warn(true, TAG, "setViewContext view is null");
        } else if (TextUtils.isEmpty(text)) {
            textView.setVisibility(8);
        } else {
            textView.setText(text);
            textView.setVisibility(0);
        }
    }

    @Override
    public View initContentView() {
        PromptDialogParams dialogInfo2 = this.dialogInfo;
        if (dialogInfo2 != null) {
            // A supplied content view is returned as is, which skips the inflated layout, the text
            // setup and customViewCallback.
            if (dialogInfo2.contentView != null) {
                View view = this.dialogInfo.contentView;
                return view;
            } else if (dialogInfo2.contentInfo != null) {
                this.contentInfo = this.dialogInfo.contentInfo;
            } else {
                // Without a ContentInfo, the plain message becomes the primary line and the four
                // secondary lines stay empty.
                String messageText = this.dialogInfo.message;
                this.contentInfo = new ContentInfo();
                this.contentInfo.title = messageText;
            }
        }
        View inflate2 = View.inflate(getActivity(), R.layout.dialog_text_view, null);
        if (inflate2 == null) {
            return inflate2;
        }
        View findViewById = inflate2.findViewById(R.id.fill_view);
        // The fill view is shown only when no title is shown.
        if (titleVisible) {
            findViewById.setVisibility(8);
        } else {
            findViewById.setVisibility(0);
        }
        ContentInfo contentInfo2 = this.contentInfo;
        TextView dialogPrimaryContentView = (TextView) inflate2.findViewById(R.id.dialog_content_tv_primary);
        TextView dialogSecondContentView1 = (TextView) inflate2.findViewById(R.id.dialog_content_tv_second_1);
        TextView dialogSecondContentView2 = (TextView) inflate2.findViewById(R.id.dialog_content_tv_second_2);
        TextView dialogSecondContentView3 = (TextView) inflate2.findViewById(R.id.dialog_content_tv_second_3);
        TextView dialogSecondContentView4 = (TextView) inflate2.findViewById(R.id.dialog_content_tv_second_4);
        if (contentInfo2 != null) {
            boolean z = true;
            setTextOrHide(dialogPrimaryContentView, contentInfo2.title);
            setTextOrHide(dialogSecondContentView1, contentInfo2.line1);
            setTextOrHide(dialogSecondContentView2, contentInfo2.line2);
            setTextOrHide(dialogSecondContentView3, contentInfo2.line3);
            setTextOrHide(dialogSecondContentView4, contentInfo2.line4);
            // z stays true only when all four secondary lines are empty, meaning the body is a
            // single primary line.
            if (!TextUtils.isEmpty(contentInfo2.line1) || !TextUtils.isEmpty(contentInfo2.line2) || !TextUtils.isEmpty(contentInfo2.line3) || !TextUtils.isEmpty(contentInfo2.line4)) {
                z = false;
            }
            // The pre-draw listener is added only for a lone primary line with no title and no
            // custom callback; it is given this fragment and that text view.
            if (!titleVisible && z && this.customViewCallback == null && dialogPrimaryContentView.getViewTreeObserver() != null) {
                dialogPrimaryContentView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, dialogPrimaryContentView));
            }
        } else {
            // With no content at all, every text view is hidden.
            setTextOrHide(dialogPrimaryContentView, "");
            setTextOrHide(dialogSecondContentView1, "");
            setTextOrHide(dialogSecondContentView2, "");
            setTextOrHide(dialogSecondContentView3, "");
            setTextOrHide(dialogSecondContentView4, "");
        }
        CustomViewCallback customViewCallback2 = this.customViewCallback;
        if (customViewCallback2 != null) {
            // The callback receives the inflated layout after the texts are set, so it can adjust
            // them.
            customViewCallback2.onCustomViewReady(inflate2);
        }
        return inflate2;
    }

    @Override
    public void initListener() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing with state loss allowed avoids the exception a normal dismiss throws
                // after the activity has saved its state. The listener runs after the dismiss.
                PromptDialogFragment.this.dismissAllowingStateLoss();
                PromptDialogFragment.resetState(PromptDialogFragment.this);
                if (PromptDialogFragment.this.dialogInfo == null || PromptDialogFragment.this.dialogInfo.cancelListener == null) {
                    Logger.warn(true, PromptDialogFragment.TAG, "mDialogInfo is null");
                } else {
                    PromptDialogFragment.this.dialogInfo.cancelListener.onCancelButtonClick(view);
                }
            }
        });
        // The confirm button is always made visible here, while the cancel button's visibility is
        // left as is.
        okTextView.setVisibility(View.VISIBLE);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialogFragment.this.dismissAllowingStateLoss();
                PromptDialogFragment.resetState(PromptDialogFragment.this);
                if (PromptDialogFragment.this.dialogInfo == null || PromptDialogFragment.this.dialogInfo.confirmListener == null) {
                    Logger.warn(true, PromptDialogFragment.TAG, "mDialogInfo is null");
                } else {
                    PromptDialogFragment.this.dialogInfo.confirmListener.onButtonClick(view);
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (onCreateView == null) {
            Logger.warn(true, TAG, "changeButtonSize layout is null");
        } else {
            String systemLanguage = LanguageUtil.getSystemLanguageTag();
            TextView okTextView = (TextView) onCreateView.findViewById(R.id.ok_text);
            TextView cancelTextView = (TextView) onCreateView.findViewById(R.id.cancel_text);
            // The params' button weights apply only when dialogInfo names the current system
            // language tag; otherwise both buttons split the row at 0.5 each. Width 0 lets the
            // weight decide the width, and the height is 36 dp.
            if (this.dialogInfo == null || !TextUtils.equals(systemLanguage, this.dialogInfo.language)) {
                okTextView.setLayoutParams(new LinearLayout.LayoutParams(0, DeviceLayoutUtils.dpToPx(36.0f), 0.5f));
                cancelTextView.setLayoutParams(new LinearLayout.LayoutParams(0, DeviceLayoutUtils.dpToPx(36.0f), 0.5f));
            } else {
                okTextView.setLayoutParams(new LinearLayout.LayoutParams(0, DeviceLayoutUtils.dpToPx(36.0f), this.dialogInfo.okWeight));
                cancelTextView.setLayoutParams(new LinearLayout.LayoutParams(0, DeviceLayoutUtils.dpToPx(36.0f), this.dialogInfo.cancelWeight));
            }
            // With isLongButtonText set and a confirm label of four or more characters, the
            // divider's start and end margins are set to zero; a three-character label keeps them.
            if (this.isLongButtonText && okTextView.getText() != null && okTextView.getText().length() >= 4) {
                View divider = onCreateView.findViewById(R.id.divider);
                ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams2.setMarginEnd(0);
                    layoutParams2.setMarginStart(0);
                    divider.setLayoutParams(layoutParams2);
                }
            }
        }
        Bundle arguments = getArguments();
        // Cancelable is only turned on here, from the flag the constructor stored; false or
        // missing leaves the base setting unchanged.
        if (arguments != null && arguments.getBoolean("cancelable", false)) {
            setCancelable(true);
        }
        return onCreateView;
    }

    /**
     * All copying happens once here, so the params must be complete before construction; later
     * changes to their title or button fields are not copied. A null argument leaves dialogInfo
     * null, which the click handlers log.
     */
    public PromptDialogFragment(PromptDialogParams dialogParams2) {
        if (dialogParams2 != null) {
            this.dialogInfo = dialogParams2;
            Bundle bundle = new Bundle();
            bundle.putBoolean("cancelable", this.dialogInfo.cancelable);
            setArguments(bundle);
            PromptDialogParams dialogParams22 = this.dialogInfo;
            if (dialogParams22 == null) {
                Logger.warn(true, TAG, "initTitle mDialogInfo is null");
            } else if (TextUtils.isEmpty(dialogParams22.titleText)) {
                setTitleVisibility(false);
            } else {
                titleText = this.dialogInfo.titleText;
                setTitleVisibility(true);
            }
            PromptDialogParams dialogParams23 = this.dialogInfo;
            if (dialogParams23 == null) {
                Logger.warn(true, TAG, "initButton mDialogInfo is null");
            } else if (!dialogParams23.showPositive) {
                buttonsVisible = false;
            } else {
                okText = this.dialogInfo.okText;
                okTextColor = this.dialogInfo.okTextColor;
                if (this.dialogInfo.showNegative) {
                    cancelVisible = true;
                    cancelText = this.dialogInfo.cancelText;
                    cancelTextColor = this.dialogInfo.cancelTextColor;
                } else {
                    cancelVisible = false;
                }
            }
            PromptDialogParams dialogParams24 = this.dialogInfo;
            if (dialogParams24 != null && dialogParams24.customViewCallback != null) {
                this.customViewCallback = this.dialogInfo.customViewCallback;
            }
        }
    }

    @Override
    public void onDialogReady() {
        setContainerPadding(0, 0, 0, 0);
    }
}
