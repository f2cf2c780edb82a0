/*
 * Drives the body-fat scale screen. It inflates the main layout and three dialog views, shows a
 * BodyWeightDataManager's user and weight lists, and turns measurements reported by the device
 * into local records. Data comes in three ways: init reads the manager directly, the
 * device-property answer feeds applyHistoryEntity, and the manager's change callbacks are posted
 * to ActivityMessageHandler, which updates the views. loadState holds two bits, weight data
 * present and several users, which updateViewState maps to panel visibility. Adding a user chains
 * dialogs: the user list, then the wheels, then the name and avatar dialog, which saves editUser
 * and attaches pendingData to the chosen user.
 */
package com.huawei.app.devicecontrol.activity.devices.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AgeWheelListener;
import cafebabe.BackgroundWorker;
import cafebabe.BodyWeightHistoryAdapter;
import cafebabe.BodyWeightUserAdapter;
import cafebabe.DateParser;
import cafebabe.DeviceStatistic;
import cafebabe.GalleryItemView;
import cafebabe.HeightWheelListener;
import cafebabe.ListUtil2;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.NoUserHeadClickListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.SortWheelListener;
import cafebabe.StringWheelData;
import cafebabe.WeakHandler;
import cafebabe.WeightDataSelectListener;
import cafebabe.WeightPageSelectListener;
import cafebabe.WeightWheelListener;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.GalleryPagerAdapter;
import com.huawei.app.devicecontrol.dialog.DevicePromptGeneralDialog;
import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.app.devicecontrol.utils.BodyWeightDataManager;
import com.huawei.app.devicecontrol.view.SliderListView;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BodyWeightCharEntity;
import com.huawei.smarthome.common.entity.servicetype.BodyWeightEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 体脂秤主页面
 *
 */
public class DeviceBodyWeightActivity extends BaseDeviceActivity implements BodyWeightDataManager.DataChangeListener
{
    /**
     * Log tag, also used by the static listener classes below, which reach the activity only
     * through a field.
     */
    public static final String TAG = DeviceBodyWeightActivity.class.getSimpleName();

    /**
     * 获取到用户信息
     */
    private static final int USER_INFO_CALLBACK = 11;

    /**
     * 获取到体重数据
     */
    private static final int WEIGHT_DATA_CALLBACK = 12;

    /**
     * 获取到身材水平
     */
    private static final int VAULE_LEVEL_DATA_CALLBACK = 13;

    /**
     * Message code posted by PredeterminedUserSelectListener with the matched user as obj, so the
     * handler can move the user list's selection to that user.
     */
    private static final int INITIALIZED_USER_LIST_VIEW = 14;

    /**
     * 资源ID
     */
    public static final Integer[] HEAD_ICONS_72DP = {R.drawable.image_baby_boy_1, R.drawable.image_baby_girl_1,
        R.drawable.image_brother_1, R.drawable.image_default_72dp, R.drawable.image_father_1,
        R.drawable.image_grandfather_1, R.drawable.image_grandmother_1, R.drawable.image_monther_1,
        R.drawable.image_sister_1, R.drawable.image_infantboy, R.drawable.image_infantgirl};

    /**
     * 资源ID
     */
    public static final Integer[] HEAD_ICONS_40DP = {R.drawable.image_baby_boy, R.drawable.image_baby_girl,
        R.drawable.image_brother_40dp, R.drawable.image_default, R.drawable.image_father,
        R.drawable.image_grandfather, R.drawable.image_grandmother, R.drawable.image_monther_40dp,
        R.drawable.image_sister, R.drawable.image_infantboy_white, R.drawable.image_infantgirl_white};

    /**
     * Set to the activity itself in onCreate, before the base onCreate runs; the inflaters, dialog
     * builders and adapters all use it.
     */
    public Context context;

    /**
     * Inflated by whichever of createContentView or initView runs first; later calls reuse it, so
     * initView's lookups search the same tree createContentView returns.
     */
    public View contentView;

    /**
     * Shared tip container, looked up in the activity's layout and hidden straight away in
     * initView.
     */
    public FrameLayout commonTip;

    /**
     * ActivityMessageHandler built in init; every manager change callback and the user-match
     * result are posted through it, so it must exist before the manager can report changes.
     */
    public Handler mHandler;

    /**
     * 上次测量页面时，已经更新过的最新测量记录时间，多次测量记录时，以这个时间为准，存在数据库中
     */
    public String lastMeasureTime;


    /**
     * 加载状态位：1 表示有体重数据，2 表示有多个用户
     */
    public volatile int loadState;

    //没有用户时显示，局部布局
    public RelativeLayout noUserLayout;

    //选择用户后的界面显示
    public RelativeLayout userBgLayout;

    //没有用户数据布局
    public RelativeLayout noWeightDataLayout;

    //ListView实现的水平滚动控件
    public SliderListView dataListView;

    //历史记录数据设置
    public BodyWeightHistoryAdapter dataAdapter;

    //页面监听器
    public WeightDataSelectListener selectListener;

    //用户页面头像
    public ImageView userHeadIcon;

    /**
     * Avatar on the no-user panel; its clicks go to NoUserHeadClickListener.
     */
    public ImageView noUserHeadIcon;

    //切换用户数据按钮
    public ImageView userDisposeIcon;

    /**
     * Shows the name of the user who owns currentData, or the unselected label when the record has
     * no real owner.
     */
    public TextView nameText;

    //当前显示的数据
    public BodyWeightData currentData = new BodyWeightData();

    //显示当前体重
    public TextView weightValueText;

    //显示当前数据时间
    public TextView timeText;

    //滚轮对话框
    public View userValueDialogView;

    //首次设置数据对话框
    public View userInfoDialogView;

    //用户列表对话框
    public View userListDialogView;

    //编辑用户
    public UserDataTable editUser;

    //选择用户
    public UserDataTable selectedUser;

    //分类滚轮
    public VerticalWheelView sortWheel;

    //年龄滚轮
    public VerticalWheelView ageWheel;

    //用户身高滚轮
    public VerticalWheelView heightWheel;

    //用户体重滚轮
    public VerticalWheelView weightWheel;

    //名字输入框
    public EditText nameEdit;

    //滚轮对画框
    public DevicePromptGeneralDialog userInfoDialog;

    //首次数据填写对话框
    public DevicePromptGeneralDialog preDialog;

    //点击删除时对话框
    public DevicePromptGeneralDialog disposeDialog;

    //横轴头像
    public CustomGallery headGallery;

    //头像资源列表
    public List<Integer> headIndexList;

    //头像选择适配器
    public GalleryPagerAdapter<Integer> headGalleryAdapter;

    //待关联用户的体重数据
    public BodyWeightData pendingData;

    //分类名称
    public String[] sortNames;

    //数据分类下拉框
    public Spinner sortSpinner;

    //显示当前的用户
    public ListView userListView;

    /**
     * Built in init with this activity as its listener and the current device; code in this class
     * reads and changes its userDataList, weightDataList and bodyWeightDataList directly.
     */
    public BodyWeightDataManager dataManager;

    /**
     * Holds the DeviceDataResultCallback that init hands to the device-property query.
     */
    public BaseResultCallback resultCallback;

    /**
     * Sets up state after the views exist. It restores the last processed measure time for this
     * device, wires a new BodyWeightDataManager to this activity, gives editUser its defaults,
     * fills the views from the lists the manager already holds, and then asks for the device's
     * properties. It reads sortNames and editUser, which initView assigns, so initView must have
     * run first.
     */
    @Override
    public void init()
    {
        // Both bits start cleared; the user and weight checks below set them again.
        loadState = 0;
        if (deviceEntity != null)
        {
            String deviceId = deviceEntity.getDeviceId();
            // Newest measure time already turned into records for this device; applyHistoryEntity
            // keeps only later items. It stays null when deviceEntity is null.
            lastMeasureTime = BodyWeightDataManager.getUpdateMeasureTime(deviceId);
        }
        mHandler = new ActivityMessageHandler(this);
        dataManager = new BodyWeightDataManager();
        dataManager.deviceEntity = deviceEntity;
        // With this activity registered, the manager's changes arrive in onUserDataChanged,
        // onBodyWeightDataChanged and onWeightDataChanged.
        dataManager.listener = this;

        // Guarded because reading index 0 of an empty sort array would throw.
        if (sortNames.length > 0)
        {
            editUser.setSort(sortNames[0]);
        }
        // Age 25, height 175 and weight 60 match the positions setDefaultWheelValues gives the
        // wheels, so the draft user and the wheels start out the same. Head index 2 is the third
        // gallery page.
        editUser.setAge(25);
        editUser.setHeight(175);
        editUser.setWeight(60);
        editUser.setHeadIndex(2);

        List<UserDataTable> userDataList = dataManager.userDataList;
        if (userDataList != null)
        {
            setUserList(userDataList);
            setSortSpinner(userDataList);
            // Two or more entries set the several-users bit (2); a single entry leaves it clear.
            if (userDataList.size() > 1)
            {
                setLoadFlag(2, true);
            }
        }
        List<BodyWeightData> bodyWeightDataList = dataManager.bodyWeightDataList;
        // Any stored record sets the data bit (1). The newest record, picked by getLatestData,
        // goes in the header before the history list is built.
        if (bodyWeightDataList != null && !bodyWeightDataList.isEmpty())
        {
            setLoadFlag(1, true);
            showCurrentWeight(BodyWeightDataManager.getLatestData(bodyWeightDataList));
            setWeightDataList(bodyWeightDataList);
        }
        // With no data and at most one user this is state 0, which shows the empty-state panels.
        updateViewState(loadState);

        // 通过服务方式获取设备数据
        resultCallback = new DeviceDataResultCallback();
        // Queries the current device's properties; DeviceDataResultCallback parses every
        // bodyWeight service in the answer and merges its history.
        BackgroundWorker.getInstance()
            .getDeviceProperty(true, getCurrentDeviceId(), resultCallback);
    }

    /**
     * 创建用户主界面
     *
     * @return {@link View}
     */
    @Override
    public View createContentView()
    {
        // Inflated only once; initView makes the same check, so whichever method runs first
        // creates the view.
        if (contentView == null)
        {
            contentView = getLayoutInflater().inflate(R.layout.activity_bodyweight_layout, null);
        }
        return contentView;
    }

    @Override
    public void onServiceUpdated()
    {
    }

    @Override
    public void releaseResources()
    {
    }

    /**
     * 初始化view
     */
    @Override
    public void initView()
    {
        if (contentView == null)
        {
            contentView = getLayoutInflater().inflate(R.layout.activity_bodyweight_layout, null);
        }

        // Looked up on the activity, not on contentView, so the tip must be part of the window's
        // layout.
        commonTip = (FrameLayout)findViewById(R.id.fl_device_tip);
        commonTip.setVisibility(View.GONE);

        // The title bar and the status bar both take the scale page's top background colour;
        // titleView is null-checked here.
        int bar = ContextCompat.getColor(this, R.color.bodyweight_top_bg_color);
        if (titleView != null)
        {
            titleView.setBackgroundColor(bar);
        }
        setWindowStatusBarColor(bar);
        // The sort names feed the sort wheel and, in init, editUser's default sort.
        sortNames = getResources().getStringArray(R.array.bodyweight_sort_1);
        noUserLayout = contentView.findViewById(R.id.no_user);
        userBgLayout = contentView.findViewById(R.id.user_bg);
        noWeightDataLayout = contentView.findViewById(R.id.no_weight_data_page);
        dataListView = contentView.findViewById(R.id.list);
        dataListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Every history adapter built in setWeightDataList gets this listener, so selecting a
        // record runs the closest-user match.
        selectListener = new PredeterminedUserSelectListener();
        userHeadIcon = contentView.findViewById(R.id.user_head_icon);
        userDisposeIcon = contentView.findViewById(R.id.exchangeUserData);
        weightValueText = contentView.findViewById(R.id.cur_weight_value);
        timeText = contentView.findViewById(R.id.cur_time);
        nameText = contentView.findViewById(R.id.user_name);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Wheel dialog content, inflated once and reused by every createUserInfoDialog call, so
        // wheel positions carry over when the dialog is rebuilt.
        userValueDialogView = inflater.inflate(R.layout.bodyweight_user_vaule_dialog_content, null);
        sortWheel = userValueDialogView.findViewById(R.id.user_sort_wheel);
        ageWheel = userValueDialogView.findViewById(R.id.user_age_wheel);
        heightWheel = userValueDialogView.findViewById(R.id.user_height_wheel);
        weightWheel = userValueDialogView.findViewById(R.id.user_weight_wheel);

        VerticalWheelView sortWheel = this.sortWheel;
        VerticalWheelView ageWheel = this.ageWheel;
        VerticalWheelView heightWheel = this.heightWheel;
        VerticalWheelView weightWheel = this.weightWheel;

        // Draft user for the add-user flow; init writes its defaults and SaveUserClickListener
        // names, identifies and saves it.
        editUser = new UserDataTable();

        // The sort wheel stops at its ends; the three numeric wheels wrap around.
        sortWheel.setCircularScroll(false);
        ageWheel.setCircularScroll(true);
        heightWheel.setCircularScroll(true);
        weightWheel.setCircularScroll(true);

        StringWheelData sortAdapter = new StringWheelData(sortNames);
        // Wheel ranges are age 0 to 100, height 50 to 250 and weight 2 to 150. The age range ends
        // where updateHeadIndexByAge's last bracket ends.
        NumericWheelAdapter ageAdapter = new NumericWheelAdapter(0, 100);
        NumericWheelAdapter heightAdapter = new NumericWheelAdapter(50, 250);
        NumericWheelAdapter weightAdapter = new NumericWheelAdapter(2, 150);

        sortWheel.setWheelAdapter(sortAdapter);
        ageWheel.setWheelAdapter(ageAdapter);
        heightWheel.setWheelAdapter(heightAdapter);
        weightWheel.setWheelAdapter(weightAdapter);

        // 设置滚轮属性
        sortWheel.setNormalItemsTextSize(15);
        sortWheel.setSelectedItemTextSize(18);

        ageWheel.setNormalItemsTextSize(15);
        ageWheel.setSelectedItemTextSize(18);
        ageWheel.setScaleUnit(getResources().getString(R.string.bodyweight_uint_age));

        heightWheel.setNormalItemsTextSize(15);
        heightWheel.setSelectedItemTextSize(18);
        heightWheel.setScaleUnit(getResources().getString(R.string.bodyweight_uint_cm));

        weightWheel.setNormalItemsTextSize(15);
        weightWheel.setSelectedItemTextSize(18);
        weightWheel.setScaleUnit(getResources().getString(R.string.bodyweight_kg_1));

        sortWheel.setVerticalWheelChangedListeners(new SortWheelListener(this));
        ageWheel.setVerticalWheelChangedListeners(new AgeWheelListener(this));
        heightWheel.setVerticalWheelChangedListeners(new HeightWheelListener(this));
        weightWheel.setVerticalWheelChangedListeners(new WeightWheelListener(this));

        setDefaultWheelValues();

        noUserHeadIcon = contentView.findViewById(R.id.no_user_head_icon);
        inflater = LayoutInflater.from(context);
        userInfoDialogView = inflater.inflate(R.layout.bodyweight_user_info_dialog_content, null);
        nameEdit = userInfoDialogView.findViewById(R.id.bodyweight_outh_user_name);
        headGallery = userInfoDialogView.findViewById(R.id.user_chose_grally_view);

        // The gallery pages are the 40 dp icons in array order, so a page number is also a head
        // index into HEAD_ICONS_72DP. resetInputAndSelectHead and UserInfoNextClickListener rely
        // on this when they select editUser's head index as a page.
        headIndexList = new ArrayList<>(HEAD_ICONS_40DP.length);
        headIndexList.addAll(Arrays.asList(HEAD_ICONS_40DP));
        headGalleryAdapter = new HeadGalleryAdapter(context, R.layout.custom_gallery_item, headIndexList);
        headGallery.setAdapter(headGalleryAdapter);
        headGallery.setCurrentSelectedPage(0);
        // The spinner is in the activity layout; it gets an adapter only once setSortSpinner sees
        // at least one non-default user.
        sortSpinner = findViewById(R.id.bodyweight_user_spiner);
        inflater = LayoutInflater.from(context);
        userListDialogView = inflater.inflate(R.layout.bodyweight_user_list_dialog_content, null);
        userListView = userListDialogView.findViewById(R.id.user_list);
        userListView.setDividerHeight(0);
        // Single choice lets setUserList mark exactly one tapped user as checked.
        userListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        noUserHeadIcon.setOnClickListener(new NoUserHeadClickListener(this));

        //页面监听处理
        headGallery.setOnPageSelectedListener(new WeightPageSelectListener(this));
        // All three dialogs are built here, and each show helper builds its dialog again before
        // showing it.
        createPreDialog();
        createDisposeUserDialog();
        createUserInfoDialog();
        titleView.setStyle(2);
    }

    /**
     * Handles only the bodyWeight service; a matching entity's history is merged the same way as a
     * device-property answer.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceEntity)
    {
        if (TextUtils.equals(serviceId, "bodyWeight"))
        {
            if (serviceEntity instanceof BodyWeightEntity)
            {
                applyHistoryEntity((BodyWeightEntity)serviceEntity);
            }
        }
    }

    /**
     * Creates the entity type for the bodyWeight service id and returns null for any other id.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId)
    {
        if (TextUtils.equals(serviceId, "bodyWeight"))
        {
            return new BodyWeightEntity();
        }
        return null;
    }

    /**
     * 设置水平滚轮默认值
     */
    public final void setDefaultWheelValues()
    {
        // Sort index 0 is the first sort name, the same one init gives editUser. For the numeric
        // wheels, index 25 of 0 to 100, index 125 of 50 to 250 and index 58 of 2 to 150 are 25,
        // 175 and 60 when counted from each lower bound. These are the values init writes into
        // editUser.
        sortWheel.setCurrentItem(0, false);
        ageWheel.setCurrentItem(25, false);
        heightWheel.setCurrentItem(125, false);
        weightWheel.setCurrentItem(58, false);
    }

    /**
     * 创建用户信息界面
     */
    public final void createUserInfoDialog()
    {
        // Cancel puts the wheels back on their defaults. Next runs UserInfoNextClickListener,
        // which leads on to the name and avatar dialog.
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(context);
        builder.title = getString(R.string.bodyweight_user_info);
        builder.customView = userValueDialogView;
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel), new ResetWheelsClickListener(this));
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_next), new UserInfoNextClickListener(this));
        userInfoDialog = builder.create();
    }

    /**
     * Cancel handler of the wheel dialog. It closes the dialog and puts all four wheels back on
     * their defaults; errors from dismissing a window that is already gone are logged and not
     * passed on.
     */
    public static class ResetWheelsClickListener implements DialogInterface.OnClickListener
    {
        public DeviceBodyWeightActivity activity;

        public ResetWheelsClickListener(DeviceBodyWeightActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            try
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                resetWheels(activity);
            }
            catch (IllegalArgumentException e)
            {
                Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
            }
            catch (WindowManager.BadTokenException e)
            {
                Logger2.warn(true, TAG, new Object[]{"BadTokenException"});
            }
        }
    }

    /**
     * Next handler of the wheel dialog. It closes the dialog, works out editUser's head index from
     * age and sex, then opens the name and avatar dialog with the gallery on that avatar.
     */
    public static class UserInfoNextClickListener implements DialogInterface.OnClickListener
    {
        public DeviceBodyWeightActivity activity;

        public UserInfoNextClickListener(DeviceBodyWeightActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            try
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                updateHeadIndexByAge(activity);
            }
            catch (IllegalArgumentException e)
            {
                Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
            }
            catch (WindowManager.BadTokenException e)
            {
                Logger2.warn(true, TAG, new Object[]{"BadTokenException"});
            }
            // The name dialog is rebuilt and shown when none exists yet, or when the activity is
            // not finishing and the dialog is not already showing; otherwise nothing opens.
            if (activity.preDialog == null || !(activity.isFinishing() || activity.preDialog.isShowing()))
            {
                // The gallery is moved first, so the avatar chosen by updateHeadIndexByAge is the
                // selected page; page numbers equal head indexes.
                activity.headGallery.setCurrentSelectedPage(activity.editUser.getHeadIndex());
                activity.createPreDialog();
                activity.preDialog.show();
            }
        }
    }

    /**
     * 创建第一次设置用户属性的界面
     */
    public final void createPreDialog()
    {
        // Name and avatar dialog. It reuses userInfoDialogView, so the typed name and the gallery
        // page survive a rebuild.
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(context);
        builder.customView = userInfoDialogView;
        // Back button: closes this dialog, clears the name, returns the gallery to editUser's head
        // index and reopens the wheel dialog.
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_pre), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
                catch (IllegalArgumentException e)
                {
                    Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
                }
                catch (WindowManager.BadTokenException e)
                {
                    Logger2.warn(true, TAG, new Object[]{"BadTokenException"});
                }
                resetInputAndSelectHead(DeviceBodyWeightActivity.this);
                showUserInfoDialog(DeviceBodyWeightActivity.this);
            }
        });
        // The dialog cannot be cancelled, and the positive listener decides when it closes.
        // SaveUserClickListener dismisses only for an accepted name, so the dialog stays up after
        // an empty or rejected one.
        builder.cancelable = false;
        builder.keepDialogOpen = true;
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_ok), new SaveUserClickListener());
        preDialog = builder.create();
    }

    /**
     * 创建删除用户弹窗界面
     */
    public final void createDisposeUserDialog()
    {
        // User-list dialog. It picks the owner of an unassigned record and, through the row after
        // the last user, starts adding a user.
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(context);
        builder.title = getString(R.string.bodyweight_dispose_user);
        builder.customView = userListDialogView;
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DismissClickListener());
        // OK assigns pendingData to selectedUser; Cancel only closes the dialog.
        builder.setPositiveButton(getString(R.string.dialog_ok), new ConfirmDisposeClickListener(this));
        disposeDialog = builder.create();
    }

    /**
     * Stateless close handler. A null dialog is ignored, and dismissal errors from a window that
     * is gone are logged.
     */
    public static class DismissClickListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            if (dialog == null)
            {
                return;
            }
            try
            {
                dialog.dismiss();
            }
            catch (IllegalArgumentException e)
            {
                Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
            }
            catch (WindowManager.BadTokenException e)
            {
                Logger2.warn(true, TAG, new Object[]{"BadTokenException"});
            }
        }
    }

    /**
     * Confirms the owner choice. After closing, it passes pendingData, the record the list was
     * opened for, and selectedUser, the last row tapped or the user just saved, to
     * dataManager.updateUserOfData.
     */
    public static class ConfirmDisposeClickListener implements DialogInterface.OnClickListener
    {
        public DeviceBodyWeightActivity activity;

        public ConfirmDisposeClickListener(DeviceBodyWeightActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            if (dialog != null)
            {
                try
                {
                    dialog.dismiss();
                }
                catch (IllegalArgumentException e)
                {
                    Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
                }
                catch (WindowManager.BadTokenException ignored)
                {
                    Logger2.warn(true, "BadTokenException", new Object[]{});
                }
            }
            BodyWeightData bodyWeightData = activity.pendingData;
            UserDataTable selectedUser = activity.selectedUser;
            activity.dataManager.updateUserOfData(bodyWeightData, selectedUser);
        }
    }

    /**
     * Rebuilds the dialog around userListDialogView before each show. Nothing opens while the
     * dialog is already up or the activity is finishing, unless no dialog exists yet.
     */
    public final void showDisposeUserDialog()
    {
        if (disposeDialog == null || !(isFinishing() || disposeDialog.isShowing()))
        {
            createDisposeUserDialog();
            disposeDialog.show();
        }
    }

    /**
     * 删除用户 分为弹窗与直接删除
     */
    public void onMainUserSubscriptClick(View view)
    {
        // currentData is null after showCurrentWeight was given no record, so there is nothing to
        // act on.
        if (currentData == null)
        {
            return;
        }
        // A record still owned by the id default has no real user: it is kept as pendingData and
        // the user list opens so an owner can be chosen. Any other record opens the tendency
        // screen.
        if (TextUtils.equals(currentData.getUserId(), "default"))
        {
            pendingData = currentData;
            showDisposeUserDialogSafely(this);
        }
        else
        {
            // CLEAR_TOP with SINGLE_TOP brings back an existing tendency screen in the task,
            // clears the screens above it and passes it the new record, instead of starting a
            // second copy.
            Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TendencyBodyWeightData", currentData);
            intent.putExtra("body_weight_device", deviceEntity);
            intent.setClassName(getPackageName(), DeviceBodyWeightTendencyActivity.class.getName());
            startActivity(intent);
        }
    }

    /**
     * Static entry point for PredeterminedUserSelectListener and onMainUserSubscriptClick; it just
     * forwards to showDisposeUserDialog.
     */
    public static void showDisposeUserDialogSafely(DeviceBodyWeightActivity activity)
    {
        activity.showDisposeUserDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate so any view or dialog setup the base class starts there
        // already has a context.
        this.context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // dataManager exists only after init; once it does, its data is reloaded each time the
        // screen comes back to the front.
        if (dataManager != null)
        {
            dataManager.refreshData();
        }

        dataListView.isOpenPending = false;
    }

    /**
     * Maps loadState to panels. 0 shows the no-user and no-data panels. 2, several users with no
     * data, shows the user header with the no-data panel. 1 or 3, data present, shows the user
     * header with the history list. Any other value changes nothing.
     */
    public final void updateViewState(int state)
    {
        switch (state)
        {
            case 0:
                noUserLayout.setVisibility(View.VISIBLE);
                userBgLayout.setVisibility(View.GONE);
                noWeightDataLayout.setVisibility(View.VISIBLE);
                dataListView.setVisibility(View.GONE);
                break;
            case 2:
                noUserLayout.setVisibility(View.GONE);
                userBgLayout.setVisibility(View.VISIBLE);
                noWeightDataLayout.setVisibility(View.VISIBLE);
                dataListView.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
                noUserLayout.setVisibility(View.GONE);
                userBgLayout.setVisibility(View.VISIBLE);
                noWeightDataLayout.setVisibility(View.GONE);
                dataListView.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    /**
     * Sets or clears one bit of loadState while holding the activity's lock. Clearing masks with 3
     * XOR flag, which keeps only the other bit: with loadState 3, clearing 1 gives 3 & 2 = 2, and
     * clearing 2 gives 3 & 1 = 1. The mask covers only bits 1 and 2, so clearing also drops any
     * higher bit.
     */
    public final synchronized void setLoadFlag(int flag, boolean set)
    {
        if (set)
        {
            loadState = loadState | flag;
        }
        else
        {
            loadState = loadState & (3 ^ flag);
        }
    }

    /**
     * Fills the header from one record and makes it currentData; null shows placeholders and
     * clears currentData.
     */
    public final void showCurrentWeight(BodyWeightData data)
    {
        if (data == null)
        {
            nameText.setText(R.string.bodyweight_sort_unselect_1);
            weightValueText.setText("--");
            timeText.setVisibility(View.INVISIBLE);
            currentData = null;
            userHeadIcon.setImageResource(R.drawable.image_default_72dp);
            userDisposeIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            currentData = data;
            // Weight is an integer divided by ten for display, so 652 shows as 65.2. A zero weight
            // leaves the previous text in place.
            if (data.getWeight() != 0)
            {
                double weightValue = (double)data.getWeight() / 10;
                weightValueText.setText(String.valueOf(weightValue));
            }
            // An empty name, or the name default, counts as unassigned: the unselected label
            // appears and the dispose icon stays visible.
            if (!TextUtils.isEmpty(data.getName()) && !TextUtils.equals(data.getName(), "default"))
            {
                nameText.setText(data.getName());
                userDisposeIcon.setVisibility(View.GONE);
            }
            else
            {
                nameText.setText(R.string.bodyweight_sort_unselect_1);
                userDisposeIcon.setVisibility(View.VISIBLE);
            }

            int headIndex = data.getHeadIndex();
            // A head index below 0 or at 11 and above skips both the avatar and the time, so those
            // views keep their previous content.
            if (headIndex >= 0 && headIndex < HEAD_ICONS_72DP.length)
            {
                userHeadIcon.setImageResource(HEAD_ICONS_72DP[headIndex]);
                String timeStr = DateParser.formatDate(data.getMeasureTime());
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(timeStr);
            }
        }
    }

    /**
     * Gallery items are drawable ids from headIndexList; each page shows the image for its id.
     */
    public static class HeadGalleryAdapter extends GalleryPagerAdapter
    {
        public HeadGalleryAdapter(Context context, int resId, List items)
        {
            super(context, resId, items);
        }

        @Override
        public void bindItem(GalleryItemView view, Object object)
        {
            Integer index = (Integer)object;
            if (view != null)
            {
                view.setImageResource(R.id.custom_gallery_image_view, index);
            }
        }
    }

    /**
     * Positive button of the name and avatar dialog. A name that is empty after trimming, or one
     * rejected by isNameLengthValid, only shows a toast. Otherwise the dialog closes, editUser
     * gets the name and a random id, is saved and becomes selectedUser, and pendingData is
     * attached to it.
     */
    public class SaveUserClickListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            String input = nameEdit.getText()
                .toString()
                .trim();
            if (TextUtils.isEmpty(input))
            {
                BodyWeightDataManager.showUserEmptyToast();
            }
            else if (!BodyWeightDataManager.isNameLengthValid(input))
            {
                BodyWeightDataManager.showIrregularityToast();
            }
            else
            {
                try
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
                catch (IllegalArgumentException e)
                {
                    Logger2.warn(true, TAG, new Object[]{"IllegalArgumentException"});
                }
                catch (WindowManager.BadTokenException e)
                {
                    Logger2.warn(true, TAG, new Object[]{"BadTokenException"});
                }
                String name = nameEdit.getText()
                    .toString();
                editUser.setName(name);

                // The id is a UUID built from two random 64-bit values, so each save gets a new
                // string.
                UUID uuid = new UUID(DeviceStatistic.getRandom().nextLong(), ListUtil2.getRandom().nextLong());
                String userId = uuid.toString();
                editUser.setUserDataId(userId);
                LogMasker.maskSensitive(userId);
                LogMasker.maskSensitive(editUser.getName());

                // Saving needs a non-null id, name and sort. The id and name were just set, so the
                // sort decides, and init set it from sortNames.
                if (editUser.getUserDataId() != null && editUser.getName() != null
                    && editUser.getSort() != null)
                {
                    selectedUser = editUser;
                    dataManager.saveUserData(selectedUser);
                }
                // pendingData is attached even when the save was skipped; selectedUser is then
                // whatever was chosen before.
                BodyWeightData bodyWeightData = pendingData;
                UserDataTable selectedUser = DeviceBodyWeightActivity.this.selectedUser;
                dataManager.updateUserOfData(bodyWeightData, selectedUser);
            }
            // These resets also run after a rejected name, so the field is emptied while the
            // dialog stays open.
            setDefaultWheelValues();
            resetInputAndSelectHead(DeviceBodyWeightActivity.this);
        }
    }

    /**
     * Rebuilds and shows the wheel dialog when none exists yet, or when the activity is not
     * finishing and the dialog is not already showing.
     */
    public static void showUserInfoDialog(DeviceBodyWeightActivity activity)
    {
        if (activity.userInfoDialog == null || !(activity.isFinishing() || activity.userInfoDialog.isShowing()))
        {
            activity.createUserInfoDialog();
            activity.userInfoDialog.show();
        }
    }

    /**
     * Applies the sort spinner choice. Positions 0, 1 and 2 set the ALL, SELECT and UNSELECTED
     * filters. Later positions pick one user, so position 4 selects userList entry 1. Each case
     * ends with applyDataSort.
     */
    public class SortItemSelectedListener implements AdapterView.OnItemSelectedListener
    {
        public List<UserDataTable> userList;

        public SortItemSelectedListener(List<UserDataTable> userList)
        {
            this.userList = userList;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            switch (position)
            {
                case 0:
                    dataManager.dataSort = BodyWeightDataManager.DataSort.ALL;
                    dataManager.applyDataSort();
                    break;
                case 1:
                    dataManager.dataSort = BodyWeightDataManager.DataSort.SELECT;
                    dataManager.applyDataSort();
                    break;
                case 2:
                    dataManager.dataSort = BodyWeightDataManager.DataSort.UNSELECTED;
                    dataManager.applyDataSort();
                    break;
                default:
                    int index = position - 3;
                    // A position past the user list is ignored and the filter stays as it was.
                    if (index >= 0 && index < userList.size())
                    {
                        LogMasker.maskSensitive(userList.get(index)
                            .getName());
                        UserDataTable user = userList.get(index);
                        dataManager.dataSort = BodyWeightDataManager.DataSort.SELECT_USER;
                        // A null user still switches to SELECT_USER but keeps the previous
                        // selectedUserId.
                        if (user != null)
                        {
                            dataManager.selectedUserId = user.getUserDataId();
                        }
                        dataManager.applyDataSort();
                    }
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }

    public class SortSpinnerAdapter extends ArrayAdapter<String>
    {
        public SortSpinnerAdapter(@NonNull Context context, int textViewResourceId, @NonNull List<String> list)
        {
            super(context, textViewResourceId, list);
        }

        /**
         * Keeps the dropdown between 136 and 260 dp wide, depending on the measured item width.
         * Widths inside that range are taken as they are.
         */
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
        {
            // The item is measured with unspecified specs to get its natural width before the
            // dropdown width is chosen; an item without layout params leaves the width unchanged.
            View view = super.getView(position, convertView, parent);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null)
            {
                if (view.getMeasuredWidth() < WindowUtils.dpToPx(context, 136.0F))
                {
                    sortSpinner.setDropDownWidth(WindowUtils.dpToPx(context, 136.0F));
                }
                else if (view.getMeasuredWidth() > WindowUtils.dpToPx(context, 260.0F))
                {
                    sortSpinner.setDropDownWidth(WindowUtils.dpToPx(context, 260.0F));
                }
                else
                {
                    sortSpinner.setDropDownWidth(view.getMeasuredWidth());
                }
            }
            return view;
        }
    }

    /**
     * Rebuilds the history list around weightList. A null or empty list, or no device, returns
     * early and keeps the previous adapter. Clicking an item opens the tendency screen for that
     * record, with the device attached.
     */
    public final void setWeightDataList(final List<BodyWeightData> weightList)
    {
        if (weightList == null || weightList.isEmpty())
        {
            return;
        }
        if (deviceEntity == null)
        {
            return;
        }
        dataAdapter = new BodyWeightHistoryAdapter(context, weightList);
        dataAdapter.itemSelectListener = selectListener;
        dataListView.setAdapter(dataAdapter);
        dataListView.setDividerHeight(0);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions outside the captured list, and null records, are ignored.
                if (position >= weightList.size() || position < 0)
                {
                    return;
                }
                BodyWeightData bodyWeightData = weightList.get(position);
                if (bodyWeightData == null)
                {
                    return;
                }
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TendencyBodyWeightData", bodyWeightData);
                intent.putExtra("body_weight_device", deviceEntity);
                intent.setClassName(context.getPackageName(), DeviceBodyWeightTendencyActivity.class.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the spinner entries: the three fixed filters, then the names of the non-default
     * users, in the order SortItemSelectedListener counts them. Nothing changes when there are no
     * users or only default ones. The dropdown starts 136 dp wide until SortSpinnerAdapter
     * measures an item.
     */
    public final void setSortSpinner(List<UserDataTable> userData)
    {
        if (userData == null || userData.isEmpty())
        {
            return;
        }
        // Default users are removed first, and a list that held only default users counts as
        // empty.
        List<UserDataTable> userList = BodyWeightDataManager.filterNonDefaultUsers(userData);
        if (userList.isEmpty())
        {
            return;
        }
        List<String> list = new ArrayList<>(userList.size());
        list.add(getString(R.string.bodyweight_sort_all));
        list.add(getString(R.string.bodyweight_sort_select));
        list.add(getString(R.string.bodyweight_sort_unselect_1));
        for (UserDataTable data : userList)
        {
            if (data != null && data.getName() != null)
            {
                list.add(data.getName());
            }
        }
        SortSpinnerAdapter adapter = new SortSpinnerAdapter(context, R.layout.activity_bodyweight_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.activity_bodyweight_spinner_dropdown);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setPopupBackgroundResource(R.drawable.spinner_menu_no_dark);
        sortSpinner.setDropDownWidth(WindowUtils.dpToPx(context, 136F));
        sortSpinner.setOnItemSelectedListener(new SortItemSelectedListener(userList));
    }

    /**
     * Clears the typed name and puts the gallery back on editUser's head index; the back button
     * and the save handler use it.
     */
    public static void resetInputAndSelectHead(DeviceBodyWeightActivity activity)
    {
        activity.nameEdit.setText("");
        activity.nameEdit.invalidate();
        activity.headGallery.setCurrentSelectedPage(activity.editUser.getHeadIndex());
    }

    /**
     * Each of the three manager callbacks only posts a message; the views change later, when
     * ActivityMessageHandler handles it.
     */
    @Override
    public void onUserDataChanged(List<UserDataTable> userData)
    {
        Message message = Message.obtain();
        message.what = USER_INFO_CALLBACK;
        message.obj = userData;
        mHandler.sendMessage(message);
    }

    @Override
    public void onBodyWeightDataChanged(List<BodyWeightData> bodyWeightData)
    {
        Message message = Message.obtain();
        message.what = WEIGHT_DATA_CALLBACK;
        message.obj = bodyWeightData;
        mHandler.sendMessage(message);
    }

    @Override
    public void onWeightDataChanged(List<WeightDataTable> weightData)
    {
        Message message = Message.obtain();
        message.what = VAULE_LEVEL_DATA_CALLBACK;
        message.obj = weightData;
        mHandler.sendMessage(message);
    }

    /**
     * WeakHandler subclass that receives the activity it was built with alongside each message; it
     * does nothing when that activity or the message is null.
     */
    public static class ActivityMessageHandler extends WeakHandler
    {
        public ActivityMessageHandler(DeviceBodyWeightActivity deviceBodyWeightActivity)
        {
            super(deviceBodyWeightActivity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Object object, Message message)
        {
            DeviceBodyWeightActivity activity = (DeviceBodyWeightActivity)object;
            if (activity != null && message != null)
            {
                List<WeightDataTable> weightDataList;
                switch (message.what)
                {
                    // Moves the user list to the user matched by PredeterminedUserSelectListener.
                    // Users with the default id are left out, and if no match is found, for
                    // example for the default user itself, row 0 is selected. Example: users
                    // default, A and B with B matched give the list A, B and row 1.
                    case INITIALIZED_USER_LIST_VIEW:
                        Object messageObject = message.obj;
                        if (messageObject instanceof UserDataTable)
                        {
                            UserDataTable defaultUserDataTable = (UserDataTable)messageObject;
                            List<UserDataTable> userList = new ArrayList<>(10);
                            for (UserDataTable user : activity.dataManager.userDataList)
                            {
                                if (user == null || "default".equals(user.getUserDataId()))
                                {
                                    continue;
                                }
                                userList.add(user);
                            }
                            int validPosition = 0;
                            for (int index = 0; index < userList.size(); index ++)
                            {
                                if (userList.get(index) != null && TextUtils.equals(defaultUserDataTable.getUserDataId(), userList.get(index).getUserDataId()))
                                {
                                    validPosition = index;
                                    break;
                                }
                            }
                            activity.userListView.setSelection(validPosition);
                        }
                        break;
                    case USER_INFO_CALLBACK:
                        // Two or more users set bit 2; anything less clears it. An empty or null
                        // list clears the bit but leaves the user list and spinner as they were.
                        // In every case the panels are recomputed.
                        List<UserDataTable> userDataList = DeviceStatistic.castList(message.obj, UserDataTable.class);
                        if (userDataList != null && userDataList.size() > 1)
                        {
                            activity.setLoadFlag(2, true);
                        }
                        else
                        {
                            activity.setLoadFlag(2, false);
                        }
                        if (userDataList != null && !userDataList.isEmpty())
                        {
                            activity.setUserList(userDataList);
                            activity.setSortSpinner(userDataList);
                        }
                        activity.updateViewState(activity.loadState);
                        break;
                    case WEIGHT_DATA_CALLBACK:
                        // A non-empty list shows its newest record and rebuilds the history. An
                        // empty one resets the header to placeholders; setWeightDataList then
                        // returns at once, so the old adapter stays but the list becomes
                        // invisible.
                        List<BodyWeightData> bodyWeightDataList = DeviceStatistic.castList(message.obj, BodyWeightData.class);
                        if (bodyWeightDataList != null && !bodyWeightDataList.isEmpty())
                        {
                            BodyWeightData latestData = BodyWeightDataManager.getLatestData(bodyWeightDataList);
                            activity.dataListView.setVisibility(View.VISIBLE);
                            activity.showCurrentWeight(latestData);
                            activity.setWeightDataList(bodyWeightDataList);
                        }
                        else
                        {
                            activity.showCurrentWeight(null);
                            activity.setWeightDataList(bodyWeightDataList);
                            activity.dataListView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case VAULE_LEVEL_DATA_CALLBACK:
                        // Bit 1 follows whether the raw weight table list has entries, so this
                        // message, not the BodyWeightData one, decides between the data and
                        // no-data panels.
                        weightDataList = DeviceStatistic.castList(message.obj, WeightDataTable.class);
                        if (weightDataList != null && !weightDataList.isEmpty())
                        {
                            activity.setLoadFlag(1, true);
                        }
                        else
                        {
                            activity.setLoadFlag(1, false);
                        }
                        activity.updateViewState(activity.loadState);
                        break;
                    default: break;
                }
            }
        }
    }

    /**
     * Static helper for ResetWheelsClickListener; it only puts the wheels back on their defaults.
     */
    public static void resetWheels(DeviceBodyWeightActivity activity)
    {
        activity.setDefaultWheelValues();
    }

    /**
     * Fills the user-list dialog with the non-default users. Clicking a user checks it and makes
     * it selectedUser; clicking the row at position users.size(), just after the last user, starts
     * adding one. A null list leaves the dialog as it was.
     */
    public final void setUserList(List<UserDataTable> userData)
    {
        if (userData == null)
        {
            return;
        }

        //预设用户过滤
        final List<UserDataTable> users = BodyWeightDataManager.filterNonDefaultUsers(userData);
        // A new adapter is built on each call, so the rows match the list passed last.
        BodyWeightUserAdapter userDataAdapter = new BodyWeightUserAdapter(context, users);
        userListView.setAdapter(userDataAdapter);

        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == users.size())
                {
                    //最多允许同时存8个用户
                    List<UserDataTable> userDataList = dataManager.userDataList;
                    // The limit counts the manager's whole user list: with 8 or more entries only
                    // a toast appears. Otherwise the list dialog closes and the wheel dialog
                    // opens.
                    if (userDataList != null && userDataList.size() >= 8)
                    {
                        ToastUtil.showToast(R.string.bodyweight_user_full);
                    }
                    else
                    {
                        disposeDialog.dismiss();
                        showUserInfoDialog(DeviceBodyWeightActivity.this);
                    }
                }
                else
                {
                    userListView.setItemChecked(position, true);
                    // Here position is below users.size(), so it indexes the list captured when
                    // the listener was set.
                    UserDataTable data = users.get(position);
                    selectedUser = data;
                }
            }
        });
    }

    /**
     * 根据性别和年龄选择头像
     */
    public static void updateHeadIndexByAge(DeviceBodyWeightActivity activity)
    {
        // For sex 0, ages up to 5, 15, 35, 60 and 100 give head indexes 9, 0, 2, 4 and 5; for sex
        // 1 they give 10, 1, 8, 7 and 6. A negative age always gives 3. Example: sex 1 and age 40
        // fall in the 36 to 60 bracket, giving 7. Ages over 100, and any other sex value, only log
        // and keep the previous head index.
        if (activity.editUser.getAge() < 0)
        {
            activity.editUser.setHeadIndex(3);
        }
        else if (activity.editUser.getSex() == 0)
        {
            if (activity.editUser.getAge() <= 5)
            {
                activity.editUser.setHeadIndex(9);
            }
            else if (activity.editUser.getAge() <= 15)
            {
                activity.editUser.setHeadIndex(0);
            }
            else if (activity.editUser.getAge() <= 35)
            {
                activity.editUser.setHeadIndex(2);
            }
            else if (activity.editUser.getAge() <= 60)
            {
                activity.editUser.setHeadIndex(4);
            }
            else if (activity.editUser.getAge() <= 100)
            {
                activity.editUser.setHeadIndex(5);
            }
            else
            {
                Logger2.error(true, TAG, new Object[]{"illegal age"});
            }
        }
        else if (activity.editUser.getSex() == 1)
        {
            if (activity.editUser.getAge() <= 5)
            {
                activity.editUser.setHeadIndex(10);
            }
            else if (activity.editUser.getAge() <= 15)
            {
                activity.editUser.setHeadIndex(1);
            }
            else if (activity.editUser.getAge() <= 35)
            {
                activity.editUser.setHeadIndex(8);
            }
            else if (activity.editUser.getAge() <= 60)
            {
                activity.editUser.setHeadIndex(7);
            }
            else if (activity.editUser.getAge() <= 100)
            {
                activity.editUser.setHeadIndex(6);
            }
            else
            {
                Logger2.error(true, TAG, new Object[]{"illegal age"});
            }
        }
        else
        {
            Logger2.error(true, TAG, new Object[]{"unknown sex"});
        }
    }

    /**
     * 将设备上报的新测量记录加入本地体重数据
     */
    public final void applyHistoryEntity(BodyWeightEntity entity)
    {
        if (entity == null)
        {
            return;
        }
        List<BodyWeightCharEntity> serviceEntities = entity.getHistoryList();
        if (serviceEntities == null || serviceEntities.isEmpty())
        {
            return;
        }
        // Keeps only the items measured after lastMeasureTime, inserting each at the front, so the
        // kept items end up in reverse order; with no stored time every item is kept in the given
        // order. Example: stored time T2 and items T1, T3, T4 give T4, T3.
        List<BodyWeightCharEntity> newList = new ArrayList<>(serviceEntities.size());
        String lastTime = lastMeasureTime;
        if (lastTime != null)
        {
            Date lastDate = DateParser.parseDate(lastTime);
            for (BodyWeightCharEntity item : serviceEntities)
            {
                // The comparison is strict, so an item at exactly the stored time counts as
                // already processed.
                Date currentMeasureTime = DateParser.parseDate(item.getMeasureTime());
                if (lastDate.compareTo(currentMeasureTime) == -1)
                {
                    newList.add(0, item);
                }
            }
        }
        else
        {
            newList.addAll(serviceEntities);
        }
        // The stored time becomes the latest measure time among all items, kept or not, and is
        // saved per device. Without a device it is neither updated nor saved, but the items are
        // still merged below.
        if (deviceEntity != null)
        {
            String newLastTime = lastMeasureTime;
            if (serviceEntities.isEmpty())
            {
                newLastTime = "";
            }
            else
            {
                String firstTime = serviceEntities.get(0)
                    .getMeasureTime();
                // With no stored time, the first item's time starts the search for the latest; for
                // example T3, T5, T4 ends on T5.
                if (newLastTime == null)
                {
                    newLastTime = firstTime;
                }
                for (BodyWeightCharEntity item : serviceEntities)
                {
                    String itemTime = item.getMeasureTime();
                    Date newLastDate = DateParser.parseDate(newLastTime);
                    Date itemDate = DateParser.parseDate(itemTime);
                    if (newLastDate.compareTo(itemDate) == -1)
                    {
                        newLastTime = itemTime;
                    }
                }
            }
            lastMeasureTime = newLastTime;
            if (newLastTime != null)
            {
                // Saved under the device id, so init can restore it the next time the screen
                // opens.
                BodyWeightDataManager.saveUpdateMeasureTime(deviceEntity.getDeviceId(), lastMeasureTime);
            }
        }
        if (!(newList.isEmpty()))
        {
            BodyWeightDataManager manager = dataManager;
            List<WeightDataTable> newDataList = new ArrayList<>(10);
            UserDataTable defaultUser = UserDataManager.getDefaultUser();
            for (BodyWeightCharEntity item : newList)
            {
                if (item == null)
                {
                    continue;
                }
                // 本地已有相同测量时间的记录则跳过
                boolean isNewData = true;
                // An item whose measure time string equals that of an existing weight record is
                // skipped, so a repeated report adds no duplicate.
                for (WeightDataTable table : manager.weightDataList)
                {
                    if (table != null && TextUtils.equals(table.getMeasureTime(), item.getMeasureTime()))
                    {
                        isNewData = false;
                        break;
                    }
                }
                if (isNewData)
                {
                    WeightDataTable table = new WeightDataTable();
                    // New records belong to the default user until someone assigns an owner.
                    table.setWeightDataUserId(defaultUser.getUserDataId());
                    table.setMeasureTime(item.getMeasureTime());
                    table.setWeight(item.getWeight());
                    newDataList.add(table);
                }
            }
            if (!newDataList.isEmpty())
            {
                // The in-memory list is extended first and the listener told; for this activity
                // that posts the message that updates bit 1.
                manager.weightDataList.addAll(newDataList);
                BodyWeightDataManager.DataChangeListener listener = manager.listener;
                if (listener != null)
                {
                    listener.onWeightDataChanged(manager.weightDataList);
                }
                List<BodyWeightData> newBodyWeightDataList = new ArrayList<>(10);
                UserDataTable defaultUserData = UserDataManager.getDefaultUser();
                for (WeightDataTable table : newDataList)
                {
                    if (table == null)
                    {
                        continue;
                    }
                    // Each display record takes the default user's id, name, head index and
                    // height, together with the table's time and weight.
                    BodyWeightData data = new BodyWeightData();
                    data.setId(table.getDataId());
                    data.setUserId(defaultUserData.getUserDataId());
                    data.setName(defaultUserData.getName());
                    data.setHeadIndex(defaultUserData.getHeadIndex());
                    data.setHeight(defaultUserData.getHeight());
                    data.setMeasureTime(table.getMeasureTime());
                    data.setWeight(table.getWeight());
                    newBodyWeightDataList.add(data);
                }
                if (!newBodyWeightDataList.isEmpty())
                {
                    // Added at the front of the display list, then the current filter is applied
                    // again.
                    manager.bodyWeightDataList.addAll(0, newBodyWeightDataList);
                    manager.applyDataSort();
                }
                // Finally the new records are stored, the weight list is read back from storage,
                // and the manager refreshes its data.
                manager.weightManager.insert(newDataList);
                manager.weightDataList = manager.weightManager.getWeightDatas();
                manager.refreshData();
            }
        }
    }

    /**
     * 根据体重匹配最接近的已有用户，并在用户列表中选中
     */
    public class PredeterminedUserSelectListener implements WeightDataSelectListener
    {
        /**
         * Runs when a history record is selected. It opens the user-list dialog, finds the user
         * whose latest weight is closest to the record's, posts that user for selection in the
         * list, and keeps the record as pendingData for the OK button.
         */
        @Override
        public void onDataSelected(int position, BodyWeightData bodyWeightData)
        {
            showDisposeUserDialogSafely(DeviceBodyWeightActivity.this);
            BodyWeightDataManager manager = dataManager;
            UserDataTable defaultUser = UserDataManager.getDefaultUser();
            if (bodyWeightData == null)
            {
                Logger2.error(false, "BodyWeightDataManager", new Object[]{"getPredetermineUser bodyWeightData is null"});
            }
            else
            {
                LogMasker.maskSensitive(bodyWeightData.getUserId());
                List<WeightDataTable> lastDataList = new ArrayList<>(10);
                // For every non-default user, take the record with the latest measure time: the
                // scan starts at the first record and switches only on a strictly later time.
                for (UserDataTable user : manager.userDataList)
                {
                    if (user == null || TextUtils.equals(user.getUserDataId(), "default"))
                    {
                        continue;
                    }
                    List<WeightDataTable> userWeightList = manager.getWeightDataByUser(user.getUserDataId());
                    WeightDataTable lastData;
                    if (userWeightList.isEmpty())
                    {
                        Logger2.error(false, "BodyWeightDataManager", new Object[]{"getCurrentUserLastWeightData size isEmpty"});
                        lastData = null;
                    }
                    else
                    {
                        Date lastDate = DateParser.parseDate(userWeightList.get(0).getMeasureTime());
                        lastData = userWeightList.get(0);
                        int size = userWeightList.size();
                        for (int index = 1; index < size; index++)
                        {
                            Date itemDate = DateParser.parseDate(userWeightList.get(index).getMeasureTime());
                            if (lastDate.compareTo(itemDate) == -1)
                            {
                                lastData = userWeightList.get(index);
                                lastDate = itemDate;
                            }
                        }
                    }
                    if (lastData != null)
                    {
                        lastDataList.add(lastData);
                    }
                }
                WeightDataTable closestData = new WeightDataTable();
                if (!lastDataList.isEmpty())
                {
                    // Only users whose latest weight differs by less than 20 are candidates; the
                    // smallest difference wins, and on a tie the earlier user stays. Weights
                    // display divided by ten, so 20 is 2.0 on screen: a latest weight of 650
                    // against a record of 662 differs by 12 and qualifies.
                    int minDiff = 20;
                    for (WeightDataTable data : lastDataList)
                    {
                        if (data == null)
                        {
                            continue;
                        }
                        int diff = Math.abs(data.getWeight() - bodyWeightData.getWeight());
                        if (diff < minDiff)
                        {
                            closestData = data;
                            minDiff = diff;
                        }
                    }
                }
                // If the chosen record's user id is empty, or no user in the list has it, the
                // default user is posted, and the handler then selects row 0.
                String weightDataUserId = closestData.getWeightDataUserId();
                if (!TextUtils.isEmpty(weightDataUserId))
                {
                    for (UserDataTable user : manager.userDataList)
                    {
                        if (user == null || !TextUtils.equals(user.getUserDataId(), weightDataUserId))
                        {
                            continue;
                        }
                        defaultUser = user;
                        break;
                    }
                }
            }
            // The message is sent even when bodyWeightData is null, and then carries the default
            // user.
            Message message = Message.obtain();
            message.what = INITIALIZED_USER_LIST_VIEW;
            message.obj = defaultUser;
            mHandler.sendMessage(message);
            pendingData = bodyWeightData;
        }
    }

    /**
     * 设备数据查询结果回调
     */
    public class DeviceDataResultCallback implements BaseResultCallback
    {
        /**
         * Ignores a non-zero error code or a response that is not an AiLifeDeviceEntity. Each
         * bodyWeight service's JSON data is parsed into a new entity and merged, so several such
         * services are merged one after another.
         */
        @Override
        public void onResult(int errorCode, String msg, Object response)
        {
            if (errorCode != 0)
            {
                return;
            }
            if (!(response instanceof AiLifeDeviceEntity))
            {
                return;
            }
            HiLinkDeviceEntity device = (AiLifeDeviceEntity)response;
            List<ServiceEntity> services = device.getServices();
            if (services == null)
            {
                return;
            }
            for (ServiceEntity service : services)
            {
                if (service == null || !TextUtils.equals(service.getServiceId(), "bodyWeight"))
                {
                    continue;
                }
                String data = service.getData();
                BodyWeightEntity bodyWeightEntity = new BodyWeightEntity();
                bodyWeightEntity.parseJsonData(data);
                applyHistoryEntity(bodyWeightEntity);
            }
        }
    }
}
