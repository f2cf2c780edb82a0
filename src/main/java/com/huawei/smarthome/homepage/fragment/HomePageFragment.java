/*
 * Drives the home page screen: it inflates the page, wires the title bar, tab strip, device list,
 * scene shortcut row, status cards and a floating sign-in entry, and keeps them in step with data
 * changes. Updates arrive in three ways: EventBus events registered in onCreate and onViewCreated,
 * HomePageView callbacks, and a main-thread Handler that turns device and scene counts into a
 * statistics update plus a first-use device guide. Most view fields are only assigned in
 * onViewCreated, so methods that read them without a null check assume that method has already
 * run. Popups and dialogs are built lazily, cached in fields, and dismissed on pause and on
 * configuration change. Two LiveData flags are combined so the sign-in entry is visible only when
 * both are true, and tool bar taps share one click timestamp for throttling.
 */
package com.huawei.smarthome.homepage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AccountLoginHelper;
import cafebabe.ActivityStackManager;
import cafebabe.AddDeviceClickListener;
import cafebabe.AddDeviceClickHandler;
import cafebabe.AddDevicePopupWindow;
import cafebabe.AnalyticsReporter;
import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BaseUserGuide;
import cafebabe.BiAction;
import cafebabe.BlurOutlineHelper;
import cafebabe.CloudServiceControl;
import cafebabe.CoapIpHelper;
import cafebabe.ConnectionState;
import cafebabe.DeviceAddNavigator;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceDataManager2;
import cafebabe.DeviceGroupManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListHelper;
import cafebabe.DeviceTemperatureService;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.EmptyMarkerInterface;
import cafebabe.EventBus;
import cafebabe.FeedLayoutManager;
import cafebabe.FullHouseManager;
import cafebabe.GuideConfig;
import cafebabe.GuideStateHolder;
import cafebabe.HomeAppUtils;
import cafebabe.HomeInfoClickListener;
import cafebabe.HomeMemberManager;
import cafebabe.HomeNoticeManager;
import cafebabe.HomePageDismissListener;
import cafebabe.HomePageEventReceiver;
import cafebabe.HomePageRefreshCallback;
import cafebabe.HomePageView;
import cafebabe.HomeRepository;
import cafebabe.HomeSwitcherPopup;
import cafebabe.HomeUserGuide;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.ListOps;
import cafebabe.AppLogger;
import cafebabe.TaskDoneCache;
import cafebabe.MoreViewClickListener;
import cafebabe.MultiHomeDismissListener;
import cafebabe.MultiHomeFocusListener;
import cafebabe.MultiHomeItemListener;
import cafebabe.NetworkUtils;
import cafebabe.OwnerHomeCallback;
import cafebabe.PreferenceUtil;
import cafebabe.PrivacyConfigManager;
import cafebabe.BaseResultCallback;
import cafebabe.RtlLayoutHelper;
import cafebabe.SceneShortcutCache;
import cafebabe.ScreenUtils;
import cafebabe.HomeGridUtils;
import cafebabe.ShowGuideRunnable;
import cafebabe.TaskScope;
import cafebabe.ThemeManager;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.ThirdPartyManager;
import cafebabe.TwoArgFunction;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hiscenario.AiLifeHomeSceneHelper;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceHomePageInfoModel;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskQueryEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.adapter.BaseMainAdapter;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.classify.util.GridItemDecoration;
import com.huawei.smarthome.homepage.homepagelist.DeviceListView;
import com.huawei.smarthome.homepage.homepagelist.TabListView;
import com.huawei.smarthome.homepage.homepagelist.category.DeviceCategoryList;
import com.huawei.smarthome.homepage.widget.DeviceStatisticsView;
import com.huawei.smarthome.homepage.widget.HomeEnvFromDeviceView;
import com.huawei.smarthome.homepage.widget.HomeHmsView;
import com.huawei.smarthome.homepage.widget.HomeLoginView;
import com.huawei.smarthome.homepage.widget.HomeMessageView;
import com.huawei.smarthome.homepage.widget.HomeNetworkView;
import com.huawei.smarthome.homepage.widget.HomeToolBar;
import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.view.SignInEnterView;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The overridden HomePageView callbacks (scene data, title, login card, counts, environment,
 * lottery, HMS error visibility) are the entry points through which outside code pushes new state
 * into this page; each one tolerates views that are still null.
 */
public class HomePageFragment extends Fragment implements HomePageView
{
    public static final String TAG = HomePageFragment.class.getSimpleName();

    /**
     * Handler message that loops: each delivery refreshes the blurred views and re-queues itself
     * 10 ms later while retryCount is positive and blur is supported.
     */
    private static final int MSG_REFRESH_DEVICE_LIST = 100;
    /**
     * Handler message whose Bundle carries "device_size" and "scene_size"; it is built by
     * postDeviceSceneCount and unpacked by applyDeviceSceneCount on the main thread.
     */
    private static final int MSG_REFRESH_DEVICE_SCENE_COUNT = 1001;

    /**
     * Budget for the blur refresh loop: 150 repetitions at a 10 ms delay give roughly 1.5 seconds
     * of refreshing from a full retryCount.
     */
    private static final int MAX_RETRY_COUNT = 150;

    /**
     * Minimum gap in milliseconds between two tool bar clicks that isToolBarBtnAlive will accept;
     * a tap 200 ms after the last accepted one is dropped.
     */
    private static final long TOOL_BAR_STABLE_INTERVAL = 300L;

    /**
     * Screen width in dp from which the popups use a 20 dp inset instead of 8 dp when their x
     * offset is computed.
     */
    private static final int CONTENT_COMPACT_WIDTH = 840;

    public static final Object LOCK = new Object();

    /**
     * These are dimension resource ids, not pixel values; showDeviceGuide resolves each one
     * through AppContextHelper.getDimen when it fills the guide item's margins and hand offset.
     */
    private static final int GUIDE_ITEM_VIEW_MARGIN_LEFT = R.dimen.guide_home_device_item_view_margin_left;
    private static final int GUIDE_ITEM_DESC_MARGIN_LEFT = R.dimen.guide_home_device_item_desc_margin_left;
    private static final int GUIDE_ITEM_ARROW_MARGIN_LEFT = R.dimen.guide_home_device_item_arrow_margin_left;
    private static final int GUIDE_ITEM_ARROW_HAND_MARGIN_LEFT = R.dimen.guide_home_device_item_arrow_hand_margin_left;
    private static final int GUIDE_ITEM_HAND_TOP_OFFSET = R.dimen.guide_home_device_item_hand_offset_top;
    /**
     * 家庭信息容器
     */
    public LinearLayout homeInfoLayout;
    /**
     * 通用下拉刷新版
     */
    public HwSwipeRefreshLayout refreshLayout;
    /**
     * Created by showMultiHomePopWindow on first use and reused afterwards; onConfigurationChanged
     * sets it to null so the next open builds a fresh popup for the new screen size.
     */
    public HomeSwitcherPopup multiHomePopup;
    /**
     * Reassigned from the popup's own adapter every time showMultiHomePopWindow runs, so it always
     * points at the adapter of the current popup.
     */
    public HomeSwitcherPopup.HomeSwitcherAdapter multiHomeAdapter;
    /**
     * 设备列表
     */
    public ArrayList<AiLifeDeviceEntity> deviceEntities;
    /**
     * Created inside the posted tab setup in onViewCreated, and only when the tab indicator text
     * is found; it can stay null, which is why every use checks it first.
     */
    public HomeUserGuide guideManager;
    public View rootView;
    public HwSubTabWidget subTabWidget;
    public AppBarLayout appBarLayout;
    public ScenarioShortcutView shortcutView;
    /**
     * True whenever the app bar has any vertical offset, i.e. it is at least partly collapsed;
     * written by AppBarOffsetListener on each offset change.
     */
    public boolean appBarScrolled = false;

    /**
     * Last window rectangle of the first device card; comparing a new rect with it lets the guide
     * code skip updates when the card has not moved.
     */
    public final Rect visibleRect = new Rect();

    public long lastUpdateTime = 0L;

    public MainActivity mainActivity;
    public HomeToolBar toolBar = null;
    public HomeLoginView loginView;
    /**
     * Time of the last accepted tool bar click; isToolBarBtnAlive both reads and advances it.
     */
    public long lastClickTime = 0L;
    public HomeMessageView messageView;
    public HomeHmsView hmsErrorView;
    public TextView tabIndicatorText;
    public HwTextView homeTitleText;
    /**
     * When true, the next onResume plays the scale_enter animation on the refresh layout once and
     * clears the flag.
     */
    public boolean needScaleAnim = false;
    public ImageView homeArrowIcon;
    public Context context;
    public PopupWindow bubblePopup;
    public PopupWindow morePopup;
    /**
     * Set the first time showDeviceGuide reaches its UI-thread step with a guide manager; from
     * then on later calls only move the existing guide instead of building one.
     */
    public boolean guideShown = false;
    /**
     * Created once from the cached builder and reused for every later stereo event, so repeated
     * events never stack a second dialog.
     */
    public HarmonyStyleDialog stereoDialog;
    public HarmonyStyleDialog.Builder stereoDialogBuilder;
    /**
     * Device id taken from the most recent stereo event; openSpeakerList sends it as the "devId"
     * extra, so a later event overwrites the id used by an open dialog.
     */
    public String pendingDevId;
    public DeviceStatisticsView statisticsView;
    public HomeNetworkView networkView;
    public HomeEnvFromDeviceView envView;
    public SignInEnterView signInView;

    /**
     * Starts true; checkRefreshLotteryView turns it off for the excluded brand or for global and
     * overseas regions. It is one of the two inputs of the combined LiveData in onViewCreated.
     */
    public MutableLiveData<Boolean> lotteryEnabled = new MutableLiveData<>(true);
    /**
     * Starts false; set by checkRefreshLotteryView and dealBindMusicResponse. The sign-in entry is
     * visible only when this and lotteryEnabled are both true, e.g. enabled true with this false
     * leaves the entry INVISIBLE.
     */
    public MutableLiveData<Boolean> lotteryTaskVisible = new MutableLiveData<>(false);

    /**
     * Created and registered in onViewCreated and released in onDestroyView; onDetach releases it
     * again if it is still set.
     */
    public HomePageEventReceiver eventReceiver = null;

    /**
     * Remaining repetitions of the blur refresh loop; each MSG_REFRESH_DEVICE_LIST delivery
     * decrements it by one.
     */
    public int retryCount = MAX_RETRY_COUNT;

    /**
     * Bound to the main looper, so work sent through postDeviceSceneCount updates views on the UI
     * thread whatever thread the scene query answers on.
     */
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg == null)
            {
                return;
            }
            switch (msg.what)
            {
                case MSG_REFRESH_DEVICE_LIST:
                    // Ending here without re-queuing stops the loop for good; it only runs again
                    // if something sends the message afresh.
                    if (retryCount <= 0 || !BlurOutlineHelper.isBlurSupported())
                    {
                        return;
                    }

                    refreshVisibleViews();
                    retryCount--;
                    // Re-queues itself after 10 ms; starting from 150 this gives up to 150
                    // refreshes before the budget check above ends the loop.
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_DEVICE_LIST, 10);
                    break;
                case MSG_REFRESH_DEVICE_SCENE_COUNT:
                    applyDeviceSceneCount(HomePageFragment.this, msg.getData());
                    break;
                default:
                    break;
            }
        }
    };
    public TabListView tabListView = null;
    // 添加设备按钮
    public ImageView addDeviceButton = null;
    public AddDevicePopupWindow addDevicePopup;

    /**
     * Attached to the tab indicator text's view tree; on every layout pass it re-measures the
     * first device card and moves the guide highlight with it, and it detaches itself once all
     * guides have been shown.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // Once every guide is done nothing needs tracking, so the listener removes itself from
            // the indicator's observer, the same observer onViewCreated added it to.
            if (GuideStateHolder.Holder.INSTANCE.isAllGuideShown())
            {
                TextView textView = tabIndicatorText;
                if (textView != null)
                {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
                return;
            }
            DeviceListView deviceListView = tabListView.getCurrentDeviceList();
            if (deviceListView == null)
            {
                return;
            }
            // While a sub list is being edited the cards are moving, so measuring them would place
            // the guide on a stale position.
            boolean isEditing;
            if (deviceListView.getAdapter() != null)
            {
                isEditing = deviceListView.isSubEditing;
            }
            else
            {
                isEditing = false;
            }
            if (isEditing)
            {
                return;
            }

            RecyclerView recyclerView = deviceListView.getDevicesView().getMainRecyclerView();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null)
            {
                return;
            }
            // Position 0 is the first device card, which is the device guide's target.
            View view = layoutManager.findViewByPosition(0);
            Rect rect = HomeAppUtils.getViewRectInWindow(view, 0, 0);
            // Updates only when the rect really changed and its top is below the window top (top >
            // 0); otherwise every layout pass would redo the work. The guide rect is only moved
            // once a guide is actually showing.
            if (!visibleRect.equals(rect) && rect.top > 0)
            {
                visibleRect.set(rect);
                guideManager.updateTarget(tabIndicatorText);
                if (guideShown)
                {
                    guideManager.updateGuideRect(rect);
                }
            }
        }
    };
    /**
     * Registered in onCreate for five event names. The first two checks are independent ifs, while
     * the rest form one if/else chain, so events handled by those first checks also reach the
     * chain's final else and log its warning.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2()
    {
        @Override
        public void onEvent(EventBus.Event2 event)
        {
            if (event == null)
            {
                AppLogger.warn(true, TAG, "event is null");
                return;
            }
            Object eventDataObj = event.data;
            // The bubble needs the "house_status" preference to still be true (default true);
            // showMultiHomeBubbleGuide writes false before showing, so it appears at most once per
            // preference store.
            if (TextUtils.equals(event.name, "user_guide_close")
                    && PreferenceUtil.getBoolean(getActivity(), "house_status", true))
            {
                showMultiHomeBubbleGuide(HomePageFragment.this);
            }
            if (TextUtils.equals(event.name, "user_click_accepts"))
            {
                if (eventDataObj instanceof String)
                {
                    String mHomeId = (String) eventDataObj;
                    // An empty id is only logged; acceptHome and the single owner home check still
                    // run afterwards.
                    if (TextUtils.isEmpty(mHomeId))
                    {
                        AppLogger.warn(true, TAG, "mHomeId is null");
                    }
                    HomeRepository.getInstance().acceptHome(mHomeId);
                    checkSingleOwnerHome(HomePageFragment.this);
                }
            }
            if (TextUtils.equals(event.name, "show_create_stereo_dialog"))
            {
                if (eventDataObj instanceof String)
                {
                    HomePageFragment fragment = HomePageFragment.this;
                    fragment.pendingDevId = (String) eventDataObj;
                    AppLogger.info(true, TAG, "canCreateStereo showCreateStereoDialog");
                    // Builder and dialog are built once; later events only update pendingDevId,
                    // and the isShowing check keeps an open dialog from being shown again.
                    if (fragment.stereoDialog == null)
                    {
                        if (fragment.stereoDialogBuilder == null)
                        {
                            HarmonyStyleDialog.Builder builder =
                                    new HarmonyStyleDialog.Builder(fragment.mainActivity);
                            builder.title = fragment.getString(R.string.stereo_combination_title);
                            builder.message = fragment.getString(R.string.can_create_stereo_tip_new);
                            builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                            builder.cancelable = true;
                            builder.setPositiveButton(R.string.create_stereo_now,
                                    (dialog1, which) -> fragment.openSpeakerList(dialog1, which));
                            builder.setNegativeButton(R.string.create_stereo_later, HomePageFragment::dismissDialog);
                            fragment.stereoDialogBuilder = builder;
                        }
                        fragment.stereoDialog = fragment.stereoDialogBuilder.create();
                    }
                    if (!fragment.stereoDialog.isShowing())
                    {
                        fragment.stereoDialog.show();
                    }
                }
                else
                {
                    AppLogger.warn(true, TAG, "canCreateStereo mStereoCallback object is not str");
                }
            }
            else if (TextUtils.equals(event.name, "update_kugou_bind_info"))
            {
                dealBindMusicResponse(HomePageFragment.this, eventDataObj);
            }
            else if (TextUtils.equals(event.name, "homes_changed"))
            {
                // 更新标题
                String homeName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
                // On home list changes the title is rebuilt from the current home and the current
                // home's members are synced again.
                updateTitleText(HomePageFragment.this, homeName);
                queryHomeData();
            }
            else
            {
                AppLogger.warn(true, TAG, "invalid action");
            }
        }
    };

    /**
     * Static pass-through to updateHomeTitleText for callers that hold only a fragment reference.
     */
    public static void updateTitleText(HomePageFragment fragment, String displayName)
    {
        fragment.updateHomeTitleText(displayName);
    }

    public static boolean checkToolBarBtnAlive(HomePageFragment fragment)
    {
        return fragment.isToolBarBtnAlive();
    }

    public static String getTitleByAccount(HomePageFragment fragment)
    {
        return fragment.getHomeTitleByAccount();
    }

    /**
     * Starts a member sync for the home that is current at call time (its callback only logs the
     * error code) and then asks HomeMemberManager to refresh members.
     */
    public final void queryHomeData()
    {
        TaskScope.getInstance()
                .syncHomeMembers(new BaseResultCallback()
                {
                    @Override
                    public void onResult(int errorCode, String errorString, @Nullable Object result)
                    {
                        AppLogger.info(true, TAG, "errorCode is ", Integer.valueOf(errorCode));
                    }
                }, DataBaseApi.getCurrentHomeId());
        HomeMemberManager.getInstance().refreshMembers();
    }

    /**
     * Goes on only when there is exactly one owner home and exactly one multi-home member entry;
     * only then is the owner home requested from the device cache, with OwnerHomeCallback handling
     * the answer.
     */
    public static void checkSingleOwnerHome(HomePageFragment fragment)
    {
        List<HomeInfoTable> ownerHomeInfo = HomeDataBaseApi.getOwnerHomeInfo();
        if (ownerHomeInfo == null || ownerHomeInfo.size() != 1)
        {
            AppLogger.warn(true, TAG, "ownerHomeInfo is null or num not one");
            return;
        }
        String ownerHomeId = "";
        // Picks the first non-null entry; with the size fixed at one, that is the single entry or,
        // if it is null, nothing, which the empty id check then rejects.
        for (int i = 0; i < ownerHomeInfo.size(); ++i)
        {
            HomeInfoTable homeInfoTable = ownerHomeInfo.get(i);
            if (homeInfoTable != null)
            {
                ownerHomeId = homeInfoTable.getHomeId();
                break;
            }
        }
        if (TextUtils.isEmpty(ownerHomeId))
        {
            AppLogger.warn(true, TAG, "ownerHomeId is null");
            return;
        }
        List<HomeInfoTable> memberHomeInfo = HomeDataBaseApi.getMultiHomeMemberHomeInfo();
        if (memberHomeInfo == null || memberHomeInfo.size() != 1)
        {
            return;
        }

        DeviceCacheApiImpl.instance.requestOwnerHome(ownerHomeId, new OwnerHomeCallback(fragment));
    }

    /**
     * Ignored once the internal "bind_music_account_flag" reads "true". Otherwise the String
     * payload must parse to JSON holding both "code" and "msg", a score task must still be
     * pending, and only code "0" with msg "success" shows the entry.
     */
    public static void dealBindMusicResponse(HomePageFragment fragment, Object eventDataObj)
    {
        String flag = DataBaseApi.getInternalStorage("bind_music_account_flag");
        if (TextUtils.equals(flag, "true"))
        {
            return;
        }
        if (eventDataObj instanceof String)
        {
            String response = (String) eventDataObj;
            if (TextUtils.isEmpty(response))
            {
                AppLogger.warn(true, TAG, "dealResponse reponse is empty");
                return;
            }
            JSONObject responseJson = JsonUtil3.parseObject(response);
            if (responseJson != null && responseJson.containsKey("code") && responseJson.containsKey("msg"))
            {
                String code = responseJson.getString("code");
                String msg = responseJson.getString("msg");
                AppLogger.info(true, TAG, "bind music account: ", code, msg);
                if (!TaskDoneCache.hasPendingScoreTask())
                {
                    AppLogger.error(true, TAG, "unclaimed task is empty");
                    return;
                }
                if (TextUtils.equals("0", code) && TextUtils.equals("success", msg))
                {
                    // Reports a fixed analytics event key for the successful binding.
                    AnalyticsReporter.report("gpy2l9ymu1r6z8cadydf");
                    TaskQueryEntity taskQueryEntity = TaskDoneCache.getSignTask();
                    // Both branches make the entry visible and differ only in its title: a sign
                    // task whose current count is 0 or less gets sign_in_collar_beans, any other
                    // case gets signed_collar_beans.
                    if (taskQueryEntity != null && taskQueryEntity.getCurrentNum() <= 0)
                    {
                        fragment.lotteryTaskVisible.postValue(true);
                        TextView signTitle = fragment.signInView.findViewById(
                                R.id.sign_in_title_text);
                        signTitle.setText(R.string.sign_in_collar_beans);
                        return;
                    }
                    fragment.lotteryTaskVisible.postValue(true);
                    TextView signTitle = fragment.signInView.findViewById(
                            R.id.sign_in_title_text);
                    signTitle.setText(R.string.signed_collar_beans);
                }
            }
        }
        else
        {
            AppLogger.warn(true, TAG, "invalid response");
        }
    }

    /**
     * This method used to call when user click on add Device Button.
     */
    public static void onAddDeviceClicked(HomePageFragment fragment)
    {
        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager())
        {
            HomeMbbDeviceControlManager.resetHomeMbbStatus();
        }
        AppLogger.info(true, TAG, " add device");
        if (fragment.isToolBarBtnAlive())
        {
            AddDeviceClickHandler.onAddDeviceClicked(fragment.mainActivity);
        }
    }

    /**
     * startQrCodeScan.
     */
    public static void startQrCodeScan(HomePageFragment fragment)
    {
        AppLogger.info(true, TAG, "to scan qrCode.");
        DeviceAddNavigator.openScanPage(fragment.mainActivity);
    }

    /**
     * Places the add popup below the add button and against the end edge. Example: an anchor 100
     * px below the root, 40 dp = 120 px, and width 900 dp (inset 20 dp = 60 px plus endSpace 0)
     * give x = 60 and y = 220.
     */
    public final void showAddPopupAtLocation()
    {
        View anchorView = addDeviceButton;
        int[] location;
        if (anchorView == null)
        {
            AppLogger.warn(true, TAG, "calculatePopWindowPos anchorView is null");
            // An empty array marks a missing anchor; the length check below turns it into an early
            // return.
            location = new int[0];
        }
        else
        {
            location = new int[2];
            int[] anchorLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);
            int[] rootLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            // Only the vertical offset relative to rootView is filled in; x comes from the margins
            // computed below.
            location[1] = anchorLocation[1] - rootLocation[1];
        }
        if (location.length == 0)
        {
            AppLogger.warn(true, TAG, "setAddViewLocation the location is null");
            return;
        }
        int margin = AppContextHelper.getInstance().endSpace;
        int screenWidthDpi = DeviceLayoutUtils.getScreenWidthDp(context);
        int x = 0;
        if (screenWidthDpi >= CONTENT_COMPACT_WIDTH)
        {
            x = DeviceLayoutUtils.dpToPx(20.0f);
        }
        else
        {
            x = DeviceLayoutUtils.dpToPx(8.0f);
        }
        x += margin;
        int y = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getContext(), 40.0f);
        // 设置同属性（Focusable 属性设置为 true ，就可以点击弹窗外隐藏窗口）
        addDevicePopup.setFocusable(true);
        addDevicePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        y = location[1] + y;
        // At 1171 dp or wider another 40 dp is added to y, so the popup clears the taller bar in
        // that layout.
        if (screenWidthDpi >= 1171)
        {
            AppLogger.info(true, TAG, "projecting the screen to the monitor");
            y += DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getContext(), 40.0f);
        }
        // In a mirrored right-to-left layout x is measured from the opposite edge: a 1080 px
        // screen, a 400 px popup and an inset of 60 give x = 620.
        if (!LanguageUtil.isMirrorExcluded() && LanguageUtil.isRtlLanguage() && CustCommUtil.isRtlMirror())
        {
            x = DeviceLayoutUtils.getRealScreenWidth(
                    AppContextHelper.getContext()) - addDevicePopup.popupWidth - x;
        }
        AppLogger.info(true, TAG, "setAddViewLocation location：x = ", x, ",y = ", y);
        // showAtLocation throws BadTokenException when the window token is no longer valid; it is
        // caught and logged so the tap does not crash the app.
        try
        {
            addDevicePopup.showAtLocation(addDeviceButton, Gravity.TOP | Gravity.END, x, y);
            addDevicePopup.update(x, y, -1, -1, true);
        }
        catch (WindowManager.BadTokenException exception)
        {
            AppLogger.error(true, TAG, "Unable to add window -- token null is not valid");
        }
    }

    /**
     * Same placement scheme as the add popup, but anchored to the home title block with START
     * gravity and pushed a further 4 dp down.
     */
    public final void showMultiHomePopupAtLocation()
    {
        View anchorView = homeInfoLayout;
        int[] location;
        if (anchorView == null)
        {
            AppLogger.warn(true, TAG, "anchorView is null");
            location = new int[0];
        }
        else
        {
            int[] anchorLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);
            int[] rootLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            // Both entries are offsets of the anchor from the root view; only the vertical one
            // feeds y below.
            location = new int[] {anchorLocation[0] - rootLocation[0], anchorLocation[1] - rootLocation[1]};
        }
        if (location.length == 0)
        {
            AppLogger.warn(true, TAG, "location is null");
            return;
        }
        int margin = AppContextHelper.getInstance().startSpace;
        int screenWidthDpi = DeviceLayoutUtils.getScreenWidthDp(context);
        int x = 0;
        if (screenWidthDpi >= CONTENT_COMPACT_WIDTH)
        {
            x = DeviceLayoutUtils.dpToPx(20.0f);
        }
        else
        {
            x = DeviceLayoutUtils.dpToPx(8.0f);
        }
        x += margin;
        int y = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getContext(), 40.0f);
        // 设置同属性（Focusable 属性设置为 true ，就可以点击弹窗外隐藏窗口）
        multiHomePopup.setFocusable(true);
        // 弹窗当前x,y坐标
        y = location[1] + y;
        y = y + DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getContext(), 4.0f);
        if (screenWidthDpi >= 1171)
        {
            AppLogger.info(true, TAG, "projecting the screen to the monitor");
            y += DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getContext(), 40.0f);
        }
        // The width-based inset is used only in the mirrored branch; in every other layout x
        // becomes the cs_12_dp dimension plus startSpace.
        if (!LanguageUtil.isMirrorExcluded() && LanguageUtil.isRtlLanguage() && CustCommUtil.isRtlMirror())
        {
            x = DeviceLayoutUtils.getRealScreenWidth(
                    AppContextHelper.getContext()) - multiHomePopup.popupWidth - x;
        }
        else
        {
            x = AppContextHelper.getDimen(R.dimen.cs_12_dp) + margin;
        }
        AppLogger.info(true, TAG, "location：x = ", x, ",y = ", y);
        try
        {
            multiHomePopup.showAtLocation(homeInfoLayout, Gravity.TOP | Gravity.START, x, y);
            multiHomePopup.update(x, y, -1, -1, true);
        }
        catch (WindowManager.BadTokenException exception)
        {
            AppLogger.error(true, TAG, "Unable to add window -- token null is not valid");
        }
    }

    /**
     * 首页刷新
     */
    public void refreshVisibleViews()
    {
        TabListView currentTab = tabListView;
        if (currentTab != null)
        {
            DeviceCategoryList categoryList = currentTab.mCategoryList;
            if (categoryList != null)
            {
                categoryList.reloadCategories(false);
            }
        }
        if (!BlurOutlineHelper.isBlurSupported())
        {
            return;
        }
        // Tab 1 is the category list; the whole-house index follows the page order of
        // TabListView.init, and the remaining page is the device list.
        int position = subTabWidget.getSelectedSubTabPostion();
        // Is -1 when there is no tab list or the full-house page is not among the pages, so only
        // position 1 and the device list branches can then match.
        int fullHousePosition = tabListView == null ? -1 : tabListView.mPageViews.indexOf(tabListView.mFullHouseView);
        // 我的家
        if (position != 1 && position != fullHousePosition && tabListView != null)
        {
            DeviceListView deviceListView = tabListView.getCurrentDeviceList();
            ClassifyView classifyView = deviceListView.getDevicesView();
            classifyView.refreshView();
        }
        // 分类
        else if (position == 1)
        {
            if (tabListView != null)
            {
                tabListView.mCategoryList.invalidateBlurViews();
            }
        }
        // 全屋
        else
        {
            if (tabListView != null && tabListView.mFullHouseView != null)
            {
                tabListView.mFullHouseView.refreshBlur();
            }
        }
        if (shortcutView != null)
        {
            shortcutView.invalidateViews();
        }
        if (messageView != null && messageView.rootView != null)
        {
            messageView.rootView.postInvalidate();
        }
        if (loginView != null && loginView.blurRootView != null)
        {
            loginView.blurRootView.postInvalidate();
        }
    }

    /**
     * Returns false while the shortcut row is being dragged or when there is no adapter; true only
     * when the main adapter has no selected item (selectedPosition == -1).
     */
    public boolean isDeviceListIdle()
    {
        if (shortcutView != null && shortcutView.dragging)
        {
            return false;
        }
        PrimitiveSimpleAdapter adapter = tabListView.getCurrentDeviceList().getAdapter();
        if (adapter != null)
        {
            BaseMainAdapter mainAdapter = adapter.mainAdapter;
            return mainAdapter != null && mainAdapter.selectedPosition == -1;
        }
        return false;
    }

    /**
     * Builds or moves the first-use guide on the first device card. The device count is fetched
     * asynchronously and at least two devices are needed. The first run on the UI thread adds a
     * GuideConfig and shows it; later runs only follow the card as it moves.
     */
    public final void showDeviceGuide()
    {
        DeviceListView deviceList = tabListView.getCurrentDeviceList();
        if (deviceList == null)
        {
            return;
        }
        boolean isEditing;
        if (deviceList.getAdapter() != null)
        {
            isEditing = deviceList.isSubEditing;
        }
        else
        {
            isEditing = false;
        }
        if (isEditing)
        {
            // An editing sub list marks the device guide as already shown, so the callback below
            // returns before adding a guide item.
            GuideStateHolder.Holder.INSTANCE.setDeviceGuideShown(true);
        }
        RecyclerView recyclerView = deviceList.getDevicesView().getMainRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
        {
            return;
        }
        CloudServiceControl.getInstance()
                .getDeviceCount((errorCode, message, data) -> {
                    if (!(data instanceof Integer))
                    {
                        return;
                    }
                    int mTotalNum = (Integer) data;
                    // With fewer than two devices no guide is shown; e.g. a count of 1 returns
                    // here.
                    if (mTotalNum < 2)
                    {
                        return;
                    }
                    // Views and layout manager are touched only on the UI thread, whichever thread
                    // delivered the count.
                    mainActivity.runOnUiThread(() -> {
                        View view = layoutManager.findViewByPosition(0);
                        Rect rect = HomeAppUtils.getViewRectInWindow(view, 0, 0);
                        if (!guideShown)
                        {
                            HomeUserGuide guideManager = this.guideManager;
                            if (guideManager == null)
                            {
                                return;
                            }
                            // guideShown is set before the early returns below, so even when the
                            // guide was already shown or added, later calls take the move branch.
                            guideShown = true;
                            guideManager.anchorView = layoutManager.findViewByPosition(0);
                            if (GuideStateHolder.Holder.INSTANCE.isDeviceGuideShown() || guideManager.isDeviceGuideAdded)
                            {
                                return;
                            }
                            // If there is no anchor card, no item is added, but ShowGuideRunnable
                            // is still posted for whatever guides are already queued.
                            View anchorView = guideManager.anchorView;
                            if (anchorView != null && !GuideStateHolder.Holder.INSTANCE.isDeviceGuideShown()
                                    && !guideManager.isDeviceGuideAdded)
                            {
                                guideManager.isDeviceGuideAdded = true;
                                // The descriptor is added to guideManager.guideConfigs and read by
                                // the guide when ShowGuideRunnable runs; its resource ids, margins
                                // and padding fix where the arrow, hand and text are drawn.
                                GuideConfig guideItem = new GuideConfig();
                                guideItem.targetView = anchorView;
                                guideItem.targetRect = HomeAppUtils.getViewRectInWindow(anchorView, 0, 0);
                                guideItem.descriptionResId = R.string.homecommon_sdk_guide_device_group;
                                guideItem.arrowUpResId = R.drawable.guide_up_arrow;
                                guideItem.handResId = R.drawable.guide_device_group_hand_in_mirror;
                                guideItem.arrowLocation = 2;
                                guideItem.buttonTextResId = R.string.homecommon_sdk_mine_guide_btn_known;
                                guideItem.targetFrameResId = R.drawable.guide_device_group_default;
                                guideItem.descPosition = 1;
                                guideItem.handOffsetTop = AppContextHelper.getDimen(GUIDE_ITEM_HAND_TOP_OFFSET);
                                guideItem.arrowMarginStart = AppContextHelper.getDimen(GUIDE_ITEM_ARROW_MARGIN_LEFT);
                                guideItem.handMarginStart = AppContextHelper.getDimen(GUIDE_ITEM_ARROW_HAND_MARGIN_LEFT);
                                guideItem.setViewMargin(0, AppContextHelper.getDimen(GUIDE_ITEM_VIEW_MARGIN_LEFT));
                                guideItem.descriptionMarginStart = AppContextHelper.getDimen(GUIDE_ITEM_DESC_MARGIN_LEFT);
                                guideItem.showClose = true;
                                guideItem.closeMarginTop = AppContextHelper.getDimen(R.dimen.guide_home_close_margin_top);
                                AppContextHelper.getDimen(R.dimen.guide_home_device_item_next_bottom);
                                guideItem.guideTag = "device_guide_tag";
                                guideItem.setPadding(AppContextHelper.getDimen(R.dimen.guide_device_group_padding_default),
                                        AppContextHelper.getDimen(R.dimen.guide_device_group_padding_default),
                                        AppContextHelper.getDimen(R.dimen.guide_device_group_padding_top),
                                        AppContextHelper.getDimen(R.dimen.guide_device_group_padding_default));
                                guideManager.guideConfigs.add(guideItem);
                                AppLogger.warn(true, "mh3", "device init end");
                            }
                            // The runnable goes through the guide's own activity; without one the
                            // call stops, and the added item stays in guideConfigs.
                            Activity guideActivity = guideManager.activity;
                            if (guideActivity == null)
                            {
                                AppLogger.error(false, "mh3", "mActivity is null return");
                                return;
                            }
                            guideActivity.runOnUiThread(new ShowGuideRunnable(guideManager));
                        }
                        else
                        {
                            // Skips an unchanged rect and any rect whose top or left is zero or
                            // negative: top 120 with left 0 gives a product of 0, so nothing
                            // moves.
                            if (visibleRect.equals(rect) || rect.top * rect.left <= 0)
                            {
                                return;
                            }
                            visibleRect.set(rect);
                            BaseUserGuide guide = guideManager;
                            if (guide != null)
                            {
                                guide.updateTarget(view);
                                guideManager.updateGuideRect(rect);
                            }
                        }
                    });
                });
    }

    /**
     * Index 1 of the default margins is replaced by the status bar height, and indices 0 and 2 by
     * the side margin, which is 12 dp on pads and 0 elsewhere. The app bar gets those side
     * margins, while the refresh layout keeps the same top but zero sides.
     */
    public final void updateLayoutMargins()
    {
        int[] defaultMargins =
                DeviceLayoutUtils.getDefaultMargins(mainActivity, 0);
        defaultMargins[1] = ScreenUtils.getStatusBarHeight();
        // PAD上首页左右两侧添加12dp边距
        int margin = DeviceLayoutUtils.isPadDevice() ? DeviceLayoutUtils.dpToPxWithContext(context, 12.0f) : 0;
        defaultMargins[0] = margin;
        defaultMargins[2] = margin;
        DeviceLayoutUtils.setHorizontalMargins(appBarLayout, defaultMargins);
        // 左右边距设置为0
        defaultMargins[0] = 0;
        defaultMargins[2] = 0;
        DeviceLayoutUtils.setMarginsFromArray(refreshLayout, defaultMargins);
        TabListView currentTab = tabListView;
        if (currentTab != null)
        {
            // The full-house page is padded only when the full-house feature is supported.
            if (FullHouseManager.getInstance().supportFullHouse)
            {
                DeviceLayoutUtils.updateViewPadding(currentTab.mFullHouseView);
            }
            DeviceLayoutUtils.updateViewPadding(currentTab.mDeviceListView);
            DeviceLayoutUtils.updateViewPadding(currentTab.mCategoryList);
        }
    }

    @Override
    public void onThemeChanged()
    {
        refreshStyle();
        TabListView currentTab = tabListView;
        if (currentTab != null)
        {
            DeviceCategoryList categoryList = currentTab.mCategoryList;
            if (categoryList != null)
            {
                categoryList.refreshRoomTextColors();
            }
        }
    }

    /**
     * Same refresh as onHomeEnvChanged: both change which of the no-network and environment cards
     * is shown.
     */
    @Override
    public void onNetworkChanged()
    {
        refreshNetworkViews(statisticsView, envView, networkView);
    }

    /**
     * setSceneData
     *
     * @param homeSceneEntities homeSceneEntities
     */
    @Override
    public void setSceneData(ArrayList<ScenarioShortcut> homeSceneEntities)
    {
        // A non-null list is cached even when the shortcut view does not exist yet; a null list is
        // ignored and leaves both the cache and the view as they were.
        if (homeSceneEntities != null)
        {
            // Kept so a rebuilt page's shortcut row starts with the last list.
            SceneShortcutCache.INSTANCE.shortcuts = homeSceneEntities;
        }
        if (homeSceneEntities != null && shortcutView != null)
        {
            shortcutView.setData(homeSceneEntities);
        }
    }

    /**
     * Acts only in the overseas cloud build. The card is shown at most once: the first call that
     * shows it stores "overseacloud_logincard_show" = "true", so later calls hide it, as they do
     * once the user is logged in.
     */
    @Override
    public void updateLoginCard()
    {
        if (loginView == null)
        {
            return;
        }
        if (CustCommUtil.isOverseaCloud())
        {
            if (AccountLoginHelper.isLoggedIn() || "true".equals(
                    DataBaseApi.getInternalStorage("overseacloud_logincard_show")))
            {
                loginView.setVisibility(View.GONE);
                return;
            }
            loginView.setVisibility(View.VISIBLE);
            DataBaseApi.setInternalStorage("overseacloud_logincard_show", "true");
        }
    }

    /**
     * The home name is read now but applied in a post, after the title block's pending layout. An
     * empty name falls back to the account-based title through updateHomeTitleText, which reads
     * the database again.
     */
    @Override
    public void updateHomeTitle()
    {
        if (homeTitleText == null)
        {
            return;
        }
        String homeName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
        homeInfoLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!TextUtils.isEmpty(homeName))
                {
                    homeTitleText.setText(homeName);
                }
                else
                {
                    String title = getTitleByAccount(HomePageFragment.this);
                    updateHomeTitleText(title);
                }
            }
        });
    }

    /**
     * Picks the first available title: the current home's stored name, then the member_home_name
     * pattern filled with displayName, then the default my-home text. Example: no stored name and
     * display name "D" give member_home_name formatted with "D".
     */
    public final void updateHomeTitleText(String displayName)
    {
        if (homeTitleText == null || context == null)
        {
            return;
        }
        String homeName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
        if (!TextUtils.isEmpty(homeName))
        {
            homeTitleText.setText(homeName);
            return;
        }
        if (!TextUtils.isEmpty(displayName))
        {
            String memberHomeName = context.getString(R.string.member_home_name);
            homeTitleText.setText(String.format(LanguageUtil.getLocale(), memberHomeName, displayName));
            return;
        }
        String myAilifeName = context.getString(R.string.smarthome_home_fragment_my_ailife);
        homeTitleText.setText(myAilifeName);
    }

    /**
     * The device count is carried through unchanged; the scene count comes from HiScenario, a
     * failed query is treated as 0 scenes, and both paths go through the handler.
     */
    @Override
    public void updateDeviceStatic(int deviceCount)
    {
        AppLogger.info(true, TAG, "updateDeviceStatic");
        HiScenario.INSTANCE.querySceneNumber(new AiLifeHomeSceneHelper.QuerySceneNumberResult()
        {
            @Override
            public void onSuccess(int i)
            {
                AppLogger.info(true, TAG, "querySceneNumber::count=", i);
                postDeviceSceneCount(HomePageFragment.this, deviceCount, i);
            }

            @Override
            public void onFailure()
            {
                AppLogger.warn(true, TAG, "onFailure");
                postDeviceSceneCount(HomePageFragment.this, deviceCount, 0);
            }
        });
    }

    /**
     * Message.obtain sets the handler as target and the message code; the Bundle keys must match
     * the ones applyDeviceSceneCount reads.
     */
    public static void postDeviceSceneCount(HomePageFragment fragment, int mDevNum, int mSceneNum)
    {
        Message msg = Message.obtain(fragment.handler, MSG_REFRESH_DEVICE_SCENE_COUNT);
        Bundle bundle = new Bundle();
        bundle.putInt("device_size", mDevNum);
        bundle.putInt("scene_size", mSceneNum);
        msg.setData(bundle);   // 传递数据
        fragment.handler.sendMessage(msg);
    }

    /**
     * A null Bundle shows 0 devices and 0 scenes. Every count update also re-runs showDeviceGuide,
     * so the guide can appear once the scene count arrives.
     */
    public static void applyDeviceSceneCount(HomePageFragment fragment, Bundle bundle)
    {
        int mDevNum = 0;
        int mSceneNum = 0;
        if (bundle != null)
        {
            mDevNum = bundle.getInt("device_size");
            mSceneNum = bundle.getInt("scene_size");
        }
        fragment.statisticsView.updateCounts(mDevNum, mSceneNum);
        fragment.showDeviceGuide();
    }

    @Override
    public void updateHomeEnv(DeviceHomePageInfoModel model)
    {
        // 判断当前首页的环境信息显示
        if (envView != null)
        {
            envView.refreshDeviceHomePageInfo(model);
        }
    }

    /**
     * Goes through HomeNoticeManager's message layout, which onViewCreated points at messageView;
     * before that it may be null and the call does nothing.
     */
    @Override
    public void setMessageLayoutVisible(boolean isVisible)
    {
        FeedLayoutManager messageLayoutManager = HomeNoticeManager.getInstance().messageLayout;
        if (messageLayoutManager != null)
        {
            messageLayoutManager.setMessageLayoutVisiable(isVisible);
        }
    }

    @Override
    public void updateLotteryStatus()
    {
        AppLogger.info(true, TAG, "updateLotteryStatus");
        checkRefreshLotteryView();
    }

    @Override
    public void onHomeEnvChanged()
    {
        refreshNetworkViews(statisticsView, envView, networkView);
    }

    /**
     * Applied in a post on the error view. A no-network state always hides it; otherwise the
     * requested visibility is applied only when the account app is installed, and the view is left
     * as it was in any other case.
     */
    @Override
    public void setHmsErrorViewVisibility(int visibility)
    {
        if (hmsErrorView == null)
        {
            return;
        }
        hmsErrorView.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (NetworkUtil.isShowNoNetwork(AppContextHelper.getContext()))
                {
                    hmsErrorView.setVisibility(View.GONE);
                }
                else if (AccountLoginHelper.isHuaweiIdInstalled(context))
                {
                    hmsErrorView.setVisibility(visibility);
                }
            }
        });
    }

    /**
     * 网络或者环境有变化时刷新view
     *
     * @param statisticsView 设备统计view
     * @param envView        环境view
     * @param networkView    网络接入view
     */
    public final void refreshNetworkViews(DeviceStatisticsView statisticsView,
                                          HomeEnvFromDeviceView envView,
                                          HomeNetworkView networkView)
    {
        if (envView == null || statisticsView == null || networkView == null)
        {
            AppLogger.warn(true, TAG, "onNetwokChange parameter is null");
            return;
        }
        // 根据是否有网络判断是否需要显示网络view
        boolean isShowNetworkView = NetworkUtil.isShowNoNetwork(AppContextHelper.getContext());
        AppLogger.info(true, TAG, "onNetwokChange isShowNetworkView:", isShowNetworkView);
        if (!isShowNetworkView)
        {
            networkView.setVisibility(View.GONE);
            if (envView.isShowing)
            {
                AppLogger.info(true, TAG, "mDeviceStatisticsView04 setmIsShow(false)");
                envView.setVisibility(View.VISIBLE);
            }
            else
            {
                AppLogger.info(true, TAG, "mDeviceStatisticsView05 setmIsShow(true)");
                envView.setVisibility(View.GONE);
            }
        }
        else
        {
            AppLogger.info(true, TAG, "mDeviceStatisticsView06 setmIsShow(false)");
            envView.setVisibility(View.GONE);
            networkView.setVisibility(View.VISIBLE);
        }
        statisticsView.setIsShowFlag(true);
        // The HMS error banner is hidden whenever login is normal or the no-network card is shown,
        // so after this call it never sits beside the no-network card.
        if (AccountLoginHelper.isHmsLoginNormal() || isShowNetworkView)
        {
            if (hmsErrorView != null)
            {
                hmsErrorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dismisses the dialog, prepares CoapIpHelper and opens the speaker list by class name with
     * pendingDevId. IllegalStateException, thrown when the fragment is not attached, and a missing
     * activity are both logged instead of crashing.
     */
    public void openSpeakerList(DialogInterface dialog1, int which)
    {
        if (dialog1 != null)
        {
            dialog1.dismiss();
        }
        CoapIpHelper.prepare();
        Intent intent = new Intent();
        intent.setClassName(mainActivity,
                "com.huawei.smarthome.content.speaker.stereo.activity.SpeakerListActivity");
        intent.putExtra("devId", pendingDevId);
        try
        {
            startActivity(intent);
        }
        catch (IllegalStateException illegalStateException)
        {
            AppLogger.error(false, TAG, "IllegalStateException");
        }
        catch (ActivityNotFoundException notFoundException)
        {
            AppLogger.error(false, TAG, "Not found SpeakerListActivity!");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 100 whose data sets "isTitleChange" updates the title;
        // updateHomeTitleText still prefers the stored home name over the returned string.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case 100:
                if (data != null && data.getBooleanExtra("isTitleChange", false))
                {
                    updateHomeTitleText(data.getStringExtra("home_string_title"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    /**
     * Rebuilds the grid for the new screen: recomputes the column count and item spacing, rebinds
     * and animates the list, resizes any open list dialog, drops both popups, redoes margins and
     * re-places the device guide.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        AppLogger.info(true, TAG, "onConfigurationChanged");
        int columnNumber = HomeGridUtils.getColumnCount(HomeGridUtils.getScreenType(context));
        ClassifyView classifyView = tabListView.getCurrentDeviceList().getDevicesView();
        if (classifyView != null)
        {
            classifyView.setColumnCount(columnNumber);
            classifyView.refreshView();
        }
        resetDeviceListMargin();
        DeviceListView deviceListView = tabListView.getCurrentDeviceList();
        if (deviceListView.itemDecoration != null)
        {
            int spanCount = HomeGridUtils.getColumnCount(HomeGridUtils.getScreenType(deviceListView.getContext()));
            GridItemDecoration decoration = deviceListView.itemDecoration;
            decoration.spanCount = spanCount;
            deviceListView.getContext();
            decoration.spacing = DeviceLayoutUtils.dpToPx((float) 12);
        }
        DeviceListView currentList = tabListView.getCurrentDeviceList();
        PrimitiveSimpleAdapter simpleAdapter = currentList.devicesView.simpleAdapter;
        AppLogger.info(true, "PrimitiveSimpleAdapter", "notifyDataSetChanged");
        simpleAdapter.mainAdapter.notifyDataSetChanged();
        currentList.devicesView.playEnterAnimation();
        // The start-time log is written only on a list's first load; AppContextHelper.isFirstStart
        // is cleared too, so only the very first load is logged as a first start.
        if (currentList.isFirstLoad)
        {
            currentList.isFirstLoad = false;
            String startMessage;
            if (AppContextHelper.isFirstStart)
            {
                AppContextHelper.isFirstStart = false;
                startMessage = "App First start the end time";
            }
            else
            {
                startMessage = "App start the end time";
            }
            AppLogger.timeLog(DeviceListView.TAG, startMessage);
        }
        DeviceListView dialogList = tabListView.getCurrentDeviceList();
        Dialog dialog = dialogList.dialog;
        if (dialog != null && dialog.isShowing())
        {
            DeviceLayoutUtils.setDialogAttributes(dialogList.dialog.getWindow(), dialogList.dialog.getContext(), 2);
        }
        if (addDevicePopup != null && addDevicePopup.isShowing())
        {
            // 配置更改时关闭弹窗
            addDevicePopup.dismiss();
        }
        // Nulled even when not showing, so the next open builds a new popup instead of reusing one
        // sized for the old configuration.
        addDevicePopup = null;
        if (multiHomePopup != null && multiHomePopup.isShowing())
        {
            multiHomePopup.dismiss();
        }
        multiHomePopup = null;
        updateLayoutMargins();
        showDeviceGuide();
    }

    /**
     * mainActivity is set only when the host is a MainActivity, and context copies it, so both
     * stay null under any other host. eventListener is registered for five event names across two
     * calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLogger.timeLog(TAG, " HomeFragmentPage the start time");
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MainActivity)
        {
            mainActivity = (MainActivity) getActivity();
        }
        context = mainActivity;
        String[] events = new String[] {
                "show_create_stereo_dialog",
                "update_kugou_bind_info",
                "user_guide_close"
        };
        EventBus.register(eventListener, 2, events);
        EventBus.register(eventListener, 2, "homes_changed",
                "user_click_accepts");
    }

    /**
     * The app-wide start and end spacing is added to the layout's existing left and right padding
     * rather than replacing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        int startPadding = AppContextHelper.getInstance().startSpace;
        int endPadding = AppContextHelper.Holder.INSTANCE.endSpace;
        rootView.setPadding(rootView.getPaddingLeft() + startPadding, rootView.getPaddingTop(),
                rootView.getPaddingRight() + endPadding, rootView.getPaddingBottom());
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.unregister(eventListener);
    }

    /**
     * Releases the view-bound receiver and nulls it, so the same check in onDetach finds nothing
     * left to release.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        HomePageEventReceiver receiver = eventReceiver;
        if (receiver != null)
        {
            EventBus.unregister(receiver.eventCallback);
            DeviceDataManager2.INSTANCE.removeListener(receiver);
            eventReceiver = null;
        }
    }

    /**
     * The sign-in entry lives in its own window rather than in this fragment's view, so it has to
     * be hidden explicitly when the fragment detaches.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        HomePageEventReceiver receiver = eventReceiver;
        if (receiver != null)
        {
            EventBus.unregister(receiver.eventCallback);
            DeviceDataManager2.INSTANCE.removeListener(receiver);
        }
        EventBus.unregister(eventListener);
        ListOps.of(signInView)
                .call(SignInEnterView::setVisibility, View.GONE);
    }

    @Override
    public void onPause()
    {
        // Once paused the lifecycle is no longer RESUMED, so updateUserGuide dismisses the guide;
        // all four popups are then closed.
        super.onPause();
        AppLogger.timeLog(TAG, " HomeFragmentPage the end time");

        updateUserGuide();

        if (addDevicePopup != null && addDevicePopup.isShowing())
        {
            addDevicePopup.dismiss();
        }
        if (multiHomePopup != null && multiHomePopup.isShowing())
        {
            multiHomePopup.dismiss();
        }
        if (bubblePopup != null && bubblePopup.isShowing())
        {
            bubblePopup.dismiss();
        }
        if (morePopup != null && morePopup.isShowing())
        {
            morePopup.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.info(true, TAG, "onResume");

        // Allows the shared sign-in entry to be visible again (onDetach hides it) and refreshes
        // its state.
        ListOps signIn = ListOps.of(signInView);
        signIn.call((BiAction<SignInEnterView, Boolean>) SignInEnterView::setVisibleAllowed, true);
        signIn.ifPresent((Consumer<SignInEnterView>) SignInEnterView::updateState);

        // Posted so the lifecycle check in updateUserGuide runs after onResume returns, when the
        // state reads RESUMED and the guide can be shown.
        handler.post(() -> updateUserGuide());
        if (needScaleAnim)
        {
            AppLogger.info(true, TAG, "mHomeRefreshView.getScaleX() < 1.0");
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_enter);
            refreshLayout.startAnimation(loadAnimation);
            needScaleAnim = false;
        }
        // tab页面展现时展示动画
        if (tabListView != null && tabListView.getCurrentDeviceList() != null)
        {
            ClassifyView classifyView = tabListView.getCurrentDeviceList().devicesView;
            if (classifyView != null)
            {
                classifyView.playEnterAnimation();
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (view != null)
        {
            // 首页主标题
            homeInfoLayout = view.findViewById(R.id.my_home_info);
            homeInfoLayout.setOnClickListener(new HomeInfoClickListener(this));
            subTabWidget = view.findViewById(R.id.tab_title);
            homeTitleText = view.findViewById(R.id.home_info_title);
            RtlLayoutHelper.getInstance().applyTextDirection(homeTitleText);
            // The initial title uses the stored home name; without one it falls back to the
            // account name through updateHomeTitleText.
            String homeName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
            if (!TextUtils.isEmpty(homeName))
            {
                homeTitleText.setText(homeName);
            }
            else
            {
                String myAilifeName = getHomeTitleByAccount();
                updateHomeTitleText(myAilifeName);
            }
            queryHomeData();
            homeArrowIcon = view.findViewById(R.id.home_info_icon);
            toolBar = view.findViewById(R.id.home_toolbar);
            toolBar.bringToFront();
            // 添加设备
            addDeviceButton = view.findViewById(R.id.iv_deviceadd);
            addDeviceButton.setOnClickListener(new AddDeviceClickListener(this));
            // 更多
            if (CustCommUtil.isOverseaCloud())
            {
                RelativeLayout rlMoreView = view.findViewById(R.id.rl_more_view);
                rlMoreView.setVisibility(View.VISIBLE);
                rlMoreView.setOnClickListener(new MoreViewClickListener(this, rlMoreView));

                loginView = view.findViewById(R.id.home_login_view);
                if (loginView.blurRootView != null)
                {
                    loginView.blurRootView.postInvalidate();
                }
                if (AccountLoginHelper.isLoggedIn() || "true".equals(
                        DataBaseApi.getInternalStorage("overseacloud_logincard_show")))
                {
                    loginView.setVisibility(View.GONE);
                }
                else
                {
                    loginView.setVisibility(View.VISIBLE);
                }
                if (DeviceUpgradeHelper.hasNewVersion(context))
                {
                    // 显示升级红点
                    ImageView ivTips = rlMoreView.findViewById(R.id.home_upgrade_item_tips);
                    ivTips.setVisibility(View.VISIBLE);
                }
            }
        }
        // 设备列表
        tabListView = view.findViewById(R.id.smarthome_widget_devices);
        tabListView.setTabLayout(subTabWidget);
        // Posted so the tab widget has built its tabs. The chain walks child 0 → LinearLayout →
        // child 1 → LinearLayout → child 1 → TextView, and any missing or wrongly typed step
        // leaves the value null, in which case no guide manager is created.
        subTabWidget.post(() -> {
            // A second tab must exist, since the indicator text is read from tab index 1.
            if (subTabWidget.getSubTabAt(1) == null)
            {
                return;
            }
            TwoArgFunction<ViewGroup, Integer, View> childAt = ViewGroup::getChildAt;
            ListOps<TextView> chain = ListOps.of(subTabWidget)
                    .map(childAt, 0)
                    .flatMap((TwoArgFunction<View, Class<LinearLayout>, ListOps>) ListOps::castTo, LinearLayout.class)
                    .map(childAt, 1)
                    .flatMap((TwoArgFunction<View, Class<LinearLayout>, ListOps>) ListOps::castTo, LinearLayout.class)
                    .map(childAt, 1)
                    .flatMap((TwoArgFunction<View, Class<TextView>, ListOps>) ListOps::castTo, TextView.class);
            tabIndicatorText = chain.value;
            if (tabIndicatorText != null)
            {
                tabIndicatorText.getViewTreeObserver()
                        .addOnGlobalLayoutListener(globalLayoutListener);
                guideManager = new HomeUserGuide();
                guideManager.init(
                        mainActivity,
                        toolBar.getIvAddDeviceView(),
                        tabIndicatorText);
            }
        });
        resetDeviceListMargin();
        ClassifyView classifyView = tabListView.getCurrentDeviceList().getDevicesView();
        classifyView.setDeviceWidget(tabListView.getCurrentDeviceList());
        appBarLayout = view.findViewById(R.id.appbar);
        classifyView.setAppBarLayout(appBarLayout);
        tabListView.getCurrentDeviceList().setDeviceListener(new DeviceEventListener());
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());
        AppLogger.info(true, TAG, "initHomeScene");
        shortcutView = view.findViewById(R.id.scenario_shortcut_view);
        shortcutView.setClassifyView(classifyView);
        shortcutView.setAppBarLayout(appBarLayout);
        shortcutView.setHomeWidget(tabListView);
        // Seeds the shortcut row with the last list cached by setSceneData, so a rebuilt page does
        // not start empty.
        shortcutView.setData(SceneShortcutCache.INSTANCE.shortcuts);
        if (!AccountLoginHelper.isLoggedIn())
        {
            shortcutView.setVisibility(View.GONE);
        }
        // 无网络view
        AppLogger.info(true, TAG, "initHomeMessageView()");
        networkView = view.findViewById(R.id.home_no_network);
        // 设备当前环境展示view
        envView = view.findViewById(R.id.home_env_from_device_view);
        // 设备接入统计
        statisticsView = view.findViewById(R.id.device_static_view);
        messageView = view.findViewById(R.id.home_message_singleview);
        // hms异常提示view
        hmsErrorView = view.findViewById(R.id.homepage_hmsloginerror_view);
        // messageView becomes the notice manager's message layout and starts hidden until
        // setMessageLayoutVisible shows it.
        HomeNoticeManager.getInstance().messageLayout = messageView;
        FeedLayoutManager layoutManager =
                HomeNoticeManager.getInstance().messageLayout;
        if (layoutManager != null)
        {
            layoutManager.setMessageLayoutVisiable(false);
        }
        refreshNetworkViews(statisticsView, envView, networkView);
        checkRefreshLotteryView();
        messageView.setHomePageFragment(this);

        // Shows the cached device count with 0 scenes; updateDeviceStatic later replaces both
        // numbers.
        int deviceSize = DeviceCacheApiImpl.instance.getDeviceCount();
        AppLogger.info(true, "init view devicesize:", deviceSize, " sceneSize:", 0);
        statisticsView.updateCounts(deviceSize, 0);
        DeviceHomePageInfoModel model = DeviceTemperatureService.homePageInfo;
        updateHomeEnv(model);
        AppLogger.info(true, TAG, "initSignInView");
        SignInEnterView signInEnterView;
        // One SignInEnterView is shared through a static weak reference; a new one is inflated and
        // attached to the window manager only when none is alive.
        WeakReference<SignInEnterView> signInEnterViewWeakReference = SignInEnterView.instanceRef;
        if (signInEnterViewWeakReference == null
                || (signInEnterView = signInEnterViewWeakReference.get()) == null)
        {
            View popRoot = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.fragment_home_page_score_win, null);
            SignInEnterView newSignInView = popRoot.findViewById(R.id.home_page_sign_in_enter);
            WindowManager.LayoutParams params = AnimationAndViewUtils.createSignInLayoutParams(view);
            ListOps.of(AppContextHelper.getWindowManager())
                    .ifPresent(windowManager -> SignInEnterView.attachToWindow(newSignInView, popRoot, params, windowManager));
            newSignInView.windowToken = new WeakReference<>(view.getWindowToken());
            SignInEnterView.instanceRef = new WeakReference<>(newSignInView);
            newSignInView.initView();
            signInEnterView = newSignInView;
        }
        signInView = signInEnterView;
        // The combined value is recomputed whenever either flag changes and is true only when both
        // are TRUE; a null flag counts as false.
        MediatorLiveData<Boolean> combinedLiveData = new MediatorLiveData<>();

        combinedLiveData.addSource(lotteryEnabled, b -> combinedLiveData.setValue(b == Boolean.TRUE
                && lotteryTaskVisible.getValue() == Boolean.TRUE));
        combinedLiveData.addSource(lotteryTaskVisible, b -> combinedLiveData.setValue(b == Boolean.TRUE
                && lotteryEnabled.getValue() == Boolean.TRUE));

        // Observed with the view lifecycle owner, so the observer goes away with the view; a false
        // value makes the entry INVISIBLE, not GONE.
        combinedLiveData.observe(getViewLifecycleOwner(), showLottery -> ListOps
                        .of(signInView)
                        .call(SignInEnterView::setVisibility, showLottery ? View.VISIBLE : View.INVISIBLE));

        refreshLayout = (HwSwipeRefreshLayout) view.findViewById(R.id.lrl_home);
        tabListView.setRefreshLayout(refreshLayout);
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setContentView(view.findViewById(R.id.home_root));
        refreshLayout.setPadding(0, 0, 0, 0);
        updateLayoutMargins();
        refreshLayout.setCallback(new HomePageRefreshCallback(this));
        refreshStyle();
        tabListView.getCurrentDeviceList().setShortcutAndDeleteView(mainActivity);
        ArrayList<View> views = new ArrayList<>(10);
        views.add(mainActivity.bottomNavigation);
        tabListView.getCurrentDeviceList().setDepthAnimationView(views, mainActivity.mainLayer);
        // The receiver handles the listed EventBus actions and device data changes; both
        // registrations are undone in onDestroyView.
        eventReceiver = new HomePageEventReceiver(this);
        String[] eventActions = new String[] {
                "DataBaseApi_Home_Change",
                "DataBaseApi_HandRule_Change",
                "hw_account_state_changed",
                "user_logout",
                "hw_account_info_changed",
                "set_home_text_color",
                "network_changed",
                "home_env_changed",
                "action_ping_success",
                "action_ping_failed",
                "home_name_get_success",
                "credit_task_changed",
                "hms_error_backgroud_control",
                "create_Device_Group",
                "update_Device_Group",
                "delete_Device_Group",
                "device_card_click",
                "fullhouse_config_changed",
                "full_housedevice_changed",
                "device_size_changed",
                "device_card_click_end",
                "SNSGroupDevicesChanged",
                "homes_changed"
        };
        EventBus.register(eventReceiver.eventCallback, 0, eventActions);

        DeviceDataManager2.INSTANCE.addListener(eventReceiver);
    }

    /**
     * Returns "" in the overseas cloud build when the account app is not installed, or when no
     * login info is stored; otherwise the stored display name.
     */
    public final String getHomeTitleByAccount()
    {
        if (CustCommUtil.isOverseaCloud() && !AccountLoginHelper.isHuaweiIdInstalled(context))
        {
            AppLogger.info(true, TAG, "getHomeTitleByAccount oversea cloud region hms not installed");
            return "";
        }
        HmsLoginInfoTable infoTable = DataBaseApi.getHmsLoginInfo();
        if (infoTable == null)
        {
            return "";
        }
        return infoTable.getDisplayName();
    }

    /**
     * Checks run in order: no entry view, excluded brand, global or overseas region (these two
     * turn lotteryEnabled off), and no network, which returns leaving both flags as they were.
     * Then the sign task decides the title and visibility.
     */
    public final void checkRefreshLotteryView()
    {
        AppLogger.info(true, TAG, "checkRefreshLotteryView()");
        if (signInView == null)
        {
            AppLogger.warn(true, TAG, "mLotteryLinearLayout is null");
            return;
        }
        if (PrivacyConfigManager.getInstance().isHonorBrand())
        {
            AppLogger.warn(true, TAG, "checkRefreshLotteryView: lottery not support in honor brand");
            lotteryEnabled.postValue(false);
            return;
        }
        if (CustCommUtil.isGlobalRegion() || CustCommUtil.isOverseaCloud())
        {
            AppLogger.warn(true, TAG, "overseas version screening lottery entrance");
            lotteryEnabled.postValue(false);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getContext()))
        {
            AppLogger.warn(true, TAG, "hideLotteryView isNetworkAvailable is false");
            return;
        }
        TaskQueryEntity taskQueryEntity = TaskDoneCache.getSignTask();
        if (taskQueryEntity != null)
        {
            AppLogger.warn(true, TAG, "checkRefreshLotteryView() getStatus = ",
                    taskQueryEntity.getStatus(), " getCurrentNum = ", taskQueryEntity.getCurrentNum());
            // A sign task whose current count is 0 or less wins over the signed-today check: it
            // shows the entry with the sign_in_collar_beans title and returns.
            if (taskQueryEntity.getCurrentNum() <= 0)
            {
                lotteryTaskVisible.postValue(true);
                TextView signTitle = signInView.findViewById(
                        R.id.sign_in_title_text);
                signTitle.setText(R.string.sign_in_collar_beans);
                return;
            }
        }
        if (TaskDoneCache.isSignedToday())
        {
            lotteryTaskVisible.postValue(true);
            TextView signTitle = signInView.findViewById(R.id.sign_in_title_text);
            signTitle.setText(R.string.signed_collar_beans);
        }
        else
        {
            lotteryTaskVisible.postValue(false);
        }
    }

    /**
     * 刷新首页各view的主题样式
     */
    public final void refreshStyle()
    {
        int mThemeId = ThemeManager.getInstance().getThemeColor();
        if (statisticsView != null)
        {
            statisticsView.setStyle(mThemeId);
        }
        if (shortcutView != null)
        {
            shortcutView.setStyle();
        }
        if (toolBar != null)
        {
            toolBar.setStyle(mThemeId);
        }
        if (networkView != null)
        {
            networkView.setStyle(mThemeId);
        }
        if (envView != null)
        {
            envView.setStyle(mThemeId);
        }
        // 消息view
        if (messageView != null)
        {
            messageView.setStyle(mThemeId);
        }
        // hms异常提示
        if (hmsErrorView != null)
        {
            hmsErrorView.setStyle(mThemeId);
        }
        if (loginView != null)
        {
            loginView.setStyle();
        }
        if (homeTitleText != null)
        {
            homeTitleText.setTextColor(mThemeId);
        }
        if (homeArrowIcon != null)
        {
            if (CustCommUtil.isOverseaCloud())
            {
                homeArrowIcon.setImageResource(R.drawable.ic_narrow_white);
            }
            else
            {
                homeArrowIcon.setImageResource(R.drawable.ic_arrow_down_white);
            }
            homeArrowIcon.setColorFilter(mThemeId);
        }
        TabListView currentTab = tabListView;
        if (currentTab != null && currentTab.mFullHouseView != null)
        {
            currentTab.mFullHouseView.refreshStyle();
        }
    }

    /**
     * 重置设备列表底部间距
     */
    public void resetDeviceListMargin()
    {
        ViewGroup.MarginLayoutParams params = null;
        ViewGroup.LayoutParams layoutParams = tabListView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
        {
            params = ((ViewGroup.MarginLayoutParams) layoutParams);
        }
        if (params == null)
        {
            AppLogger.warn(true, TAG, "params is null");
            return;
        }
        int bottom = DeviceLayoutUtils.getBottomMargin();
        if (CustCommUtil.isOverseaCloud())
        {
            bottom = ScreenUtils.getBottomNavHeight();
            if (ActivityStackManager.Holder.INSTANCE.isFullScreen())
            {
                bottom = 0;
            }
        }
        params.setMargins(0, 0, 0, bottom);
        tabListView.setLayoutParams(params);
    }

    /**
     * Throttles tool bar taps. Last accepted at 1000 ms: a tap at 1200 (gap 200) returns false and
     * keeps 1000; a tap at 1350 (gap 350) returns true and stores 1350. A clock that went
     * backwards resets the timestamp and rejects that tap.
     */
    public final boolean isToolBarBtnAlive()
    {
        boolean isToolBarAlive = true;
        long nowTime = System.currentTimeMillis();
        long dis = (nowTime - lastClickTime);
        if (dis < 0)
        {
            lastClickTime = nowTime;
        }
        AppLogger.info(true, TAG, " isToolBarBtnAlive dis =", dis);
        if (dis < TOOL_BAR_STABLE_INTERVAL)
        {
            isToolBarAlive = false;
        }
        else
        {
            lastClickTime = nowTime;
        }
        return isToolBarAlive;
    }

    /**
     * When the app was opened from a deep link the guide is neither shown nor dismissed. While
     * RESUMED it is shown in a post on the tool bar; in any other state it is dismissed.
     */
    public final void updateUserGuide()
    {
        if (ConnectionState.getInstance().isFromDeepLink())
        {
            AppLogger.warn(true, TAG, "setUserVisibleHint : deepLink pull up app does not show user guide");
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
        {
            if (guideManager != null)
            {
                toolBar.post(() -> guideManager.showGuide());
            }
        }
        else
        {
            HomeUserGuide guide = guideManager;
            if (guide != null)
            {
                guide.dismissGuide();
            }
        }
    }

    /**
     * 首页气泡提示
     *
     */
    public static void showMultiHomeBubbleGuide(HomePageFragment fragment)
    {
        if (!CustCommUtil.isFeatureEnabled("multiHome"))
        {
            return;
        }
        PreferenceUtil.putBoolean(fragment.getActivity(), "house_status", false);
        View bubbleView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_bubble_guide, null);
        if (fragment.bubblePopup == null)
        {
            fragment.bubblePopup = new PopupWindow(bubbleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        TextView text = bubbleView.findViewById(R.id.layout_tv_tips);
        TextView button = bubbleView.findViewById(R.id.layout_tv_ok);
        if (LanguageUtil.isRtlLayout())
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            text.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.gravity = Gravity.END;
            button.setLayoutParams(buttonLayoutParams);
        }
        fragment.bubblePopup.setFocusable(true);
        fragment.bubblePopup.setOutsideTouchable(true);
        fragment.bubblePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dropped below the home title and raised 8 px so the bubble sits close to it.
        fragment.bubblePopup.showAsDropDown(fragment.homeTitleText, 0, -8);
        button.setOnClickListener(new HomePageDismissListener(fragment));
    }

    /**
     * Shows the home switcher. A login state other than 1 without network shows a toast and
     * returns; in a domestic build it prompts login and returns; in the overseas cloud build it
     * goes on to show the list.
     */
    public static void showMultiHomePopWindow(HomePageFragment fragment, List list, Context context)
    {
        if (list == null || context == null)
        {
            return;
        }
        int hmsLoginState = DataBaseApi.getHmsLoginState();
        if (hmsLoginState != 1)
        {
            AppLogger.info(true, TAG, "showMultiHomePopWindow hms Login State: ", hmsLoginState);
            if (!NetworkUtils.isNetworkConnected(context))
            {
                ToastUtil.showText(context,
                        context.getString(R.string.feedback_no_network_connection_prompt));
                return;
            }
            if (!CustCommUtil.isOverseaCloud())
            {
                ToastUtil.showTextRes(context, R.string.smarthome_not_logged_in);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null)
                {
                    AccountLoginHelper.startLogin(activity, true);
                }
                return;
            }
        }
        // 复用弹窗但适配器为空时不再设置监听和选中项
        boolean canSelect = true;
        if (fragment.multiHomePopup == null)
        {
            AppLogger.info(true, TAG, "create new MultiHomePopupWindow");
            HomeSwitcherPopup popup = new HomeSwitcherPopup(list, context, true);
            fragment.multiHomePopup = popup;
            fragment.multiHomeAdapter = popup.adapter;
            popup.setAnimationStyle(R.style.AddPopupAnimation);
            PopupWindow popupWindow = fragment.multiHomePopup;
            if (popupWindow == null)
            {
                AppLogger.warn(true, TAG, "mMultiHomePopupWindow is null");
            }
            else
            {
                popupWindow.getContentView().setOnFocusChangeListener(new MultiHomeFocusListener(fragment));
            }
            fragment.multiHomePopup.setOnDismissListener(new MultiHomeDismissListener(fragment));
        }
        else
        {
            AppLogger.info(true, TAG, "reuse MultiHomePopupWindow");
            HomeSwitcherPopup.HomeSwitcherAdapter adapter = fragment.multiHomePopup.adapter;
            fragment.multiHomeAdapter = adapter;
            if (adapter == null)
            {
                AppLogger.warn(true, TAG, "mMultiHomeSwitcherAdapter is null");
                canSelect = false;
            }
            else
            {
                // The list is replaced in place inside the adapter, then the popup is resized for
                // the new number of homes before the adapter is notified.
                List<AiLifeHomeEntity> homeList = adapter.entities;
                if (homeList != null)
                {
                    homeList.clear();
                    adapter.entities.addAll(list);
                }
                fragment.multiHomePopup.setPopupWindowHeight(list);
                fragment.multiHomePopup.setPopupWindowWidth(list);
                fragment.multiHomeAdapter.notifyDataSetChanged();
            }
        }
        if (canSelect)
        {
            HomeSwitcherPopup popup = fragment.multiHomePopup;
            if (popup == null)
            {
                AppLogger.warn(true, TAG, "mMultiHomePopupWindow is null");
            }
            else
            {
                popup.itemClickListener = new MultiHomeItemListener(fragment, list);
            }
            HomeSwitcherPopup.HomeSwitcherAdapter adapter = fragment.multiHomeAdapter;
            if (adapter == null)
            {
                AppLogger.warn(true, TAG, "mMultiHomeSwitcherAdapter is null");
            }
            else
            {
                String currentHomeId = DataBaseApi.getCurrentHomeId();
                // The current home's index is highlighted: homes [A, B, C] with B current select
                // index 1; an empty id, an empty list or no match all select 0.
                int position = 0;
                if (TextUtils.isEmpty(currentHomeId))
                {
                    AppLogger.warn(true, TAG, "homeId is empty");
                }
                else if (!list.isEmpty())
                {
                    for (int i = 0; i < list.size(); i++)
                    {
                        HomeInfoEntity entity = (AiLifeHomeEntity) list.get(i);
                        if (entity != null && currentHomeId.equals(entity.getHomeId()))
                        {
                            position = i;
                            break;
                        }
                    }
                }
                else
                {
                    AppLogger.warn(true, TAG, "aiLifeHomeEntities is empty");
                }
                adapter.setSelectedIndex(position);
            }
        }
        fragment.multiHomePopup.setBackgroundDrawable(new ColorDrawable(0));
        fragment.showMultiHomePopupAtLocation();
    }

    /**
     * Used as the stereo dialog's "later" button; it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog1, int which)
    {
        if (dialog1 != null)
        {
            dialog1.dismiss();
        }
    }

    /**
     * Bridges the device list's guide callbacks: a request to show goes to showDeviceGuide, and
     * dismissal happens only after a guide was shown.
     */
    public class DeviceEventListener implements EmptyMarkerInterface
    {
        private DeviceEventListener()
        {
        }

        @Override
        public void onShowSubRoomDeviceGuide(ViewGroup container, SafeLayoutRecyclerView recyclerView)
        {
            showDeviceGuide();
        }

        @Override
        public void onDismissSubRoomDeviceGuide()
        {
            if (guideShown && guideManager != null)
            {
                guideManager.dismissGuide();
            }
        }
    }

    /**
     * AppBar滚动状态监听
     */
    public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
    {
        /**
         * Last offset seen; it filters repeated callbacks and is what is passed on to the device
         * view.
         */
        public int preScrollOffset = 0;

        @Override
        public void onOffsetChanged(AppBarLayout layout, int verticalOffset)
        {
            if (layout == null)
            {
                return;
            }
            // appbar滚动监听
            appBarScrolled = Math.abs(verticalOffset) != 0;
            // Fully collapsed when scroll range plus offset is at most 0, e.g. range 200 with
            // offset -200 gives 0.
            if (layout.getTotalScrollRange() + verticalOffset <= 0)
            {
                // appbar滚动到最顶端
                tabListView.getCurrentDeviceList().setAppBarLayout(false);
            }
            else
            {
                // 采取appbar滚动状态下
                tabListView.getCurrentDeviceList().setAppBarLayout(true);
            }
            // 过滤重复回调通知
            if (preScrollOffset != verticalOffset)
            {
                refreshVisibleViews();
                preScrollOffset = verticalOffset;
            }
            // 监听appbar滚动 传递垂直偏移量 监听相应ClassifyView
            tabListView.getCurrentDeviceList().getDevicesView().setVerticalOffset(preScrollOffset);
            if (appBarLayout != null && appBarLayout.getTotalScrollRange() != 0)
            {
                // The title shrinks linearly with collapse: range 200 and offset -100 give 1 - 0.5
                // × 0.433 = 0.7835, and full collapse gives 0.567. Scaling is pinned to the left
                // and bottom so the block stays in place.
                float rate = 1 - Math.abs(
                        JsonUtils.toFloat(verticalOffset)
                                / appBarLayout.getTotalScrollRange()) * 0.433f;
                // 设置缩放中心为左边
                homeInfoLayout.setPivotX(0);
                // 设置缩放中心为底部
                homeInfoLayout.setPivotY(homeInfoLayout.getHeight());
                // 在x轴上缩小到 (1.0 - 0.433)
                homeInfoLayout.setScaleX(rate);
                // 在y轴上缩小到 (1.0 - 0.433)
                homeInfoLayout.setScaleY(rate);
            }
        }
    }

    /**
     * ToolBarClickListener
     *
     */
    public class ToolBarClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (view == null)
            {
                AppLogger.error(true, TAG, "OnClickListener view is null");
                return;
            }
            switch (view.getId()) {
                // 连接第三方设备
                case R.id.connected_to_third:
                    ThirdPartyDeviceManager.thirdPartyType = "upperRightAddShare";
                    ThirdPartyManager.startConnectThird(context);
                    break;
                // 分享设备
                case R.id.tv_add_member:
                    // The device list is refreshed before it is read, and sharing opens only when
                    // there is at least one device.
                    DeviceListHelper.refreshDeviceList();
                    deviceEntities = DeviceListHelper.getDeviceList();
                    ArrayList<AiLifeDeviceEntity> deviceList = deviceEntities;
                    if (deviceList != null && !deviceList.isEmpty()) {
                        DeviceListHelper.setSelectableDevices(deviceList);
                        Intent intent = new Intent();
                        intent.setClass(context, SharedDeviceSelectActivity.class);
                        intent.putExtra("from", "MainActivity");
                        intent.putExtra("key_share_entrance", "upperRightAddShare");
                        intent.putExtra("key_group_entrance", "mine_family");
                        startActivity(intent);
                    } else {
                        AppLogger.error(true, TAG, "No devices to share.");
                    }
                    String str = HomePageFragment.TAG;
                    break;
                // 扫码添加设备
                case R.id.tv_scan_qr_code:
                    startQrCodeScan(HomePageFragment.this);
                    break;
                // 添加ifftt
                case R.id.tv_add_ifttt:
                    String tag = HomePageFragment.TAG;
                    // The add popup is closed before navigating, and navigation stops if the host
                    // activity is missing.
                    if (addDevicePopup != null && addDevicePopup.isShowing()) {
                        addDevicePopup.dismiss();
                    }
                    if (mainActivity == null) {
                        return;
                    }
                    // 进入场景创建页
                    HiScenario.INSTANCE.startSceneCreateActivity(mainActivity);
                    break;
                // 添加设备
                case R.id.tv_add_device:
                    onAddDeviceClicked(HomePageFragment.this);
                    break;
                case R.id.create_device_group:
                    if (addDevicePopup != null && addDevicePopup.isShowing()) {
                        addDevicePopup.dismiss();
                    }
                    DeviceGroupManager.getInstance().createGroup();
                    break;
                default:
                    break;
            }
        }
    }
}
