/*
 * Shows one message card at a time on the home page, picked from a list of feed cards and a list
 * of notice cards that the view holds. Each add, remove, replace or close of an item ends in
 * refreshDisplay. That method moves the feed with the lowest priority value to the head of the
 * feed list and binds it, or binds the head notice when no feed is left. It then fades the view in
 * or out. Binding sets displayMode and a set of flags, and onClick reads them to decide what each
 * button does. The handlers act on index 0 of the lists, and server replies end by closing the
 * head notice.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.GroupJoinManager;
import cafebabe.ErrorMessages;
import cafebabe.LiveActivityStack;
import cafebabe.GlobalFeedManager;
import cafebabe.FeedMatcher;
import cafebabe.CoapIpHelper;
import cafebabe.FeedLayoutManager;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.DeviceCheckUtil;
import cafebabe.DeviceEntityConverter;
import cafebabe.BiReporter;
import cafebabe.HomeMemberManager;
import cafebabe.JsonUtil3;
import cafebabe.DeviceListFilter;
import cafebabe.PreferenceUtil;
import cafebabe.AppLogger;
import cafebabe.ErrorReporter2;
import cafebabe.HomeJoinResultHandler;
import cafebabe.AddCenterDeviceClickListener;
import cafebabe.CloudServiceControl;
import cafebabe.StringUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceEnvironmentHelper;
import cafebabe.TaskScope;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceMalfunctionActivity;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedButtonEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedFormatEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homepage.notice.HomeNotice;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view is its own click listener, feed layout manager, animation listener and result callback.
 * The animation callbacks switch its visibility at the start or end of a fade. The result callback
 * receives the device query that plugin feeds start.
 */
public class HomeMessageView extends LinearLayout implements View.OnClickListener, FeedLayoutManager, Animation.AnimationListener, BaseResultCallback {
    public static final String TAG = HomeMessageView.class.getSimpleName();
    /**
     * Values of displayMode: 0 nothing shown, 1 notice, 2 feed. onClick only tests for
     * DISPLAY_FEED, so mode 0 is handled like a notice when a close button is tapped.
     */
    private static final int DISPLAY_NONE_DATA = 0;
    private static final int DISPLAY_NOTICE = 1;
    private static final int DISPLAY_FEED = 2;
    /**
     * Durations in milliseconds for the alpha fade-out and fade-in that refreshDisplay and
     * setFeedData start.
     */
    private static final int HIDDEN_ANIMATION_TIME_MS_SPEED = 500;
    private static final int SHOW_ANIMATION_TIME_MS_SPEED = 500;
    /**
     * Feed content longer than this many chars is cut to 60 chars plus "...", and the digital text
     * is then appended after the cut.
     */
    private static final int TEXT_MAX_LENGTH = 60;
    /**
     * Initial capacity of the StringBuffer in buildDigitalText. It grows as needed, so longer
     * texts still fit.
     */
    private static final int DEFAULT_CAPACITY = 16;
    public Context context;
    public LinearLayout rootView;
    public RelativeLayout styleOneLayout;
    public TextView contentOneText;
    public ImageView closeButton;
    public TextView knownButtonOne;
    public TextView knownButtonTwo;
    public TextView knownButtonThree;
    public LinearLayout styleTwoLayout;
    public TextView contentTwoText;
    public TextView knownButton;
    public TextView detailButton;
    public GlobalFeedManager feedManager;
    /**
     * Feed cards, where index 0 is the card shown once refreshDisplay has sorted. setFeedInfo
     * swaps in the caller's list object, so later changes made through either reference are seen
     * by both sides.
     */
    public List<FeedInfo> feedList;
    /**
     * Notice cards. addNoticeInfo inserts at index 0, and the head is both the notice shown and
     * the one that the confirm, detail and close handlers act on.
     */
    public List<HomeNotice> noticeList;
    public int displayMode;
    /**
     * Set only while a THIRD_CONECT notice is bound. The three style-one buttons act on the
     * third-party notice only while it is set, and each of them clears it.
     */
    public boolean thirdPartyNoticeShown = false;
    public LinearLayout confirmLayout;
    public TextView confirmContentText;
    public TextView confirmRefuseButton;
    public TextView confirmAcceptButton;
    public TextView confirmDetailButton;
    /**
     * The four group and home flags are set by the group and home branch of setNoticeData and
     * cleared by the other branches. onClick tests the group pair before the home pair, and each
     * handler clears the flag it acts on.
     */
    public boolean groupInviteFlag = false;
    public boolean groupApplyFlag = false;

    public boolean homeInviteFlag = false;
    public boolean homeApplyFlag = false;

    /**
     * Asked to refresh its visible views 500 ms after each refreshDisplay call that passes the
     * visibility gate. It may be null, which the posted task checks.
     */
    public HomePageFragment homePageFragment;

    /**
     * True after setShowAnimation and false after setHideAnimation. The animation listener reads
     * it at callback time, so the latest fade started decides whether the view ends up visible or
     * gone.
     */
    public boolean fadeUpFlag = false;
    /**
     * Gate for refreshDisplay. While it is false, the view is set to GONE and no card is bound or
     * animated. It is changed through setMessageLayoutVisiable, which also refreshes.
     */
    public boolean messageLayoutVisiable = false;

    /**
     * 构造函数
     *
     * @param context context
     */
    public HomeMessageView(Context context) {
        super(context);
        this.context = context;
        // initViews must run before initListeners, because initListeners calls setOnClickListener
        // on the fields that initViews assigns. All four constructors keep this order.
        initViews();
        initListeners();
    }

    /**
     * 构造函数
     *
     * @param context  context
     * @param attrs    attrs
     */
    public HomeMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initListeners();
    }

    /**
     * 构造函数
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public HomeMessageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        initListeners();
    }

    /**
     * 构造函数
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes  defStyleRes
     */
    @RequiresApi(api = 21)
    public HomeMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor exists only from API 21, which is why this
        // constructor carries the annotation.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
        initListeners();
    }

    /**
     * Inflates the layout with this view as root and attaches it, so each findViewById searches
     * the inflated children. It also starts both lists empty, sets the mode to none and takes the
     * shared GlobalFeedManager instance.
     */
    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.home_message_view, this);
        rootView = findViewById(R.id.home_message_rootview);
        styleOneLayout = findViewById(R.id.home_layoutstyle_one);
        contentOneText = findViewById(R.id.home_message_contenta);
        closeButton = findViewById(R.id.home_message_closebtn);
        knownButtonOne = findViewById(R.id.home_message_knownbtn_one);
        knownButtonTwo = findViewById(R.id.home_message_knownbtn_two);
        knownButtonThree = findViewById(R.id.home_message_knownbtn_three);
        styleTwoLayout = findViewById(R.id.home_layoutstyle_two);
        contentTwoText = findViewById(R.id.home_message_contentb);
        knownButton = findViewById(R.id.home_message_knownbtn);
        detailButton = findViewById(R.id.home_message_detailbtn);
        confirmLayout = findViewById(R.id.home_layoutstyle_confirm);
        confirmContentText = findViewById(R.id.home_message_content_confirm);
        confirmRefuseButton = findViewById(R.id.home_message_confirm_refusebtn);
        confirmAcceptButton = findViewById(R.id.home_message_confirm_acceptbtn);
        confirmDetailButton = findViewById(R.id.home_message_confirm_detailbtn);
        // Copy-on-write lists give each iterator a snapshot. The for-each loops in removeFeedItem
        // and addNoticeInfo therefore do not throw if the list changes while they run.
        feedList = new CopyOnWriteArrayList<>();
        noticeList = new CopyOnWriteArrayList<>();
        displayMode = DISPLAY_NONE_DATA;
        feedManager = GlobalFeedManager.getInstance();
    }

    /**
     * 卡片为空，并进行动画处理 刷行menu按钮
     */
    public void refreshDisplay() {
        // While the layout is not meant to be visible, the view is hidden at once with no fade,
        // and the card lists are left untouched.
        if (!messageLayoutVisiable) {
            setVisibility(View.GONE);
            return;
        }
        // Posted on each call that passes the gate, before any rebinding. The fragment refreshes
        // half a second later, after the 500 ms fades have run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homePageFragment != null) {
                    homePageFragment.refreshVisibleViews();
                }
            }
        }, 500);

        // Feeds take precedence: a notice is shown only when the feed list is empty, and notices
        // wait until every feed has been closed or dropped.
        if (feedList == null || feedList.isEmpty()) {
            if ((noticeList != null) && !noticeList.isEmpty()) {
                // A hide is started and then a show. fadeUpFlag ends true, so the listener makes
                // the view visible when the fade-in starts.
                setHideAnimation(HIDDEN_ANIMATION_TIME_MS_SPEED);
                HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
                setNoticeData(homeNotice);
                displayMode = DISPLAY_NOTICE;
                setShowAnimation(SHOW_ANIMATION_TIME_MS_SPEED);
            } else {
                // With no feeds and no notices, the fade-out ends in onAnimationEnd with the view
                // set to GONE.
                displayMode = DISPLAY_NONE_DATA;
                setHideAnimation(HIDDEN_ANIMATION_TIME_MS_SPEED);
            }
        } else {
            // displayMode is left to setFeedData. For a valid head it sets DISPLAY_FEED; for an
            // invalid or skipped head it drops it and calls refreshDisplay again. Example: for
            // [bad, good], the second pass binds good.
            sortFeedList(feedList);
            setHideAnimation(HIDDEN_ANIMATION_TIME_MS_SPEED);
            FeedInfo feedInfo = getFeedInfoByIndex(0);
            setFeedData(feedInfo);
        }
    }

    /**
     * Moves only the feed with the smallest priority value to index 0, and the rest keep their
     * order. The comparison is strict, so on a tie the earlier feed stays ahead. Example:
     * priorities [3, 1, 2, 1] become [1, 3, 2, 1], with the first 1 moved. A null head stops the
     * sort.
     */
    private void sortFeedList(List<FeedInfo> listData) {
        if ((listData == null) || listData.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"sortFeedList listdata is null or empty"});
            return;
        }
        if (listData.size() > 0) {
            FeedInfo currentFeed = listData.get(0);
            if (currentFeed == null) {
                AppLogger.warn(true, TAG, new Object[]{"sortFeedList currentFeed is null"});
                return;
            }
            FeedInfo needMoveFeed = null;
            int priority = currentFeed.getPriority();
            for (FeedInfo tmpFeed : listData) {
                if (tmpFeed == null) {
                    AppLogger.warn(true, TAG, new Object[]{"sortFeedList tmpFeed is null"});
                } else {
                    if (tmpFeed.getPriority() < priority) {
                        priority = tmpFeed.getPriority();
                        needMoveFeed = tmpFeed;
                    }
                }
            }
            // A null needMoveFeed means no feed has a smaller priority value than the head, so the
            // order is left unchanged.
            if (needMoveFeed == currentFeed || needMoveFeed == null) {
                return;
            }
            // remove(Object) drops the first element equal to the feed, and the feed is then
            // reinserted at the front.
            listData.remove(needMoveFeed);
            listData.add(0, needMoveFeed);
        }
    }

    /**
     * Binds one notice into a layout chosen by noticeType and sets the flags that onClick reads
     * later. Each branch sets the visibility of the layouts and buttons itself, because views keep
     * whatever state the card shown before them left.
     */
    private void setNoticeData(HomeNotice homeNotice) {
        if (homeNotice == null) {
            AppLogger.warn(true, TAG, new Object[]{"setNoticeData notice is null"});
            return;
        }
        // A third-party notice uses style one with all three buttons shown. Their labels are taken
        // from the title, description and iconUrl fields, and the content text from noticeTarget.
        if (homeNotice.noticeType == HomeNotice.Type.THIRD_CONECT) {
            styleTwoLayout.setVisibility(View.GONE);
            styleOneLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            contentOneText.setEllipsize(TextUtils.TruncateAt.END);
            contentOneText.setText(homeNotice.noticeTarget);
            knownButtonOne.setVisibility(View.VISIBLE);
            knownButtonOne.setText(homeNotice.title);
            knownButtonTwo.setVisibility(View.VISIBLE);
            knownButtonTwo.setText(homeNotice.description);
            knownButtonThree.setVisibility(View.VISIBLE);
            knownButtonThree.setText(homeNotice.iconUrl);
            thirdPartyNoticeShown = true;
            groupInviteFlag = false;
            groupApplyFlag = false;
            homeInviteFlag = false;
            homeApplyFlag = false;
            ErrorMessages.setRemindTime(-1L);
            // Internal storage records that the notice was shown, and the current epoch time in
            // milliseconds as a decimal string.
            DataBaseApi.setInternalStorage("third_party_is_showed", Boolean.toString(true));
            DataBaseApi.setInternalStorage("third_party_show_time", Long.toString(System.currentTimeMillis()));
        } else if (homeNotice.noticeType == HomeNotice.Type.HOME_SHARE_CONFIRM) {
            styleOneLayout.setVisibility(View.GONE);
            styleTwoLayout.setVisibility(View.GONE);
            knownButtonTwo.setVisibility(View.GONE);
            knownButtonThree.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            confirmContentText.setEllipsize(TextUtils.TruncateAt.END);
            confirmContentText.setText(homeNotice.noticeTarget);
            thirdPartyNoticeShown = false;
            groupInviteFlag = false;
            groupApplyFlag = false;
            homeInviteFlag = false;
            homeApplyFlag = false;
            if (homeNotice.inviteEntity != null) {
                confirmRefuseButton.setVisibility(View.VISIBLE);
                confirmAcceptButton.setVisibility(View.VISIBLE);
            } else {
                confirmRefuseButton.setVisibility(View.GONE);
                confirmAcceptButton.setVisibility(View.GONE);
            }
            confirmDetailButton.setVisibility(View.VISIBLE);
        } else if (homeNotice.noticeType == HomeNotice.Type.ADD_CENTER_DEVICE) {
            styleOneLayout.setVisibility(View.GONE);
            styleTwoLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            knownButton.setText(R.string.IDS_common_cancel);
            detailButton.setText(R.string.IDS_common_ok);
            detailButton.setVisibility(View.VISIBLE);
            contentTwoText.setEllipsize(TextUtils.TruncateAt.END);
            contentTwoText.setText(homeNotice.noticeTarget);
            // The OK button's listener is replaced for this notice type. It is set back to this
            // view when a feed with buttons is bound later.
            detailButton.setOnClickListener(new AddCenterDeviceClickListener(this, homeNotice));
            thirdPartyNoticeShown = false;
            groupInviteFlag = false;
            groupApplyFlag = false;
            homeInviteFlag = false;
            homeApplyFlag = false;
        } else if (homeNotice.noticeType == HomeNotice.Type.GROUP_INVITE
            || homeNotice.noticeType == HomeNotice.Type.GROUP_APPLY || homeNotice.noticeType == HomeNotice.Type.HOME_INVITE
            || homeNotice.noticeType == HomeNotice.Type.HOME_APPLY) {
            styleOneLayout.setVisibility(View.GONE);
            styleTwoLayout.setVisibility(View.GONE);
            knownButtonTwo.setVisibility(View.GONE);
            knownButtonThree.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            confirmContentText.setEllipsize(TextUtils.TruncateAt.END);
            confirmContentText.setText(homeNotice.noticeTarget);
            thirdPartyNoticeShown = false;
            if (homeNotice.noticeType == HomeNotice.Type.GROUP_INVITE) {
                groupInviteFlag = true;
                confirmAcceptButton.setText(R.string.homecommon_sdk_share_device_accept);
            }
            if (homeNotice.noticeType == HomeNotice.Type.GROUP_APPLY) {
                groupApplyFlag = true;
                confirmAcceptButton.setText(R.string.user_permission_ok);
            }
            if (homeNotice.noticeType == HomeNotice.Type.HOME_INVITE) {
                homeInviteFlag = true;
                confirmAcceptButton.setText(R.string.homecommon_sdk_share_device_accept);
            }
            if (homeNotice.noticeType == HomeNotice.Type.HOME_APPLY) {
                homeApplyFlag = true;
                confirmAcceptButton.setText(R.string.user_permission_ok);
            }

            confirmRefuseButton.setVisibility(View.VISIBLE);
            confirmAcceptButton.setVisibility(View.VISIBLE);
            confirmDetailButton.setVisibility(View.GONE);
        } else {
            styleOneLayout.setVisibility(View.VISIBLE);
            styleTwoLayout.setVisibility(View.GONE);
            knownButtonTwo.setVisibility(View.GONE);
            knownButtonThree.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            contentOneText.setEllipsize(TextUtils.TruncateAt.END);
            contentOneText.setText(homeNotice.noticeTarget);
            thirdPartyNoticeShown = false;
            groupInviteFlag = false;
            groupApplyFlag = false;
            homeInviteFlag = false;
            homeApplyFlag = false;
        }
        // Set for every branch. requestLayout re-measures after the visibility changes above.
        displayMode = DISPLAY_NOTICE;
        requestLayout();
    }

    /**
     * Drops an unusable head, one with no feed, format or conditions, and retries through
     * refreshDisplay. Each retry removes one item, so the recursion ends once the list is empty
     * and a notice, or nothing, is shown.
     */
    private void setFeedData(FeedInfo feedInfo) {
        if ((feedInfo == null) || (feedInfo.getFormat() == null) || (feedInfo.getConditions() == null)) {
            if ((feedList != null) && !feedList.isEmpty()) {
                feedList.remove(0);
            }
            refreshDisplay();
            AppLogger.warn(true, TAG, new Object[]{"setFeedData feedInfo is null"});
            return;
        }
        // A feed that the manager says to skip is removed from the head and passed to
        // scheduleButtonExpiry, the same as a feed closed by the user.
        if (GlobalFeedManager.getInstance().shouldSkipFeed(feedInfo)) {
            if ((feedList == null) || feedList.isEmpty()) {
                refreshDisplay();
                AppLogger.warn(true, TAG, new Object[]{"setFeedData mCatchesFeedList is null"});
            } else {
                feedList.remove(0);
                feedManager.scheduleButtonExpiry(feedInfo);
                refreshDisplay();
            }
            return;
        }
        FeedFormatEntity feedFormat = feedInfo.getFormat();
        List<FeedButtonEntity> buttonsList = feedFormat.getButtons();
        // A feed without buttons uses style one with only the close and first known buttons.
        // Ellipsize is cleared because the text is already cut by setTruncatedText and the digital
        // text is appended after it.
        if ((buttonsList == null) || buttonsList.isEmpty()) {
            styleTwoLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            styleOneLayout.setVisibility(View.VISIBLE);
            thirdPartyNoticeShown = false;
            contentOneText.setEllipsize(null);
            String showText = feedFormat.getContent();
            String digitalString = buildDigitalText(feedInfo);
            setTruncatedText(contentOneText, showText, TEXT_MAX_LENGTH);
            // Example: content of 75 chars gives 60 chars plus "...", followed by text such as
            // "Temp 25 C" and the period string.
            contentOneText.append(digitalString);
        } else {
            styleOneLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            styleTwoLayout.setVisibility(View.VISIBLE);
            String showText = feedFormat.getContent();
            String digitalString = buildDigitalText(feedInfo);
            setTruncatedText(contentTwoText, showText, TEXT_MAX_LENGTH);
            contentTwoText.append(digitalString);

            // knownButton gets its feed label back here, because the ADD_CENTER_DEVICE notice sets
            // it to Cancel.
            knownButton.setText(context.getText(R.string.smarthome_device_noticemessage_btnknown));
            // Puts this view back as the detail listener after an ADD_CENTER_DEVICE notice
            // replaced it.
            detailButton.setOnClickListener(this);

            FeedButtonEntity feedButtonEntity = getFeedButtonByIndex(buttonsList, 0);
            // With a null first button, the method returns before displayMode becomes DISPLAY_FEED
            // and before the fade-in starts.
            if (feedButtonEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{"setFeedData feedButtonEntity is null"});
                return;
            }
            setButtonAttribute(feedButtonEntity);
        }
        displayMode = DISPLAY_FEED;
        setShowAnimation(SHOW_ANIMATION_TIME_MS_SPEED);
    }

    /**
     * Joins each complete digital entry as "description digital unit". Each entry is followed by
     * the comma resource, and the last index by the period resource. An entry with an empty
     * description or digital, or a null unit, is skipped; an empty unit is allowed. Example:
     * (Temp,25,C),(Hum,40,%) gives "Temp 25 C, Hum 40 %." with resource punctuation. If the last
     * entry is skipped, the text ends on the comma.
     */
    public final String buildDigitalText(FeedInfo feedInfo) {
        StringBuffer digitalText = new StringBuffer(DEFAULT_CAPACITY);
        FeedFormatEntity format = feedInfo.getFormat();
        if (format == null) {
            return digitalText.toString();
        }
        List<FeedButtonEntity> digitals = format.getDigitals();
        if ((digitals != null) && !digitals.isEmpty()) {
            int digitalsSize = digitals.size();
            for (int index = 0; index < digitalsSize; index++) {
                FeedButtonEntity feedButtonEntity = digitals.get(index);
                if (feedButtonEntity != null) {
                    String description = feedButtonEntity.getDescription();
                    String digital = feedButtonEntity.getDigital();
                    String unit = feedButtonEntity.getUnit();
                    boolean isBlankDes = (description == null) || description.isEmpty();
                    boolean isBlankNum = (digital == null) || digital.isEmpty();
                    boolean isIncomplete = (isBlankDes) || (isBlankNum) || (unit == null);
                    if (!isIncomplete) {
                        if (index == (digitalsSize - 1)) {
                            digitalText.append(description);
                            digitalText.append(" ");
                            digitalText.append(digital);
                            digitalText.append(" ");
                            digitalText.append(unit);
                            digitalText.append(context.getText(R.string.home_punctuation_period));
                        } else {
                            digitalText.append(description);
                            digitalText.append(" ");
                            digitalText.append(digital);
                            digitalText.append(" ");
                            digitalText.append(unit);
                            digitalText.append(context.getText(R.string.home_punctuation_comma));
                        }
                    }
                }
            }
        }
        return digitalText.toString();
    }

    /**
     * Cuts text longer than maxLength chars, counted as Java chars, to maxLength followed by
     * "...". Example: 75 chars with max 60 become 63 chars. Null text shows as an empty string.
     */
    public final void setTruncatedText(TextView tv, String rawString, int maxLength) {
        if (tv == null) {
            AppLogger.warn(true, TAG, new Object[]{"setText tv is null"});
            return;
        }
        String showText = rawString;
        if ((showText != null) && (showText.length() > maxLength)) {
            try {
                showText = showText.substring(0, maxLength) + "...";
            } catch (IndexOutOfBoundsException exception) {
                AppLogger.error(true, TAG, new Object[]{exception.toString()});
            }
        }
        if (showText == null) {
            showText = "";
        }
        tv.setText(showText);
    }

    /**
     * Only the first button of a feed is passed here. Its description becomes the detail button
     * label and its presence decides the padding of knownButton.
     */
    private void setButtonAttribute(FeedButtonEntity feedButtonEntity) {
        String textButton = feedButtonEntity.getDescription();
        AppLogger.info(true, TAG, new Object[] {"button text = ", textButton});
        // Without a button label, the detail button is hidden and the known button loses its
        // padding. With a label, the known button gets 12 dp of start and end padding and the
        // detail button is shown.
        if (TextUtils.isEmpty(textButton)) {
            knownButton.setPaddingRelative(0, 0, 0, 0);
            detailButton.setVisibility(View.GONE);
        } else {
            int padding = DeviceLayoutUtils.dpToPxWithContext(context, 12f);
            knownButton.setPaddingRelative(padding, 0, padding, 0);
            detailButton.setText(textButton);
            detailButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every button starts with this view as its listener. setNoticeData may later replace the
     * listener of detailButton, and setFeedData sets it back.
     */
    public final void initListeners() {
        knownButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        knownButtonOne.setOnClickListener(this);
        knownButtonTwo.setOnClickListener(this);
        knownButtonThree.setOnClickListener(this);
        confirmRefuseButton.setOnClickListener(this);
        confirmAcceptButton.setOnClickListener(this);
        confirmDetailButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[]{"onClick view is null"});
            return;
        }
        int resId = view.getId();
        switch (resId) {
            // Closes the head feed in feed mode, and the head notice otherwise. In mode none this
            // only refreshes, because the notice list is empty.
            case R.id.home_message_closebtn:
            case R.id.home_message_knownbtn:
                if (displayMode == DISPLAY_FEED) {
                    closeCurrentFeedCard();
                } else {
                    closeCurrentNoticeCard();
                }
                break;
            // In notice mode this branch does nothing. The ADD_CENTER_DEVICE notice reaches the
            // detail button through its own listener instead.
            case R.id.home_message_detailbtn:
                if (displayMode == DISPLAY_FEED) {
                     clickCurrentFeedDetail();
                }
                break;
            // In notice mode, the third-party confirm reports the event and opens the third-party
            // manager. It passes the head notice's actionData if there is any, otherwise it opens
            // the default page. It then closes the notice.
            case R.id.home_message_knownbtn_one:
                if (displayMode == DISPLAY_FEED) {
                    closeCurrentFeedCard();
                } else {
                    if (thirdPartyNoticeShown) {
                        BiReporter.reportThirdAppRemind("confirm", "");
                        ErrorMessages.setRemindTime(604800000L);
                        thirdPartyNoticeShown = false;
                        // With an empty notice list, the method returns without opening a page or
                        // refreshing, and the flag stays cleared.
                        if (StringUtils2.isEmptyList(noticeList)) {
                            return;
                        }
                        String data = noticeList.get(0).actionData;
                        if (StringUtils2.isEmptyString(data)) {
                            Intent intent = new Intent();
                            intent.setClassName(getContext().getPackageName(), ThirdPartManagerActivity.class.getName());
                            // This page is started from the current activity on the stack, while
                            // the actionData path uses the view's context.
                            LiveActivityStack.getInstance().getCurrentActivity().startActivity(intent);
                        } else {
                            ThirdPartManagerActivity.openThirdPart(context, data);
                        }
                        closeCurrentNoticeCard();
                    } else {
                        closeCurrentNoticeCard();
                    }
                }
                break;
            // Acts only while a third-party notice is shown. Otherwise the tap is ignored and the
            // card stays.
            case R.id.home_message_knownbtn_two:
                if (thirdPartyNoticeShown) {
                    BiReporter.reportThirdAppRemind("cancel", "");
                    ErrorMessages.setRemindTime(604800000L);
                    thirdPartyNoticeShown = false;
                    closeCurrentNoticeCard();
                }
                break;
            case R.id.home_message_knownbtn_three:
                if (thirdPartyNoticeShown) {
                    BiReporter.reportThirdAppRemind("neverRemind", "");
                    ErrorMessages.setRemindTime(-2L);
                    thirdPartyNoticeShown = false;
                    closeCurrentNoticeCard();
                }
                break;
            // The group flags are checked first, then the home flags. With neither set, the notice
            // is a share confirmation and "0" is sent, while accept sends "1".
            case R.id.home_message_confirm_refusebtn:
                if (groupInviteFlag || groupApplyFlag) {
                    dealGroupRefuseButton();
                } else if (homeInviteFlag || homeApplyFlag) {
                    dealHomeRefuseButton();
                } else {
                    confirmHomeShare("0");
                }
                break;
            case R.id.home_message_confirm_acceptbtn:
                if (groupInviteFlag || groupApplyFlag) {
                    dealGroupAcceptButton();
                } else if (homeInviteFlag || homeApplyFlag) {
                    dealHomeAccpetButton();
                } else {
                    confirmHomeShare("1");
                }
                break;
            // A notice without inviteEntity opens the message center detail by class name, with
            // type "1" and an empty subId. A notice with one opens the family page with the
            // entity. Both paths close the head notice right after starting the page.
            case R.id.home_message_confirm_detailbtn:
                HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
                if ((homeNotice == null) || (context == null)) {
                    AppLogger.warn(true, TAG, new Object[]{"homeNotice or context is null"});
                    return;
                }
                CoapIpHelper.handleShareDetail();
                if (homeNotice.inviteEntity == null) {
                    Intent intent = SharedHelpers.logNewIntent(true, TAG,
                            new Object[]{"multi person share, go to message center detail."});
                    intent.setClassName(context.getPackageName(), "com.huawei.smarthome.message.activity.MessageCenterDetailActivity");
                    intent.putExtra("type", "1");
                    intent.putExtra("subId", "");
                    context.startActivity(intent);
                    closeCurrentNoticeCard();
                } else {
                    AppLogger.info(true, TAG, new Object[]{"single person share, go to confirm."});
                    Intent intent = new Intent(context, FamilyAndShareDeviceActivity.class);
                    intent.putExtra("flag_from", "InviteConfirm");
                    intent.putExtra("datas", homeNotice.inviteEntity);
                    context.startActivity(intent);
                    closeCurrentNoticeCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the flag before sending, so this branch cannot run twice for one notice. The invite
     * path closes the card only when the reply arrives. A null head notice returns, leaving the
     * card shown.
     */
    private void dealGroupAcceptButton() {
        if (groupInviteFlag) {
            groupInviteFlag = false;
            AppLogger.info(true, TAG, new Object[]{"dealGroupAcceptButton"});
            HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
            if (homeNotice == null) {
                AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
                return;
            }
            GroupJoinManager.getInstance().agreeJoinGroup(homeNotice.extraInfo, (errorCode, message, data) -> {
                AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
                DeviceListFilter.handleGroupResult(errorCode, "agree to join group", true);
                closeCurrentNoticeCard();
            });
        } else if (groupApplyFlag) {
            groupApplyFlag = false;
            AppLogger.info(true, TAG, new Object[]{"dealGroupAcceptButton"});
            HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
            if (homeNotice == null) {
                AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
            } else {
                GroupJoinManager.getInstance().allowJoinGroup(homeNotice.extraInfo, (errorCode, message, data) -> {
                    AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
                    DeviceListFilter.handleGroupResult(errorCode, "allow to join group", true);
                    closeCurrentNoticeCard();
                    HomeMemberManager.getInstance().refreshHomeInfo();
                });
            }
            // Written as soon as the allow request is sent, not after the reply, and also when the
            // head notice was null.
            PreferenceUtil.putInt(context, "smarthome_group_tag", 0);
        } else {
            AppLogger.warn(true, TAG, new Object[]{"unknow group accept notice"});
        }
    }

    /**
     * For an invite, when DeviceListFilter reports that the user has already joined, no request is
     * sent. A fixed error code with the agree message is passed to handleGroupResult, and the card
     * is closed.
     */
    private void dealGroupRefuseButton() {
        if (groupInviteFlag) {
            groupInviteFlag = false;
            AppLogger.info(true, TAG, new Object[]{"dealGroupRefuseButton"});
            if (DeviceListFilter.isAlreadyJoined()) {
                AppLogger.warn(true, TAG, new Object[]{"reject ERROR_CODE_ALREADY_JOINED"});
                DeviceListFilter.handleGroupResult(100310070, "agree to join group", true);
                closeCurrentNoticeCard();
                return;
            }

            HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
            if (homeNotice == null) {
                AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
                return;
            }
            GroupJoinManager.getInstance().rejectJoinGroup(homeNotice.extraInfo, (errorCode, message, data) -> {
                AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
                DeviceListFilter.handleGroupResult(errorCode, "reject to join group", false);
                closeCurrentNoticeCard();
            });
        } else if (groupApplyFlag) {
            groupApplyFlag = false;
            AppLogger.info(true, TAG, new Object[]{"dealGroupRefuseButton"});
            HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
            if (homeNotice == null) {
                AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
            } else {
                GroupJoinManager.getInstance().disallowJoinGroup(homeNotice.extraInfo, (errorCode, message, data) -> {
                    AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
                    DeviceListFilter.handleGroupResult(errorCode, "disallow to join group", false);
                    closeCurrentNoticeCard();
                });
            }
            PreferenceUtil.putInt(context, "smarthome_group_tag", 0);
        } else {
            AppLogger.warn(true, TAG, new Object[]{"unknown group refuse notice"});
        }
    }

    /**
     * The invite flag is checked before the apply flag. Both paths go to the shared
     * accept-or-refuse method with true, while the refuse handler below passes false.
     */
    private void dealHomeAccpetButton() {
        if (homeInviteFlag) {
            acceptOrRefuseHomeInvite(true);
        } else if (homeApplyFlag) {
            acceptOrRefuseHomeApply(true);
        } else {
            AppLogger.warn(true, TAG, new Object[] {"unknow home accept notice"});
        }
    }

    private void dealHomeRefuseButton() {
        if (homeInviteFlag) {
            acceptOrRefuseHomeInvite(false);
        } else if (homeApplyFlag) {
            acceptOrRefuseHomeApply(false);
        } else {
            AppLogger.warn(true, TAG, new Object[] {"unknow home refuse notice"});
        }
    }

    /**
     * Sends the share code from the head notice's inviteEntity, with "1" to accept or "0" to
     * refuse as mapped in onClick. Any nonzero code is reported, and the card is closed whatever
     * the outcome.
     */
    public final void confirmHomeShare(String confirm) {
        AppLogger.info(true, TAG, new Object[]{"confirm is ", confirm});
        HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
        if (homeNotice == null) {
            AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
            return;
        }
        if (homeNotice.inviteEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"memberInviteMqttEntity is null"});
            return;
        }
        HomeMemberManager.getInstance().confirmShareInvite(homeNotice.inviteEntity.getShareCode(), confirm,
                new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String description, @Nullable Object data) {
                        AppLogger.info(true, HomeMessageView.TAG, new Object[]{"errorCode is ", errorCode});
                        if (errorCode != 0) {
                            ErrorReporter2.getInstance().report(errorCode);
                        }
                        // Inside the anonymous callback, this names the callback, so the outer
                        // instance is reached through HomeMessageView.this.
                        HomeMessageView.this.closeCurrentNoticeCard();
                    }
                });
    }

    /**
     * Clears the flag first, then replies with the head notice's extraInfo and timestamp. The
     * lambda captures accept to pick the result message. The card closes and home info refreshes
     * only when the reply arrives.
     */
    public final void acceptOrRefuseHomeInvite(boolean accept) {
        homeInviteFlag = false;
        AppLogger.info(true, TAG, new Object[]{"acceptOrRefuseHomeInvite, home invite"});
        HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
        if (homeNotice == null) {
            AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
            return;
        }
        String extraInfo = homeNotice.extraInfo;
        String timeStamp = homeNotice.timestamp;
        TaskScope.getInstance().replyHomeInvite((errorCode, message, data) -> {
            AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
            HomeJoinResultHandler.handleResult(errorCode, accept ? "agree to join home" : "reject to join home", accept);
            closeCurrentNoticeCard();
            HomeMemberManager.getInstance().refreshHomeInfo();
        }, extraInfo, accept, timeStamp);
    }

    /**
     * Does the same as the invite method for a join application: it clears the flag first, then
     * replies with the head notice's extraInfo and timestamp. The card closes and home info
     * refreshes when the reply arrives.
     */
    public final void acceptOrRefuseHomeApply(boolean accept) {
        homeApplyFlag = false;
        AppLogger.info(true, TAG, new Object[]{"acceptOrRefuseHomeApply, home apply"});
        HomeNotice homeNotice = getHomeNoticeByIndex(noticeList, 0);
        if (homeNotice == null) {
            AppLogger.warn(true, TAG, new Object[]{"homeNotice is null"});
            return;
        }
        String extraInfo = homeNotice.extraInfo;
        String timeStamp = homeNotice.timestamp;
        TaskScope.getInstance().replyHomeApply((errorCode, message, data) -> {
            AppLogger.info(true, TAG, new Object[]{"errorCode is", errorCode});
            HomeJoinResultHandler.handleResult(errorCode, accept ? "allow to join home" : "disallow to join home", accept);
            closeCurrentNoticeCard();
            HomeMemberManager.getInstance().refreshHomeInfo();
        }, extraInfo, accept, timeStamp);
    }

    /**
     * A feed with a plugin action first queries a device through CloudServiceControl, and its
     * first button is handled later in onResult. Any other feed handles its first button at once.
     */
    private void clickCurrentFeedDetail() {
        if ((feedList == null) || feedList.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"clickCurrentFeedDetail mCatchesFeedList is null or empty"});
            return;
        }

        FeedInfo feedInfo = getFeedInfoByIndex(0);
        if (feedInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"clickCurrentFeedDetail feedInfo is null"});
            return;
        }

        if (feedManager.hasPluginAction(feedInfo)) {
            String deviceId = getRouterDeviceIdByFeedInfo(feedInfo);
            if (TextUtils.isEmpty(deviceId)) {
                AppLogger.warn(true, "find route deviceId error", new Object[0]);
                return;
            }
            // This view receives the result as a BaseResultCallback, through onResult below.
            CloudServiceControl.getInstance().queryDevice(deviceId, this);
            return;
        }

        FeedFormatEntity feedFormat = feedInfo.getFormat();
        List<FeedButtonEntity> buttonsList = feedFormat.getButtons();
        if ((buttonsList == null) || buttonsList.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"clickCurrentFeedDetail buttons is null or empty"});
            return;
        }

        FeedButtonEntity feedButtonEntity = getFeedButtonByIndex(buttonsList, 0);
        if (feedButtonEntity == null) {
            return;
        }
        handleFeedButtonClick(feedButtonEntity);
    }

    // reads the "deviceId" entry of the first button's parameter, empty if absent
    private String getRouterDeviceIdByFeedInfo(FeedInfo feedInfo) {
        String deviceId = "";
        List<FeedButtonEntity> buttons = feedInfo.getFormat().getButtons();
        if (StringUtils2.isEmptyList(buttons)) {
            return deviceId;
        }
        String parameter = buttons.get(0).getParameter();
        if (parameter == null) {
            return deviceId;
        }
        try {
            // The parameter is stored without braces, so it is wrapped to parse as one object.
            // Example: "deviceId":"abc","x":1 gives abc. A non-string deviceId value, or a parse
            // error, leaves the empty string.
            JSONObject jsonObject = JSON.parseObject("{" + parameter + "}");
            for (String key : jsonObject.keySet()) {
                Object value = jsonObject.get(key);
                if ((value instanceof String) && "deviceId".equals(key)) {
                    deviceId = (String) value;
                    break;
                }
            }
        } catch (JSONException | NumberFormatException e) {
            AppLogger.error(true, "fe3", new Object[]{"getRouterDeviceIdbyFeedInfo json exception"});
        }
        return deviceId;
    }

    /**
     * Removes the head notice, which is the one shown, and rebinds through refreshDisplay. With an
     * empty list it only refreshes.
     */
    public final void closeCurrentNoticeCard() {
        // remove current card from notice list and refresh data
        if ((noticeList == null) || noticeList.isEmpty()) {
            refreshDisplay();
            AppLogger.warn(true, TAG, new Object[]{"closeCurrentNoticeCard mCatchesNoticeList is null or empty"});
        } else {
            noticeList.remove(0);
            refreshDisplay();
        }
    }

    /**
     * The removed feed goes to scheduleButtonExpiry before rebinding. A null head returns with no
     * removal and no refresh.
     */
    public final void closeCurrentFeedCard() {
        if ((feedList == null) || feedList.isEmpty()) {
            refreshDisplay();
            AppLogger.warn(true, TAG, new Object[]{"closeCurrentFeedCard mCatchesFeedList is null or empty"});
        } else {
            // remove current card from feed list and refresh data
            FeedInfo feedInfo = getFeedInfoByIndex(0);
            if (feedInfo == null) {
                AppLogger.warn(true, TAG, new Object[]{"closeCurrentFeedCard feedInfo is null"});
                return;
            }
            feedList.remove(0);
            feedManager.scheduleButtonExpiry(feedInfo);
            refreshDisplay();
        }
    }

    /**
     * Copies the parameter's entries into a Bundle and opens the page named by action. Integers,
     * strings and booleans are copied as they are, and nested objects as JSON strings. Arrays,
     * longs, decimals and nulls are logged and left out.
     */
    public final void handleFeedButtonClick(FeedButtonEntity feedButtonEntity) {
        String action = feedButtonEntity.getAction();
        Bundle bundle = new Bundle();
        String para = feedButtonEntity.getParameter();
        if (para == null) {
            AppLogger.warn(true, TAG, new Object[]{"feedButtonClick para is null"});
            return;
        }

        try {
            // The parameter is wrapped in braces as in getRouterDeviceIdByFeedInfo. A parse error
            // leaves the Bundle empty, but the jump below still happens.
            JSONObject jsonObject = JSON.parseObject("{" + para + "}");
            if (jsonObject == null) {
                AppLogger.warn(true, TAG, new Object[]{"feedButtonClick jsonObject is null"});
                return;
            }
            Set<String> stringSet = jsonObject.keySet();
            if (stringSet.size() > 0) {
                for (String keyString : stringSet) {
                    Object valueObject = jsonObject.get(keyString);
                    if (valueObject instanceof Integer) {
                        bundle.putInt(keyString, (Integer) valueObject);
                    } else if (valueObject instanceof String) {
                        bundle.putString(keyString, valueObject.toString());
                    } else if (valueObject instanceof Boolean) {
                        bundle.putBoolean(keyString, (Boolean) valueObject);
                    } else if (valueObject instanceof JSONObject) {
                        bundle.putString(keyString, ((JSONObject) valueObject).toJSONString());
                    } else {
                        AppLogger.error(true, TAG, new Object[]{"valueObject unknow type"});
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            AppLogger.error(true, TAG, new Object[]{"feedButtonClick Exception"});
        }

        if (!TextUtils.isEmpty(action)) {
            try {
                // The class is loaded without initialization, only to test whether it is a device
                // or malfunction activity.
                Class<?> clazz = Class.forName(action, false, HomeMessageView.class.getClassLoader());
                // For device and malfunction pages, the device carried in the parameter is
                // replaced by the matching live entry from feedManager.mDevices. For an offline
                // device, a toast is shown and the original string is left in place.
                if (BaseDeviceActivity.class.isAssignableFrom(clazz) || DeviceMalfunctionActivity.class.isAssignableFrom(clazz)) {
                    String deviceStr = bundle.getString("transfer_device_info_flag");
                    AiLifeDeviceEntity device = JsonUtil3.parseObject(deviceStr, AiLifeDeviceEntity.class);
                    if (device == null) {
                        AppLogger.warn(true, TAG, new Object[]{"feedButtonTransfer device is null"});
                    } else {
                        String deviceId = device.getDeviceId();
                        HiLinkDeviceEntity deviceEntity = DeviceCheckUtil.findDevice((List) feedManager.mDevices, deviceId);
                        if (deviceEntity != null && "offline".equalsIgnoreCase(deviceEntity.getStatus())) {
                            ToastUtil.showShortNotice(context, R.string.smarthome_home_device_offline_tip);
                        } else if (deviceEntity != null) {
                            // If no live device matches, the original device string is kept.
                            bundle.putString("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                AppLogger.error(true, TAG, new Object[]{"catch ClassNotFoundException"});
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"feedButtonTransfer action is null"});
        }
        // Runs even when action is empty, the class was not found or the device is offline; the
        // offline toast does not stop the jump.
        LiveActivityStack.getInstance().jumpActivity(context, action, bundle);
        int isDismiss = feedButtonEntity.getDismiss();
        // A dismiss value of 1 closes the head feed after the jump, and any other value leaves the
        // card shown.
        if (isDismiss == 1) {
            closeCurrentFeedCard();
        }
    }

    /**
     * Returns null when the feed list is null or the index is out of range. Example: index 0 on an
     * empty list gives null, which callers test for.
     */
    public final FeedInfo getFeedInfoByIndex(int index) {
        if (feedList == null) {
            AppLogger.warn(true, TAG, new Object[]{"FeedInfo mCatchesFeedList is null"});
            return null;
        }
        int size = feedList.size();
        if ((index >= 0) && (index < size)) {
            return feedList.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null list or an out-of-range index, so asking for index 0 of an empty
     * button list gives null.
     */
    public final FeedButtonEntity getFeedButtonByIndex(List<FeedButtonEntity> feedButtonEntityList, int index) {
        if (feedButtonEntityList == null) {
            AppLogger.warn(true, TAG, new Object[]{"getFeedButtonByIndex feedButtonEntityList is null"});
            return null;
        }
        int size = feedButtonEntityList.size();
        if ((index >= 0) && (index < size)) {
            return feedButtonEntityList.get(index);
        }
        return null;
    }

    /**
     * Takes the list as an argument but is always called with noticeList and index 0, so it
     * returns the shown notice or null.
     */
    public final HomeNotice getHomeNoticeByIndex(List<HomeNotice> homeNoticeList, int index) {
        if (homeNoticeList == null) {
            AppLogger.warn(true, TAG, new Object[]{"getHomeNoticeByIndex homeNoticeList is null"});
            return null;
        }

        int size = homeNoticeList.size();
        if ((index >= 0) && (index < size)) {
            return homeNoticeList.get(index);
        }
        return null;
    }

    @Override
    public void setFeedInfo(List<FeedInfo> feedInfoList) {
        if (feedInfoList != null) {
            feedList = feedInfoList;
            AppLogger.info(true, TAG, new Object[]{"set feed list ", feedInfoList.size()});
            refreshDisplay();
        }
    }

    @Override
    public void addFeedItem(FeedInfo feedInfo) {
        if (feedInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"addFeedItem feedInfo is null"});
            return;
        }
        feedList.add(0, feedInfo);
        refreshDisplay();
    }


    @Override
    public void refreshFeedItem(int position, FeedInfo feedInfo) {
        if ((feedInfo == null) || (feedList == null)) {
            AppLogger.warn(true, TAG, new Object[]{"refreshFeedItem feedInfo or mCatchesFeedList is null"});
            return;
        }

        int size = feedList.size();
        if ((position < 0) || (position >= size)) {
            AppLogger.warn(true, TAG, new Object[]{"refresh mCatchesFeedList error，position: ", position});
            return;
        }

        FeedInfo oldfeed = feedList.get(position);
        if (oldfeed == null) {
            AppLogger.warn(true, TAG, new Object[]{"oldfeed is null"});
            return;
        }
        FeedFormatEntity oldFormat = oldfeed.getFormat();
        FeedFormatEntity newFormat = feedInfo.getFormat();

        if ((oldFormat == null) || (newFormat == null)) {
            AppLogger.warn(true, TAG, new Object[]{"refreshFeedItem oldFormat or newFormat is null"});
            return;
        }

        if (!TextUtils.equals(oldFormat.getContent(), newFormat.getContent())) {
            feedList.set(position, feedInfo);
            if (position == 0) {
                refreshDisplay();
            }
        }
    }

    @Override
    public void removeFeedItem(FeedInfo feedInfo) {
        if ((feedList == null) || feedList.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"removeFeedItem mCatchesFeedList is null or empty"});
        } else {
            FeedInfo needRemoveItem = null;
            for (FeedInfo itemFeedInfo : feedList) {
                if (FeedMatcher.isSameFeed(feedInfo, itemFeedInfo)) {
                    AppLogger.info(true, TAG, new Object[] {"remove feedIno:", itemFeedInfo.getFormat().getType()});
                    needRemoveItem = itemFeedInfo;
                    break;
                }
            }
            if (needRemoveItem != null) {
                feedList.remove(needRemoveItem);
            }
            refreshDisplay();
        }
    }

    @Override
    public void addNoticeInfo(HomeNotice noticeInfo) {
        if (noticeInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"addNoticeInfo bean is null"});
            return;
        }

        if (!noticeList.contains(noticeInfo)) {
            AppLogger.info(true, TAG, new Object[]{"add new notice to mCatchesNoticeList"});
            boolean hasThird = false;
            for (HomeNotice homenotice : noticeList) {
                if (homenotice.noticeType == HomeNotice.Type.THIRD_CONECT) {
                    hasThird = true;
                }
            }
            if (hasThird) {
                if (noticeInfo.noticeType == HomeNotice.Type.THIRD_CONECT) {
                    return;
                }
            }
            noticeList.add(0, noticeInfo);
        } else {
            AppLogger.info(true, TAG, new Object[]{"bean already exist in mCatchesNoticeList"});
        }

        refreshDisplay();
    }

    @Override
    public void removeNoticeInfo(HomeNotice noticeInfo) {
        if (noticeInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"removeNoticeInfo bean is null"});
            return;
        }
        if ((noticeList == null) || noticeList.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"removeNoticeInfo mCatchesNoticeList is null or empty"});
        } else {
            if (noticeList.contains(noticeInfo)) {
                noticeList.remove(noticeInfo);
                refreshDisplay();
            }
        }
    }

    @Override
    public List<FeedInfo> getDisplayFeed() {
        return feedList;
    }

    /**
     * Fades from opaque to clear. fillAfter keeps the view clear after the end, and the listener
     * then sets GONE. A negative duration is ignored, while zero is accepted.
     */
    public void setHideAnimation(int duration) {
        if (duration < 0) {
            AppLogger.warn(true, TAG, new Object[]{"setHideAnimation the duration is < 0"});
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(this);
        fadeUpFlag = false;
        startAnimation(alphaAnimation);
    }

    /**
     * Fades from clear to opaque. The listener sets the view VISIBLE at the start so the fade-in
     * can be seen, and fillAfter keeps it opaque.
     */
    public void setShowAnimation(int duration) {
        if (duration < 0) {
            AppLogger.warn(true, TAG, new Object[]{"setShowAnimation the duration is < 0"});
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(this);
        fadeUpFlag = true;
        AppLogger.info(true, TAG, new Object[]{"setShowAnimation startAnimation to show MessageView"});
        startAnimation(alphaAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (fadeUpFlag) {
            AppLogger.info(true, TAG, new Object[]{"onAnimationStart mIsFadeUp is true"});
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fadeUpFlag) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The int is passed on as a color for the close icon filter.
     */
    public void setStyle(int style) {
        setMessageCenterClose(style);
    }

    /**
     * Static entry point that closes the head notice of the given view, the same as tapping close
     * on a notice card.
     */
    public static void closeNoticeFromView(HomeMessageView view) {
        view.closeCurrentNoticeCard();
    }

    @Override
    public void setMessageLayoutVisiable(boolean flag) {
        messageLayoutVisiable = flag;
        refreshDisplay();
    }

    /**
     * ImageView.setColorFilter(int) applies the value as a color with SRC_ATOP mode, so callers
     * must pass a color value, not a resource id.
     */
    private void setMessageCenterClose(int colorId) {
        closeButton.setImageResource(R.drawable.home_message_deepclose);
        closeButton.setColorFilter(colorId);
    }

    public void setHomePageFragment(HomePageFragment homePageFragment) {
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void onResult(int errorCode, String description, @Nullable Object data) {
        if ((errorCode != 0) || !(data instanceof AiLifeDeviceEntity)) {
            return;
        }
        try {
            AiLifeDeviceEntity router = (AiLifeDeviceEntity) data;
            AppLogger.warn(true, TAG, new Object[]{"found_router ,begin bind"});
            DeviceEntityConverter.convert(router);
            DeviceEnvironmentHelper.getInstance();
            Device huaweiDevice = router.getDevice();
            if (huaweiDevice == null) {
                AppLogger.warn(true, TAG, new Object[]{"router deviceinfo is null"});
                return;
            }
            // The device name of the router is copied to the friendly name of its device info.
            huaweiDevice.getDeviceInfo()
                    .setFriendlyName(router.getDeviceName());
            JSON.toJSONString(huaweiDevice);
            AppLogger.warn(true, TAG, new Object[]{"router bind finish"});

            // Uses the head feed at the time the reply arrives, then handles its first button the
            // same way as a feed without a plugin action.
            FeedInfo feedInfo = getFeedInfoByIndex(0);
            if (feedInfo == null) {
                AppLogger.warn(true, TAG, new Object[]{"router feedInfo is null"});
                return;
            }

            List<FeedButtonEntity> buttonsList = feedInfo.getFormat().getButtons();
            if ((buttonsList == null) || buttonsList.isEmpty()) {
                AppLogger.warn(true, TAG, new Object[]{true, "buttons data error"});
                return;
            }

            FeedButtonEntity feedButtonEntity = getFeedButtonByIndex(buttonsList, 0);
            if (feedButtonEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{true, "feedButtonEntity is null"});
                return;
            }
            handleFeedButtonClick(feedButtonEntity);
        } catch (ClassCastException catException) {
            catException.toString();
        }

    }
}
