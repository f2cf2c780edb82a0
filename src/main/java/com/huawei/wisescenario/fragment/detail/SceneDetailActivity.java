/*
 * Shows one scene's details in a collapsing header page and lets the user edit, save, share,
 * delete or receive it. onCreateImpl reads the scene JSON and launch extras from the intent, fills
 * the header, and hands the same extras to a DetailShowFragment, which owns the editable copy of
 * the scene. Which buttons appear and what they do depends on `from`, `sceneAuthorType` and
 * `shareType`. Results from the edit, settings and voice screens come back through
 * onActivityResult, which parses the JSON again and redeploys through the fragment. Network
 * results arrive as messages on SceneDetailHandler, which shows the share sheet, shows a toast or
 * closes the page, and then re-enables the title buttons.
 */
package com.huawei.wisescenario.fragment.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.TextUtilsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.CardPopupMenu;
import com.huawei.hiscenario.ColorResourceMap;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DeepLinkTokenRefresher;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioCheckUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.TokenRefresher;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.ShareThumbLoader;
import com.huawei.hiscenario.WeChatShareHelper;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.VoiceControlUtils;
import com.huawei.hiscenario.BackgroundLoadCallback;
import com.huawei.hiscenario.DeleteConfirmListener;
import com.huawei.hiscenario.AbandonReceiveListener;
import com.huawei.hiscenario.SceneDeleteCallback;
import com.huawei.hiscenario.ActivityBackListener;
import com.huawei.hiscenario.ConfirmButtonHost;
import com.huawei.hiscenario.ShareCodeCallback;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioCardSetting;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.activity.AutoResizeModalActivity;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareFragment;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareInfo;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.view.CustomCollapsingToolbarLayout;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;
import com.huawei.wisescenario.view.blur.BlurView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 场景详情Activity页面
 */
public class SceneDetailActivity extends AutoResizeModalActivity implements BubbleDialogController.ListenerMarker, ConfirmButtonHost {
    /**
     * Logger shared by the activity and its static helpers; the DEEP_LINK prefix marks lifecycle
     * steps of this page in the log.
     */
    public static final Logger LOG = LoggerFactory.getLogger(SceneDetailActivity.class);
    public FragmentManager fragmentManager = null;
    public FragmentTransaction fragmentTransaction;
    public DetailShowFragment detailShowFragment;
    /**
     * Raw scene JSON from the launch intent or from the last edit result; it is the source that
     * both `scenarioDetail` and the fragment's copy are parsed from.
     */
    public String sceneJsonString;
    public View placeholderView;
    /**
     * Activity-side parsed copy of the scene, used for the title, description, background, ids and
     * the voice-control merge; the fragment keeps its own copy, which setResultScenario and
     * onEditMoreClicked read instead.
     */
    public ScenarioDetail scenarioDetail;
    public Toolbar toolbar;
    /**
     * Non-null when the page was opened for an authored template rather than the user's own scene;
     * it switches on the add-scene area, the share icon and the "template" share type, and skips
     * the unsaved-changes prompt on back.
     */
    public String sceneAuthorType;
    public ShareInfo shareInfo;

    public GeneralTitleView mTitleView;
    public ShareFragment shareFragment;

    /**
     * Launch source tag; "fromCardShareDeepLink", "SmartHome-NFC" and "faJump" each change which
     * buttons are shown and what they do.
     */
    public String from;
    public String fromThemeListCard;
    public String themeId;
    public String nameId;
    public String discoveryTabId;
    public String discoveryTabName;

    public CustomCollapsingToolbarLayout collapsingToolbar;
    public HwTextView descriptionView;
    public ColorResourceMap backgroundResourceHolder;
    public AppBarLayout appBarLayout;
    public HwImageView backgroundImage;
    public HwImageView upperImage;
    public BlurView blurView;
    public NestedScrollView scrollView;
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Last AppBarLayout vertical offset seen; it lets onAppBarOffsetChanged skip repeated
     * callbacks and reapply the blur margin after an overscroll zoom is reset.
     */
    public int mOffset;
    public HwButton moreButton;//编辑更多按钮
    public HwButton confirmButton;//完成按钮
    public CardPopupMenu popupWindow;
    /**
     * Distance restoreAppBar scrolls back when the share placeholder is removed;
     * scrollToPlaceholder sets it and restoreAppBar resets it to 0.
     */
    public int scrollOffset;
    /**
     * Three-state flag: null until scrollToPlaceholder runs, true when it collapsed the app bar
     * and restoreAppBar must expand it again, false when no restore is needed.
     */
    public Boolean expandedFlag = null;
    /**
     * Extra scale added per 48 dp of overscroll; initView sets it to 96 dp divided by the header
     * height, so the default of 1 is only used before initView runs.
     */
    public float scaleFactor = 1F;
    /**
     * Top margin of the blur view when the app bar is not offset: the header height minus the
     * corner radius, so the blur overlaps the rounded corner.
     */
    public int headerHeightOffset;
    /**
     * Whether the scene was on the home quick menu before the settings screen opened; openSettings
     * sets it, and the 5000 result compares it with the new choice to pick the click record to
     * log.
     */
    public boolean quickMenuEnabled = false;
    /**
     * Share mode from the intent (0 when absent); isSharedType treats 3 and 4 as a share that is
     * only viewed, and other values as a share that must be accepted or abandoned.
     */
    public int shareType;

    /**
     * Created first in onCreateImpl, before the early finish, so static getHandler never returns
     * null once creation has started.
     */
    public SafeHandlerEx handler;

    /**
     * Logs construction so deep-link launches can be traced from the first moment the activity
     * exists.
     */
    public SceneDetailActivity() {
        LOG.info("DEEP_LINK SceneDetailActivity");
    }

    /**
     * Static forwarders like this take the activity as an explicit argument and simply read a
     * field or call the matching instance method.
     */
    public static AutoScreenColumn getAutoScreenColumn(SceneDetailActivity activity) {
        return activity.mAutoScreenColumn;
    }

    /**
     * Stores the share info on the activity and returns the same object so a caller can assign and
     * use it in one expression.
     */
    public static ShareInfo setShareInfo(SceneDetailActivity activity, ShareInfo shareInfo) {
        activity.shareInfo = shareInfo;
        return shareInfo;
    }

    public static void requestDelete(SceneDetailActivity activity, String sceneId) {
        activity.deleteScenario(sceneId);
    }

    public static void logClick(SceneDetailActivity activity, String s, String scenarioCardId) {
        activity.reportClick(s, scenarioCardId);
    }

    public static NestedScrollView getScrollView(SceneDetailActivity activity) {
        return activity.scrollView;
    }

    public static void leaveToDiscover(SceneDetailActivity activity) {
        activity.openHilinkDiscover();
    }

    public static String getFrom(SceneDetailActivity activity) {
        return activity.from;
    }

    public static SafeHandlerEx getHandler(SceneDetailActivity activity) {
        return activity.handler;
    }

    public static void returnResult(SceneDetailActivity activity) {
        activity.setResultScenario();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("DEEP_LINK onCreateImpl");
        super.onCreateImpl(savedInstanceState);
        // The lifecycle owner passed is this activity, so the handler is tied to the page's
        // lifecycle while holding the activity only weakly.
        handler = new SceneDetailHandler(this, this);

        // A restored instance on a pad in the landscape mode that DensityUtils checks is closed at
        // once; onConfigurationChanged recreates the page on every change, so this path stops a
        // rebuilt page in that layout.
        if ((savedInstanceState != null) && DensityUtils.isPadLandscapeMagic(this)) {
            finish();
            return;
        }

        DeepLinkTokenRefresher.refreshAccessToken();

        setContentView(R.layout.hiscenario_activity_scenes_details);
        // init must come before getInstance so that setupImmersive and the status-bar height
        // lookups below see an initialised helper.
        SceneWindowStyleUtils.init();
        SceneWindowStyleUtils.getInstance().setupImmersive(this, mAutoScreenColumn.isScreenNormal());
        WeChatShareHelper.instance.initWeChat(this);
        // Extras are read through a wrapper around the launch intent; a missing string extra
        // yields null, and a missing shareType yields 0.
        Intent intent = new SafeIntent(getIntent());
        sceneJsonString = intent.getStringExtra("sceneJsonString");
        sceneAuthorType = intent.getStringExtra("sceneAuthorType");
        from = intent.getStringExtra("from");
        fromThemeListCard = intent.getStringExtra("fromThemeListCard");
        themeId = intent.getStringExtra("themeId");
        nameId = intent.getStringExtra("nameId");
        discoveryTabId = intent.getStringExtra("hiscenario_discovery_tab_id");
        discoveryTabName = intent.getStringExtra("hiscenario_discovery_tab_name");
        shareType = intent.getIntExtra("shareType", 0);

        initView();
        // These casts assume the header content, title view and toolbar are direct children of a
        // CollapsingToolbarLayout in the inflated layout; another parent type would make the cast
        // fail at start-up.
        CollapsingToolbarLayout.LayoutParams headerContentParam = (CollapsingToolbarLayout.LayoutParams) FindBugs.cast(findViewById(R.id.layout_header_content).getLayoutParams());
        CollapsingToolbarLayout.LayoutParams mTitleViewParam = (CollapsingToolbarLayout.LayoutParams) FindBugs.cast(mTitleView.getLayoutParams());
        CollapsingToolbarLayout.LayoutParams toolBarParam = (CollapsingToolbarLayout.LayoutParams) FindBugs.cast(toolbar.getLayoutParams());
        int vh = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        // On a normal full screen the content is drawn under the status bar, so the title and
        // toolbar move down by its height; the header content moves down in every mode.
        if (mAutoScreenColumn.isScreenNormal()) {
            mTitleViewParam.topMargin = mTitleViewParam.topMargin + vh;
            toolBarParam.topMargin = toolBarParam.topMargin + vh;
        }
        headerContentParam.topMargin = headerContentParam.topMargin + vh;
        // Both title margins use the left edge width, so the title gets the same inset on both
        // sides.
        mTitleViewParam.leftMargin = HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
        mTitleViewParam.rightMargin = HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();

        // With no scene JSON the header stays empty and the fragment is still created below with a
        // null scene string.
        if (!TextUtils.isEmpty(sceneJsonString)) {
            try {
                // The header is 16:9 of the usable modal width, rounded down; for example a width
                // of 1080 gives 9720 / 16 = 607 px.
                int bgHeight = mAutoScreenColumn.getUsableWidthForModal() * 9 / 16;
                scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
                if (scenarioDetail != null && scenarioDetail.getScenarioCard() != null) {
                    // A layout direction of 1 is right-to-left, so the collapsed and expanded
                    // titles are anchored to the end edge instead of the default start.
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == 1) {
                        collapsingToolbar.setCollapsedTitleGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        collapsingToolbar.setExpandedTitleGravity(Gravity.END | Gravity.TOP);
                    }
                    collapsingToolbar.setTitle(scenarioDetail.getScenarioCard().getTitle());
                    // Phones add another 12 dp to the card margin for the expanded title; pads use
                    // the card margin alone. The top margin centres the title in the header, as
                    // worked in computeTitleTopMargin.
                    collapsingToolbar.setExpandedTitleMargin(DensityUtils.isPad(this) ? mAutoScreenColumn.getCardLRMargin() :
                        mAutoScreenColumn.getCardLRMargin() + ScenarioUtils.dpToPx(12.0F), computeTitleTopMargin(bgHeight), 0, 0);
                    descriptionView.setText(scenarioDetail.getScenarioCard().getDescription());
                    updateCollapsedTitleStyle();

                    // The colour map must exist before setBackground, which reads its
                    // backgroundResIds for any background that is not a remote image.
                    backgroundResourceHolder = new ColorResourceMap(this);
                    setBackground(scenarioDetail.getScenarioCard().getBackgroundColor());
                    //该模板的场景不允许编辑
                    if ("999880366643200000".equals(scenarioDetail.getScenarioCard().getTemplateId())) {
                        moreButton.setEnabled(false);
                    }
                }
            } catch (ScenarioException e) {
                // A parse failure leaves scenarioDetail null and the header empty, but the page
                // still continues to build the fragment.
                LOG.error("Failed to init data");
            }
        }
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets the same launch extras under the same keys and is placed into
        // flt_action with replace, so only one detail fragment sits in that container.
        detailShowFragment = new DetailShowFragment();
        Bundle args = new Bundle();
        args.putString("sceneJsonString", sceneJsonString);
        args.putString("sceneAuthorType", sceneAuthorType);
        args.putString("fromThemeListCard", fromThemeListCard);
        args.putString("from", from);
        args.putString("themeId", themeId);
        args.putString("nameId", nameId);
        args.putString("hiscenario_discovery_tab_id", discoveryTabId);
        args.putString("hiscenario_discovery_tab_name", discoveryTabName);
        args.putInt("shareType", shareType);
        detailShowFragment.setArguments(args);
        fragmentTransaction.replace(R.id.flt_action, detailShowFragment);
        fragmentTransaction.commit();
        // A card-share deep link hides the menu button. Back then either leaves to discovery
        // (view-only share types 3 and 4) or asks whether to abandon receiving the scene.
        if ("fromCardShareDeepLink".equals(from)) {
            mTitleView.getRightImageButton().setVisibility(View.GONE);
            if (isSharedType()) {
                mTitleView.getLeftImageButton().setOnClickListener(this::onLeaveClicked);
            } else {
                mTitleView.getLeftImageButton().setOnClickListener(this::onAbandonClicked);
            }
        } else {
            mTitleView.getRightImageButton().setOnClickListener(this::showMorePopupMenu);
            mTitleView.getLeftImageButton().setOnClickListener(this::detailToobarBack);
        }
        mTitleView.getRightImageButton().setOnClickListener(this::showMorePopupMenu);
        // For an authored template the right button turns into a share icon, except inside the
        // voice assistant or in a share deep link, where it is disabled and hidden.
        if (sceneAuthorType != null) {
            if (!AppUtils.isInVAssistant() && !"fromCardShareDeepLink".equals(from)) {
                mTitleView.setRightDrawable(R.drawable.hiscenario_layer_drawable_share_white);
                mTitleView.getRightImageButton().setOnClickListener(this::onShareClicked);
            } else {
                mTitleView.getRightImageButton().setEnabled(false);
                mTitleView.getRightImageButton().setVisibility(View.INVISIBLE);
            }
        }
        initPopupWindow();
        // NFC launches disable and hide both right-hand title buttons. SceneDetailHandler
        // re-enables them after any message but does not change their visibility.
        if ("SmartHome-NFC".equals(from)) {
            mTitleView.getRightImageButton().setEnabled(false);
            mTitleView.getrightImageButtonSecondToLast().setEnabled(false);
            mTitleView.getRightImageButton().setVisibility(View.INVISIBLE);
            mTitleView.getrightImageButtonSecondToLast().setVisibility(View.INVISIBLE);
        }
        LinearLayout bottomButtonArea = (LinearLayout) findViewById(R.id.bottom_button_area);
        int cardLRMargin = mAutoScreenColumn.getCardLRMargin();
        // The bottom button row uses the card side margins horizontally and 24 dp above and below.
        bottomButtonArea.setPadding(cardLRMargin, ScenarioUtils.dpToPx(24.0F), cardLRMargin, ScenarioUtils.dpToPx(24.0F));
        ViewGroup addSceneArea = findViewById(R.id.add_scene_area);
        // The add-scene area replaces the edit/save row for authored templates and for view-only
        // shared scenes; the half-height placeholder is hidden with it.
        if (sceneAuthorType != null || ("fromCardShareDeepLink".equals(from) && isSharedType())) {
            bottomButtonArea.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            addSceneArea.setVisibility(View.VISIBLE);

        } else {
            addSceneArea.setVisibility(View.GONE);
            bottomButtonArea.setVisibility(View.VISIBLE);
        }

        // Runs last so that the add-scene button in the area just made visible gets its click
        // handler and its faJump label.
        bindAddSceneButton();
        LOG.info("DEEP_LINK onCreateImpl end");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wrapper is built even when data is null, so the extras reads below return null,
        // false or their defaults instead of throwing.
        SafeIntent safeIntent = new SafeIntent(data);
        if (resultCode == 4000) {
            String sceneJson = safeIntent.getStringExtra("sceneJson");
            // An empty edit result is ignored, so the current scene stays shown and nothing is
            // redeployed.
            if (TextUtils.isEmpty(sceneJson)) {
                return;
            }
            sceneJsonString = sceneJson;
            // The fragment receives the new JSON before the activity reparses it, so both copies
            // come from the same string.
            detailShowFragment.updateSceneJson(sceneJson);
            if (TextUtils.isEmpty(sceneJsonString)) {
                LOG.error("sceneJsonString is empty");
                return;
            }
            try {
                scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
            } catch (ScenarioException e) {
                LOG.error("parse sceneJsonString failed");
            }
            collapsingToolbar.setTitle(scenarioDetail.getScenarioCard().getTitle());
            descriptionView.setText(scenarioDetail.getScenarioCard().getDescription());
            setBackground(scenarioDetail.getScenarioCard().getBackgroundColor());
            // Redeploys the updated scene through the fragment's permission-then-deploy path.
            refreshDetailShow();
        } else if (resultCode == 5000) {
            ScenarioCard scenarioCard = scenarioDetail.getScenarioCard();
            int type = scenarioCard.getType();
            // Only card types 0 and 1 store the home-page flag. It is written both to the
            // fragment's copy and to the activity's copy of the card, so the saved scene and the
            // menu state agree.
            if (type == 0 || type == 1) {
                boolean addHomePage = safeIntent.getBooleanExtra("intent_key_scene_add_home_page_flag", false);
                setQuickMenu(detailShowFragment.getScenarioDetail().getScenarioCard(), addHomePage);
                setQuickMenu(scenarioCard, addHomePage);
                // quickMenuEnabled still holds the state from before settings opened, so going
                // from on to off records a hide click and going from off to on records a show
                // click.
                if (quickMenuEnabled && !addHomePage) {
                    ReportHelper.clickRecords.put("click_hide_card_scenario", "click_hide_card_scenario");
                }
                if (!quickMenuEnabled && addHomePage) {
                    ReportHelper.clickRecords.put("click_show_card_scenario", "click_show_card_scenario");
                }
            }
        } else if (resultCode == 101) {
            String[] keyWords = safeIntent.getStringArrayExtra("keyWords");
            List<ScenarioInfo> flow = scenarioDetail.getFlow();
            boolean needUpdate = false;
            if (flow != null) {
                // 新的语音事件加入含手动事件的触发条件中，没有则加入第一个
                List<ScenarioTriggerEvent> targetEvents = flow.get(0).getTrigger().getEvents();
                boolean voiceEventFound = false;
                boolean nullInfoFound = false;
                // Stops at the first voice-control event and updates its keywords in place. A null
                // flow entry aborts the whole merge, so needUpdate stays false and nothing is
                // saved.
                for (ScenarioInfo info : flow) {
                    if (info == null) {
                        nullInfoFound = true;
                        break;
                    }
                    List<ScenarioTriggerEvent> infoEvents = info.getTrigger().getEvents();
                    for (ScenarioTriggerEvent event : infoEvents) {
                        if (event.getEventType().equals("events.huawei.hivoice.voiceControl")) {
                            VoiceControlUtils.attachVoiceParams(event, keyWords, this);
                            voiceEventFound = true;
                            break;
                        }
                        if (event.getEventType().equals("huawei.events.manualEvent")) {
                            targetEvents = infoEvents;
                        }
                    }
                    if (voiceEventFound) {
                        break;
                    }
                }
                if (!nullInfoFound) {
                    // With no existing voice event, a new one built from the keywords is appended
                    // to the chosen target list; either way the scene now needs saving.
                    if (!voiceEventFound) {
                        targetEvents.add(VoiceControlUtils.createVoiceTriggerEvent(keyWords, this));
                    }
                    needUpdate = true;
                }
            }
            if (needUpdate) {
                // Renders the raw manual-event template into JSON for a possible extra trigger; a
                // parse failure leaves manualEvent null and skips that step.
                String manualEventJson = TemplateRenderer.render(FileUtils.readInputStream(getResources()
                    .openRawResource(R.raw.hiscenario_template_create_event_manual)), this);
                ScenarioTriggerEvent manualEvent = null;
                try {
                    manualEvent = GsonUtils.fromJson(manualEventJson, ScenarioTriggerEvent.class);
                } catch (ScenarioException e) {
                    LOG.error("parse actionEventModule failed");
                }
                if (manualEvent != null) {
                    boolean hasManualEvent = false;
                    // The search for an existing manual event only runs when the template really
                    // is a manual event; otherwise hasManualEvent stays false and the template
                    // event is added anyway.
                    if (manualEvent.getEventType().equals("huawei.events.manualEvent")) {
                        for (ScenarioInfo info : scenarioDetail.getFlow()) {
                            for (ScenarioTriggerEvent event : info.getTrigger().getEvents()) {
                                if (event.getEventType().equals("huawei.events.manualEvent")) {
                                    hasManualEvent = true;
                                    break;
                                }
                            }
                            if (hasManualEvent) {
                                break;
                            }
                        }
                    }
                    // Adds the template event with a fresh random id to the first flow. If
                    // ScenarioHelper counts it as a trigger type, the trigger logic becomes "any"
                    // so either event can fire the scene, and then
                    // ScenarioHelper.removeReverseFlows runs on the flows.
                    if (!hasManualEvent) {
                        ScenarioInfo firstInfo = scenarioDetail.getFlow().get(0);
                        manualEvent.setEventId(UUID.randomUUID().toString());
                        firstInfo.getTrigger().getEvents().add(manualEvent);
                        if (ScenarioHelper.isTriggerEventType(manualEvent.getEventType())) {
                            firstInfo.getTrigger().setEventLogic("any");
                        }
                        ScenarioHelper.removeReverseFlows(scenarioDetail.getFlow());
                    }
                }
                // After a voice change the card is forced to type 0 with the quick-menu flag on.
                // The serialised activity copy then replaces the fragment's scene before it is
                // redeployed.
                scenarioDetail.getScenarioCard().setType(0);
                setQuickMenu(scenarioDetail.getScenarioCard(), true);
                detailShowFragment.updateSceneJson(GsonUtils.toJson(scenarioDetail));
                refreshDetailShow();
            }
        } else {
            LOG.info("don't handle the result");
        }
    }

    /**
     * Writes 1 or 0 into the card's quick-menu setting, creating a settings object holding only
     * that flag when the card has none.
     */
    public final void setQuickMenu(ScenarioCard card, boolean enabled) {
        ScenarioCardSetting settings = card.getSettings();
        if (settings != null) {
            settings.setQuickMenu(enabled ? 1 : 0);
        } else {
            card.setSettings(new ScenarioCardSetting.ScenarioCardSettingBuilder().quickMenu(enabled ? 1 : 0).build());
        }
    }

    /**
     * Picks a collapsed-title style by comparing the title's drawn width with the space left after
     * the margins and 204 dp for the buttons; authored templates always keep the normal style.
     */
    public final void updateCollapsedTitleStyle() {
        if (sceneAuthorType != null) {
            collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapseTitleText);
        } else {
            //总的文本宽度
            int availableWidth = SceneWindowStyleUtils.getScreenWidth(getBaseContext()) - mAutoScreenColumn.getCardLRMargin() * 2;
            //去掉右侧按钮宽度
            availableWidth -= ScenarioUtils.dpToPx(204.0F);
            //文本宽度
            int titleTextWidth = (int) new Paint().measureText(String.valueOf(collapsingToolbar.getTitle()));
            // Large fonts with a wide title get the Little style; otherwise the style follows the
            // title width.
            if (AppSignatureUtils.isLargeFontScale() && ScenarioUtils.dpToPx(titleTextWidth * 2) > availableWidth) {
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapseTitleTextLittle);
            } else if (ScenarioUtils.dpToPx(titleTextWidth) > availableWidth) {
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapseTitleTextSmall);
            } else {
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapseTitleText);
            }
        }
    }

    /**
     * Share types 3 and 4 are the view-only shares: back leaves to discovery, and the save and
     * edit buttons are used instead of accept and cancel.
     */
    public final boolean isSharedType() {
        return shareType == 3 || shareType == 4;
    }

    /**
     * 展示分享页面
     *
     * @param activity 当前Activity
     */
    public static void showShareFragment(SceneDetailActivity activity) {
        String url = activity.shareInfo.getUrl();
        // A null or empty description is sent as an empty subtitle.
        String sceneDescription = TextUtils.isEmpty(activity.scenarioDetail.getScenarioCard().getDescription()) ? ""
                : activity.scenarioDetail.getScenarioCard().getDescription();
        String userName = TokenRefresher.INSTANCE.mToken.getNickName();
        String shareTitle = activity.getResources()
            .getString(R.string.hiscenario_card_share_title, userName, activity.scenarioDetail.getScenarioCard().getTitle());
        String clipBoardTitle = activity.getResources().getString(R.string.hiscenario_card_share_clipboard_title);
        // The reported source page depends on whether the scene is an authored template or the
        // user's own card.
        String whereFrom = activity.sceneAuthorType != null ? "page_discover_see_scenario" : "page_mine_carddetail_scenario";
        Bundle bundle = SharedHelpers.createBundle("shareUrl", url, "shareTitle", shareTitle);
        bundle.putString("shareSubTitle", sceneDescription);
        bundle.putString("shareId", "");
        bundle.putString("whereFrom", whereFrom);
        bundle.putString("clipBoardTitle", clipBoardTitle);
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setArguments(bundle);
        activity.shareFragment = shareFragment;
        // A background that is a web image also gives the share sheet a thumbnail; colour keys
        // give none.
        if (activity.scenarioDetail.getScenarioCard().getBackgroundColor().contains("http")) {
            ShareThumbLoader.loadShareThumb(activity.scenarioDetail.getScenarioCard().getBackgroundColor(), activity.shareFragment);
        }
        if (activity.shareFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().show(activity.shareFragment).commitNow();
        } else {
            // commitAllowingStateLoss lets the add go through even when it runs after the activity
            // has saved its state, which a fragment commit would otherwise reject.
            activity.getSupportFragmentManager().beginTransaction().add(activity.shareFragment, ShareFragment.class.getName()).commitAllowingStateLoss();
        }
    }


    /**
     * Finds the header views and computes the header sizes; it reads `from` and shareType, so the
     * intent must be parsed first.
     */
    public final void initView() {
        descriptionView = findViewById(R.id.detail_ttv_desc);
        appBarLayout = findViewById(R.id.app_bar);
        int bgHeight = mAutoScreenColumn.getUsableWidthForModal() * 9 / 16;
        // This reduces to 96 dp divided by the header height: with 96 dp = 288 px and a header of
        // 607 px the factor is about 0.474.
        scaleFactor = (float) (ScenarioUtils.dpToPx(96.0F) + bgHeight) / (float) bgHeight - 1F;
        // Example: a 607 px header with a 48 px corner radius gives a blur top margin of 559 px
        // when the app bar is at rest.
        headerHeightOffset = mAutoScreenColumn.getUsableWidthForModal() * 9 / 16 - (int) getResources().getDimension(R.dimen.hiscenario_corner_radius);

        blurView = findViewById(R.id.blurView);
        RelativeLayout.LayoutParams blurViewLayoutParams = (RelativeLayout.LayoutParams) FindBugs.cast(blurView.getLayoutParams());
        blurViewLayoutParams.setMargins(0, headerHeightOffset, 0, 0);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        moreButton = findViewById(R.id.button_more);
        confirmButton = findViewById(R.id.button_confirm);
        // In a share deep link that must be accepted, the two bottom buttons become cancel and
        // confirm-receive; every other case keeps edit and save.
        if ("fromCardShareDeepLink".equals(from)) {
            if (isSharedType()) {
                moreButton.setText(getString(R.string.hiscenario_detail_button_edit));
                confirmButton.setText(getString(R.string.hiscenario_detail_save_success_toast));
                confirmButton.setOnClickListener(this::onSaveClicked);
                moreButton.setOnClickListener(this::onEditMoreClicked);
            } else {
                moreButton.setText(getString(R.string.hiscenario_cancel));
                confirmButton.setText(getString(R.string.hiscenario_confirm_receive));
                confirmButton.setEnabled(true);
                confirmButton.setOnClickListener(this::onConfirmReceive);
                moreButton.setOnClickListener(this::onCancelReceive);
            }
        } else {
            moreButton.setText(getString(R.string.hiscenario_detail_button_edit));
            confirmButton.setText(getString(R.string.hiscenario_detail_save_success_toast));
            confirmButton.setOnClickListener(this::onSaveClicked);
            moreButton.setOnClickListener(this::onEditMoreClicked);
        }

        backgroundImage = findViewById(R.id.detail_theme_image_background);
        upperImage = findViewById(R.id.detail_theme_image_upper);
        int headerHeight = mAutoScreenColumn.getUsableWidthForModal() * 9 / 16;

        LinearLayout.LayoutParams descriptionParam = (LinearLayout.LayoutParams) FindBugs.cast(descriptionView.getLayoutParams());
        // The description sits below the centred title: the title margin plus 30 dp on a normal
        // screen or 3 dp otherwise, plus 18 dp more for large font scales.
        descriptionParam.topMargin = computeTitleTopMargin(headerHeight)
            + ScenarioUtils.dpToPx(mAutoScreenColumn.isScreenNormal() ? 30.0F : 3.0F)
            + (AppSignatureUtils.isLargeFontScale() ? ScenarioUtils.dpToPx(18.0F) : 0);
        descriptionParam.leftMargin = HorizontalPaddingUtil.getInstance().getLeftEdgeWidth() + descriptionParam.leftMargin;

        backgroundImage.getLayoutParams().height = headerHeight;
        upperImage.getLayoutParams().height = headerHeight;
        // The background, upper image and app bar all share the 16:9 header height, so the images
        // fill the app bar exactly.
        appBarLayout.getLayoutParams().height = headerHeight;

        toolbar = findViewById(R.id.scene_toolbar);
        mTitleView = findViewById(R.id.gtv_title_view);
        scrollView = findViewById(R.id.nested_scroll_view);
        OverScrollLayout overScroll = findViewById(R.id.overScrollLayout);
        overScroll.setVerticalScrollListener(this::onOverScroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        placeholderView = findViewById(R.id.view_place_holder);
        // The placeholder is half the screen height; it is shown under the content so the list can
        // scroll far enough while the share sheet covers the lower part.
        placeholderView.getLayoutParams().height = mAutoScreenColumn.getHeightInPx() / 2;
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
    }


    /**
     * AppBar 滚动监听回调事件
     *
     * @param appBarLayout 滚动元素
     * @param offset       appbar偏移量
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports offsets of 0 or less, 0 meaning not scrolled; repeated identical
        // offsets are ignored.
        if (mOffset == offset) {
            // 如果上次和这次的偏移是相同的，就不需要处理了
            return;
        }

        int visibility = descriptionView.getVisibility();
        // The description only shows while the app bar is at offset 0 and is removed as soon as it
        // starts to scroll.
        if (offset == 0) {
            if (visibility != View.VISIBLE) {
                descriptionView.setVisibility(View.VISIBLE);
            }
        } else {
            if (visibility != View.GONE) {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // Any zoom left over from an overscroll is reset to 1 before the blur is moved, first
        // putting the blur back at the old offset and then at the new one.
        if (!ScenarioUtils.nearlyEquals(1.0f, backgroundImage.getScaleX())) {
            backgroundImage.setScaleX(1f);
            backgroundImage.setScaleY(1f);
            updateImageScale(mOffset);
        }
        mOffset = offset;
        updateImageScale(offset);
    }


    /**
     * Zooms both header images while the list is pulled past its top, but only when
     * isAppBarCollapsed reports an offset of 0.
     */
    private void onOverScroll(int scrollOffset) {
        if (!isAppBarCollapsed()) {
            return;
        }

        float scaleX = 1F;
        if (scrollOffset != 0) {
            // Scale grows linearly with the pull: with 48 dp = 144 px and a factor of 0.474, a
            // pull of 144 px gives 1 + 1 × 0.474 = 1.474.
            scaleX += (float) scrollOffset / (float) ScenarioUtils.dpToPx(48.0F) * scaleFactor;
        }
        backgroundImage.setScaleX(scaleX);
        backgroundImage.setScaleY(scaleX);
        upperImage.setScaleX(scaleX);
        upperImage.setScaleY(scaleX);
        // The blur margin follows the raw overscroll distance, so it moves down with the zoomed
        // image.
        updateImageScale(scrollOffset);
    }

    /**
     * Any normal scroll of the content cancels a leftover overscroll zoom and puts the blur back
     * at the last app bar offset.
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!ScenarioUtils.nearlyEquals(1.0f, backgroundImage.getScaleX())) {
            backgroundImage.setScaleX(1f);
            backgroundImage.setScaleY(1f);
            updateImageScale(mOffset);
        }
    }

    /**
     * 根据滑动距离更新模糊视图的上边距
     *
     * @param offset 滑动距离
     */
    public final void updateImageScale(int offset) {
        // The blur's top margin is headerHeightOffset plus the offset; for example 559 + (-100) =
        // 459 px when the app bar has scrolled up 100 px.
        RelativeLayout.LayoutParams blurViewLayoutParams = (RelativeLayout.LayoutParams) FindBugs.cast(blurView.getLayoutParams());
        blurViewLayoutParams.setMargins(0, headerHeightOffset + offset, 0, 0);
        blurView.requestLayout();
    }

    /**
     * The same add-scene button runs onAddSceneClicked; for faJump launches it is relabelled to
     * execute-and-add.
     */
    public final void bindAddSceneButton() {
        findViewById(R.id.marketPageAddScene).setOnClickListener(this::onAddSceneClicked);
        if ("faJump".equals(from)) {
            HwButton addSceneButton = findViewById(R.id.marketPageAddScene);
            addSceneButton.setText(R.string.hiscenario_execute_and_add);
        }
    }

    /**
     * Closes a visible share sheet, then disables the share button until SceneDetailHandler
     * handles the next message. A user who has not yet accepted the privacy notice sees it first;
     * otherwise the share code is requested at once.
     */
    private void onShareClicked(View view) {
        if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isHidden()) {
            shareFragment.dismiss();
        }
        mTitleView.getRightImageButton().setEnabled(false);
        Context context = getBaseContext();
        PLSharedPreferences isAllowShowPrivacyDialog = new PLSharedPreferences(context, "hiscenario_privacy_data");
        if (!isAllowShowPrivacyDialog.getBoolean("isAllowShowPrivacyDialog", false)) {
            showPrivacyDialog();
        } else {
            fetchShareCode();
        }
    }

    /**
     * The notice can only be closed with its positive button, which stores acceptance and then
     * fetches the share code.
     */
    public void showPrivacyDialog() {
        View contentView = View.inflate(this, R.layout.hiscenario_scene_user_privacy_dialog, null);

        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
        builder.title = getString(R.string.hiscenario_card_user_informed);
        String positiveText = getString(R.string.hiscenario_know_it).toUpperCase(Locale.ENGLISH);
        DialogInterface.OnClickListener positiveListener = this::onPrivacyConfirmed;
        builder.positiveText = positiveText;
        builder.positiveListener = positiveListener;
        builder.contentView = contentView;
        Dialog dialog = builder.build();

        TextView textView = contentView.findViewById(R.id.tv_sub_title);
        textView.setMovementMethod(new ScrollingMovementMethod());

        //隐私弹出框，只能点击确定进行消失
        dialog.setCanceledOnTouchOutside(false);
        PLSharedPreferences isAllowShowPrivacyDialog = new PLSharedPreferences(this, "hiscenario_privacy_data");
        // The preference is checked again here, so if it is already set the dialog is skipped and
        // the share code is fetched at once.
        if (!isAllowShowPrivacyDialog.getBoolean("isAllowShowPrivacyDialog", false)) {
            dialog.show();
        } else {
            fetchShareCode();
        }
    }

    /**
     * 获取分享码
     */
    public final void fetchShareCode() {
        String userNickname = TokenRefresher.INSTANCE.mToken.getNickName();
        String userIconUrl = TokenRefresher.INSTANCE.mToken.getAvatarUri();
        String sceneId = scenarioDetail.getScenarioCard().getScenarioCardId();
        ShareInfo info = new ShareInfo(null, sceneId, userNickname, userIconUrl, null, null);
        String shareType = sceneAuthorType != null ? "template" : "scenario";
        info.setType(shareType);
        NetworkServiceProvider.createNetworkService().getShareCode(info).enqueue(new ShareCodeCallback(this));
    }

    /**
     * The flag is saved before fetching, so the notice does not show again even if the request
     * fails.
     */
    private void onPrivacyConfirmed(DialogInterface dialog, int which) {
        PLSharedPreferences isAllowShowPrivacyDialog = new PLSharedPreferences(this, "hiscenario_privacy_data");
        isAllowShowPrivacyDialog.putBoolean("isAllowShowPrivacyDialog", true);
        fetchShareCode();
        dialog.dismiss();
    }

    /**
     * 计算标题的上边距
     *
     * @param bgHeight 标题背景的高度
     */
    public final int computeTitleTopMargin(int bgHeight) {
        int statusBarHeight = mAutoScreenColumn.isScreenNormal() ? SceneWindowStyleUtils.getInstance().getStatusBarHeight() : 0;
        int topHeight = ScenarioUtils.dpToPx(56.0F) + statusBarHeight;
        int iconHeight = ScenarioUtils.dpToPx(39.0F);
        // Example at density 3 on a normal screen with a 90 px status bar and a 607 px header:
        // topHeight is 168 + 90 = 258, (607 - 258 - 129) / 2 = 110, 110 + 258 - 90 = 278, minus
        // 117 / 2 = 58 gives 220 px, and a large font takes another 90 px off.
        int topMargin = (bgHeight - topHeight - ScenarioUtils.dpToPx(43.0F)) / 2 + topHeight
            - (mAutoScreenColumn.isScreenNormal() ? SceneWindowStyleUtils.getInstance().getStatusBarHeight() : 0)
            - iconHeight / 2 - (AppSignatureUtils.isLargeFontScale() ? ScenarioUtils.dpToPx(30.0F) : 0);
        return topMargin;
    }

    /**
     * 显示弹窗
     */
    public void showMorePopupMenu(View view) {
        // The menu is not opened while a bubble dialog from BubbleDialogController is showing.
        if (BubbleDialogController.dialogShowing) {
            return;
        }

        reportClick("click_right_up_icon_scenario", scenarioDetail.getScenarioCard().getScenarioCardId());
        if (mAutoScreenColumn.isScreenNormal()) {
            // Fixed pixel offsets place the menu below and to the left of the menu button on a
            // normal screen.
            popupWindow.showAsDropDown(view, -438, -24);
        } else {
            ImageButton memuButton = mTitleView.getRightImageButton();
            int[] loc = new int[2];
            memuButton.getLocationOnScreen(loc);
            int viewX = loc[0];
            int popWindow = popupWindow.getWidth();
            int splitScreenRightWidth = SceneWindowStyleUtils.getScreenWidth(this);
            int lrMarginForModal = mAutoScreenColumn.getLrMarginForModal();
            // In other window modes the x offset is worked out from the button's screen position
            // so the menu's right edge sits inside the modal margin. Example: button x 1000,
            // screen 1200, menu 400, margin 50 give 1200 - 400 - 50 = 750, leftWidth 250 and
            // offsetX -316.
            int leftWidth = viewX - (splitScreenRightWidth - popWindow - lrMarginForModal);
            if (DensityUtils.isPadLandscapeMagic(this)) {
                popupWindow.showAsDropDown(view, -438, -24);
            }
            int offsetX = -leftWidth - 66;
            popupWindow.showAsDropDown(view, offsetX, -24);
        }
    }


    /**
     * 点击删除
     */
    private void onDeleteClicked(View view, int position) {
        // Deleting always goes through a confirmation dialog; the network delete only runs from
        // DeleteConfirmListener.
        reportClick("click_delete_scenario", scenarioDetail.getScenarioCard().getScenarioCardId());
        String message = getString(R.string.hiscenario_double_check_delete);
        showDeleteConfirm(message);
    }

    /**
     * 保存点击事件
     */
    public void onSaveClicked(View view) {
        // The confirm button is disabled at once. If the fragment was editable it leaves edit mode
        // and its action list is refreshed before the scene is redeployed.
        setConfirmEnabled(false);
        if (detailShowFragment.isEditable()) {
            detailShowFragment.setEditMode(false);
            refreshActionList();
        }
        refreshDetailShow();
        ReportHelper.clickRecords.put("page_mine_carddetail_scenario", "page_mine_carddetail_scenario");
    }

    public final void refreshDetailShow() {
        // Saves the scene shown: its devices are checked and it is deployed again.
        detailShowFragment.requestPermissionsForDeploy();
    }

    /**
     * Sends a network delete for the scene id and hands the response to SceneDeleteCallback; the
     * handler's message 1 closes the page and refreshes the list.
     */
    public final void deleteScenario(String sceneId) {
        NetworkServiceProvider.createNetworkService().delete(sceneId).enqueue(new SceneDeleteCallback(this));
    }


    /**
     * toolbar 返回点击事件
     */
    public void detailToobarBack(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (BubbleDialogController.dialogShowing) {
            return;
        }

        detailShowFragment.setEditable(false);
        if (sceneAuthorType == null && detailShowFragment.isSceneChanged()) {
            detailShowFragment.showBackConfirmDialog(new ActivityBackListener(this));
            return;
        }
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the fragment's latest scene.
        setResultScenario();
        super.onBackPressed();
    }

    /**
     * Returns the fragment's current scene, not the activity's copy, as JSON under result code
     * 4995.
     */
    public final void setResultScenario() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("sceneJsonString", GsonUtils.toJson(detailShowFragment.getScenarioDetail()));
        setResult(4995, returnIntent);
    }

    /**
     * 配置变化时重建页面
     *
     * @param newConfig newConfig 当前的屏幕参数
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In a share deep link, back either leaves to discovery or asks to abandon the scene. The
        // method then returns false for every key without calling the superclass, so the default
        // key handling does not run.
        if ("fromCardShareDeepLink".equals(from)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isSharedType()) {
                    openHilinkDiscover();
                } else {
                    showAbandonReceiveDialog();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables the confirm button so changes can be saved, then opens the create screen with the
     * fragment's current scene under request code 100; NFC launches ask it to pre-select.
     */
    public final void onEditMoreClicked(View view) {
        reportClick("click_edit_more_scenario", scenarioDetail.getScenarioCard().getScenarioCardId());
        setConfirmEnabled(true);
        Intent intent = new Intent(this, SceneCreateActivity.class);
        if ("SmartHome-NFC".equals(from)) {
            intent.putExtra("isPreSelected", true);
            intent.putExtra("from", "SmartHome-NFC");
        } else {
            intent.putExtra("from", "scenarioDetail");
        }
        String jsonString = GsonUtils.toJson(detailShowFragment.getScenarioDetail());
        intent.putExtra("sceneJson", jsonString);
        ActivityLauncher.safeStartActivityForResult(this, intent, 100);
    }


    /**
     * faJump launches save straight away under a unique title; other launches first ask the user
     * for a name.
     */
    public final void onAddSceneClicked(View view) {
        if (detailShowFragment == null) {
            return;
        }
        if ("faJump".equals(from)) {
            detailShowFragment.saveWithUniqueTitle();
        } else {
            detailShowFragment.showRenameDialog();
        }
    }

    /**
     * 创建更多菜单弹窗
     */
    public void initPopupWindow() {
        // 创建弹窗
        popupWindow = new CardPopupMenu(CardPopupMenu.createContentView(this));
        CardPopupMenu.Builder builder = popupWindow.newBuilder();
        //判断手机是否支持语音控制
        if (ScenarioCheckUtils.checkAbilitySet(11, "events.huawei.hivoice.voiceControl").isSupport()) {
            builder.addItem(R.string.hiscenario_voice_control, this::openVoiceControl);
        }
        if (!AppUtils.isInVAssistant()) {
            builder.addItem(R.string.hiscenario_settings, this::openSettings);
        }
        //无论什么场景，都可以删除
        builder.addItem(R.string.hiscenario_delete_scenes, this::onDeleteClicked);
        popupWindow.initDetailMenu();
    }

    /**
     * quickMenuEnabled is refreshed from the card before launching settings and keeps its earlier
     * value when the card has no settings; the screen's answer comes back as result code 5000.
     */
    private void openSettings(View view, int position) {
        reportClick("click_setting_scenario", scenarioDetail.getScenarioCard().getScenarioCardId());
        setConfirmEnabled(true);
        Intent intent = new Intent(this, SettingsActivity.class);
        ScenarioCardSetting setting = scenarioDetail.getScenarioCard().getSettings();
        if (setting != null) {
            quickMenuEnabled = setting.getQuickMenu() == 1;
        }
        intent.putExtra("scenario_id", scenarioDetail.getScenarioCard().getScenarioCardId());
        intent.putExtra("intent_key_scene_add_home_page_flag", quickMenuEnabled);
        intent.putExtra("intent_key_scene_type", scenarioDetail.getScenarioCard().getType());
        ActivityLauncher.safeStartActivityForResult(this, intent, 100);
    }

    /**
     * Finds the first voice-control trigger in the fragment's scene, stopping at a null flow
     * entry, and passes its comma-separated keywords; for example "lights on,good night" becomes
     * two keywords.
     */
    private void openVoiceControl(View view, int position) {
        Intent intent = new Intent(this, VoiceControlActivity.class);
        JsonObject params = null;
        List<ScenarioInfo> flow = detailShowFragment.getScenarioDetail().getFlow();
        if (flow != null) {
            for (ScenarioInfo s : flow) {
                if (s == null) {
                    break;
                }
                boolean voiceControlEvent = false;
                for (ScenarioTriggerEvent event : s.getTrigger().getEvents()) {
                    if (event.getEventType().equals("events.huawei.hivoice.voiceControl")) {
                        voiceControlEvent = true;
                        params = event.getParams();
                        break;
                    }
                }
                if (voiceControlEvent) {
                    break;
                }
            }
        }

        String[] defaultValue = new String[0];
        if (params != null) {
            // With no voice trigger the keyword list is empty and initMode is false; the new
            // keywords come back under result code 101.
            defaultValue = params.getAsJsonObject("voiceCommands").get("defaultValue").getAsString().split(",");
        }
        intent.putExtra("keyWords", defaultValue);
        intent.putExtra("title", scenarioDetail.getScenarioCard().getTitle());
        intent.putExtra("scenarioId", scenarioDetail.getScenarioCard().getScenarioCardId());
        intent.putExtra("createMode", 0);
        intent.putExtra("initMode", params != null);
        ActivityLauncher.safeStartActivityForResult(this, intent, 101);
    }

    /**
     * Stores the placeholder's current visibility in its tag, then shows it; the layout listener
     * sees the change on the next layout pass and scrolls once.
     */
    public void showSharePlaceholder(int scrollY) {
        placeholderView.setTag(placeholderView.getVisibility());
        listener = () -> scrollToPlaceholder(scrollY);
        placeholderView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * Compares the app bar's height with its bottom edge, so it returns true only when the app bar
     * is not moved up at all.
     */
    public boolean isAppBarCollapsed() {
        int appHeight = appBarLayout.getHeight();
        int appBot = appBarLayout.getBottom();
        int offset = appHeight - appBot;
        return offset == 0;
    }

    /**
     * Undoes showSharePlaceholder: it expands the app bar again if scrollToPlaceholder collapsed
     * it, removes the layout listener, and either scrolls back by the stored offset or just hides
     * the placeholder.
     */
    public void restoreAppBar() {
        if (expandedFlag != null && expandedFlag) {
            appBarLayout.setExpanded(expandedFlag);
            expandedFlag = true;
        }
        placeholderView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        if (placeholderView.getVisibility() == View.GONE) {
            scrollView.smoothScrollBy(0, -scrollOffset);
        } else {
            placeholderView.setVisibility(View.GONE);
        }
        scrollOffset = 0;
    }

    /**
     * The placeholder scroll is computed from the scroll position minus the delta passed in.
     */
    public void onScrollDelta(int scrollY, int delta) {
        showSharePlaceholder(scrollY - delta);
    }

    /**
     * Runs on each global layout but acts only when the placeholder's visibility differs from the
     * one stored in its tag, then stores the new one so it acts once per change.
     */
    private void scrollToPlaceholder(int scrollY) {
        int visibility = placeholderView.getVisibility();
        if ((int) placeholderView.getTag() == visibility) {
            return;
        }
        placeholderView.setTag(placeholderView.getVisibility());
        // With the app bar at rest it is collapsed and the scroll is computed from the header.
        // Example with a 607 px header, 168 px toolbar, 90 px status bar and 48 px corner: scrollY
        // 700 exceeds 439, so scrollOffset = 700 - 607 + 168 + 90 + 48 = 399.
        if (isAppBarCollapsed()) {
            expandedFlag = true;
            appBarLayout.setExpanded(false);
            int bgHeight = backgroundImage.getHeight();
            int largeHeight = (int) getResources().getDimension(R.dimen.hiscenario_toolbar_width);
            int corner = (int) getResources().getDimension(R.dimen.hiscenario_corner_radius);
            int statusHeight = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
            if (scrollY > bgHeight - getResources().getDimension(R.dimen.hiscenario_toolbar_width)) {
                scrollOffset = scrollY - bgHeight + largeHeight + statusHeight + corner;
                scrollY = scrollOffset;
            } else {
                // A smaller scrollY only scrolls by the toolbar dimension, and nothing is scrolled
                // back later because scrollOffset is 0.
                scrollOffset = 0;
                scrollY = (int) getResources().getDimension(R.dimen.hiscenario_toolbar_width);
            }
        } else {
            // When the app bar is already moved up, the whole scrollY is scrolled and remembered
            // for restoreAppBar, which then does not expand the app bar.
            scrollOffset = scrollY;
            expandedFlag = false;
        }
        scrollView.smoothScrollBy(0, scrollY);
    }

    private void onAbandonClicked(View view) {
        showAbandonReceiveDialog();
    }

    public final void onCancelReceive(View view) {
        openHilinkDiscover();
    }

    /**
     * Clears the changed-items state of the action list shown in rcv_action after edit mode ends.
     */
    public void refreshActionList() {
        HwRecyclerView hwRecyclerView = findViewById(R.id.rcv_action);
        detailShowFragment.setItemsChanged(hwRecyclerView, false);
    }

    public final void onConfirmReceive(View view) {
        detailShowFragment.showRenameDialog();
    }

    /**
     * Confirm is shown in blue; the choice is handled by AbandonReceiveListener.
     */
    public void showAbandonReceiveDialog() {
        String confirm = getString(R.string.hiscenario_card_abandon_receive);
        String cancel = getString(R.string.hiscenario_cancel);
        Integer confirmColor = R.color.hiscenario_blue;
        String content = getString(R.string.hiscenario_confirm_abandon_receive_scenario);
        TwoBtnDlg dlg = TwoBtnDlg.create(new TwoBtnDlg.Params2(content, confirm, confirmColor, cancel, null));
        dlg.setOnBtnClickListener(new AbandonReceiveListener(this));
        dlg.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
    }

    /**
     * 点击离开
     *
     * @param view view
     */
    private void onLeaveClicked(View view) {
        openHilinkDiscover();
    }

    /**
     * Opens the discovery tab through a view intent with a custom scheme and always finishes this
     * page, even if the launch is not handled.
     */
    public final void openHilinkDiscover() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=discover"));
        ActivityLauncher.safeStartActivity(this, intent);
        finish();
    }

    /**
     * The delete button keeps the dialog's default colour; DeleteConfirmListener handles the
     * choice.
     */
    public void showDeleteConfirm(String message) {
        String strDelete = getString(R.string.hiscenario_delete);
        String strCancel = getString(R.string.hiscenario_cancel);

        TwoBtnDlg dlg = TwoBtnDlg.create(new TwoBtnDlg.Params2(message, strDelete, null, strCancel, null));
        dlg.setOnBtnClickListener(new DeleteConfirmListener(this));
        dlg.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
    }

    @Override
    public void setConfirmEnabled(boolean b) {
        confirmButton.setEnabled(b);
    }

    /**
     * Every click is reported against the card detail page with a "succ" result and the scene card
     * id.
     */
    public final void reportClick(String s, String scenarioCardId) {
        ReportHelper.reportClickEvent(s, "page_mine_carddetail_scenario", "", "", "succ", "", scenarioCardId);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("DEEP_LINK onResume");
        if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isHidden()) {
            shareFragment.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the popup menu if it is still showing, and cancels pending image loads tagged
        // "scenario_detail", the same tag setBackground uses.
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ImageLoader.picasso.cancelTag((Object) "scenario_detail");
        // The location helper is only touched when the dependent libraries are ready.
        if (DepLibHelper.libsReady) {
            LocationHelper locationHelper = LocationHelper.INSTANCE;
            // Marks the shared location helper uninitialised so the next screen starts fresh.
            locationHelper.isInit = false;
        }
    }


    /**
     * 根据背景值设置backgroundImage的背景，支持网络图片和颜色
     */
    public final void setBackground(String backgroundColor) {
        if (backgroundColor != null && backgroundColor.contains("https")) {
            ImageLoader.loadImage(backgroundColor, backgroundImage, R.drawable.hiscenario_ic_discovery_placeholder_full, new BackgroundLoadCallback(this), "scenario_detail");
        } else {
            Map<String, Integer> resourceMap = backgroundResourceHolder.backgroundResIds;
            // A missing map or an unknown key falls back to the same default background drawable.
            backgroundImage.setImageResource(resourceMap == null ? R.drawable.hiscenario_bg_4fb4e3
                : ScenarioUtils.getOrDefaultCompat(resourceMap, backgroundColor, R.drawable.hiscenario_bg_4fb4e3));
        }
    }

    /**
     * Handles the page's async messages on the main thread; the weak reference lets a finished
     * activity be collected, and messages that arrive after that are dropped.
     */
    public static class SceneDetailHandler extends SafeHandlerEx {
        public WeakReference<SceneDetailActivity> activityRef;

        public SceneDetailHandler(SceneDetailActivity activity, LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void handleMessageSafely(@NonNull Message msg) {
            SceneDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 6002 shows the share sheet, 6004 shows the share network-failure toast, and 1
            // refreshes the mine list, switches the scenario page to index 0 and closes this page.
            switch (msg.what) {
                case 6002:
                    SceneDetailActivity.showShareFragment(activity);
                    break;
                case 6004:
                    activity.getBaseContext();
                    ToastUtils.showToast(activity.getString(R.string.hiscenario_card_share_net_fail));
                    break;
                case 1:
                    MineFragment.requestRefresh();
                    ScenarioFragment.jumpToScenePage(0);
                    activity.finish();
                    break;
                default:
                    break;
            }
            // After every message, known or not, both right-hand title buttons are enabled again,
            // undoing the disable done in onShareClicked.
            activity.mTitleView.getrightImageButtonSecondToLast().setEnabled(true);
            activity.mTitleView.getRightImageButton().setEnabled(true);
        }
    }


}
