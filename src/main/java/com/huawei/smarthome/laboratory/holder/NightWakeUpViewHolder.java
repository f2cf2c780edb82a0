package com.huawei.smarthome.laboratory.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareManager;
import cafebabe.FamilyCareUtils;
import cafebabe.AppLogger;
import cafebabe.ViewHelper;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.entity.DetailsEntity;
import com.huawei.smarthome.laboratory.entity.WakeUpDetailsEntity;

import java.util.List;

/**
 * 起夜检测ViewHolder: the night wake-up card. It shows the day's wake-ups, summed over the rooms of
 * the repository's wake-up list (as the wake-up details page sums a room's current data); a tap on
 * its title loads the day's wake-up details and opens the details page as page type 1.
 */
public class NightWakeUpViewHolder extends BaseViewHolder {
    private static final String TAG = "NightWakeUpViewHolder";

    public TextView titleText;
    public TextView summaryText;
    public TextView totalTimesText;
    public View emptyPage;
    public View contentLayout;
    public Context context;
    public List<DetailsEntity> wakeUpList;

    /**
     * 起夜检测构造函数
     *
     * @param view view
     * @param context context
     * @param parentView the card list's page view (what the card does with it is not in the tree)
     */
    public NightWakeUpViewHolder(View view, Context context, View parentView) {
        super(view);
        this.context = context;
        wakeUpList = DeviceListRepository.INSTANCE.wakeUpData;
        titleText = view.findViewById(R.id.text);
        summaryText = view.findViewById(R.id.summary);
        totalTimesText = view.findViewById(R.id.total_times);
        emptyPage = view.findViewById(R.id.empty_page);
        contentLayout = view.findViewById(R.id.content_layout);
        view.findViewById(R.id.title).setOnClickListener(v -> openDetail());
    }

    @Override
    public void bindData() {
        titleText.setText(R.string.family_care_wake_up_times);
        int totalCount = 0;
        boolean hasData = false;
        for (DetailsEntity item : wakeUpList) {
            if (item == null || item.getCurrentData() == null) {
                continue;
            }
            hasData = true;
            for (Integer count : item.getCurrentData()) {
                totalCount += count == null ? 0 : count;
            }
        }
        contentLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        emptyPage.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            return;
        }
        summaryText.setText(R.string.family_care_daily_wake_up);
        if (context != null) {
            totalTimesText.setText(context.getResources().getQuantityString(R.plurals.total_times, totalCount,
                totalCount));
        }
    }

    private void openDetail() {
        if (ViewHelper.isFastClick()) {
            return;
        }
        // Only the family-care main page shows the loading state, so other contexts ignore the tap.
        if (context instanceof FamilyCareMainActivity) {
            FamilyCareMainActivity activity = (FamilyCareMainActivity) context;
            activity.setLoadingVisible(true);
            ThreadPoolUtil.execute(() -> loadWakeUpDetails(activity));
        }
    }

    private void loadWakeUpDetails(FamilyCareMainActivity activity) {
        DeviceListRepository repository = DeviceListRepository.INSTANCE;
        if (TextUtils.isEmpty(repository.currentHomeHub)) {
            AppLogger.warn(true, TAG, "get wake up details mCurrentHomeHub is null");
            showDetails(activity, false);
            return;
        }
        // The query window is the day the adapter shows (currentMode is the day offset).
        String begin = FamilyCareUtils.getBeginTime(currentMode);
        String end = FamilyCareUtils.getEndTime(currentMode);
        FamilyCareManager.INSTANCE.getWakeUpDetails(repository.currentHomeHub, 2, begin, end,
            new DataCallback<List<WakeUpDetailsEntity>>() {
                @Override
                public void onSuccess(List<WakeUpDetailsEntity> data) {
                    // The details page reads the repository's details list.
                    repository.detailsList.clear();
                    repository.detailsList.addAll(data);
                    showDetails(activity, true);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    AppLogger.warn(true, TAG, "get wake up details failed ", errorCode);
                    showDetails(activity, false);
                }
            });
    }

    private void showDetails(FamilyCareMainActivity activity, boolean isLoaded) {
        activity.runOnUiThread(() -> {
            activity.setLoadingVisible(false);
            if (isLoaded && !activity.isFinishing()) {
                Intent intent = new Intent(activity, FamilyCareMotionDetailsActivity.class);
                intent.putExtra("details_page_type", 1);
                activity.startActivity(intent);
            }
        });
    }
}
