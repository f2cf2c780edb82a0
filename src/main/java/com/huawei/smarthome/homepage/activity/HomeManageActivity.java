/*
 * Shows and edits the settings of one home: its name, wallpaper, room categories, members, devices
 * and family group, plus buttons that finish creating, delete, split, merge or quit it. onCreate
 * first loads the home through initData and finishes at once if that fails. It then picks a top
 * card layout from the font scale and builds each row depending on whether the multiHome feature
 * is on. Row clicks start other activities for a result, and onActivityResult refreshes the room
 * count or wallpaper from their replies. returnHomeResult packs needRefresh, isTitleChange and the
 * app bar title into the result for the caller, except while a home is being created, when back
 * press cancels the creation instead.
 */
package com.huawei.smarthome.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AiLifeDeviceApi;
import cafebabe.AppBarListener;
import cafebabe.BiReporter;
import cafebabe.CloudServiceControl;
import cafebabe.CreateHomeCallback;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.HomeItemClickListener;
import cafebabe.HomeManageUtils;
import cafebabe.HomeRepository;
import cafebabe.HomesMemberChangedListener;
import cafebabe.NameUpdateCallback;
import cafebabe.BaseResultCallback;
import cafebabe.TextResultCallback;
import cafebabe.RoomDataManager;
import cafebabe.RtlLayoutHelper;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.AccountLoginHelper;
import cafebabe.AppLogger;
import cafebabe.NetworkStateHelper;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.family.activity.FamilyActivity;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.lottery.adapter.MyAwardViewPagerAdapter;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;
import com.huawei.smarthome.house.activity.HouseMemberListActivity;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 管理家庭类型的页面
 */
public class HomeManageActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = HomeManageActivity.class.getSimpleName();
    /**
     * Font scale thresholds compared against screenFontScale in onCreate to choose among the
     * level-three, level-two and normal top card layouts; a scale equal to a threshold falls to
     * the smaller layout, because the checks use strict greater-than.
     */
    private static final float LARGE_FONT_THREE = 1.99f;
    private static final float LARGE_FONT_TWO = 1.74F;
    /**
     * Read once per instance from the feature switch. It decides which rows onCreate builds and
     * how initData finds the home: from the intent extra when true, from the current home id when
     * false.
     */
    public boolean isMultiHome = CustCommUtil.isFeatureEnabled("multiHome");
    /**
     * Id of the managed home, set by initData. The category page launch passes this field, while
     * other launches read homeInfo.getHomeId() instead.
     */
    public String homeId;
    public HomeWallpaperFragment wallpaperFragment;
    /**
     * Database row for the home, loaded in initData. Later code dereferences it without null
     * checks, which relies on onCreate finishing whenever initData returns false.
     */
    public HomeInfoTable homeInfo;
    public Context context;
    public HwAppBar appBar;
    public LinearLayout memberHomeManagerLayout;
    public FrameLayout homeActionLayout;
    public HwButton completeButton;
    public HwButton deleteButton;
    public HwButton splitButton;
    public HwButton mergeButton;
    public HwButton quitButton;
    /**
     * Set to true only after a delete, split or quit action reports result code 0, so that
     * returnHomeResult tells the caller its home list changed.
     */
    public boolean needRefresh;
    /**
     * Copied into the isTitleChange result extra by returnHomeResult.
     */
    public boolean isTitleChange;
    /**
     * Font scale captured in onCreate before any view is built, because every gravity and layout
     * choice for the rows reads it.
     */
    public float screenFontScale;
    /**
     * True only when the page was opened with is_create_page, which initData reads only in
     * multi-home mode. It swaps in the complete button and makes back press cancel the creation.
     */
    public boolean isCreateHome;
    /**
     * Number of distinct room ids, computed in onCreate and updated from the category page reply,
     * where it is compared to skip unchanged counts.
     */
    public int roomCount;
    // 监听 Home 用户对应角色变化
    public EventBus.EventListener2 homesMemberChangedListener;
    public HwAdvancedCardView cardView;
    public View topLevelNormalView;
    public View topLevelTwoView;
    public View topLevelThreeView;
    public View wallpaperMoreNormal;
    public View wallpaperMoreLargeFonts;
    public View homeInfoItem;
    public TextView homeInfoTitle;
    public TextView homeInfoValue;
    public View roomInfoItem;
    public TextView roomInfoTitle;
    public TextView roomInfoValue;
    public View familyMemberItem;
    public TextView familyMemberTitle;
    public TextView familyMemberValue;
    public View deviceManagerItem;
    public TextView deviceManagerTitle;
    public TextView deviceCountValue;
    public View familyGroupItem;
    public TextView familyGroupTitle;

    /**
     * Static entry point for code that holds only the activity reference. It returns
     * quitCreateHome's result, which is true only when the page is in create mode and the cancel
     * request was sent.
     */
    public static boolean tryQuitCreateHome(HomeManageActivity activity) {
        return activity.quitCreateHome();
    }

    /**
     * Builds the family member row, which is shown only in multi-home mode. It reads homeInfo and
     * context, so it must run after initData and after context is assigned. The value is the
     * member count from the home summary, formatted with a plural resource: a count of 3 picks the
     * plural form for 3. A null summary leaves the value blank.
     */
    public final void initFamilyMemberItem() {
        if (!isMultiHome) {
            return;
        }
        familyMemberItem = findViewById(R.id.family_member_item);
        familyMemberItem.setVisibility(View.VISIBLE);
        findViewById(R.id.family_member_item_line).setVisibility(View.VISIBLE);
        familyMemberTitle = familyMemberItem.findViewById(R.id.title);
        familyMemberTitle.setText(R.string.smarthome_home_title_family_member);
        familyMemberItem.setOnClickListener(this);
        familyMemberValue = familyMemberItem.findViewById(R.id.tv_right_txt);
        // Only below a font scale of 1.44 is the value aligned to the end; larger scales keep the
        // layout's own gravity. The same rule is applied to the home name, category and device
        // count values.
        if (screenFontScale < 1.44f) {
            familyMemberValue.setGravity(Gravity.END);
        }

        HomeInfoEntity.Summary summary = homeInfo.getSummary();
        if (summary != null) {
            int memberSize = summary.getMemberNum();
            String memberCount =
                context.getResources().getQuantityString(R.plurals.smarthome_home_title_member_number,
                    memberSize, memberSize);
            familyMemberValue.setText(memberCount);
        }
    }

    /**
     * Counts the local devices of this home as returned by AiLifeDeviceApi.getFilteredLocalDevices
     * and writes the plural text into the device manager row. A null or empty list counts as zero,
     * e.g. "0 devices" in the plural form for 0. It needs deviceCountValue, which onCreate binds
     * only in multi-home mode.
     */
    public final void refreshRoomDeviceCount() {
        List<AiLifeDeviceEntity> tDeviceDataList = AiLifeDeviceApi.getFilteredLocalDevices(homeInfo.getHomeId());
        int deviceCount = 0;
        if (CollectionUtil.isNotEmpty(tDeviceDataList)) {
            deviceCount = tDeviceDataList.size();
        }

        String deviceCountStr = context.getResources()
            .getQuantityString(R.plurals.smarthome_room_device_size, deviceCount, deviceCount);
        deviceCountValue.setText(deviceCountStr);
    }

    /**
     * 返回结果
     */
    public final void returnHomeResult() {
        Intent intent = new Intent();
        AppLogger.info(true, TAG, new Object[]{"home changed ", isTitleChange, " mIsNeedRefresh ", needRefresh});
        intent.putExtra("isTitleChange", isTitleChange);
        intent.putExtra("home_string_title", appBar.getTitle());
        intent.putExtra("need_refresh", needRefresh);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        AppLogger.info(false, TAG, new Object[]{"onActivityResult requestCode =", requestCode});
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data == null) {
                return;
            }
            int count = new SafeIntent(data).getIntExtra("room_count", 0);
            // An unchanged count skips the update. In multi-home mode roomInfoValue is never
            // bound, so the new count is stored but nothing is shown.
            if (roomCount == count) {
                return;
            }
            roomCount = count;
            if (roomInfoValue == null) {
                return;
            }
            // If roomCount was 3 and the reply carries 5, the row shows the plural text for 5. A
            // reply of 0 clears the text instead of showing zero.
            if (count > 0) {
                roomInfoValue.setText(
                    getResources().getQuantityString(R.plurals.smarthome_use_category_size, roomCount, roomCount));
            } else {
                roomInfoValue.setText("");
            }
        } else if (requestCode == 300) {
            // The fragment exists only when onCreate decided to show wallpapers, so null means
            // there is nothing to refresh.
            if (wallpaperFragment == null) {
                return;
            }
            wallpaperFragment.refreshWallpaperData();
        }
    }

    @Override
    public void onBackPressed() {
        if (quitCreateHome()) {
            return;
        }
        returnHomeResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[]{"onClick view is null"});
            return;
        }
        if (NetworkStateHelper.isFastDoubleClick()) {
            AppLogger.warn(true, TAG, new Object[]{"isFastDoubleClick"});
            return;
        }
        // context is this activity once onCreate has run, so this check reads the activity's own
        // focus state.
        if (context instanceof BaseActivity && !((BaseActivity) context).isCurrentActivityHasFocus()) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_info_item: // 家庭名称项
                if (!AccountLoginHelper.isLoggedIn()) {
                    ToastUtil.showToast(this, R.string.smarthome_not_logged_in);
                    return;
                }
                HomeRepository homeRepository = HomeRepository.getInstance();
                // The name dialog is seeded with the text currently shown in the row. Its callback
                // sends the entered name to HomeManageUtils.updateHomeName with a
                // NameUpdateCallback bound to this activity. An empty home id skips the dialog and
                // only logs.
                String currentName = homeInfoValue.getText().toString();
                String currentHomeId = homeInfo.getHomeId();
                TextResultCallback nameCallback = newName -> HomeManageUtils.updateHomeName(homeInfo.getHomeId(), newName,
                    new NameUpdateCallback(HomeManageActivity.this, newName));
                if (!TextUtils.isEmpty(currentHomeId)) {
                    homeRepository.showHomeNameDialog(currentName, currentHomeId, nameCallback,
                        HomeManageActivity.this);
                    break;
                }
                AppLogger.warn(true, "bw3", new Object[]{"param invalid"});
                break;
            case R.id.wallpaper_more: // 更多壁纸界面
                // Opens the wallpaper manager with request code 300, the code onActivityResult
                // answers by refreshing the wallpaper fragment.
                Intent mIntent = new Intent();
                mIntent.setClassName(getPackageName(), WallpaperManagerActivity.class.getName());
                mIntent.putExtra("home_id", homeInfo.getHomeId());
                startActivityForResult(mIntent, 300);
                break;
            // 家庭成员项
            case R.id.family_member_item:
                if (!AccountLoginHelper.isLoggedIn()) {
                    ToastUtil.showToast(this, R.string.smarthome_not_logged_in);
                    return;
                }
                // Starts the member list with request code 200 and passes the id, role and name of
                // the home.
                Intent mIntent1 = new Intent(this, HouseMemberListActivity.class);
                mIntent1.putExtra("home_id", homeInfo.getHomeId());
                mIntent1.putExtra("home_role", homeInfo.getRole());
                mIntent1.putExtra("homeName", homeInfo.getName());
                startActivityForResult(mIntent1, 200);
                break;
            // 设备管理界面
            case R.id.device_manager_item:
            // The device manager row (multi-home) and the category row (single home) open the same
            // category page with request code 100, so both reach the room count handling in
            // onActivityResult.
            case R.id.room_info_item: // 使用分区项
                if (!AccountLoginHelper.isLoggedIn()) {
                    ToastUtil.showToast(this, R.string.smarthome_not_logged_in);
                    return;
                }
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), CategoryManageActivity.class.getName());
                intent.putExtra("home_id", homeId);
                startActivityForResult(intent, 100);
                break;
            case R.id.family_group_item:
                if (!AccountLoginHelper.isLoggedIn()) {
                    ToastUtil.showToast(this, R.string.smarthome_not_logged_in);
                    return;
                }
                // Opens the family group page with the fixed launch source launcher_from_main and
                // requests no result.
                FamilyActivity.launch(this, "launcher_from_main");
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentTopMargin();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the saved fragment state stops the framework from restoring old fragments, so
        // the wallpaper fragment is always built fresh below instead of being restored next to a
        // new copy.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smarthome_activity_home_manage);

        context = this;
        // 设置状态栏颜色
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        screenFontScale = LanguageUtil.getFontScale();

        // Nothing after this point runs without a valid homeInfo. On failure the page closes
        // without setting any result.
        if (!initData()) { // 获取homeList 失败
            finish();
            return;
        }

        updateRootViewMargin(findViewById(R.id.home_manage), 0, 0);
        // 顶部 item
        cardView = (HwAdvancedCardView) findViewById(R.id.card_view);
        wallpaperMoreNormal = findViewById(R.id.wallpaper_more_normal);
        wallpaperMoreLargeFonts = findViewById(R.id.wallpaper_more_large_fonts);
        // A font scale of 2.0 exceeds 1.99 and gets the level-three card, 1.8 gets level two, and
        // 1.3 gets the normal card. Both large layouts replace the normal wallpaper link with the
        // large-font one.
        if (screenFontScale > LARGE_FONT_THREE) {
            topLevelThreeView = View.inflate(context, R.layout.home_manage_top_level_three, null);
            cardView.addView(topLevelThreeView);
            wallpaperMoreNormal.setVisibility(View.GONE);
            wallpaperMoreLargeFonts.setVisibility(View.VISIBLE);
        } else if (screenFontScale > LARGE_FONT_TWO) {
            topLevelTwoView = View.inflate(context, R.layout.home_manage_top_level_two, null);
            cardView.addView(topLevelTwoView);
            wallpaperMoreNormal.setVisibility(View.GONE);
            wallpaperMoreLargeFonts.setVisibility(View.VISIBLE);
        } else {
            topLevelNormalView = View.inflate(context, R.layout.home_manage_top_normal, null);
            cardView.addView(topLevelNormalView);
            wallpaperMoreNormal.setVisibility(View.VISIBLE);
            wallpaperMoreLargeFonts.setVisibility(View.GONE);
        }
        // 家庭名称项
        homeInfoItem = findViewById(R.id.home_info_item);
        homeInfoTitle = homeInfoItem.findViewById(R.id.title);
        homeInfoTitle.setText(R.string.smarthome_smarthome_activity_home_mange_name_tip);
        homeInfoValue = homeInfoItem.findViewById(R.id.tv_right_txt);
        if (screenFontScale < 1.44f) {
            homeInfoValue.setGravity(Gravity.END);
        }
        RtlLayoutHelper.getInstance().adaptTextDirection(homeInfoValue);
        homeInfoValue.setSingleLine(true);
        homeInfoItem.setOnClickListener(this);
        // 分区管理项
        if (!isMultiHome) {
            roomInfoItem = findViewById(R.id.room_info_item);
            roomInfoItem.setVisibility(View.VISIBLE);
            findViewById(R.id.room_info_item_line).setVisibility(View.VISIBLE);
            roomInfoTitle = roomInfoItem.findViewById(R.id.title);
            roomInfoValue = roomInfoItem.findViewById(R.id.tv_right_txt);
            if (screenFontScale < 1.44f) {
                roomInfoValue.setGravity(Gravity.END);
            }
            roomInfoTitle.setSingleLine(false);
            roomInfoTitle.setMaxLines(2);
            roomInfoValue.setMaxLines(2);
            roomInfoTitle.setText(R.string.category_manager);
            roomInfoItem.setOnClickListener(this);
        }
        if (!isMultiHome) {
            familyGroupItem = findViewById(R.id.family_group_item);
            familyGroupTitle = familyGroupItem.findViewById(R.id.title);
            familyGroupTitle.setText(R.string.smarthome_family_group_guide_title);
            familyGroupItem.setOnClickListener(this);
            if (CustCommUtil.isFeatureEnabled("deviceShare")) {
                familyGroupItem.setVisibility(View.VISIBLE);
                findViewById(R.id.family_group_item_line).setVisibility(View.VISIBLE);
            }
        }
        // 家庭成员项
        initFamilyMemberItem();

        // 设备管理项
        if (isMultiHome) {
            deviceManagerItem = findViewById(R.id.device_manager_item);
            deviceManagerItem.setVisibility(View.VISIBLE);
            findViewById(R.id.device_manager_item_line).setVisibility(View.VISIBLE);
            deviceManagerTitle = deviceManagerItem.findViewById(R.id.title);
            deviceManagerTitle.setText(R.string.device_manager);
            deviceManagerItem.setOnClickListener(this);
            deviceCountValue = deviceManagerItem.findViewById(R.id.tv_right_txt);
            if (screenFontScale < 1.44f) {
                deviceCountValue.setGravity(Gravity.END);
            }
            refreshRoomDeviceCount();
        }
        appBar = findViewById(R.id.home_app_bar);
        appBar.setAppBarListener(new AppBarListener(this));
        // The title starts from the KEY_FAMILY_HOME extra. It is then overridden by the
        // create-home caption in create mode, or by the stored home name when that is non-null, so
        // a stored name wins over the extra.
        String titleStr = "";
        if (getIntent() != null && getIntent().getStringExtra("KEY_FAMILY_HOME") != null) {
            titleStr = getIntent().getStringExtra("KEY_FAMILY_HOME");
        }
        if (isCreateHome) {
            titleStr = getString(R.string.home_manager_create_home);
        } else if (homeInfo.getName() != null) {
            titleStr = homeInfo.getName();
        }
        appBar.setTitle(titleStr);

        // In create mode the app bar shows the create caption while the name row still shows the
        // home's stored name.
        if (isCreateHome) {
            homeInfoValue.setText(homeInfo.getName());
        } else {
            homeInfoValue.setText(titleStr);
        }
        // 分区数
        String lastId = DataBaseApi.getInternalStorage("last_id");
        List<?> roomIds = RoomDataManager.INSTANCE.getRoomIds(lastId, homeId);

        if (roomInfoValue == null) {
            AppLogger.warn(true, TAG, new Object[]{"mRoomInfoValue is null"});
        } else {
            roomCount = new HashSet<>(roomIds).size();
            if (roomCount > 0) {
                roomInfoValue
                    .setText(getResources()
                        .getQuantityString(R.plurals.smarthome_use_category_size, roomCount, roomCount));
            } else {
                roomInfoValue.setText("");
            }
        }
        // Must come after appBar is bound above, because updateContentTopMargin adjusts the app
        // bar.
        updateContentTopMargin();
        // 壁纸 item
        boolean isNeedShowWallpaper = false;
        if (!TextUtils.isEmpty(DataBaseApi.getAccessToken()) && !CustCommUtil.isWallpaperDisabled()) {
            if ("family".equals(homeInfo.getRole()) && homeInfo.isMerged()) {
                AppLogger.info(true, TAG, new Object[]{"member merged home no need to show wallpaper"});
            } else {
                isNeedShowWallpaper = true;
            }
        }
        if (isNeedShowWallpaper) {
            // The fragment receives a wallpaper_manager_fragment_id of 2 and the home id, and it
            // is the only page the pager holds.
            wallpaperFragment = new HomeWallpaperFragment();
            Bundle bundle = SharedHelpers.intBundle("wallpaper_manager_fragment_id", 2);
            bundle.putString("home_id", homeInfo.getHomeId());
            wallpaperFragment.setArguments(bundle);

            ArrayList<Fragment> fragments = new ArrayList<>(10);
            fragments.add(wallpaperFragment);

            ViewPager viewPager = findViewById(R.id.wallpaper_vg);
            MyAwardViewPagerAdapter mWallpaperViewAdapter =
                new MyAwardViewPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(mWallpaperViewAdapter);

            RelativeLayout wallpaperMore = findViewById(R.id.wallpaper_more);
            wallpaperMore.setOnClickListener(this);

            viewPager.setVisibility(View.VISIBLE);
            wallpaperMore.setVisibility(View.VISIBLE);
        }

        // 家庭版家庭管理界面
        if (isMultiHome) {
            homeActionLayout = findViewById(R.id.home_action);
            memberHomeManagerLayout = findViewById(R.id.member_home_manager);
            completeButton = findViewById(R.id.complete);
            deleteButton = findViewById(R.id.delete);
            splitButton = findViewById(R.id.split);
            mergeButton = findViewById(R.id.merge);
            quitButton = findViewById(R.id.quit);
            if (isCreateHome) {
                AppLogger.info(true, TAG, new Object[]{"create home"});
                completeButton.setVisibility(View.VISIBLE);
                DeviceLayoutUtils.adaptButton(completeButton, this);
                completeButton.setOnClickListener(view -> {
                    // 请求云侧完成家庭的创建
                    CloudServiceControl.getInstance().finishCreateHome(homeInfo.getHomeId(),
                        new CreateHomeCallback(this));
                    HomeRepository.getInstance().onHomeCreated(this);
                    BiReporter.reportMultiHomeInfo("Multi_Home_create_home", homeInfo.getHomeId());
                });
            } else if ("owner".equals(homeInfo.getRole())) {
                List<HomeInfoTable> ownerHomes = HomeDataBaseApi.getOwnerHomeInfo();
                String earliestOwnerHomeId = HomeDataBaseApi.getEarliestOwnerHomeId();
                // 最早创建的 home 为默认 home, 不可删除
                if (CollectionUtil.isEmpty(ownerHomes) || ownerHomes.size() <= 1
                    || TextUtils.equals(earliestOwnerHomeId, homeInfo.getHomeId())) {
                    AppLogger.info(true, TAG, new Object[]{"default home"});
                    homeActionLayout.setVisibility(View.GONE);
                } else {
                    AppLogger.info(true, TAG, new Object[]{"multi owner homes"});
                    deleteButton.setVisibility(View.VISIBLE);
                    DeviceLayoutUtils.adaptButton(deleteButton, this);
                    // The owner homes are read again at click time instead of reusing the list
                    // from onCreate. Delete is sent as action code 0 only when the home has no
                    // devices; otherwise error tip 4 is shown and the callback gets -1. Only
                    // result code 0 sets needRefresh, returns the result and closes the page; any
                    // other code leaves the page open.
                    deleteButton.setOnClickListener(view -> {
                        HomeRepository homeRepository = HomeRepository.getInstance();
                        String currentHomeId = homeInfo.getHomeId();
                        BaseResultCallback deleteCallback = (resultCode, finalMsg, data) -> {
                            if (resultCode == 0) {
                                needRefresh = true;
                                returnHomeResult();
                                HomeManageActivity.this.finish();
                            }
                        };
                        List<HomeInfoTable> currentOwnerHomes = HomeDataBaseApi.getOwnerHomeInfo();
                        if (!CollectionUtil.isEmpty(currentOwnerHomes) && currentOwnerHomes.size() > 1) {
                            if (CollectionUtil.isEmpty(DeviceInfoManager.get(currentHomeId))) {
                                homeRepository.handleHomeAction(0, currentHomeId, deleteCallback,
                                    HomeManageActivity.this);
                            } else {
                                homeRepository.showErrorTip(HomeManageActivity.this, 4);
                                deleteCallback.onResult(-1, "Error", null);
                            }
                        } else {
                            AppLogger.warn(true, "bw3", new Object[]{"deleteHome less than one owner home"});
                            if (deleteCallback != null) {
                                deleteCallback.onResult(-1, "Error", null);
                            }
                        }
                    });
                }
            } else if (homeInfo.isMerged()) {
                AppLogger.info(true, TAG, new Object[]{"merged member home"});
                splitButton.setVisibility(View.VISIBLE);
                DeviceLayoutUtils.adaptButton(splitButton, this);
                // Split is sent as action code 2. As with delete and quit, only result code 0
                // marks the list for refresh, returns the result and closes the page.
                splitButton.setOnClickListener(view -> {
                    HomeRepository.getInstance().handleHomeAction(2,
                        homeInfo.getHomeId(), (resultCode, finalMsg, data) -> {
                            if (resultCode == 0) {
                                needRefresh = true;
                                returnHomeResult();
                                HomeManageActivity.this.finish();
                            }
                        }, HomeManageActivity.this);
                });
            } else {
                AppLogger.info(true, TAG, new Object[]{"not merged member home"});
                memberHomeManagerLayout.setVisibility(View.VISIBLE);
                DeviceLayoutUtils.adaptButton(mergeButton, this);
                DeviceLayoutUtils.adaptButton(quitButton, this);
                // Builds a dialog for choosing which of the user's unmerged owner homes this
                // member home should merge into. Error tip 6 is shown when there is no such home,
                // and tip 5 when every candidate is disabled.
                mergeButton.setOnClickListener(view -> {
                    HomeRepository homeRepository = HomeRepository.getInstance();
                    String currentHomeId = homeInfo.getHomeId();
                    if (TextUtils.isEmpty(currentHomeId)) {
                        AppLogger.warn(true, "bw3", new Object[]{"mergeHomes param invalid"});
                        return;
                    }
                    HomeInfoTable memberHome = HomeDataBaseApi.getHomeInfoWithCurrentUserId(currentHomeId);
                    if (memberHome == null) {
                        AppLogger.warn(true, "bw3", new Object[]{"mergeHomes no member home"});
                        return;
                    }
                    ArrayList<HomeInfoTable> unmergedOwnerHomes = new ArrayList<>();
                    List<HomeInfoTable> allOwnerHomes = HomeDataBaseApi.getOwnerHomeInfo();
                    if (!CollectionUtil.isEmpty(allOwnerHomes)) {
                        for (HomeInfoTable ownerHome : allOwnerHomes) {
                            if (ownerHome == null || ownerHome.isMerged()) {
                                continue;
                            }
                            unmergedOwnerHomes.add(ownerHome);
                        }
                    }
                    if (CollectionUtil.isEmpty(unmergedOwnerHomes)) {
                        AppLogger.warn(true, "bw3", new Object[]{"createHomeSelectDialog no owner homes"});
                        homeRepository.showErrorTip(HomeManageActivity.this, 6);
                        return;
                    }
                    boolean hasMergedHome =
                        !TextUtils.isEmpty(HomeDataBaseApi.getMergedHomeIdByMemberId(memberHome.getHomeId()));
                    ArrayList<HomeRepository.MergeHomeItem> homeItems = new ArrayList<>();
                    if (!CollectionUtil.isEmpty(unmergedOwnerHomes)) {
                        for (HomeInfoTable ownerHome : unmergedOwnerHomes) {
                            if (ownerHome == null) {
                                continue;
                            }
                            homeItems.add(new HomeRepository.MergeHomeItem(ownerHome, hasMergedHome, null));
                        }
                    }
                    // 第一个可选的 home 的位置
                    int firstPosition = 0;
                    // Counts leading disabled items. With [disabled, enabled, enabled] the loop
                    // stops at 1. If all three are disabled it reaches 3, which equals the list
                    // size, so the check below shows tip 5 and no dialog appears.
                    for (HomeRepository.MergeHomeItem homeItem : homeItems) {
                        if (homeItem == null) {
                            continue;
                        }
                        if (!homeItem.isDisabled) {
                            break;
                        }
                        firstPosition++;
                    }
                    if (firstPosition >= unmergedOwnerHomes.size()) {
                        AppLogger.warn(true, "bw3", new Object[]{"no selectable owner home"});
                        homeRepository.showErrorTip(HomeManageActivity.this, 5);
                        return;
                    }
                    AppLogger.info(true, "bw3", new Object[]{"all owner home size: ", unmergedOwnerHomes.size(),
                        " first select position: ", firstPosition});
                    String memberHomeName = homeRepository.getHomeDisplayName(memberHome);
                    View contentView = LayoutInflater.from(HomeManageActivity.this)
                        .inflate(R.layout.home_merge_select_dialog_content, null);
                    HwTextView subTitleView = (HwTextView) contentView.findViewById(R.id.second_title);
                    // selectedHome is handed both to HomeItemClickListener and to the confirm
                    // listener, so a choice stored there reaches onMergeConfirm. It starts as the
                    // first selectable home.
                    AtomicReference<HomeInfoTable> selectedHome = new AtomicReference<>();
                    ListView listView = (ListView) contentView.findViewById(R.id.listView);
                    HomeInfoTable firstHome = unmergedOwnerHomes.get(firstPosition);
                    subTitleView.setText(getString(R.string.smarthome_home_try_merge_dialog_sub_title,
                        homeRepository.getHomeDisplayName(firstHome), memberHomeName));
                    selectedHome.set(firstHome);
                    // With a single candidate the list is hidden and the subtitle alone names the
                    // pair. Otherwise the adapter preselects firstPosition before it is attached
                    // to the list.
                    if (unmergedOwnerHomes.size() == 1) {
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        HomeRepository.MergeHomeAdapter adapter =
                            homeRepository.new MergeHomeAdapter(homeItems, HomeManageActivity.this);
                        if (firstPosition >= 0 && firstPosition < adapter.items.size()) {
                            adapter.selectedPosition = firstPosition;
                            adapter.notifyDataSetChanged();
                        }
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new HomeItemClickListener(homeRepository, unmergedOwnerHomes,
                            adapter, subTitleView, HomeManageActivity.this, memberHomeName, selectedHome));
                    }
                    PromptDialogParams dialogParams = new PromptDialogParams();
                    dialogParams.contentView = contentView;
                    dialogParams.setNegativeText(getString(R.string.common_ui_sdk_dialog_cancel_text));
                    dialogParams.okText = getString(R.string.smarthome_home_merge);
                    PromptDialogParams.ButtonClickListener positiveListener = v -> homeRepository
                        .onMergeConfirm(selectedHome, memberHome, HomeManageActivity.this, v);
                    PromptDialogParams.CancelListener negativeListener =
                        v -> homeRepository.onMergeCancel(v);
                    dialogParams.confirmListener = positiveListener;
                    dialogParams.cancelListener = negativeListener;
                    // The new dialog is stored in homeRepository.mergeDialog as it is shown, so
                    // code holding the repository can reach it later.
                    DialogHelper2.showDialog(HomeManageActivity.this,
                        homeRepository.mergeDialog = DialogHelper2.createDialog(dialogParams));
                });
                // Quit is sent as action code 1. Only result code 0 sets needRefresh, returns the
                // result and closes the page.
                quitButton.setOnClickListener(view -> {
                    HomeRepository.getInstance()
                        .handleHomeAction(1, homeInfo.getHomeId(),
                            (resultCode, finalMsg, data) -> {
                                if (resultCode == 0) {
                                    needRefresh = true;
                                    returnHomeResult();
                                    HomeManageActivity.this.finish();
                                }
                            }, HomeManageActivity.this);
                });
            }
        }
        // 注册 Home 用户对应角色变化
        homesMemberChangedListener = new HomesMemberChangedListener(this);
        EventBus.register(homesMemberChangedListener, 2, "multiHome_homesMemberChanged", "deviceMoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消监听 Home 用户对应角色变化
        EventBus.unregister(homesMemberChangedListener);
        homesMemberChangedListener = null;
    }

    /**
     * 更新内容距topMargin
     */
    public final void updateContentTopMargin() {
        int[] reuslt = DeviceLayoutUtils.getMargins(this, 0, 0, 2);
        int topMargin = reuslt.length > 0 ? SecurityHelper.dpToPx(this, reuslt[0]) : 0;
        DeviceLayoutUtils.adjustAppBar(appBar);
        DeviceLayoutUtils.updateTopMargin(findViewById(R.id.home_manage_content), topMargin, 2);
    }

    /**
     * Single-home mode uses the current home id and succeeds only if a row exists for it.
     * Multi-home mode needs a non-empty home_id extra and a row with a non-empty id, and only then
     * reads is_create_page. Any failure returns false so that onCreate finishes.
     */
    private boolean initData() {
        if (!isMultiHome) {
            homeId = DataBaseApi.getCurrentHomeId();
            homeInfo = HomeDataBaseApi.getHomeInfoWithCurrentUserId(homeId);
            return homeInfo != null;
        } else {
            if (getIntent() == null) {
                AppLogger.warn(true, TAG, new Object[]{"initData no intent"});
                return false;
            }
            SafeIntent intent = new SafeIntent(getIntent());
            homeId = intent.getStringExtra("home_id");
            if (TextUtils.isEmpty(homeId)) {
                AppLogger.warn(true, TAG, new Object[]{"initData no homeId"});
                return false;
            }
            homeInfo = HomeDataBaseApi.getHomeInfoWithCurrentUserId(homeId);
            if (homeInfo == null || TextUtils.isEmpty(homeInfo.getHomeId())) {
                AppLogger.warn(true, TAG, new Object[]{"initData no valid homeInfo associate with the homeId"});
                return false;
            }
            isCreateHome = intent.getBooleanExtra("is_create_page", false);
            return true;
        }
    }

    /**
     * In create mode it sends action code 3 for the home being created and finishes in the
     * callback whatever the result code is. It returns true so onBackPressed skips
     * returnHomeResult. Outside create mode it does nothing and returns false.
     */
    public final boolean quitCreateHome() {
        if (isCreateHome) {
            AppLogger.info(true, TAG, new Object[]{"quit create home"});
            HomeRepository.getInstance().handleHomeAction(3, homeInfo.getHomeId(),
                (resultCode, finalMsg, data) -> HomeManageActivity.this.finish(), HomeManageActivity.this);
            return true;
        }
        return false;
    }
}
