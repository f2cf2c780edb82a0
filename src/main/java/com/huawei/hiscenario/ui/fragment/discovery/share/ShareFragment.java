/*
 * Shows a bottom sheet that shares one piece of content to a WeChat chat, WeChat Moments, the
 * clipboard or the system share chooser. newInstance packs six strings into the fragment
 * arguments, onCreate copies them into fields and computes the button row padding, and
 * onViewCreated builds a WeChatShareInfo and wires the four buttons. The thumbnail travels
 * separately through setThumbData and is attached to the share info only when a WeChat button is
 * clicked. Every button first reports a click event through biOperLogClick. The WeChat paths go
 * through the shared WeChatShareHelper instance, and every action except the system chooser closes
 * the sheet afterwards.
 */
package com.huawei.hiscenario.ui.fragment.discovery.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.WeChatShareInfo;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.WeChatShareHelper;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The 3rd party share fragment
 */
public class ShareFragment extends BottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(ShareFragment.class);
    /**
     * These argument keys must match between newInstance, which writes them, and onCreate, which
     * reads them.
     */
    private static final String SHARE_URL = "shareUrl";
    private static final String SHARE_TITLE = "shareTitle";
    private static final String SHARE_SUB_TITLE = "shareSubTitle";
    private static final String WHERE_FROM = "whereFrom";
    private static final String CLIP_BOARD_TITLE = "clipBoardTitle";
    private static final String SHARE_ID = "shareId";

    public String shareUrl;
    public String shareTitle;
    public String shareSubTitle;
    public String shareId;
    public String whereFrom;
    public String clipBoardTitle;

    /**
     * volatile makes an array stored by setThumbData visible to the click handlers without
     * locking. It is null until setThumbData runs, and a fragment recreated by the system gets
     * back only its arguments, so it starts null again.
     */
    public volatile byte[] thumbData;

    /**
     * Filled in onCreate and applied as the start padding of the button row in onViewCreated; the
     * fragment lifecycle runs onCreate first.
     */
    public int leftMargin;

    /**
     * Only these six fields go into the bundle. Any other WeChatShareInfo data, such as the thumbnail,
     * must be passed after creation.
     */
    public static ShareFragment newInstance(WeChatShareInfo shareInfo) {
        Bundle args = new Bundle();
        args.putString(SHARE_URL, shareInfo.url);
        args.putString(SHARE_TITLE, shareInfo.title);
        // The desc field of WeChatShareInfo is stored as the subtitle.
        args.putString(SHARE_SUB_TITLE, shareInfo.desc);
        args.putString(SHARE_ID, shareInfo.shareId);
        args.putString(WHERE_FROM, shareInfo.whereFrom);
        args.putString(CLIP_BOARD_TITLE, shareInfo.clipBoardTitle);

        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BottomSheetDialog dialog = (BottomSheetDialog) FindBugs.cast(super.onCreateDialog(savedInstanceState));
        View contentView = View.inflate(getContext(), R.layout.hiscenario_dialog_bottom_share, null);
        dialog.setContentView(contentView);

        // The parent exists only after setContentView, which is why that call comes first.
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, as the bottom sheet container's do.
        View parent = (View) FindBugs.cast(contentView.getParent());
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // The sheet first opens at 460 dp, converted to pixels.
        behavior.setPeekHeight(ScenarioUtils.dpToPx(460.0F));
        return dialog;
    }

    @Override
    public int getTheme() {
        // DialogFragment applies this style when it creates the dialog, so the sheet takes its
        // look from CustomBottomSheetDialogTheme.
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.hiscenario_dialog_bottom_share, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        LinearLayout shareLayout = view.findViewById(R.id.btn_container);
        shareLayout.setPadding(leftMargin, 0, 0, 0);
        // The last four constructor arguments are null. The same object is shared by both WeChat
        // buttons, and each click sets the thumbnail on it again.
        WeChatShareInfo shareInfo = new WeChatShareInfo(shareUrl, shareTitle, shareSubTitle, null, null, null, null);
        ImageButton weChatBtn = view.findViewById(R.id.weChatBtn);
        weChatBtn.setOnClickListener(v -> shareToWeChat(shareInfo, v));
        ImageButton momentsBtn = view.findViewById(R.id.momentsBtn);
        momentsBtn.setOnClickListener(v -> shareToMoments(shareInfo, v));
        ImageButton copyLinkBtn = view.findViewById(R.id.copyLinkBtn);
        copyLinkBtn.setOnClickListener(v -> copyShareLink(v));
        ImageButton moreBtn = view.findViewById(R.id.moreBtn);
        moreBtn.setOnClickListener(v -> shareToOthers(v));
    }

    private void shareToWeChat(WeChatShareInfo shareInfo, View v) {
        biOperLogClick("click_wechat_scenario");
        // The thumbnail is copied in at click time, so one delivered after the view was created is
        // still sent.
        shareInfo.setThumbData(thumbData);
        WeChatShareHelper helper = WeChatShareHelper.instance;
        // The sheet is dismissed in every case. A helper without a context or API only logs, a
        // missing WeChat app shows a toast, and otherwise the page goes to a chat
        // (WXSceneSession).
        if (helper.mContext != null) {
            IWXAPI wxApi = helper.api;
            if (wxApi != null) {
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(helper.mContext.getString(R.string.hiscenario_share_no_wechat));
                } else {
                    helper.shareWebpage(SendMessageToWX.Req.WXSceneSession, shareInfo);
                }
            } else {
                WeChatShareHelper.LOG.error("notRegist2WeChat");
            }
        } else {
            WeChatShareHelper.LOG.error("notRegist2WeChat");
        }
        dismiss();
    }

    private void shareToMoments(WeChatShareInfo shareInfo, View v) {
        biOperLogClick("click_moment_scenario");
        shareInfo.setThumbData(thumbData);
        WeChatShareHelper helper = WeChatShareHelper.instance;
        if (helper.mContext != null) {
            IWXAPI wxApi = helper.api;
            if (wxApi != null) {
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(helper.mContext.getString(R.string.hiscenario_share_no_wechat));
                } else {
                    // Warn when the installed WeChat is too old for Moments sharing
                    if (helper.api.getWXAppSupportAPI() < 553779201) {
                        ToastUtils.showToast(helper.mContext.getString(R.string.hiscenario_share_notsupport_moments));
                    }
                    // The share is attempted to Moments (WXSceneTimeline) after the version check,
                    // whether or not the warning toast was shown.
                    helper.shareWebpage(SendMessageToWX.Req.WXSceneTimeline, shareInfo);
                }
            } else {
                WeChatShareHelper.LOG.error("notRegist2WeChat");
            }
        } else {
            WeChatShareHelper.LOG.error("notRegist2WeChat");
        }
        dismiss();
    }

    private void shareToOthers(View v) {
        biOperLogClick("click_more_scenario");
        // A plain-text ACTION_SEND is wrapped in a chooser so the user picks the target app, then
        // launched through safeStartActivity. This is the only action that leaves the sheet open.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
        shareIntent = Intent.createChooser(shareIntent, getString(R.string.hiscenario_share_title));
        ActivityLauncher.safeStartActivity(getContext(), shareIntent);
    }

    public final String getShareText() {
        // For the two listed whereFrom values the text is the share heading, the title and the URL
        // joined with no separator. Any other source gets clipBoardTitle followed by the
        // experience string with the URL formatted into it. whereFrom must be non-null because
        // equals is called on it.
        if (whereFrom.equals("page_discover_coolplay_scenario") || whereFrom.equals("page_discover_see_article_scenario")) {
            return new StringBuilder()
                .append(getString(R.string.hiscenario_share_text_title))
                .append(shareTitle).append(shareUrl).toString();
        }
        return new StringBuilder().append(clipBoardTitle)
            .append(getString(R.string.hiscenario_card_share_come_and_experience, shareUrl)).toString();
    }

    private void copyShareLink(View v) {
        biOperLogClick("click_copy_scenario");
        // The clipboard receives the same text that the system chooser sends.
        ClipData clip = ClipData.newPlainText("Label", getShareText());
        ClipboardManager clipboard = (ClipboardManager) FindBugs.cast(getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        try {
            // If setPrimaryClip throws SecurityException, the exception is only logged, and the
            // toast and dismiss below still run.
            clipboard.setPrimaryClip(clip);
        } catch (SecurityException e) {
            LOG.error("setPrimaryClip() not allowed");
        }

        ToastUtils.showToast(getString(R.string.hiscenario_share_copy_success));
        dismiss();
    }

    public void setThumbData(byte[] thumbData) {
        // A copy is stored, so later changes to the caller's array do not alter what is shared. A
        // null argument throws NullPointerException.
        this.thumbData = thumbData.clone();
    }

    // Business report
    public final void biOperLogClick(String actionId) {
        // The payload carries shareId and shareTitle, and whereFrom is reported as the source, so
        // onCreate must have filled these fields before any click.
        String content = ReportHelper.buildCoolplayJson(shareId, shareTitle);
        ReportHelper.reportClickEvent(actionId, whereFrom, "", content, "succ", "", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // instances must come from newInstance.
        leftMargin = new AutoScreenColumn(getContext()).getCardLRMargin();
        shareUrl = requireArguments().getString(SHARE_URL);
        shareTitle = requireArguments().getString(SHARE_TITLE);
        shareSubTitle = requireArguments().getString(SHARE_SUB_TITLE);
        shareId = requireArguments().getString(SHARE_ID);
        whereFrom = requireArguments().getString(WHERE_FROM);
        clipBoardTitle = requireArguments().getString(CLIP_BOARD_TITLE);
    }
}
