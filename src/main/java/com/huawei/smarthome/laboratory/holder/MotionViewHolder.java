/*
 * Shows a walking-activity card built from the shared motion summary list: a ring chart, a
 * per-room legend, a total count and the room or rooms with the most motion. bindData walks the
 * list once to build the chart items, the per-room count array, the total and the top rooms, then
 * feeds the chart and the legend adapter. Tapping the title loads details on a background thread
 * for the day range given by currentMode, reporting through MotionDetailsCallback. The legend
 * adapter reads chartItems, so it shows only what the latest bindData built.
 */
package com.huawei.smarthome.laboratory.holder;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareManager;
import cafebabe.FamilyCareUtils;
import cafebabe.ListDataCallback;
import cafebabe.AppLogger;
import cafebabe.MotionDetailsCallback;
import cafebabe.ViewHelper;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;
import com.huawei.smarthome.laboratory.entity.MotionSummaryEntity;
import com.huawei.smarthome.laboratory.view.CircleView;
import com.huawei.uikit.phone.hwchart.widget.HwChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 走动检测ViewHolder
 */
public class MotionViewHolder extends BaseViewHolder {
    // title layout
    public RelativeLayout titleLayout;
    // title
    public TextView titleText;
    // summary
    public TextView summaryText;
    // circle chart
    public HwChart chart;
    // item description
    public RecyclerView descRecycler;
    // total times
    public TextView totalTimesText;
    // empty page
    public View emptyPage;
    // 正常数据页面
    public View contentLayout;
    // 总次数
    public int totalCount;

    // 走动最多的房间
    public List<String> topRooms = new ArrayList<>();

    // motion detail desc
    public MotionDescAdapter descAdapter;

    public Context context;
    /**
     * Per-room counts in list order, rebuilt on each bind and passed to the chart.
     */
    public int[] motionCounts;
    public Handler handler = new Handler();

    public List<MotionSummaryEntity> summaryList;

    /**
     * Legend rows, one per non-null summary entry, refilled on each bind; the list stays empty
     * when no context supplied colours.
     */
    public List<MotionChartItem> chartItems;
    /**
     * Both colour arrays stay empty unless a context is given, in which case the constructor fills
     * ten start and ten end colours.
     */
    public int[] startColors = new int[] {
    };
    public int[] endColors = new int[] {
    };

    /**
     * 走动检测构造函数
     *
     * @param view view
     * @param context context
     */
    public MotionViewHolder(View view, Context context) {
        super(view);
        summaryList = DeviceListRepository.INSTANCE.motionSummaryList;
        chartItems = new ArrayList<>();
        this.context = context;
        titleText = view.findViewById(R.id.text);
        summaryText = view.findViewById(R.id.summary);
        chart = view.findViewById(R.id.chart);
        descRecycler = view.findViewById(R.id.item_desc_recycler);
        totalTimesText = view.findViewById(R.id.total_times);
        titleLayout = view.findViewById(R.id.title);
        emptyPage = view.findViewById(R.id.empty_page);
        contentLayout = view.findViewById(R.id.content_layout);
        descAdapter = new MotionDescAdapter();
        if (context != null) {
            // color list
            startColors = new int[] {
                ContextCompat.getColor(context, R.color.chart_color_start_one),
                ContextCompat.getColor(context, R.color.chart_color_start_two),
                ContextCompat.getColor(context, R.color.chart_color_start_three),
                ContextCompat.getColor(context, R.color.chart_color_start_four),
                ContextCompat.getColor(context, R.color.chart_color_start_five),
                ContextCompat.getColor(context, R.color.chart_color_start_six),
                ContextCompat.getColor(context, R.color.chart_color_start_seven),
                ContextCompat.getColor(context, R.color.chart_color_start_eight),
                ContextCompat.getColor(context, R.color.chart_color_start_nine),
                ContextCompat.getColor(context, R.color.chart_color_start_ten)
            };
            // color list
            endColors = new int[] {
                ContextCompat.getColor(context, R.color.chart_color_end_one),
                ContextCompat.getColor(context, R.color.chart_color_end_two),
                ContextCompat.getColor(context, R.color.chart_color_end_three),
                ContextCompat.getColor(context, R.color.chart_color_end_four),
                ContextCompat.getColor(context, R.color.chart_color_end_five),
                ContextCompat.getColor(context, R.color.chart_color_end_six),
                ContextCompat.getColor(context, R.color.chart_color_end_seven),
                ContextCompat.getColor(context, R.color.chart_color_end_eight),
                ContextCompat.getColor(context, R.color.chart_color_end_nine),
                ContextCompat.getColor(context, R.color.chart_color_end_ten)
            };
        }
        // Without a context the recycler gets no layout manager, but the adapter is still
        // attached.
        if (this.context != null) {
            descRecycler.setLayoutManager(new LinearLayoutManager(context));
        }
        descRecycler.setNestedScrollingEnabled(false);
        descRecycler.setAdapter(descAdapter);

        // Tapping the title row logs the tap and opens the detail view.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.info(true, "MotionViewHolder", "start detail data");
                openDetail();
            }
        });
    }

    /**
     * 打开详情页
     */
    private void openDetail() {
        // Rapid repeat taps are dropped by the shared fast-click check.
        if (ViewHelper.isFastClick()) {
            return;
        }
        // Works only when the context is FamilyCareMainActivity. The loading indicator is shown on
        // the calling thread before the query moves to the thread pool.
        if (context instanceof FamilyCareMainActivity) {
            FamilyCareMainActivity activity = (FamilyCareMainActivity) context;
            activity.setLoadingVisible(true);
            ThreadPoolUtil.execute(() -> loadMotionDetails(activity));
        }
    }

    @Override
    public void bindData() {
        titleText.setText(R.string.family_care_motion_times);
        if (summaryList.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            int index = 0;
            int maxCount = 0;
            totalCount = 0;
            // The array is sized to the whole list, null entries included, so slots after the last
            // non-null entry stay 0.
            motionCounts = new int[summaryList.size()];
            chartItems.clear();
            for (MotionSummaryEntity item : summaryList) {
                if (item == null) {
                    continue;
                }
                // With no colours loaded, no chart items are added and the legend stays empty.
                // Otherwise colours cycle, so with ten colours the eleventh room reuses the first.
                if (startColors.length != 0) {
                    chartItems.add(new MotionChartItem(startColors[index % startColors.length],
                        FamilyCareUtils.getRoomName(item.getRoomId()), item.getMotionCount()));
                }
                totalCount += item.getMotionCount();
                if (index < motionCounts.length) {
                    motionCounts[index] = item.getMotionCount();
                    index++;
                }
                // Tracks the highest count and every room that reaches it. For counts 3, 5, 5 in
                // rooms A, B and C: 3 beats 0, so the list is cleared and A added; 5 replaces it
                // with B; the next 5 ties, so C joins, giving B and C.
                if (maxCount == item.getMotionCount()) {
                    topRooms.add(FamilyCareUtils.getRoomName(item.getRoomId()));
                } else if (maxCount < item.getMotionCount()) {
                    maxCount = item.getMotionCount();
                    topRooms.clear();
                    topRooms.add(FamilyCareUtils.getRoomName(item.getRoomId()));
                }
            }
            if (context != null) {
                SpannableString number =
                    new SpannableString(context.getResources()
                        .getQuantityString(R.plurals.total_times, totalCount, totalCount));
                // Enlarges the first occurrence of the total's digits in the plural text to 38 dp.
                // With a total of 12, the characters "12" get the span; if the digits are not
                // found, nothing is enlarged.
                int startIndex = number.toString().indexOf(totalCount + "");
                if (startIndex >= 0) {
                    int endIndex = startIndex + (totalCount + "").length();
                    number.setSpan(new AbsoluteSizeSpan(38, true), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                totalTimesText.setText(number);

            }
            // A zero total, such as a list where every count is 0, shows the no-motion tip instead
            // of naming rooms.
            if (totalCount == 0) {
                summaryText.setText(R.string.family_care_no_motion_tips);
            } else {
                // The top rooms, joined with commas, are inserted into the format string using
                // English locale rules.
                summaryText.setText(String.format(Locale.ENGLISH,
                    AppContextHelper.getStringById(R.string.family_care_top_motion_room),
                    getTopRoomString()));
            }
            // The chart receives the total, the per-room counts and both colour arrays; the colour
            // arrays are empty when no context was given.
            chart.setChartData(totalCount, motionCounts, startColors, endColors);
            descAdapter.notifyDataSetChanged();
        }
    }

    private void loadMotionDetails(FamilyCareMainActivity activity) {
        // The time range comes from currentMode, the day offset held in the base class.
        String begin = FamilyCareUtils.getBeginTime(currentMode);
        String end = FamilyCareUtils.getEndTime(currentMode);
        DeviceListRepository repository = DeviceListRepository.INSTANCE;
        BaseCallback<Object> callback = new MotionDetailsCallback(this, activity);
        // Each failure path reports code -1 with a message through the same callback, on the
        // thread-pool thread. The checks run in this order: empty summary list, then a missing
        // begin or end, then no current hub.
        if (repository.motionSummaryList.isEmpty()) {
            callback.onResult(-1, "get motion details summary list is null", "");
        } else if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            if (TextUtils.isEmpty(repository.currentHomeHub)) {
                callback.onResult(-1, "get motion details mCurrentHomeHub is null", "");
            } else {
                // Earlier details are cleared before the new query is sent.
                repository.motionDetailsList.clear();
                // type 2 requests motion details
                FamilyCareManager.INSTANCE.queryDetails(repository.currentHomeHub, 2, begin, end,
                    new ListDataCallback(repository, callback));
            }
        } else {
            callback.onResult(-1, "parameter is null", "");
        }
    }

    /**
     * 获取走动最多的房间文本
     *
     * @return 走动最多的房间文本
     */
    private String getTopRoomString() {
        // Joins the rooms with commas and no spaces, so Kitchen and Hall give "Kitchen,Hall"; an
        // empty list gives an empty string.
        StringBuilder roomBuilder = new StringBuilder();
        int index = 0;
        for (String room : topRooms) {
            roomBuilder.append(room);
            index++;
            if (index < topRooms.size()) {
                roomBuilder.append(",");
            }
        }
        return roomBuilder.toString();
    }

    /**
     * 走动检测图表项
     */
    public class MotionChartItem {
        /**
         * One legend row: the room's start colour, its name and its motion count.
         */
        public int color;
        public String roomName;
        public int count;

        public MotionChartItem(int color, String roomName, int count) {
            this.color = color;
            this.roomName = roomName;
            this.count = count;
        }
    }

    public class MotionDescViewHolder extends RecyclerView.ViewHolder {
        public CircleView dot;
        public TextView roomNameText;
        public TextView timesText;

        public MotionDescViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.dot);
            roomNameText = itemView.findViewById(R.id.room_name);
            timesText = itemView.findViewById(R.id.times_txt);
        }
    }

    public class MotionDescAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_motion_desc_item, parent, false);
            return new MotionDescViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MotionViewHolder.MotionDescViewHolder descHolder = (MotionViewHolder.MotionDescViewHolder) holder;
            // Positions past the current item list are left unbound.
            if (chartItems.size() > position) {
                MotionChartItem item = chartItems.get(position);
                descHolder.dot.setCircleColor(item.color);
                descHolder.roomNameText.setText(item.roomName);
                // The count is shown as plain digits, without the plural text used for the total.
                descHolder.timesText.setText(item.count + "");
            }
        }

        @Override
        public int getItemCount() {
            return chartItems.size();
        }
    }
}
