/*
 * Runs the main care screen. It shows a day selected by dayOffset (from -7 to 0), a list of cards,
 * the current hub name, an optional error tip and the user's avatar and name. Card keys come from
 * DeviceListRepository.INSTANCE. updateCards rebuilds them and posts refreshDisplay and
 * updateErrorTip to the UI thread. The date arrows change dayOffset, keep the adapter's
 * currentMode in step with it, and call loadData. loadData sets isLoading, which blocks further
 * clicks until the repository callback has refreshed the cards. The avatar and name arrive through
 * LiveData on the ViewModel. onDestroy releases the repository state and closes the hub dialog.
 */
package com.huawei.smarthome.laboratory.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareAvatarObserver;
import cafebabe.FamilyCareDialogListener;
import cafebabe.FamilyCareErrorTipListener;
import cafebabe.FamilyCareMainAppBarListener;
import cafebabe.FamilyCareRefreshCallback;
import cafebabe.FamilyCareUserNameObserver;
import cafebabe.FamilyCareUtils;
import cafebabe.HubDialogCancelListener;
import cafebabe.HubSelectAdapterListener;
import cafebabe.LogMasker;
import cafebabe.Logger;
import cafebabe.NetworkStateHelper;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.adapter.FamilyCareCardAdapter;
import com.huawei.smarthome.laboratory.adapter.FamilyCareMainViewModel;
import com.huawei.smarthome.laboratory.adapter.SelectHubDialogAdapter;
import com.huawei.smarthome.laboratory.entity.FamilyCareVersion;
import com.huawei.smarthome.laboratory.entity.VersionErrorInfo;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 安全管家信息首页
 */
public class FamilyCareMainActivity extends LaboratoryBaseActivity implements View.OnClickListener {

    /** 日志Tag. */
    public static final String TAG = FamilyCareMainActivity.class.getSimpleName();

    /** 端侧卡片数据. */
    public List<String> cardKeys = new ArrayList<>();

    /** 卡片数据视图. */
    public RecyclerView cardList;

    /** 卡片数据视图的适配器. */
    public FamilyCareCardAdapter cardAdapter;

    /** 用户头像. */
    public ImageView personImg;

    /** 用户名. */
    public TextView userNameTxt;

    /** 当前中枢名称. */
    public TextView hubNameTxt;

    /** 日期. */
    public TextView dateTxt;

    /** 日期切换. */
    public ImageView datePickRight;

    /** 日期切换. */
    public ImageView datePickLeft;

    /** 切换中枢. */
    public View switchHubView;

    /** 顶部栏. */
    public HwAppBar appBar;

    /** 内容容器. */
    public RelativeLayout contentRoot;

    /** 错误提示. */
    public HwAdvancedCardView errorTipLayout;

    /** 空页面. */
    public RelativeLayout emptyPage;

    /** 错误提示内容. */
    public TextView errorTipTxt;

    /** 下拉刷新. */
    public HwSwipeRefreshLayout refreshLayout;

    /** 日期选择栏. */
    public RelativeLayout datePicker;

    /** 选择框. */
    public HarmonyStyleDialog hubDialog;

    /** 日期偏移天数，取值-7到0. */
    public int dayOffset = 0;

    /** 菊花dialog. */
    public View loadDialog;

    /** 中枢切换. */
    public RelativeLayout userLayout;

    /** 是否在刷新中. */
    public boolean isLoading = false;

    /** 安全管家端侧ViewModel. */
    public FamilyCareMainViewModel viewModel;

    /**
     * Adds a 12dp top gap to every card except the one at adapter position 0. This spaces the
     * cards without pushing the first one down.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = WindowUtils.dpToPx(12.0f);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care_main);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.laboratory_main_bg));

        appBar = findViewById(R.id.title);
        appBar.setTitle(R.string.laboratory_family_care_title);
        appBar.setRightIconImage(R.drawable.common_appbar_more);

        cardList = findViewById(R.id.family_care_data_view);
        personImg = findViewById(R.id.person_img);
        userNameTxt = findViewById(R.id.family_user_name);
        emptyPage = findViewById(R.id.empty_page);
        hubNameTxt = findViewById(R.id.home_hub_name_txt);
        dateTxt = findViewById(R.id.date_txt);
        datePickRight = findViewById(R.id.date_pick_right);
        datePickLeft = findViewById(R.id.date_pick_left);
        switchHubView = findViewById(R.id.iv_switch_hub);
        errorTipLayout = findViewById(R.id.error_tip_layout);
        errorTipTxt = findViewById(R.id.error_tip_txt);
        loadDialog = findViewById(R.id.load_dialog);
        userLayout = findViewById(R.id.user_layout);
        contentRoot = findViewById(R.id.content_root);
        refreshLayout = findViewById(R.id.refresh_layout);
        datePicker = findViewById(R.id.date_picker);
        TextView msg = findViewById(R.id.wating_dialog_msg);
        msg.setText(R.string.getting_file);

        // Margins are applied before the adapter exists, because they depend only on the window
        // and the views just found.
        refreshLayout();
        cardAdapter = new FamilyCareCardAdapter(cardKeys, this, cardList);
        // The adapter starts on the same day as the screen, offset 0.
        cardAdapter.currentMode = dayOffset;
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(cardAdapter);
        // Removing the decoration first means at most one copy is attached, so the 12dp gap cannot
        // stack.
        cardList.removeItemDecoration(itemDecoration);
        cardList.addItemDecoration(itemDecoration);

        // NewInstanceFactory builds the ViewModel through its no-argument constructor. The
        // provider scopes it to this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
            .get(FamilyCareMainViewModel.class);
        // The observers are tied to this activity's lifecycle, so they stop receiving updates once
        // it is destroyed.
        viewModel.photoUrl.observe(this, new FamilyCareAvatarObserver(this));
        viewModel.displayName.observe(this, new FamilyCareUserNameObserver(this));
        // At this point cardKeys is still empty, so this first pass shows the empty page. The
        // cards appear once updateCards fills the keys and posts another refresh.
        refreshDisplay();
        updateErrorTip();
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setContentView(findViewById(R.id.refresh_content));
        refreshLayout.setPadding(0, 0, 0, 0);
        refreshLayout.setCallback(new FamilyCareRefreshCallback(this));
        updateDateArrows();
        updateCards();
        appBar.setAppBarListener(new FamilyCareMainAppBarListener(this));
        datePickRight.setOnClickListener(this);
        datePickLeft.setOnClickListener(this);
        userLayout.setOnClickListener(this);
    }

    /**
     * Shows the spinner, derives the start and end dates from dayOffset, and asks the repository
     * to refresh its cache for that range. isRefresh is passed through unchanged.
     */
    public final void loadData(boolean isRefresh) {
        setLoadingVisible(true);
        String startDate = FamilyCareUtils.getStartDate(dayOffset);
        String endDate = FamilyCareUtils.getEndDate(dayOffset);

        // The flag is set before the request, so date arrow and hub taps are ignored until the
        // callback clears it.
        isLoading = true;
        DeviceListRepository.INSTANCE.refreshAllHomePageCache(new BaseCallback<Object>() {
            @Override
            public void onResult(int errorCode, String errorMessage, Object result) {
                Logger.info(true, TAG, "refreshAllHomePageCache errorCode : ", errorCode);
                // The callback's thread is not specified, so all view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                        refreshLayout.notifyRefreshStatusEnd();
                        updateCards();
                        // The flag is cleared only after the cards have been rebuilt, which lets
                        // clicks resume against fresh data.
                        isLoading = false;
                    }
                });
            }
        }, startDate, endDate, dayOffset, isRefresh);
    }

    /**
     * 展示/隐藏菊花dialog.
     *
     * @param isVisible 是否展示
     */
    public void setLoadingVisible(boolean isVisible) {
        loadDialog.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshLayout() {
        // The same converted margin is applied to the card list, the error tip, the loading view
        // and the date picker so that they line up.
        int[] margins = WindowUtils.computeMargins(this, 0, 0, 2);
        int margin = margins.length > 0 ? LogMasker.dpToPx(this, margins[0]) : 0;
        WindowUtils.applyPadding8(appBar);
        WindowUtils.setAdaptiveMargins(cardList, margin, 2);
        WindowUtils.setAdaptiveMargins(errorTipLayout, margin, 2);
        WindowUtils.setAdaptiveMargins(loadDialog, margin, 2);
        WindowUtils.setAdaptiveMargins(datePicker, margin, 2);
    }

    public final void updateCards() {
        // The list is cleared and rebuilt each time, which prevents duplicate keys. It always ends
        // with four or five entries: "homeAlert" is added only when alarmList has items, and the
        // other four are always added.
        cardKeys.clear();
        if (!DeviceListRepository.INSTANCE.alarmList.isEmpty()) {
            cardKeys.add("homeAlert");
        }
        cardKeys.add("motion");
        cardKeys.add("nightWakeup");
        cardKeys.add("outDoor");
        cardKeys.add("inDoor");
        // Display updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshDisplay();
                updateErrorTip();
            }
        });
    }

    /**
     * The guards run in order: a null view, a repeated click, then an in-flight load. Any of them
     * ends the method before an id is checked.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (isLoading) {
            return;
        }

        int id = view.getId();
        if (id == R.id.date_pick_right) {
            // The right arrow moves one day toward 0 and only while the offset is negative, for
            // example from -3 to -2. At 0 nothing happens.
            if (dayOffset < 0) {
                dayOffset++;
                updateDateArrows();
                // The adapter's mode is updated before loadData, so the rebuilt cards render for
                // the new day.
                cardAdapter.currentMode = dayOffset;
                loadData(false);
            }
        } else if (id == R.id.date_pick_left) {
            // The left arrow moves one day back and only while the offset is above -7. At -7 the
            // tap does nothing, so the range stays from -7 to 0.
            if (dayOffset > -7) {
                dayOffset--;
                updateDateArrows();
                cardAdapter.currentMode = dayOffset;
                loadData(false);
            }
        } else if (id == R.id.user_layout) {
            // The switch icon is visible only when refreshDisplay found a hub id. Without a hub,
            // tapping the user area opens nothing.
            if (switchHubView.getVisibility() == View.VISIBLE) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.CUSTOM_MESSAGE_VIEW;
                // The dialog's body is a custom view holding a vertical list of hubs. The cancel
                // button and the OK button each get their own listener.
                View selectHubView = LayoutInflater.from(this).inflate(R.layout.layout_selected_hub_dialog, null);
                RecyclerView hubList = selectHubView.findViewById(R.id.hub_list);
                hubList.setLayoutManager(new LinearLayoutManager(this));
                hubList.setAdapter(new SelectHubDialogAdapter(this, new HubSelectAdapterListener(this)));
                builder.contentView = selectHubView;
                builder.setTitle(R.string.family_care_switch_hub);
                builder.setNegativeButton(
                        R.string.common_ui_sdk_dialog_cancel_text,
                        new HubDialogCancelListener(this));
                builder.setPositiveButton(
                        R.string.common_ui_sdk_dialog_ok_text,
                        new FamilyCareDialogListener(this));
                // The dialog is kept in a field so onDestroy can dismiss it if it is still
                // showing.
                hubDialog = builder.create();
                hubDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the repository singleton's state when this screen goes away. A still-showing
        // hub dialog is then dismissed before the base class finishes destroying the activity.
        DeviceListRepository.INSTANCE.release();
        if (hubDialog != null && hubDialog.isShowing()) {
            hubDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void updateErrorTip() {
        // The visibility before this update is recorded so that the top margin of contentRoot
        // changes only when visibility actually flips.
        int visibility = errorTipLayout.getVisibility();
        FamilyCareVersion familyCareVersion = DeviceListRepository.INSTANCE.familyCareVersion;
        if (familyCareVersion == null) {
            errorTipLayout.setVisibility(View.GONE);
        } else {
            List<VersionErrorInfo> errorInfos = familyCareVersion.getErrorInfo();
            if (errorInfos == null || errorInfos.isEmpty()) {
                errorTipLayout.setVisibility(View.GONE);
            } else {
                // Only the first error in the list is considered. A null entry or a code of 0
                // hides the tip.
                VersionErrorInfo error = errorInfos.get(0);
                if (error != null && error.getCode() != 0) {
                    errorTipLayout.setVisibility(View.VISIBLE);
                    int cardState = error.getCode();
                    Intent intent = new Intent();
                    // Each known code sets a message and a target screen. 1001 opens the
                    // missing-device list, 2001 or 2100 opens the install guide in type 1, and
                    // 3001 opens the owned-device list.
                    if (cardState == 1001) {
                        errorTipTxt.setText(R.string.family_care_error_lack_device);
                        intent.setClass(this, DeviceListActivity.class);
                        intent.putExtra("device_list_type", "missing_list");
                    } else if (cardState == 2001 || cardState == 2100) {
                        errorTipTxt.setText(R.string.family_care_error_device_abormal);
                        intent.setClass(this, FamilyCareInstallDeviceActivity.class);
                        intent.putExtra("installPageType", 1);
                    } else if (cardState == 3001) {
                        errorTipTxt.setText(R.string.family_care_error_device_offline);
                        intent.setClass(this, DeviceListActivity.class);
                        intent.putExtra("device_list_type", "owned_list");
                    } else {
                        // Any other non-zero code hides the tip and returns early without a click
                        // listener. If the tip was visible before, the top margin is reset to 24dp
                        // here, because the shared margin logic below is skipped.
                        errorTipLayout.setVisibility(View.GONE);
                        if (visibility == errorTipLayout.getVisibility()) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = contentRoot.getLayoutParams();
                        // The top margin is adjusted only when contentRoot sits in a
                        // RelativeLayout. Other layout params are left unchanged.
                        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                            return;
                        }
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                        params.setMargins(params.leftMargin, WindowUtils.dpToPx(24.0f),
                                params.rightMargin, params.bottomMargin);
                        return;
                    }
                    // The tip's click listener receives the intent prepared for the matched code.
                    errorTipLayout.setOnClickListener(new FamilyCareErrorTipListener(this, intent));
                } else {
                    errorTipLayout.setVisibility(View.GONE);
                }
            }
        }
        // If visibility is unchanged, the margin stays as it was. For example, code 3001 while the
        // tip is already visible leaves the margin alone.
        if (visibility == errorTipLayout.getVisibility()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = contentRoot.getLayoutParams();
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        // A tip that has just appeared pushes the content down to 56dp. A tip that has just hidden
        // brings the content back to 24dp. For example, going from GONE to code 1001 gives 56dp.
        if (errorTipLayout.getVisibility() == View.VISIBLE) {
            params.setMargins(params.leftMargin, WindowUtils.dpToPx(56.0f),
                    params.rightMargin, params.bottomMargin);
        } else {
            params.setMargins(params.leftMargin, WindowUtils.dpToPx(24.0f),
                    params.rightMargin, params.bottomMargin);
        }
    }

    public final void updateDateArrows() {
        // An alpha of 61 out of 255 dims an arrow and disables it at the edge of the range. The
        // right arrow is dimmed at offset 0 and the left arrow at -7. Inside the range both are
        // fully opaque and clickable.
        if (dayOffset >= 0) {
            datePickRight.setImageAlpha(61);
            datePickRight.setClickable(false);
        } else {
            datePickRight.setImageAlpha(255);
            datePickRight.setClickable(true);
        }

        if (dayOffset <= -7) {
            datePickLeft.setImageAlpha(61);
            datePickLeft.setClickable(false);
        } else {
            datePickLeft.setImageAlpha(255);
            datePickLeft.setClickable(true);
        }
    }

    public final void refreshDisplay() {
        dateTxt.setText(FamilyCareUtils.getDateText(dayOffset, this));
        // An empty key list shows the empty page instead of the cards. Otherwise the keys are
        // copied into the adapter's list and a full rebind is requested.
        if (cardKeys.isEmpty()) {
            emptyPage.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
        } else {
            emptyPage.setVisibility(View.GONE);
            cardList.setVisibility(View.VISIBLE);
            cardAdapter.cardTypeList.clear();
            cardAdapter.cardTypeList.addAll(cardKeys);
            cardAdapter.notifyDataSetChanged();
        }
        String hubId = DeviceListRepository.INSTANCE.hubDeviceId;
        // With a hub id, the hub name is looked up by that id and the switch icon is shown.
        // Without one, the "no data" text is shown and the icon is hidden, which also turns off
        // the hub dialog in onClick.
        if (!TextUtils.isEmpty(hubId)) {
            String hubName = DataBaseApi.getDeviceName(hubId);
            hubNameTxt.setText(
                String.format(Locale.ENGLISH, getString(R.string.family_care_current_home_hub), hubName));
            switchHubView.setVisibility(View.VISIBLE);
        } else {
            hubNameTxt.setText(String.format(Locale.ENGLISH, getString(R.string.family_care_current_home_hub),
                    getString(R.string.family_care_no_data)));
            switchHubView.setVisibility(View.GONE);
        }
    }

    /**
     * 打开相关页面.
     *
     * @param activity 当前页面
     * @param id 点击项的Id
     */
    public static void openEntryPage(FamilyCareMainActivity activity, int id) {
        // Maps a menu item id to the screen it opens. The install entry passes installPageType 1,
        // so that guide hides its button. Any other id opens nothing.
        if (id == R.id.ll_alarm) {
            Intent intent = new Intent(activity, FamilyCareHistoryAlarmActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.ll_about) {
            Intent jumpIntent = new Intent(activity, LaboratoryAboutActivity.class);
            activity.startActivity(jumpIntent);
        } else if (id == R.id.ll_install) {
            Intent intent = new Intent();
            intent.setClass(activity, FamilyCareInstallDeviceActivity.class);
            intent.putExtra("installPageType", 1);
            activity.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        // Fixed name that identifies this screen.
        return "start_family_care_main_page";
    }
}
