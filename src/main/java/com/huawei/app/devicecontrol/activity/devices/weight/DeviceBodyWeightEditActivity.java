/*
 * Shows and edits the profile of a body-weight scale user: name with head icon, sex, age, height
 * and weight. onCreate inflates the name dialog and the sex picker once, reads the user and device
 * passed in the intent, and sets up a BodyWeightDataManager whose data is refreshed on every
 * resume. When user data changes, the filtered user list fills the head-icon gallery. The
 * passed-in user is then matched by id, its stored fields are copied in, and the rows are redrawn.
 * Tapping a row opens a dialog: confirming saves userData through the manager, and cancelling
 * reloads it from the manager's list. userData is the shared state that the dialogs and the
 * gallery listener read and write.
 */
package com.huawei.app.devicecontrol.activity.devices.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AgeWheelListener;
import cafebabe.GalleryItemView;
import cafebabe.HeightWheelListener;
import cafebabe.AppLogger;
import cafebabe.MenClickListener;
import cafebabe.NameGalleryPageListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.StatusBarHelper;
import cafebabe.WeightWheelListener;
import cafebabe.WomenClickListener;

import com.huawei.app.devicecontrol.adapter.GalleryPagerAdapter;
import com.huawei.app.devicecontrol.dialog.DevicePromptGeneralDialog;
import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.app.devicecontrol.utils.BodyWeightDataManager;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceBodyWeightEditActivity extends BaseActivity implements BodyWeightDataManager.DataChangeListener,
        View.OnClickListener {
    /**
     * Selected-state head icons, indexed by a user's head index. onUserDataChanged looks up each
     * user's icon here, so a head index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] selectedHeadIconResIds = {R.drawable.image_baby_boy_1,
            R.drawable.image_baby_girl_1, R.drawable.image_brother_1,
            R.drawable.image_default_72dp, R.drawable.image_father_1,
            R.drawable.image_grandfather_1, R.drawable.image_grandmother_1,
            R.drawable.image_monther_1, R.drawable.image_sister_1,
            R.drawable.image_infantboy, R.drawable.image_infantgirl};
    /**
     * Head icons offered in the name dialog's gallery, copied into headIcons in onCreate. The
     * dialog opens at page userData.getHeadIndex(), so the page position and the head index are
     * treated as the same number.
     */
    public static final Integer[] headIconResIds = {R.drawable.image_baby_boy,
            R.drawable.image_baby_girl, R.drawable.image_brother_40dp, R.drawable.image_default,
            R.drawable.image_father, R.drawable.image_grandfather,
            R.drawable.image_grandmother, R.drawable.image_monther_40dp,
            R.drawable.image_sister, R.drawable.image_infantboy_white, R.drawable.image_infantgirl_white};
    public static final String TAG = DeviceBodyWeightEditActivity.class.getSimpleName();
    public Context context;
    public TextView nameView;
    public CustomGallery gallery;
    public CustomGallery.OnPageSelectedListener pageListener;
    public GalleryPagerAdapter<Integer> galleryAdapter;
    public DevicePromptGeneralDialog nameDialog;
    public View nameDialogView;
    public CustomGallery nameDialogGallery;
    public GalleryPagerAdapter<Integer> nameDialogAdapter;
    public DevicePromptGeneralDialog pickerDialog;
    public View pickerDialogView;
    public View wheelContentView;
    public EditText nameEdit;
    public String[] sortNames;
    public VerticalWheelView wheelView;
    public SettingItemView nameItem;
    public SettingItemView sexItem;
    public SettingItemView ageItem;
    public SettingItemView heightItem;
    public SettingItemView weightItem;
    public ImageView menRadio;
    public ImageView womenRadio;
    /**
     * The user being edited. It starts empty and is replaced by the intent extra in onCreate or by
     * a list entry when a gallery page is selected. Otherwise copyUserData overwrites its fields
     * in place.
     */
    public UserDataTable userData = new UserDataTable();
    public BodyWeightDataManager dataManager;
    /**
     * Backing list handed to the name-dialog adapter in onCreate. onUserDataChanged clears and
     * refills this same list with selected-state icons for the user gallery.
     */
    public List<Integer> headIcons = new ArrayList<>(headIconResIds.length);
    public StatusBarHelper statusBarHelper;

    /**
     * Device passed in the intent, handed to the data manager. It stays null when the extra is
     * missing or has another type.
     */
    public AiLifeDeviceEntity device;

    /**
     * Closes the screen without saving anything further.
     */
    public void onBodyWeightEditBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.init(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyweight_edit_layout);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.bodyweight_top_bg_color));
        context = this;
        nameView = findViewById(R.id.user_chose_name);
        gallery = findViewById(R.id.user_chose_grally_view);
        nameItem = findViewById(R.id.bodyweight_user_name);
        sexItem = findViewById(R.id.bodyweight_user_sex);
        ageItem = findViewById(R.id.bodyweight_user_age);
        heightItem = findViewById(R.id.bodyweight_user_height);
        weightItem = findViewById(R.id.bodyweight_user_wight);
        sortNames = getResources().getStringArray(R.array.bodyweight_sort_1);
        // Inflated once with no parent and reused by every name dialog built in initNameDialog, so
        // the edit field and gallery keep their view state between openings.
        nameDialogView = LayoutInflater.from(context).
                inflate(R.layout.bodyweight_user_info_dialog_content, null);
        nameEdit = nameDialogView.findViewById(R.id.bodyweight_outh_user_name);
        nameDialogGallery = nameDialogView.findViewById(R.id.user_chose_grally_view);

        // Fills headIcons with the unselected icon set for the name dialog's gallery, which then
        // opens on the first icon.
        for (int i = 0; i < headIconResIds.length; i++) {
            headIcons.add(headIconResIds[i]);
        }

        nameDialogAdapter = new HeadIconAdapter(context, R.layout.custom_gallery_item, headIcons);
        nameDialogGallery.setAdapter(nameDialogAdapter);
        nameDialogGallery.setCurrentSelectedPage(0);
        // The sex picker content is also inflated once. The age, height and weight wheels instead
        // get a fresh view on every click through initWheelView.
        pickerDialogView = LayoutInflater.from(context)
                .inflate(R.layout.bodyweight_user_sort_dialog_content, null);
        menRadio = pickerDialogView.findViewById(R.id.bodyweight_user_sort_men_radio);
        womenRadio = pickerDialogView.findViewById(R.id.bodyweight_user_sort_women_radio);

        nameItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        ageItem.setOnClickListener(this);
        heightItem.setOnClickListener(this);
        weightItem.setOnClickListener(this);
        nameDialogGallery.setOnPageSelectedListener(new NameGalleryPageListener(this));
        RelativeLayout lLayoutMen = pickerDialogView.findViewById(R.id.ll_bodyweight_user_sort_men);
        RelativeLayout lLayoutWomen = pickerDialogView.findViewById(R.id.ll_bodyweight_user_sort_women);
        lLayoutMen.setOnClickListener(new MenClickListener(this));
        lLayoutWomen.setOnClickListener(new WomenClickListener(this));

        // Builds nameDialog up front so the click guards in onClick can test it. A new one is
        // built again on each name click.
        initNameDialog();

        // Missing or wrongly typed extras leave userData empty and device null. With an empty user
        // id, onUserDataChanged returns before filling anything.
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable serializableUserExtra = safeIntent.getSerializableExtra(
                    "TendencyBodyWeightData");
            if (serializableUserExtra instanceof UserDataTable) {
                userData = (UserDataTable) serializableUserExtra;
            }
            Serializable serializableDeviceExtra = safeIntent.getSerializableExtra("body_weight_device");
            if (serializableDeviceExtra instanceof AiLifeDeviceEntity) {
                device = (AiLifeDeviceEntity) serializableDeviceExtra;
            }
        }
        // Created after the extras are read so the device is already known when the manager is
        // configured. The activity registers itself as the manager's listener.
        dataManager = new BodyWeightDataManager();
        dataManager.deviceEntity = device;
        dataManager.listener = this;
        pageListener = new UserPageSelectedListener(this);
        gallery.setOnPageSelectedListener(pageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads stored data on every return to the screen, including the first resume after
        // onCreate.
        if (dataManager != null) {
            dataManager.refreshData();
        }
    }

    @Override
    public void onUserDataChanged(List<UserDataTable> userDataTableList) {
        // The callback's argument is not used. The user list is read from the manager and passed
        // through filterNonDefaultUsers.
        List<UserDataTable> showDataTables = BodyWeightDataManager.filterNonDefaultUsers(
                dataManager.userDataList);
        // Nothing is redrawn when no users remain after filtering or when the screen was opened
        // without a user id.
        if (showDataTables.isEmpty() || TextUtils.isEmpty(userData.getUserDataId())) {
            return;
        }
        if (!showDataTables.isEmpty()) {
            // One selected-state icon per shown user, in list order, so gallery page i belongs to
            // showDataTables.get(i).
            headIcons.clear();
            for (UserDataTable userDataTable : showDataTables) {
                int resId = selectedHeadIconResIds[userDataTable.getHeadIndex()];
                headIcons.add(resId);
            }
            galleryAdapter = new DeviceBodyWeightTendencyActivity.MyGalleryPagerAdapter(this,
                    R.layout.custom_gallery_item, headIcons);
            gallery.setAdapter(galleryAdapter);
        }

        // Finds the page of the current user by id and copies the stored fields into the existing
        // userData object, which keeps its id. Example: for users A, B, C with userData holding
        // B's id, B's fields are copied and page 1 is selected. With no match, page 0 is selected
        // and userData is shown as it is.
        int defaultSelected = 0;
        UserDataTable currentUser = userData;
        for (int i = 0; i < showDataTables.size(); i++) {
            UserDataTable userDataTable = showDataTables.get(i);
            if (currentUser == null || userDataTable == null) {
                continue;
            }

            if (TextUtils.equals(currentUser.getUserDataId(), userDataTable.getUserDataId())) {
                copyUserData(userDataTable);
                defaultSelected = i;
            }
        }
        gallery.setCurrentSelectedPage(defaultSelected);
        fillUserInfo(userData);
    }

    /**
     * Overwrites the six editable fields (sort, age, head index, height, name, weight) of userData
     * from the given row. The user id is not touched, and null input changes nothing.
     */
    public final void copyUserData(UserDataTable userDataTable) {
        if (userDataTable == null) {
            return;
        }

        userData.setSort(userDataTable.getSort());
        userData.setAge(userDataTable.getAge());
        userData.setHeadIndex(userDataTable.getHeadIndex());
        userData.setHeight(userDataTable.getHeight());
        userData.setName(userDataTable.getName());
        userData.setWeight(userDataTable.getWeight());
    }

    @Override
    public void onWeightDataChanged(List<WeightDataTable> weightDataTableList) {
    }

    @Override
    public void onBodyWeightDataChanged(List<BodyWeightData> bodyWeightDataList) {
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        // Each branch first skips when its dialog exists and the activity is finishing or the
        // dialog is already up, so a second tap does not stack another dialog.
        if (view.getId() == R.id.bodyweight_user_name) {
            if (nameDialog != null && ((isFinishing()) || (nameDialog.isShowing()))) {
                return;
            }
            // Builds a fresh dialog around the shared nameDialogView, preset to the current head
            // index and name.
            initNameDialog();
            nameDialogGallery.setCurrentSelectedPage(userData.getHeadIndex());
            nameEdit.setText(userData.getName());
            nameDialog.show();
        } else if (view.getId() == R.id.bodyweight_user_sex) {
            if (pickerDialog != null && ((isFinishing()) || (pickerDialog.isShowing()))) {
                return;
            }
            // Builds the picker around the sex layout. pickerDialog must be assigned by
            // showPickerDialog before show is called below.
            showPickerDialog(pickerDialogView, getResources().
                    getString(R.string.bodyweight_user_sex));
            // The men radio is selected only when the sort equals the men string. Any other value,
            // including null, selects women.
            if (TextUtils.equals(userData.getSort(), getResources().
                    getString(R.string.bodyweight_user_men))) {
                menRadio.setSelected(true);
                womenRadio.setSelected(false);
            } else {
                menRadio.setSelected(false);
                womenRadio.setSelected(true);
            }
            pickerDialog.show();
        } else if (view.getId() == R.id.bodyweight_user_age) {
            if (pickerDialog != null && ((isFinishing()) || (pickerDialog.isShowing()))) {
                return;
            }
            // Age wheel from 0 to 100 years. Because the range starts at 0, the item index equals
            // the age, so age 30 is item 30.
            initWheelView();
            wheelView.setCircularScroll(true);
            wheelView.setWheelAdapter(new NumericWheelAdapter(0, 100));
            wheelView.setNormalItemsTextSize(15);
            wheelView.setSelectedItemTextSize(18);
            wheelView.setScaleUnit(getResources().getString(R.string.bodyweight_uint_age));
            wheelView.setVerticalWheelChangedListeners(new AgeWheelListener(this));
            showPickerDialog(wheelContentView, getResources().
                    getString(R.string.bodyweight_user_age));
            wheelView.setCurrentItem(userData.getAge(), false);
            pickerDialog.show();
        } else if (view.getId() == R.id.bodyweight_user_height) {
            if (pickerDialog != null && ((isFinishing()) || (pickerDialog.isShowing()))) {
                return;
            }
            initWheelView();
            wheelView.setCircularScroll(true);
            // Height wheel runs from 50 to 250 cm, so the item index is height minus 50: 170 cm is
            // item 120.
            wheelView.setWheelAdapter(new NumericWheelAdapter(50, 250));
            wheelView.setNormalItemsTextSize(15);
            wheelView.setSelectedItemTextSize(18);
            wheelView.setScaleUnit(getResources().getString(R.string.bodyweight_uint_cm));
            wheelView.setVerticalWheelChangedListeners(new HeightWheelListener(this));
            showPickerDialog(wheelContentView, getResources().
                    getString(R.string.bodyweight_user_height));
            wheelView.setCurrentItem(userData.getHeight() - 50, false);
            pickerDialog.show();
        } else if (view.getId() == R.id.bodyweight_user_wight) {
            // Same guard as the other branches, written in inverted form: the dialog is built when
            // none exists, or when the activity is not finishing and the dialog is not showing.
            if (pickerDialog == null || ((!isFinishing()) && (!pickerDialog.isShowing()))) {
                initWheelView();
                wheelView.setCircularScroll(true);
                // Weight wheel runs from 2 to 150 kg, so the item index is weight minus 2: 60 kg
                // is item 58.
                wheelView.setWheelAdapter(new NumericWheelAdapter(2, 150));
                wheelView.setNormalItemsTextSize(15);
                wheelView.setSelectedItemTextSize(18);
                wheelView.setScaleUnit(getResources().getString(R.string.bodyweight_kg_1));
                wheelView.setVerticalWheelChangedListeners(new WeightWheelListener(this));
                showPickerDialog(wheelContentView, getResources().
                        getString(R.string.bodyweight_user_weight));
                wheelView.setCurrentItem(userData.getWeight() - 2, false);
                pickerDialog.show();
            }
        }
    }

    /**
     * Writes the given user into the header name and the five rows. Numbers get their unit string
     * appended, so height 170 becomes 170 followed by the cm unit. Null leaves the views as they
     * are.
     */
    public final void fillUserInfo(UserDataTable userData) {
        if (userData == null) {
            return;
        }
        nameView.setText(userData.getName());
        nameItem.setItemValue(userData.getName());
        sexItem.setItemValue(userData.getSort());
        ageItem.setItemValue(userData.getAge() + getResources().getString(R.string.bodyweight_uint_age));
        heightItem.setItemValue(userData.getHeight() + getResources().getString(R.string.bodyweight_uint_cm));
        weightItem.setItemValue(userData.getWeight() + getResources().getString(R.string.bodyweight_kg_1));
    }

    /**
     * Builds the name dialog on the shared view. keepDialogOpen is set and both buttons dismiss
     * explicitly, so invalid input can keep the dialog up.
     */
    public final void initNameDialog() {
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(context);
        builder.customView = nameDialogView;
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_ok),
                (dialog, which) -> {
                    // An empty or over-long trimmed name shows a toast and returns without
                    // dismissing, leaving the user in the dialog to correct it.
                    String nameEditText = nameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(nameEditText)) {
                        BodyWeightDataManager.showUserEmptyToast();
                        return;
                    } else if (!BodyWeightDataManager.isNameLengthValid(nameEditText)) {
                        BodyWeightDataManager.showIrregularityToast();
                        return;
                    }
                    // Dismiss failures are logged and swallowed so the save below still runs.
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        AppLogger.error(true, TAG, "IllegalArgumentException");
                    } catch (WindowManager.BadTokenException e) {
                        AppLogger.error(true, "BadTokenException");
                    }
                    String name = nameEdit.getText().toString();
                    userData.setName(name);
                    // The name is stored on userData before this check. A user without an id, name
                    // or sort keeps the new name in memory but is not saved.
                    if (userData.getUserDataId() == null ||
                            userData.getName() == null ||
                            userData.getSort() == null) {
                        return;
                    }
                    dataManager.saveUserData(userData);
                });
        builder.keepDialogOpen = true;
        builder.cancelable = false;
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel),
                (dialog, which) -> {
                    AppLogger.info(true, TAG, "cancel ");
                    // Cancelling reloads the user from the manager, overwriting any edited fields.
                    // If dismiss throws, the reload is skipped.
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reloadCurrentUser(this);
                    } catch (IllegalArgumentException e) {
                        AppLogger.error(true, TAG, "IllegalArgumentException");
                    } catch (WindowManager.BadTokenException e) {
                        AppLogger.error(true, TAG, "BadTokenException");
                    }
                });
        nameDialog = builder.create();
    }

    /**
     * Each call builds a new dialog and replaces pickerDialog. The OK and cancel handlers hold the
     * activity, not the dialog, so they always act on the current userData.
     */
    public final void showPickerDialog(View view, String title) {
        DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(context);
        builder.title = title;
        builder.customView = view;
        builder.cancelable = false;
        builder.setPositiveButton(getString(R.string.bodyweight_dialog_ok),
                new PickerOkListener(this));
        builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel),
                new PickerCancelListener(this));
        pickerDialog = builder.create();
    }

    /**
     * Inflates a new wheel layout each time, so adapter, unit and listener settings from an
     * earlier picker do not carry over.
     */
    public final void initWheelView() {
        wheelContentView = LayoutInflater.from(context).
                inflate(R.layout.bodyweight_user_single_value_dialog_content, null);
        wheelView = wheelContentView.findViewById(R.id.user_sigle_value_wheel);
    }

    /**
     * Refreshes the manager, then copies the first shown user whose id matches back over
     * activity.userData. Nothing changes when the list is empty or the current user has no id.
     */
    public static void reloadCurrentUser(DeviceBodyWeightEditActivity activity) {
        activity.dataManager.refreshData();
        List<UserDataTable> userDataTabs = BodyWeightDataManager.filterNonDefaultUsers(
                activity.dataManager.userDataList);
        if (userDataTabs.isEmpty() || activity.userData == null || TextUtils.isEmpty(activity.userData.getUserDataId())) {
            return;
        }
        for (UserDataTable userDataTab : userDataTabs) {
            if (userDataTab == null || !TextUtils.equals(userDataTab.getUserDataId(), activity.userData.getUserDataId())) {
                continue;
            }
            activity.copyUserData(userDataTab);
            break;
        }
    }

    /**
     * Binds each icon resource id to the gallery item's image view. Null items or views are
     * skipped.
     */
    public static class HeadIconAdapter extends GalleryPagerAdapter<Integer> {
        public HeadIconAdapter(Context context, int layout, List<Integer> items) {
            super(context, layout, items);
        }

        @Override
        public void bindItem(GalleryItemView itemView, Integer resId) {
            if (resId == null || itemView == null) {
                return;
            }
            itemView.setImageResource(R.id.custom_gallery_image_view, resId);
        }
    }

    /**
     * On a page change, userData is set to the entry returned by the filter, without copying.
     * Later edits therefore go into that same object.
     */
    public static class UserPageSelectedListener
            implements CustomGallery.OnPageSelectedListener {
        public DeviceBodyWeightEditActivity activity;

        public UserPageSelectedListener(DeviceBodyWeightEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            List<UserDataTable> userDataTabs = BodyWeightDataManager.filterNonDefaultUsers(
                    activity.dataManager.userDataList);
            // Positions outside the filtered list are ignored.
            if (position >= 0 && position < userDataTabs.size()) {
                UserDataTable userData = userDataTabs.get(position);
                activity.userData = userData;
                activity.fillUserInfo(userData);
            }
        }
    }

    /**
     * Confirms a picker: dismisses it, then saves activity.userData with whatever values it holds
     * at that moment. The save runs even if dismiss throws.
     */
    public static class PickerOkListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightEditActivity activity;

        public PickerOkListener(DeviceBodyWeightEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, TAG, "IllegalArgumentException");
            } catch (WindowManager.BadTokenException e) {
                AppLogger.error(true, "BadTokenException");
            }
            activity.dataManager.saveUserData(activity.userData);
        }
    }

    /**
     * Cancels a picker: dismisses it and reloads the user from the manager to drop the changes.
     * With a null dialog or a failing dismiss, no reload happens.
     */
    public static class PickerCancelListener implements DialogInterface.OnClickListener {
        public DeviceBodyWeightEditActivity activity;

        public PickerCancelListener(DeviceBodyWeightEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                    reloadCurrentUser(activity);
                }
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, TAG, "IllegalArgumentException");
            } catch (WindowManager.BadTokenException e) {
                AppLogger.error(true, TAG, "BadTokenException");
            }
        }
    }
}
