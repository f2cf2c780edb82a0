/*
 * Manages the users of the device passed in the intent: a grid lists them and offers add, edit and
 * delete. The grid gets the manager's userDataList after filterNonDefaultUsers, plus one extra
 * cell for adding. Adding runs two dialogs in order: a wheel dialog for sort, age, height and
 * weight, then a name and head-icon dialog. Both dialogs read and write the shared draft mUser,
 * and SaveClickListener stores it through BodyWeightDataManager. Editing opens
 * DeviceBodyWeightEditActivity with the chosen user. Deleting strips the user and its records from
 * the manager's lists and the database, and onUserDataChanged refreshes the grid.
 */
package com.huawei.app.devicecontrol.activity.devices.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LiveActivityStack;
import cafebabe.AgeWheelListener;
import cafebabe.DeviceStatistic;
import cafebabe.EmptyMarker;
import cafebabe.GalleryItemView;
import cafebabe.GalleryPageListener;
import cafebabe.HeightWheelListener;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.NumericWheelAdapter;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.SortWheelListener;
import cafebabe.StatusBarHelper;
import cafebabe.StringWheelData;
import cafebabe.WeightWheelListener;

import com.huawei.app.devicecontrol.adapter.GalleryPagerAdapter;
import com.huawei.app.devicecontrol.dialog.DevicePromptGeneralDialog;
import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.app.devicecontrol.utils.BodyWeightDataManager;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import cafebabe.HomeAppUtils;

/**
 * 设备支持的用户放在这个页面
 *
 */
public class DeviceBodyWeightUserManagerActivity extends BaseActivity implements BodyWeightDataManager.DataChangeListener {
    public static final String TAG = DeviceBodyWeightUserManagerActivity.class.getSimpleName();
    /**
     * Head icons indexed by a user's head index. The gallery in the name dialog shows the same
     * list in the same order, so a gallery page number and a head index name the same icon.
     * initDefaultUser and updateHeadIcon only pick indices 0 to 10, which matches the eleven
     * entries here.
     */
    public static final Integer[] HEAD_ICONS = {R.drawable.image_baby_boy, R.drawable.image_baby_girl,
        R.drawable.image_brother_white_72dp, R.drawable.image_default, R.drawable.image_father,
        R.drawable.image_grandfather, R.drawable.image_grandmother, R.drawable.image_monther_white_72dp,
        R.drawable.image_sister, R.drawable.image_infantboy_white_72dp, R.drawable.image_infantgirl_white_72dp};
    public Context mContext;
    /**
     * True from onCreate until an edit screen is launched from the grid. While true, onResume
     * skips refreshData. Once set false it is never set back, so every later resume calls
     * refreshData.
     */
    public boolean mIsFirstResume;
    /**
     * Wheel dialog body, inflated once in onCreate and reused as the custom view each time
     * buildWheelDialog makes a new dialog.
     */
    public View mWheelContent;
    public VerticalWheelView mSortWheel;
    public VerticalWheelView mAgeWheel;
    public VerticalWheelView mHeightWheel;
    public VerticalWheelView mWeightWheel;
    /**
     * Labels for the sort wheel from the bodyweight_sort_1 array. Entry 0 is the default sort and
     * the fallback when the draft has none.
     */
    public String[] mSortData;
    public AiLifeDeviceEntity mDevice;
    /**
     * Created in onCreate with this activity as its listener, so changes to the user list come
     * back through onUserDataChanged.
     */
    public BodyWeightDataManager mDataManager;
    public RecyclerView mUsersGrid;
    public UserGridAdapter mAdapter;
    public EmptyMarker mCallback;
    /**
     * Draft user shared by the wheel dialog, the name dialog and the save step. EditClickListener
     * points it at a grid user, and SaveClickListener replaces it with a blank table after saving.
     */
    public UserDataTable mUser = new UserDataTable();
    /**
     * Wheel dialog; it is rebuilt by showWheelDialog just before each showing, while
     * mInputUserDialog is rebuilt by showNameDialog.
     */
    public DevicePromptGeneralDialog mDialog;
    public DevicePromptGeneralDialog mInputUserDialog;
    /**
     * Name dialog body, inflated once and reused as the custom view of every rebuilt name dialog.
     */
    public View mDialogContent;
    public EditText mNameEditText;
    public CustomGallery mGallery;
    public List<Integer> mHeadList;
    /**
     * Header buttons; the two header click handlers show one, hide the other and flip the grid's
     * editMode to match.
     */
    public ImageView mDelImage;
    public ImageView mEdtImage;

    public StatusBarHelper mStatusBarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mStatusBarHelper = new StatusBarHelper();
        mStatusBarHelper.setupStatusBar(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyweight_usermanager_layout);
        mIsFirstResume = true;
        mContext = this;
        // Loaded before initDefaultUser, which reads entry 0 of this array.
        mSortData = getResources().getStringArray(R.array.bodyweight_sort_1);

        Intent intent = getIntent();
        if (intent != null) {
            // Anything other than an AiLifeDeviceEntity leaves mDevice null, and the data manager
            // is then given null as its device.
            Serializable devicesSerializable = SharedHelpers.getSafeSerializableExtra(intent, "body_weight_device");
            if (devicesSerializable instanceof AiLifeDeviceEntity) {
                mDevice = (AiLifeDeviceEntity) devicesSerializable;
            }
        }

        // The manager is wired to the device and to this activity before the adapter is built from
        // its userDataList.
        mDataManager = new BodyWeightDataManager();
        mDataManager.deviceEntity = mDevice;
        mDataManager.listener = this;

        initDefaultUser();

        mCallback = new MarkerCallback(this);

        // The grid only shows what filterNonDefaultUsers returns; onUserDataChanged applies the
        // same filter to later lists.
        List<UserDataTable> users = BodyWeightDataManager.filterNonDefaultUsers(mDataManager.userDataList);
        mAdapter = new UserGridAdapter(users, mCallback);
        mDelImage = findViewById(R.id.bodyweight_del_btn);
        mEdtImage = findViewById(R.id.bodyweight_edt_btn);
        // Three cells per row; the extra cell sits right after the last user.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mUsersGrid = findViewById(R.id.bodyweight_users_grid);
        mUsersGrid.setLayoutManager(gridLayoutManager);
        mUsersGrid.setAdapter(mAdapter);

        mWheelContent = LayoutInflater.from(mContext).inflate(
            R.layout.bodyweight_user_vaule_dialog_content, null);
        mSortWheel = mWheelContent.findViewById(R.id.user_sort_wheel);
        mAgeWheel = mWheelContent.findViewById(R.id.user_age_wheel);
        mHeightWheel = mWheelContent.findViewById(R.id.user_height_wheel);
        mWeightWheel = mWheelContent.findViewById(R.id.user_weight_wheel);
        // Only the sort wheel stops at its ends; the three numeric wheels wrap around.
        mSortWheel.setCircularScroll(false);
        mAgeWheel.setCircularScroll(true);
        mHeightWheel.setCircularScroll(true);
        mWeightWheel.setCircularScroll(true);

        StringWheelData sortAdapter = new StringWheelData(mSortData);
        // Ranges are age 0 to 100, height 50 to 250 cm and weight 2 to 150 kg. syncWheelsToUser
        // and resetWheelPositions treat a wheel index as value minus the range start. So height
        // index 125 is 175 cm, and weight index 58 is 60 kg.
        NumericWheelAdapter ageAdapter = new NumericWheelAdapter(0, 100);
        NumericWheelAdapter heightAdapter = new NumericWheelAdapter(50, 250);
        NumericWheelAdapter weightAdapter = new NumericWheelAdapter(2, 150);
        mSortWheel.setWheelAdapter(sortAdapter);
        mAgeWheel.setWheelAdapter(ageAdapter);
        mHeightWheel.setWheelAdapter(heightAdapter);
        mWeightWheel.setWheelAdapter(weightAdapter);

        mAgeWheel.setScaleUnit(getResources().getString(R.string.bodyweight_uint_age));
        mHeightWheel.setScaleUnit(getResources().getString(R.string.bodyweight_uint_cm));
        mWeightWheel.setScaleUnit(getResources().getString(R.string.bodyweight_kg_1));

        // Wheels are first positioned from the draft that initDefaultUser just filled, before any
        // change listener is attached.
        syncWheelsToUser();

        // The four change listeners each receive this activity and are attached only after that
        // first sync.
        mSortWheel.setVerticalWheelChangedListeners(new SortWheelListener(this));
        mAgeWheel.setVerticalWheelChangedListeners(new AgeWheelListener(this));
        mHeightWheel.setVerticalWheelChangedListeners(new HeightWheelListener(this));
        mWeightWheel.setVerticalWheelChangedListeners(new WeightWheelListener(this));
        // Moves the wheels to fixed positions that match the draft from initDefaultUser, now with
        // the listeners in place.
        resetWheelPositions();

        mDialogContent = LayoutInflater.from(mContext).inflate(
            R.layout.bodyweight_user_info_dialog_content, null);
        mNameEditText = mDialogContent.findViewById(R.id.bodyweight_outh_user_name);
        mGallery = mDialogContent.findViewById(R.id.user_chose_grally_view);
        // Copies HEAD_ICONS into a list for the gallery adapter, keeping their order.
        mHeadList = new ArrayList<>(HEAD_ICONS.length);
        mHeadList.addAll(Arrays.asList(HEAD_ICONS));
        mGallery.setAdapter(new UserGalleryAdapter(mContext, R.layout.custom_gallery_item, mHeadList));
        mGallery.setOnPageSelectedListener(new GalleryPageListener(this));
        // Page 0 for now; showNameDialog later moves the gallery to the draft's head index.
        mGallery.setCurrentSelectedPage(0);

        // Both dialogs are built here so that mInputUserDialog and mDialog are non-null when the
        // show helpers call isShowing on them.
        buildNameDialog();
        buildWheelDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload on resumes before any edit screen was opened from the grid; after that,
        // each resume asks the manager to refresh.
        if (mDataManager != null && !mIsFirstResume) {
            mDataManager.refreshData();
        }
    }

    /**
     * Fills the draft with defaults: sort entry 0, age 25, height 175, weight 60 and head index 2.
     * These match resetWheelPositions: age index 25, height index 125 (175 - 50) and weight index
     * 58 (60 - 2).
     */
    public final void initDefaultUser() {
        mUser.setSort(mSortData[0]);
        mUser.setAge(25);
        mUser.setHeight(175);
        mUser.setWeight(60);
        mUser.setHeadIndex(2);
    }

    /**
     * Moves each wheel to the draft's value. Where the draft has no usable value, the wheel goes
     * to its first item and that value is written back into the draft. For a blank UserDataTable
     * this gives sort entry 0, age 0, height 50 and weight 2. Height 175 puts the height wheel at
     * index 125.
     */
    public final void syncWheelsToUser() {
        String sort = mUser.getSort();
        int age = mUser.getAge();
        int height = mUser.getHeight();

        if (sort != null) {
            // A sort not found in mSortData leaves the sort wheel where it was and the draft
            // unchanged.
            for (int i = 0; i < mSortData.length; i++) {
                if (TextUtils.equals(sort, mSortData[i])) {
                    mSortWheel.setCurrentItem(i, false);
                    break;
                }
            }
        } else {
            mSortWheel.setCurrentItem(0, false);
            mUser.setSort(mSortData[0]);
        }

        // Age is used as the index directly because the age wheel starts at 0.
        if (age != 0) {
            mAgeWheel.setCurrentItem(age, false);
        } else {
            mAgeWheel.setCurrentItem(0, false);
            mUser.setAge(0);
        }

        // The height wheel starts at 50 cm, the weight wheel at 2 kg
        if (height != 0 && height != 50) {
            mHeightWheel.setCurrentItem(height - 50, false);
        } else {
            mHeightWheel.setCurrentItem(0, false);
            mUser.setHeight(50);
        }

        int weight = mUser.getWeight();
        // Weight 60 gives index 58; 0 and 2 both map to index 0 and store 2 in the draft.
        if (weight != 0 && weight != 2) {
            mWeightWheel.setCurrentItem(weight - 2, false);
        } else {
            mWeightWheel.setCurrentItem(0, false);
            mUser.setWeight(2);
        }
    }

    /**
     * Fixed positions for sort entry 0, age 25, height 175 cm and weight 60 kg. Only the wheels
     * move; the draft is not written here.
     */
    public final void resetWheelPositions() {
        mSortWheel.setCurrentItem(0, false);
        mAgeWheel.setCurrentItem(25, false);
        mHeightWheel.setCurrentItem(125, false);
        mWeightWheel.setCurrentItem(58, false);
    }

    /**
     * Builds a new wheel dialog around mWheelContent and stores it in mDialog. Cancel resets the
     * wheels, and Next goes on to the name dialog.
     */
    public final void buildWheelDialog() {
        CancelClickListener cancelListener = new CancelClickListener(this);
        NextClickListener nextListener = new NextClickListener(this);
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(mContext);
        builder.title = getString(R.string.bodyweight_user_info);
        builder.customView = mWheelContent;
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel), cancelListener);
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_next), nextListener);
        mDialog = builder.create();
    }

    /**
     * Sets cancelable off and keepDialogOpen on. Both button listeners call dismiss themselves,
     * and SaveClickListener returns without dismissing when it rejects the name.
     */
    public final void buildNameDialog() {
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(mContext);
        builder.customView = mDialogContent;
        builder.cancelable = false;
        builder.keepDialogOpen = true;
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_pre), new ClearClickListener(this));
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_ok), new SaveClickListener(this));
        mInputUserDialog = builder.create();
    }

    public void onBodyWeightUserBackClick(View view) {
        finish();
    }

    /**
     * Switches the grid to its delete layout. With editMode false, user cells show delete buttons
     * and the extra cell is left empty.
     */
    public void onBodyWeightUserManagerClick(View view) {
        mDelImage.setVisibility(View.GONE);
        mEdtImage.setVisibility(View.VISIBLE);
        mAdapter.editMode = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Switches back: editMode true shows edit buttons and turns the extra cell into the add cell.
     */
    public void onBodyWeightUserEdtClick(View view) {
        mEdtImage.setVisibility(View.GONE);
        mDelImage.setVisibility(View.VISIBLE);
        mAdapter.editMode = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Weight and body-weight changes are ignored here; only the user list affects this screen.
     */
    @Override
    public void onBodyWeightDataChanged(List<BodyWeightData> bodyWeightDataList) {
    }

    @Override
    public void onWeightDataChanged(List<WeightDataTable> weightDataList) {
    }

    /**
     * Called by the data manager, and directly by DeleteClickListener, with the full user list.
     * The grid gets the filtered list and redraws.
     */
    @Override
    public void onUserDataChanged(List<UserDataTable> userDataList) {
        List<UserDataTable> users = BodyWeightDataManager.filterNonDefaultUsers(userDataList);
        mAdapter.users = users;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the wheel positions only; the draft keeps whatever values it had.
     */
    public static void cancelWheelInput(DeviceBodyWeightUserManagerActivity activity) {
        activity.resetWheelPositions();
    }

    /**
     * Picks a head index from the draft's sex and age. Sex 0 maps ages up to 5, 15, 35, 60 and 100
     * to indices 9, 0, 2, 4 and 5. Sex 1 maps the same bands to 10, 1, 8, 7 and 6, and a negative
     * age gives 3 for any sex. For example, sex 1 at age 30 falls in the up-to-35 band and gets 8.
     * An age above 100 or any other sex logs a warning and leaves the head index unchanged.
     */
    public static void updateHeadIcon(DeviceBodyWeightUserManagerActivity activity) {
        if (activity.mUser.getAge() < 0) {
            activity.mUser.setHeadIndex(3);
        } else if (activity.mUser.getSex() == 0) {
            if (activity.mUser.getAge() <= 5) {
                activity.mUser.setHeadIndex(9);
            } else if (activity.mUser.getAge() <= 15) {
                activity.mUser.setHeadIndex(0);
            } else if (activity.mUser.getAge() <= 35) {
                activity.mUser.setHeadIndex(2);
            } else if (activity.mUser.getAge() <= 60) {
                activity.mUser.setHeadIndex(4);
            } else if (activity.mUser.getAge() <= 100) {
                activity.mUser.setHeadIndex(5);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"illegal age data"});
            }
        } else if (activity.mUser.getSex() == 1) {
            if (activity.mUser.getAge() <= 5) {
                activity.mUser.setHeadIndex(10);
            } else if (activity.mUser.getAge() <= 15) {
                activity.mUser.setHeadIndex(1);
            } else if (activity.mUser.getAge() <= 35) {
                activity.mUser.setHeadIndex(8);
            } else if (activity.mUser.getAge() <= 60) {
                activity.mUser.setHeadIndex(7);
            } else if (activity.mUser.getAge() <= 100) {
                activity.mUser.setHeadIndex(6);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"illegal age data"});
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"unknown sex"});
        }
    }

    /**
     * Acts only while the activity is not finishing and the current name dialog is not already
     * showing. It rebuilds the dialog, then sets the gallery page and name field from the draft's
     * head index and name.
     */
    public static void showNameDialog(DeviceBodyWeightUserManagerActivity activity) {
        if (!activity.isFinishing()) {
            if (!activity.mInputUserDialog.isShowing()) {
                activity.buildNameDialog();
                int head = activity.mUser.getHeadIndex();
                activity.mGallery.setCurrentSelectedPage(head);
                activity.mNameEditText.setText(activity.mUser.getName());
                activity.mInputUserDialog.show();
            }
        }
    }

    /**
     * Same guards as showNameDialog. The rebuilt wheel dialog shows the draft's values because
     * syncWheelsToUser runs before show.
     */
    public static void showWheelDialog(DeviceBodyWeightUserManagerActivity activity) {
        if (!activity.isFinishing()) {
            if (!activity.mDialog.isShowing()) {
                activity.buildWheelDialog();
                activity.syncWheelsToUser();
                activity.mDialog.show();
            }
        }
    }

    /**
     * Gives the grid's click listeners a way back to the activity. They cast the adapter's
     * listener to this type and read its activity field, so the adapter must be given a
     * MarkerCallback.
     */
    public static class MarkerCallback implements EmptyMarker {
        private final DeviceBodyWeightUserManagerActivity activity;

        MarkerCallback(DeviceBodyWeightUserManagerActivity activity) {
            this.activity = activity;
        }
    }

    public static class CancelClickListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightUserManagerActivity activity;

        public CancelClickListener(DeviceBodyWeightUserManagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Cancel leaves the add flow: the wheels return to the fixed defaults, then the dialog
         * closes. Window errors from dismiss are logged, not rethrown.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                cancelWheelInput(activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException exception) {
                AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
            } catch (WindowManager.BadTokenException exception) {
                AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
            }
        }
    }

    public static class NextClickListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightUserManagerActivity activity;

        public NextClickListener(DeviceBodyWeightUserManagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Next closes the wheel dialog, derives the head icon from the draft's sex and age, and
         * opens the name dialog. showNameDialog sits outside the try, so it runs even when dismiss
         * throws one of the caught exceptions.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                updateHeadIcon(activity);
            } catch (IllegalArgumentException exception) {
                AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
            } catch (WindowManager.BadTokenException exception) {
                AppLogger.error(true, "BadTokenException", new Object[0]);
            }
            showNameDialog(activity);
        }
    }

    public static class SaveClickListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightUserManagerActivity activity;

        public SaveClickListener(DeviceBodyWeightUserManagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Checks the trimmed name and keeps the dialog open with a toast if it is empty or fails
         * isNameLengthValid. Otherwise it closes the dialog, names the draft, gives it an id if it
         * has none, stores it and resets the screen for the next add.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (activity.mNameEditText.getText() == null) {
                BodyWeightDataManager.showUserEmptyToast();
                return;
            }
            String name = activity.mNameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                BodyWeightDataManager.showUserEmptyToast();
                return;
            }
            if (!BodyWeightDataManager.isNameLengthValid(name)) {
                BodyWeightDataManager.showIrregularityToast();
                return;
            }

            // A failed dismiss is only logged; the save goes on.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException exception) {
                    AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
                } catch (WindowManager.BadTokenException exception) {
                    AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
                }
            }

            DeviceBodyWeightUserManagerActivity activity = this.activity;
            // The second check runs on the trimmed name as well; a name of only spaces is already
            // rejected by the first check, which keeps the dialog open.
            String name2 = activity.mNameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name2)) {
                ToastUtil.showToast(R.string.bodyweight_user_empty);
            } else if (!BodyWeightDataManager.isNameLengthValid(name2)) {
                BodyWeightDataManager.showIrregularityToast();
            } else {
                activity.mUser.setName(name2);
            }
            // A new draft has no id yet, while a user taken from the grid keeps its own. The id is
            // a UUID string built from two random 64-bit values, one from each random source.
            if (activity.mUser.getUserDataId() == null) {
                String userDataId = new UUID(DeviceStatistic.getRandom().nextLong(),
                    HomeAppUtils.getSecureRandom().nextLong()).toString();
                activity.mUser.setUserDataId(userDataId);
                SecurityHelper.maskSensitive(userDataId);
                SecurityHelper.maskSensitive(activity.mUser.getName());
                SecurityHelper.maskSensitive(activity.mUser.getSort());
            }
            // The draft is stored only when id, name and sort are all set.
            if (activity.mUser.getUserDataId() != null && activity.mUser.getName() != null && activity.mUser.getSort() != null) {
                activity.mDataManager.saveUserData(activity.mUser);
            }

            // After saving, the draft becomes a blank table without defaults, and the name field,
            // gallery page and wheels return to their starting state. The next add sees no id on
            // this blank draft, so it skips initDefaultUser and syncWheelsToUser shows the blank
            // values.
            activity.mUser = new UserDataTable();
            activity.mNameEditText.setText("");
            activity.mNameEditText.invalidate();
            activity.mGallery.setCurrentSelectedPage(0);
            activity.resetWheelPositions();
        }
    }

    public static class ClearClickListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightUserManagerActivity activity;

        public ClearClickListener(DeviceBodyWeightUserManagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Previous clears the name field and gallery page, closes the name dialog and reopens the
         * wheel dialog. The draft is not touched, so the wheels are synced back to its values.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                DeviceBodyWeightUserManagerActivity activity = this.activity;
                activity.mNameEditText.setText("");
                activity.mNameEditText.invalidate();
                activity.mGallery.setCurrentSelectedPage(0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException exception) {
                AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
            } catch (WindowManager.BadTokenException exception) {
                AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
            }
            // Outside the try, so the wheel dialog opens even if dismiss threw.
            DeviceBodyWeightUserManagerActivity.showWheelDialog(this.activity);
        }
    }

    public static class UserGalleryAdapter extends GalleryPagerAdapter {
        public UserGalleryAdapter(Context context, int resourceId, List list) {
            super(context, resourceId, list);
        }

        /**
         * Items are the Integer drawable ids from mHeadList; a null id or null view is skipped.
         */
        @Override
        public void bindItem(GalleryItemView itemView, Object item) {
            Integer drawableId = (Integer) item;
            if (drawableId != null && itemView != null) {
                itemView.setImageResource(R.id.custom_gallery_image_view, drawableId);
            }
        }
    }

    /**
     * Grid of users plus one extra cell after the last user. editMode starts true, which shows
     * edit buttons and the add cell. False shows delete buttons and leaves the extra cell empty.
     */
    public class UserGridAdapter extends RecyclerView.Adapter {
        public List<UserDataTable> users;
        public EmptyMarker listener;
        public boolean editMode = true;

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView deleteButton;
            public ImageView editButton;
            public ImageView iconView;

            public UserViewHolder(View itemView) {
                super(itemView);
                this.nameText = itemView.findViewById(R.id.user_manager_name);
                this.iconView = itemView.findViewById(R.id.user_manager_icon);
                this.editButton = itemView.findViewById(R.id.user_manager_edt);
                this.deleteButton = itemView.findViewById(R.id.user_manager_del);
            }
        }

        public UserGridAdapter(List<UserDataTable> users, EmptyMarker listener) {
            this.users = users;
            this.listener = listener;
        }

        /**
         * The position is captured at bind time and checked against the current list size before
         * it is used.
         */
        public class EditClickListener implements View.OnClickListener {
            public int position;

            public EditClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View v) {
                // Opens the edit screen for the user at this position. The activity's draft is
                // pointed at that same object. The user and the device go in the bundle under
                // TendencyBodyWeightData and body_weight_device.
                if (listener != null) {
                    if (position >= 0 && position < users.size()) {
                        UserDataTable user = users.get(position);
                        MarkerCallback callback = (MarkerCallback) listener;
                        String string = DeviceBodyWeightUserManagerActivity.TAG;
                        DeviceBodyWeightUserManagerActivity activity = callback.activity;
                        activity.mUser = user;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TendencyBodyWeightData", user);
                        bundle.putSerializable("body_weight_device", activity.mDevice);
                        LiveActivityStack.getInstance().startActivity(callback.activity.mContext,
                            DeviceBodyWeightEditActivity.class.getName(), bundle);
                        // Turns on reloading in onResume, so refreshData runs when this screen
                        // comes back.
                        callback.activity.mIsFirstResume = false;
                    }
                }
            }
        }

        /**
         * The add cell starts a new user with the wheel dialog; its next button goes on to the
         * name dialog.
         */
        public class AddClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (mUser.getUserDataId() != null) {
                    // A user opened from the grid before is not edited by the add flow.
                    mUser = new UserDataTable();
                    initDefaultUser();
                }
                showWheelDialog(DeviceBodyWeightUserManagerActivity.this);
            }
        }

        public class DeleteClickListener implements View.OnClickListener {
            public int position;

            public DeleteClickListener(int pos) {
                this.position = pos;
            }

            /**
             * Deletes the user at this position in order: from the manager's in-memory lists,
             * notifying after each change, then from the database, then a refresh.
             */
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (position >= 0 && position < users.size()) {
                        UserDataTable user = users.get(position);
                        MarkerCallback callback = (MarkerCallback) listener;
                        String string = DeviceBodyWeightUserManagerActivity.TAG;
                        BodyWeightDataManager dataManager = callback.activity.mDataManager;
                        if (user != null) {
                            // Remove the user together with the weight records that belong to it
                            SecurityHelper.maskSensitive(user.getUserDataId());
                            // Removing the user and calling the listener, which is this activity,
                            // updates the grid before any database work.
                            if (dataManager.userDataList.contains(user)) {
                                dataManager.userDataList.remove(user);
                            }
                            BodyWeightDataManager.DataChangeListener userListener = dataManager.listener;
                            if (userListener != null) {
                                userListener.onUserDataChanged(dataManager.userDataList);
                            }
                            // Matching records are gathered first and removed with removeAll
                            // afterwards, because removing inside the for-each loop would throw
                            // ConcurrentModificationException. Null records are skipped.
                            // TextUtils.equals treats two nulls as equal, so a user without an id
                            // matches records without a user id.
                            List<WeightDataTable> removedWeightData = new ArrayList<>(10);
                            String userDataId = user.getUserDataId();
                            for (WeightDataTable weightData : dataManager.weightDataList) {
                                if (weightData == null
                                    || !TextUtils.equals(userDataId, weightData.getWeightDataUserId())) {
                                    continue;
                                }
                                removedWeightData.add(weightData);
                            }
                            if (!removedWeightData.isEmpty()) {
                                dataManager.weightDataList.removeAll(removedWeightData);
                                BodyWeightDataManager.DataChangeListener weightListener = dataManager.listener;
                                if (weightListener != null) {
                                    weightListener.onWeightDataChanged(dataManager.weightDataList);
                                }
                            }
                            // Same gather-then-remove pass over the body-weight list;
                            // pushDeviceDataChange runs only when something was removed.
                            List<BodyWeightData> removedBodyWeightData = new ArrayList<>(10);
                            for (BodyWeightData data : dataManager.bodyWeightDataList) {
                                if (data == null || !TextUtils.equals(userDataId, data.getUserId())) {
                                    continue;
                                }
                                removedBodyWeightData.add(data);
                            }
                            if (!removedBodyWeightData.isEmpty()) {
                                dataManager.bodyWeightDataList.removeAll(removedBodyWeightData);
                                dataManager.pushDeviceDataChange();
                            }
                            // The database delete goes by user id once the in-memory lists are
                            // updated.
                            UserDataManager.delete(userDataId);
                            if (!removedWeightData.isEmpty()) {
                                UserDataManager.delete(userDataId);
                            }
                            // refreshData runs last, after the lists and the database have been
                            // changed.
                            dataManager.refreshData();
                        }
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserViewHolder itemHolder = (UserViewHolder) holder;
            if (itemHolder != null) {
                // Holders are not recycled, and every bind first makes all four views visible,
                // because each branch below hides or rewires a different subset.
                itemHolder.setIsRecyclable(false);
                this.setItemsVisible(true, itemHolder);
                // With 3 users the count is 4. Positions 0 to 2 are users, and position 3 is the
                // add cell in edit mode or an empty cell otherwise.
                if (position == users.size() && editMode) {
                    ImageViewUtils.loadImage(itemHolder.iconView, R.drawable.bodyweight_icon_add);
                    itemHolder.iconView.setContentDescription(getString(R.string.add));
                    itemHolder.nameText.setText(getString(R.string.add_device_dialog_btn_add));
                    itemHolder.editButton.setVisibility(View.GONE);
                    itemHolder.deleteButton.setVisibility(View.GONE);
                    itemHolder.iconView.setOnClickListener(new AddClickListener());
                } else if (position < users.size()) {
                    UserDataTable user = users.get(position);
                    if (user != null) {
                        // The head index must lie within 0 to 10, the range of HEAD_ICONS.
                        int headIconId = HEAD_ICONS[user.getHeadIndex()];
                        itemHolder.iconView.setImageResource(headIconId);
                        itemHolder.iconView.setContentDescription(user.getName());
                        itemHolder.nameText.setText(user.getName());
                        if (editMode) {
                            itemHolder.editButton.setVisibility(View.VISIBLE);
                            itemHolder.deleteButton.setVisibility(View.GONE);
                        } else {
                            itemHolder.editButton.setVisibility(View.GONE);
                            itemHolder.deleteButton.setVisibility(View.VISIBLE);
                        }

                        // Both listeners are set on every user cell; editMode only decides which
                        // button is visible.
                        itemHolder.deleteButton.setOnClickListener(new DeleteClickListener(position));
                        itemHolder.editButton.setOnClickListener(new EditClickListener(position));
                    }
                } else {
                    this.setItemsVisible(false, itemHolder);
                }
            }
        }

        /**
         * Shows or hides all four views of a cell together.
         */
        public final void setItemsVisible(boolean isVisible, UserViewHolder holder) {
            if (isVisible) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                return;
            }
            holder.iconView.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // One more than the number of users, for the extra cell.
            return users.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, as RecyclerView expects of
            // onCreateViewHolder.
            return new UserViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.bodyweight_user_grid_item_layout, parent, false));
        }
    }
}
