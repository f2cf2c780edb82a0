/*
 * Shows a body-weight screen where the user swipes through avatars of the users who have weight
 * records. For the selected user it shows the latest weight, the measure time, a BMI level band
 * and a tendency chart. onCreate binds the views, reads the passed-in record and device from the
 * intent, and wires a BodyWeightDataManager with this activity as its listener; onResume asks the
 * manager to refresh. When users arrive through onUserDataChanged, the avatar gallery is rebuilt
 * and the matching page is selected. Page swipes go through PageSelectedHandler, and both paths
 * read and replace the shared weightData field.
 */
package com.huawei.app.devicecontrol.activity.devices.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.LiveActivityStack;
import cafebabe.DateParser;
import cafebabe.DeviceStatistic;
import cafebabe.GalleryItemView;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.adapter.GalleryPagerAdapter;
import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.app.devicecontrol.utils.BodyWeightDataManager;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;
import com.huawei.app.devicecontrol.view.device.WeightTendencyChatView;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceBodyWeightTendencyActivity extends BaseActivity implements BodyWeightDataManager.DataChangeListener {
    /**
     * Avatars looked up by a user's head index in onUserDataChanged, so each head index must fall
     * in 0..10 and the order of this array fixes which picture each index shows.
     */
    public static final Integer[] avatarDrawables = {
        R.drawable.image_baby_boy_1,
        R.drawable.image_baby_girl_1,
        R.drawable.image_brother_1,
        R.drawable.image_default_72dp,
        R.drawable.image_father_1,
        R.drawable.image_grandfather_1,
        R.drawable.image_grandmother_1,
        R.drawable.image_monther_1,
        R.drawable.image_sister_1,
        R.drawable.image_infantboy,
        R.drawable.image_infantgirl};

    /**
     * Binds each avatar resource id to the gallery item's image view; null items or ids are
     * skipped, leaving the item unbound.
     */
    public static class MyGalleryPagerAdapter extends GalleryPagerAdapter<Integer> {
        public MyGalleryPagerAdapter(Context context, int layoutId, List<Integer> objects) {
            super(context, layoutId, objects);
        }

        @Override
        public void bindItem(GalleryItemView item, Integer object) {
            if (item == null || object == null) {
                return;
            }

            item.setImage(R.id.custom_gallery_image_view, object);
        }
    }

    /**
     * Holds a back-reference to the activity and reads and overwrites its public fields directly
     * rather than going through methods.
     */
    public static class PageSelectedHandler implements CustomGallery.OnPageSelectedListener {
        public DeviceBodyWeightTendencyActivity activity;

        public PageSelectedHandler(DeviceBodyWeightTendencyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int index) {
            AppLogger.info(true, logTag,
                "onPageSelected ", index);
            BodyWeightDataManager weightDataManager = this.activity.weightDataManager;
            // Filters users the same way onUserDataChanged does when it builds the gallery pages,
            // so a page index maps to the same position in this list.
            List<UserDataTable> userList = weightDataManager.filterUsersWithWeightData(
                weightDataManager.userDataList);

            // An out-of-range index is ignored and the current display stays as it was.
            if (index >= userList.size() || index < 0) {
                return;
            }

            UserDataTable user = userList.get(index);
            if (user != null) {
                String name = user.getName();
                String userId = user.getUserDataId();
                // The "default" user is shown with a localized placeholder string instead of its
                // stored name.
                if (TextUtils.equals(userId, "default")) {
                    name = this.activity.getString(R.string.bodyweight_sort_unselect_1);
                    this.activity.userNameText.setText(name);
                } else {
                    this.activity.userNameText.setText(name);
                }

                SecurityHelper.maskSensitive(userId);
                List<BodyWeightData> weightDataList = weightDataManager.getBodyWeightDataByUser(user);
                // weightData is swapped only when the selected user differs from the record's
                // owner; if that user has no records, the previous record stays in place and is
                // redrawn below.
                if (!TextUtils.equals(user.getUserDataId(), this.activity.weightData.getUserId())) {
                    if (!weightDataList.isEmpty()) {
                        this.activity.weightData = weightDataList.get(0);
                    }
                }
            }
            // Runs even when the list entry was null, redrawing whatever record is current.
            this.activity.updateBodyWeightView(this.activity.weightData);
            List<WeightDataTable> tendencyDataList = weightDataManager.getWeightDataByUser(
                this.activity.weightData.getUserId());
            // INVISIBLE rather than GONE keeps the chart's layout space, so the rest of the screen
            // does not shift.
            if (!tendencyDataList.isEmpty()) {
                this.activity.tendencyChartView.setVisibility(View.VISIBLE);
                this.activity.tendencyChartView.updateData(tendencyDataList,
                    this.activity.weightData);
            } else {
                this.activity.tendencyChartView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static final String logTag = DeviceBodyWeightTendencyActivity.class.getSimpleName();

    public CustomGallery pageGallery;

    public TextView userNameText;

    public TextView weightValueText;

    public TextView measureTimeText;

    public LinearLayout lowLevelLayout;

    public LinearLayout normalLevelLayout;

    public LinearLayout highLevelLayout;

    public WeightTendencyChatView tendencyChartView;

    public StatusBarHelper statusBarHelper;

    public BodyWeightDataManager weightDataManager;

    public AiLifeDeviceEntity device;

    /**
     * Starts non-null so the page handler and onUserDataChanged can read its user id before a real
     * record has been picked.
     */
    public BodyWeightData weightData = new BodyWeightData();

    /**
     * Avatar resource ids kept in the same order as the filtered user list, so a gallery page
     * index equals a user index; the constructor argument is only an initial capacity.
     */
    public List<Integer> selectedAvatarIds = new ArrayList<>(avatarDrawables.length);

    public GalleryPagerAdapter<Integer> galleryAdapter;

    public CustomGallery.OnPageSelectedListener pageSelectedListener;

    public final void updateBodyWeightView(BodyWeightData bData) {
        if (null == bData) {
            AppLogger.warn(true, logTag,
                "updateBodyWeightView data is null");
            return;
        }

        // update view
        double weight = bData.getWeight() / 10.0;
        // Weight is stored in tenths, so 655 becomes 65.5 and is shown as "65.5"; a whole value
        // such as 700 is shown as "70.0".
        String strWeight = String.valueOf(weight);
        this.weightValueText.setText(strWeight);
        this.measureTimeText.setText(DateParser.formatDate(bData.getMeasureTime()));
        float levelFloat = DeviceStatistic.calculateBmi(bData.getHeight(), bData.getWeight());
        int level = DeviceStatistic.getBmiLevel(levelFloat);
        // 0: low, 1: normal, 2: high
        switch (level) {
            // Exactly one of the three level layouts is made visible for levels 0, 1 and 2.
            case 0:
                this.lowLevelLayout.setVisibility(View.VISIBLE);
                this.normalLevelLayout.setVisibility(View.INVISIBLE);
                this.highLevelLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.lowLevelLayout.setVisibility(View.INVISIBLE);
                this.normalLevelLayout.setVisibility(View.VISIBLE);
                this.highLevelLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                this.lowLevelLayout.setVisibility(View.INVISIBLE);
                this.normalLevelLayout.setVisibility(View.INVISIBLE);
                this.highLevelLayout.setVisibility(View.VISIBLE);
                break;
            // Any other level leaves the three layouts as they were.
            default:
                break;
        }
    }

    /**
     * Closes the screen.
     */
    public void onBodyWeightTendencyBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate and before the content view is
        // inflated.
        this.statusBarHelper = new StatusBarHelper();
        this.statusBarHelper.init(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bodyweight_tendency_layout);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.bodyweight_top_bg_color));

        pageGallery = findViewById(R.id.user_chose_grally_view);
        userNameText = findViewById(R.id.user_chose_name);

        weightValueText = findViewById(R.id.cur_weight_value);
        measureTimeText = findViewById(R.id.cur_weight_measuretime);
        lowLevelLayout = findViewById(R.id.cur_weight_level_low);
        normalLevelLayout = findViewById(R.id.cur_weight_level_normal);
        highLevelLayout = findViewById(R.id.cur_weight_level_high);
        tendencyChartView = findViewById(R.id.WeightTendencyChatView);

        // get data
        Intent intent = getIntent();
        // If an extra is missing or has the wrong type, weightData keeps its empty record and
        // device stays null, and that null device is what the manager receives.
        if (null != intent) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable dataSerialize = safeIntent.getSerializableExtra("TendencyBodyWeightData");
            if (dataSerialize instanceof BodyWeightData) {
                this.weightData = (BodyWeightData) dataSerialize;
            }
            Serializable deviceSerialize = safeIntent.getSerializableExtra("body_weight_device");
            if (deviceSerialize instanceof AiLifeDeviceEntity) {
                this.device = (AiLifeDeviceEntity) deviceSerialize;
            }
        }

        // The manager, its device and its listener are all set here so that the refresh in
        // onResume has somewhere to report back.
        this.weightDataManager = new BodyWeightDataManager();
        this.weightDataManager.deviceEntity = this.device;
        this.weightDataManager.listener = this;

        this.pageSelectedListener = new PageSelectedHandler(this);
        this.pageGallery.setOnPageSelectedListener(this.pageSelectedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the users after returning from the user manager
        // screen opened by onUserEditClick.
        if (this.weightDataManager != null) {
            this.weightDataManager.refreshData();
        }
    }

    /**
     * Passes the device on under the same key that onCreate reads, so the next screen gets the
     * same scale.
     */
    public void onUserEditClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("body_weight_device",this.device);
        LiveActivityStack.getInstance().jumpActivity(this, DeviceBodyWeightUserManagerActivity.class.getName(), bundle);
    }

    @Override
    public void onUserDataChanged(List<UserDataTable> userList) {
        AppLogger.info(false, logTag,
            "onUserDataChanged");
        // A null or empty list is ignored and the screen keeps its previous state.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        List<UserDataTable> userListWithBodyweightData =
            weightDataManager.filterUsersWithWeightData(userList);
        // With no user who has weight data there is nothing to show, so the screen closes.
        if (userListWithBodyweightData.isEmpty()) {
            finish();
            return;
        }

        // Checks that the current record's owner is still among the filtered users; if not, for
        // example because the user was removed or the record is still the initial empty one, it
        // falls back to the first user's first record, or to an empty record if that user has
        // none.
        boolean isValid = false;
        if (this.weightData != null) {
            for (UserDataTable user : userListWithBodyweightData) {
                if (user == null) {
                    continue;
                }
                if (TextUtils.equals(user.getUserDataId(), this.weightData.getUserId())) {
                    isValid = true;
                    break;
                }
            }
        }

        if (!isValid) {
            BodyWeightData tempData = new BodyWeightData();
            if (!userListWithBodyweightData.isEmpty()) {
                List<BodyWeightData> weightDataList =
                    weightDataManager.getBodyWeightDataByUser(userListWithBodyweightData.get(0));
                if (!weightDataList.isEmpty()) {
                    tempData = weightDataList.get(0);
                }
            }
            this.weightData = tempData;
        }

        // If the fallback leaves a record with no user id, the screen closes instead of showing
        // blank data.
        if (TextUtils.isEmpty(this.weightData.getUserId())) {
            finish();
            return;
        }

        if (!userListWithBodyweightData.isEmpty()) {
            // The gallery is rebuilt from scratch on each callback, with one avatar per filtered
            // user in list order.
            this.selectedAvatarIds.clear();
            for (UserDataTable user : userListWithBodyweightData) {
                this.selectedAvatarIds.add(avatarDrawables[user.getHeadIndex()]);
            }
            this.galleryAdapter = new MyGalleryPagerAdapter(
                this, R.layout.custom_gallery_item, selectedAvatarIds);
            this.pageGallery.setAdapter(this.galleryAdapter);
        }

        if (this.weightData != null) {
            // curIndex stays 0 when no user matches; if the record belongs to the third filtered
            // user, page 2 is selected.
            int curIndex = 0;
            for (int i = 0; i < userListWithBodyweightData.size(); i++) {
                UserDataTable user = userListWithBodyweightData.get(i);
                if (user == null) {
                    continue;
                }

                if (TextUtils.equals(this.weightData.getUserId(), user.getUserDataId())) {
                    curIndex = i;
                    break;
                }
            }
            this.pageGallery.setCurrentSelectedPage(curIndex);
        }

        updateBodyWeightView(this.weightData);

        String name;
        String weightUserId = this.weightData.getUserId();
        // For a real user the name is copied from the user table into the record, so a rename
        // shows up; the "default" user gets the placeholder string instead.
        if (!TextUtils.equals(weightUserId, "default")) {
            for (UserDataTable user : userListWithBodyweightData) {
                if (TextUtils.equals(user.getUserDataId(), this.weightData.getUserId())) {
                    this.weightData.setName(user.getName());
                    break;
                }
            }
            name = this.weightData.getName();
            this.userNameText.setText(name);
        } else {
            name = this.getString(R.string.bodyweight_sort_unselect_1);
            this.userNameText.setText(name);
        }

        // Uses the user id captured before the name update, which is the same id the record still
        // carries.
        List<WeightDataTable> tendencyDataList = weightDataManager.getWeightDataByUser(weightUserId);
        if (!tendencyDataList.isEmpty()) {
            this.tendencyChartView.setVisibility(View.VISIBLE);
            this.tendencyChartView.updateData(tendencyDataList, this.weightData);
        } else {
            this.tendencyChartView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No-ops: this screen is redrawn only from user-list changes and page selection.
     */
    @Override
    public void onBodyWeightDataChanged(List<BodyWeightData> bodyWeightDataList) {
    }

    /**
     * No-op for the same reason: individual weight row changes are not handled here.
     */
    @Override
    public void onWeightDataChanged(List<WeightDataTable> weightDataList) {
    }
}
