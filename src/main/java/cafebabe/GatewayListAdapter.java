/*
 * Feeds gateway entries, each a PositionState, into item views inflated from gv_item_gateway. The
 * constructor copies the given entries into the adapter's own list. getView then fills a cached
 * ViewHolder with a label, an optional count, an icon and a red dot.
 */
package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 网关条目列表适配器
 *
 */
public class GatewayListAdapter extends BaseAdapter {
    /**
     * 网关条目数据
     */
    public List<PositionState> mGatewayItems = new ArrayList<>(3);

    /**
     * 上下文
     */
    public Context context;

    /**
     * LayoutInflater
     */
    public LayoutInflater inflater;

    /**
     * 网关条目列表适配器构造方法
     *
     * @param positionStates 条目数据集合
     * @param context        上下文
     */
    public GatewayListAdapter(List<PositionState> positionStates, Context context) {
        this.context = context;
        // A null or empty list leaves the adapter with no entries rather than failing.
        if (positionStates != null && !positionStates.isEmpty()) {
            this.mGatewayItems.addAll(positionStates);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.mGatewayItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions, negative or past the end, return null instead of throwing.
        if (this.mGatewayItems.size() <= i || i < 0) {
            return null;
        }
        return this.mGatewayItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Views are inflated and their child views looked up only once. Recycled views reuse the
        // ViewHolder kept in their tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.gv_item_gateway, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvGatewayContent = (TextView) view.findViewById(R.id.tv_gateway_content);
            viewHolder.tvContentCount = (TextView) view.findViewById(R.id.tv_gateway_content_count);
            viewHolder.ivGatewayItemIcon = (ImageView) view.findViewById(R.id.iv_gateway_item_icon);
            viewHolder.ivRedDot = (ImageView) view.findViewById(R.id.iv_red_dot);
            view.setTag(viewHolder);
        }
        Object tag = view.getTag();
        if (!(tag instanceof ViewHolder)) {
            return view;
        }
        ViewHolder viewHolder2 = (ViewHolder) tag;
        if (this.mGatewayItems != null && this.mGatewayItems.size() > i) {
            PositionState positionState = this.mGatewayItems.get(i);
            // PositionState.top is used as a string resource id for the label, and left as a
            // drawable resource id for the icon.
            viewHolder2.tvGatewayContent.setText(this.context.getResources().getString(positionState.top));
            // Width holds the count. Zero or less hides the count text; for example, 5 shows it
            // formatted into seven_device_count with Locale.ENGLISH, so the digits stay Latin
            // whatever the device locale.
            if (positionState.width <= 0) {
                viewHolder2.tvContentCount.setVisibility(View.GONE);
            } else {
                viewHolder2.tvContentCount.setVisibility(View.VISIBLE);
                viewHolder2.tvContentCount.setText(
                    String.format(Locale.ENGLISH, this.context.getString(R.string.seven_device_count),
                        Integer.valueOf(positionState.width)));
            }
            viewHolder2.ivGatewayItemIcon.setImageResource(positionState.left);
            // The visible flag controls only the red dot.
            if (positionState.visible) {
                viewHolder2.ivRedDot.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.ivRedDot.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * 条目内容Holder
     *
     */
    public static class ViewHolder {
        /** 数量文本 */
        public TextView tvContentCount;

        /** 内容文本 */
        public TextView tvGatewayContent;

        /** 条目图标 */
        public ImageView ivGatewayItemIcon;
        /** 红点 */
        public ImageView ivRedDot;
    }
}
