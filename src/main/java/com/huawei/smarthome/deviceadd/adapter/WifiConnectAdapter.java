/*
 * Adapts a list of AccessPoint objects into RecyclerView rows, each showing the network name, a
 * summary line and a fixed Wi-Fi icon. refreshItems clears the shared items list and wraps each
 * access point in an AccessPointItem tagged with the list type and a last-in-batch flag. getItem,
 * getItemViewType and onBindViewHolder then read that list by position. When binding, the summary
 * comes from the connection state or, when no connection is in progress, from the security type
 * and saved flag. Rows are greyed out for disabled points, or for other-type rows when
 * enableOthers is false, and tap handlers are attached only once itemClickListener is set.
 */
package com.huawei.smarthome.deviceadd.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.RtlLayoutHelper;
import cafebabe.WifiItemClickListener;
import cafebabe.WifiItemLongClickListener;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.deviceadd.logic.AccessPoint;
import com.huawei.smarthome.deviceadd.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter, responsible for displaying a list of WiFi to be connected
 * 负责显示待连接WiFi列表的RecyclerView适配器
 */
public class WifiConnectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "WifiConnectAdapter";

    /**
     * Row types: the value passed to refreshItems is stored on each item and returned as the view
     * type, so any other value yields an empty list.
     */
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_OTHER = 1;

    // 连接状态
    private static final int STATE_ASSOCIATING = 1;
    /**
     * States 1 to 3 count together as a connection in progress in onBindViewHolder, and 4 as
     * connected; any value outside 1 to 4 shows the security summary instead.
     */
    private static final int STATE_ASSOCIATED = 2;
    private static final int STATE_OBTAINING_IP = 3;
    private static final int STATE_CONNECTED = 4;

    // 加密类型
    private static final int SECURITY_NONE = 0;
    /**
     * These codes are matched against AccessPoint.security; for WEP, PSK and EAP the summary text
     * also depends on whether the point is saved.
     */
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    public Context context;

    /**
     * Rows in display order, indexed by adapter position; refreshItems empties and refills this
     * list.
     */
    public List<AccessPointItem> items = new ArrayList<>();

    public LayoutInflater inflater;

    /**
     * When false, TYPE_OTHER rows are drawn disabled; TYPE_HISTORY rows are not affected by it.
     */
    public boolean enableOthers;

    /**
     * Read during binding: while it is null no click or long-click handlers are attached, and rows
     * bound before it is set get none until they are bound again.
     */
    public OnItemClickListener itemClickListener;

    /**
     * 点击事件监听回调接口
     */
    public interface OnItemClickListener {
        /**
         * A row was tapped.
         *
         * @param accessPoint the access point of the tapped row
         */
        void onItemClick(AccessPoint accessPoint);
    }

    /**
     * 构造函数
     *
     * @param context       应用上下文
     * @param wifiList      wifi列表
     * @param type          wifi类型
     * @param enableOthers  是否启用其他类型的wifi项
     */
    public WifiConnectAdapter(Context context, List<AccessPoint> wifiList, int type, boolean enableOthers) {
        // context is stored before the helper calls below, because calculatePaddingAndHeight reads
        // resources through it.
        this.context = context;
        this.enableOthers = enableOthers;
        inflater = LayoutInflater.from(context);
        refreshItems(wifiList, type);
        calculatePaddingAndHeight();
    }

    /**
     * Returns early with a warning when there is no context, and logs an info line when display
     * metrics are missing or report a non-positive density.
     */
    private void calculatePaddingAndHeight() {
        if (context == null) {
            Logger.warn(true, TAG, "no valid context");
            return;
        }
        DisplayMetrics dm = DeviceLayoutUtils.getDisplayMetrics(context);
        // A missing DisplayMetrics is mapped to density 0, so it takes the same log path as an
        // invalid density.
        float density = dm != null ? dm.density : 0.0f;
        if (density > 0) {
            float itemPaddingLeft = context.getResources()
                .getDimension(R.dimen.hwlistpattern_item_left_element_margin_l);
            float subTitlePaddingLeft = context.getResources()
                .getDimension(R.dimen.hwsubheader_padding_horizontal);
            float itemPaddingRight = context.getResources()
                .getDimension(R.dimen.hwlistpattern_item_left_element_margin_l);
            float subTitlePaddingRight = context.getResources()
                .getDimension(R.dimen.hwsubheader_padding_horizontal);
            return;
        }
        Logger.info(true, TAG, "no valid density");
    }

    /**
     * 刷新列表
     *
     * @param apList wifi列表
     * @param type   wifi类型
     */
    public final void refreshItems(List<AccessPoint> apList, int type) {
        // An existing list is cleared in place rather than replaced, so the same list object keeps
        // backing the adapter.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        // Only the two known types add rows; for any other type the list stays empty after the
        // clear.
        if (type == TYPE_HISTORY) {
            addItems(apList, TYPE_HISTORY);
        }
        if (type == TYPE_OTHER) {
            addItems(apList, TYPE_OTHER);
        }
    }

    /**
     * Appends one item per access point in order, with isLast set only on the final element of
     * this batch; three points give the flags false, false, true. Null or empty input adds
     * nothing, and items already in the list are kept.
     */
    public final void addItems(List<AccessPoint> accessPoints, int type) {
        boolean ok = accessPoints != null && !accessPoints.isEmpty();
        if (ok) {
            final int length = accessPoints.size();
            for (int i = 0; i < length; i++) {
                if (i == length - 1) {
                    items.add(new AccessPointItem(type, true, accessPoints.get(i), null));
                } else {
                    items.add(new AccessPointItem(type, false, accessPoints.get(i), null));
                }
            }
        }
    }

    /**
     * This is a bounds-checked lookup that returns null outside 0 to size - 1, and callers treat
     * null as a missing row.
     */
    public final AccessPointItem getItem(int position) {
        if (position < getItemCount() && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AccessPointItem item = getItem(position);
        // An out-of-range position reports TYPE_HISTORY rather than throwing.
        return item != null ? item.type : TYPE_HISTORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // Both known types share this binding; any other view type leaves the holder untouched.
        if (viewType == TYPE_HISTORY || viewType == TYPE_OTHER) {
            AccessPointItem item = getItem(position);
            AccessPoint ap = item != null ? item.accessPoint : null;
            // Skipped when the row has no access point or the holder is not an
            // AccessPointViewHolder.
            if (ap != null && holder instanceof AccessPointViewHolder) {
                AccessPointViewHolder viewHolder = (AccessPointViewHolder) holder;
                viewHolder.title.setText(ap.ssid);
                RtlLayoutHelper.getInstance().applyLayoutDirection(viewHolder.title);
                RtlLayoutHelper.getInstance().applyLayoutDirection(viewHolder.summary);
                boolean isConnecting = ap.state == STATE_ASSOCIATING
                    || ap.state == STATE_ASSOCIATED
                    || ap.state == STATE_OBTAINING_IP;
                boolean isConnected = ap.state == STATE_CONNECTED;
                // Enabled state is reset here on every bind, because a recycled holder may still
                // be disabled from a previous row; the later ap.enabled check can only turn it
                // off.
                if (viewType == TYPE_OTHER && !enableOthers) {
                    setViewEnabled(viewHolder, false);
                } else {
                    setViewEnabled(viewHolder, true);
                }
                // This first pass sets the text for states 1 to 4; the block below then overrides
                // it for connected points and for points with no connection in progress.
                switch (ap.state) {
                    case STATE_ASSOCIATING:
                        viewHolder.summary.setText(context.getString(R.string.add_device_associating));
                        break;
                    case STATE_ASSOCIATED:
                        viewHolder.summary.setText(context.getString(R.string.add_device_associated));
                        break;
                    case STATE_OBTAINING_IP:
                        viewHolder.summary.setText(context.getString(R.string.add_device_obtainip));
                        break;
                    case STATE_CONNECTED:
                        viewHolder.summary.setText(context.getString(R.string.add_device_connected));
                        break;
                    default:
                        break;
                }
                // Example: state 2 keeps the associated text from the switch, while state 0 with
                // security 2 and a saved network shows the saved WPA text.
                if (isConnected) {
                    viewHolder.summary.setText(context.getString(R.string.add_device_connected));
                } else if (!isConnecting) {
                    switch (ap.security) {
                        case SECURITY_NONE:
                            viewHolder.summary.setText(context.getString(R.string.add_device_open));
                            break;
                        case SECURITY_WEP:
                            if (ap.isSaved()) {
                                viewHolder.summary.setText(context.getString(R.string.add_device_saved_wep_security));
                            } else {
                                viewHolder.summary.setText(context.getString(R.string.add_device_wep_security));
                            }
                            break;
                        case SECURITY_PSK:
                            if (ap.isSaved()) {
                                viewHolder.summary.setText(context.getString(R.string.add_device_saved_wpa_security));
                            } else {
                                viewHolder.summary.setText(context.getString(R.string.add_device_wpa_security));
                            }
                            break;
                        case SECURITY_EAP:
                            if (ap.isSaved()) {
                                viewHolder.summary.setText(context.getString(R.string.add_device_saved_eap_security));
                            } else {
                                viewHolder.summary.setText(context.getString(R.string.add_device_eap_security));
                            }
                            break;
                        default:
                            break;
                    }
                }
                // isLast marks the end of a batch from addItems, so that row's divider is hidden
                // and every other row's divider is shown.
                AccessPointItem item1 = getItem(position);
                boolean isLast = item1 != null && item1.isLast;
                if (isLast) {
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
                // This runs after the type check, so a disabled access point is greyed out even
                // when its row type would be enabled.
                if (ap.enabled == false) {
                    Logger.info(true, TAG, "setViewEnabled false");
                    setViewEnabled(viewHolder, false);
                }
                if (itemClickListener != null) {
                    // Both listeners receive this adapter, the holder and the position captured at
                    // bind time.
                    viewHolder.itemView.setOnClickListener(new WifiItemClickListener(this, holder, position));
                    viewHolder.itemView.setOnLongClickListener(new WifiItemLongClickListener(this, holder, position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout and background; viewType is not consulted.
        View view = inflater.inflate(R.layout.add_device_choose_other_wifi_list_item, parent, false);
        view.setBackgroundResource(R.drawable.add_device_wlan_item_bg);
        return new AccessPointViewHolder(view, null);
    }

    /**
     * WiFi列表项视图持有者
     */
    public class AccessPointViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TextView summary;

        public View divider;

        public ImageView icon;

        /**
         * Looks up the row views once per holder; the right icon is always the Wi-Fi image at 20%
         * opacity, and in RTL languages both text views are right-aligned.
         */
        public AccessPointViewHolder(View itemView, WifiItemClickListener wifiItemClickListener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.hwlistpattern_text1);
            summary = (TextView) itemView.findViewById(R.id.hwlistpattern_text2);
            if (LanguageUtil.isRtlLanguage()) {
                title.setGravity(Gravity.RIGHT);
                summary.setGravity(Gravity.RIGHT);
            }
            divider = itemView.findViewById(R.id.line_divide_list_top);

            icon = (ImageView) itemView.findViewById(R.id.hwlistpattern_icon_right);
            icon.setImageResource(R.drawable.ic_wifi);
            icon.setAlpha(0.2f);
        }
    }

    /**
     * Changes only the title, summary and icon; the row view's own enabled state is not touched.
     */
    public final void setViewEnabled(AccessPointViewHolder viewHolder, boolean isEnabled) {
        viewHolder.title.setEnabled(isEnabled);
        viewHolder.summary.setEnabled(isEnabled);
        viewHolder.icon.setEnabled(isEnabled);
    }

    /**
     * WiFi实体项
     */
    public static class AccessPointItem {
        public int type;

        public boolean isLast;

        public AccessPoint accessPoint;

        /**
         * Holds the type, the last-in-batch flag and the access point that the adapter reads back
         * during binding.
         */
        public AccessPointItem(int mtype, boolean mIsLast, AccessPoint mAccessPoint,
            WifiItemClickListener wifiItemClickListener) {
            this.type = mtype;
            this.isLast = mIsLast;
            this.accessPoint = mAccessPoint;
        }
    }
}
