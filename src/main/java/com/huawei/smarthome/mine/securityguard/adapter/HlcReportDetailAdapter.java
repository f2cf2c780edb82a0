/*
 * Shows a list of home security report entries. Each row has a time, a title built from the event
 * type and device name, and a description built from the event's parameters. The list is kept as
 * passed in and read at each bind. Binding parses the report's compact UTC timestamp for display,
 * picks a title template by event type and a description template filled with up to four
 * parameters, and stores both texts on the holder. It then shows or hides the title and
 * description views according to which of the two texts is empty.
 */
package com.huawei.smarthome.mine.securityguard.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DateFormatter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.homeservice.model.HlcReportInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 消息详情适配器
 */
public class HlcReportDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 消息详情集合
     */
    public List<HlcReportInfoBean> reports;

    /**
     * context上下文
     */
    public Activity activity;

    /**
     * @param activity activity
     * @param details  details
     */
    public HlcReportDetailAdapter(Activity activity, List<HlcReportInfoBean> details) {
        // The list reference is kept, not copied, so later changes to the caller's list show up
        // once the adapter is notified; a null list gives zero rows.
        AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"HlcReportDetailAdapter is executed"});
        this.activity = activity;
        this.reports = details;
    }

    /**
     * Returns the parameter at index, or an empty string when the list is null or too short. For
     * example, a two-item list gives empty strings for indexes 2 and 3, so four-slot templates
     * still get four arguments.
     */
    public final String getParamOrEmpty(List<String> params, int index) {
        return params == null || params.size() <= index ? "" : params.get(index);
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"onBindViewHolder is executed"});
        if (viewHolder == null) {
            AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"holder is null"});
            return;
        }
        if (!(viewHolder instanceof MessageDetailViewHolder)) {
            return;
        }
        // The guards here keep bind from throwing: a null or empty list, a position out of range,
        // or a null entry each leaves the row as it was, with a log line.
        if (reports == null || reports.isEmpty()) {
            AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"mMsgCenterDetailList is empty"});
            return;
        }

        if (position < 0 || position >= reports.size()) {
            AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"position is error"});
            return;
        }
        // 获取 消息详情
        HlcReportInfoBean msgCenterDetailEntity = reports.get(position);
        if (msgCenterDetailEntity == null) {
            AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"msgCenterDetailEntity is null"});
            return;
        }
        MessageDetailViewHolder holder = (MessageDetailViewHolder) viewHolder;
        AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"onBindTimeTextHolder is executed"});
        // 展示时间
        holder.timeView.setVisibility(View.VISIBLE);
        String time = msgCenterDetailEntity.getDate();
        try {
            // The date is expected as a four-digit year, month and day, a literal T, hours,
            // minutes, seconds and milliseconds, then a literal Z, and is read as UTC before
            // formatting for the user.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssSSS'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            long timeReport = simpleDateFormat.parse(time).getTime();
            // DateFormatter gets the parsed epoch milliseconds and the app context and produces
            // the displayed time text.
            holder.timeView.setText(DateFormatter.formatDate(timeReport, AppContextHelper.getAppContext()));
        } catch (ParseException parseException) {
            // On a parse failure only an error is logged, so the time view keeps whatever text it
            // held.
            AppLogger.error(true, "HlcReportDetailAdapter", new Object[]{"ParseException"});
        }
        // 获取条件内容和通知内容展示
        String deviceName = "";
        StringBuilder msgCenterDetailEntityBuilder = new StringBuilder();
        // The device name comes from the local device table by the report's device ID; with no
        // record it stays empty, and the title template gets an empty name.
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(msgCenterDetailEntity.getDeviceId());
        if (deviceInfoTable != null) {
            deviceName = deviceInfoTable.getDeviceName();
        }
        // Five event types each choose their own title template with the device name; any other
        // type leaves the title text empty.
        switch (msgCenterDetailEntity.getEventType()) {
            case "DOSD":
                msgCenterDetailEntityBuilder.append(String.format(Locale.ENGLISH,
                        AppContextHelper.getString(R.string.ifttt_doorbell_condition_tip_dos), deviceName));
                break;
            case "SEF":
                msgCenterDetailEntityBuilder.append(String.format(Locale.ENGLISH,
                        AppContextHelper.getString(R.string.ifttt_doorbell_condition_tip_sef), deviceName));
                break;
            case "VSD":
                msgCenterDetailEntityBuilder.append(String.format(Locale.ENGLISH,
                        AppContextHelper.getString(R.string.ifttt_doorbell_condition_tip_vsd), deviceName));
                break;
            case "BFDT":
                msgCenterDetailEntityBuilder.append(String.format(Locale.ENGLISH,
                        AppContextHelper.getString(R.string.ifttt_doorbell_condition_tip_bfdt), deviceName));
                break;
            case "HSD":
                msgCenterDetailEntityBuilder.append(String.format(Locale.ENGLISH,
                        AppContextHelper.getString(R.string.ifttt_doorbell_condition_tip_hsd), deviceName));
                break;
            default:
                break;
        }
        // Both texts are kept on the holder so the visibility choice at the end can read them.
        holder.conditionText = msgCenterDetailEntityBuilder.toString();

        List<String> params = msgCenterDetailEntity.getParams();
        // Without parameters the description text is empty, whatever the event type.
        if (params != null && !params.isEmpty()) {
            String eventType = msgCenterDetailEntity.getEventType();
            String param0 = getParamOrEmpty(params, 0);
            String param1 = getParamOrEmpty(params, 1);
            String param2 = getParamOrEmpty(params, 2);
            String param3 = getParamOrEmpty(params, 3);
            StringBuilder paramBuilder = new StringBuilder();
            // DOSD and BFDT share the four-slot security_info_new template, SEF uses a two-slot
            // status template, and VSD and HSD share a two-slot visit template; other types give
            // an empty description.
            switch (eventType) {
                case "DOSD":
                    paramBuilder.append(String.format(Locale.ENGLISH,
                            AppContextHelper.getString(R.string.security_info_new), param0, param1, param2, param3));
                    break;
                case "SEF":
                    paramBuilder.append(String.format(Locale.ENGLISH,
                            AppContextHelper.getString(R.string.security_protected_status), param0, param1));
                    break;
                case "VSD":
                case "HSD":
                    paramBuilder.append(String.format(Locale.ENGLISH,
                            AppContextHelper.getString(R.string.security_visited_new), param0, param1));
                    break;
                case "BFDT":
                    paramBuilder.append(String.format(Locale.ENGLISH,
                            AppContextHelper.getString(R.string.security_info_new), param0, param1, param2, param3));
                    break;
                default:
                    break;
            }
            holder.paramText = paramBuilder.toString();
        } else {
            holder.paramText = "";
        }

        // There are four cases: both texts show title and description; only parameters hide the
        // title; only a condition hides the description; neither hides both. Each case sets
        // visibility explicitly, since a reused holder may carry any earlier state.
        if (!TextUtils.isEmpty(holder.conditionText) && !TextUtils.isEmpty(holder.paramText)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(holder.conditionText);
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(holder.paramText);
        } else if (TextUtils.isEmpty(holder.conditionText) && !TextUtils.isEmpty(holder.paramText)) {
            holder.titleView.setVisibility(View.GONE);
            holder.descriptionView.setText(holder.paramText);
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(holder.conditionText)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(holder.conditionText);
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent yields no holder, since the inflater takes its context from the parent.
        if (parent == null) {
            return null;
        }
        AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"onCreateViewHolder is executed"});
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_hlc_report_detail,
                parent, false);
        return new MessageDetailViewHolder(view);
    }

    /**
     * 消息详情ViewHolder
     */
    public static class MessageDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * 条件和参数
         */
        public String paramText;
        /**
         * Holds the title text from the last bind; it is read together with paramText when
         * choosing which views to show.
         */
        public String conditionText;
        /**
         * 消息详情时间
         */
        public TextView timeView;
        /**
         * 消息详情标题
         */
        public TextView titleView;
        /**
         * 消息详情描述
         */
        public TextView descriptionView;

        /**
         * Views are looked up once per holder, and DeviceLayoutUtils.adaptLayout is applied to the
         * root at creation rather than on every bind.
         */
        public MessageDetailViewHolder(View itemView) {
            super(itemView);
            AppLogger.info(true, "HlcReportDetailAdapter", new Object[]{"MessageCenterDetailItemViewHolder execute"});
            timeView = itemView.findViewById(R.id.msg_time_text);
            titleView = itemView.findViewById(R.id.msg_title);
            descriptionView = itemView.findViewById(R.id.msg_description);
            View rootView = itemView.findViewById(R.id.message_detail_root);
            DeviceLayoutUtils.adaptLayout(rootView);
        }
    }
}
