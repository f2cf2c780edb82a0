/*
 * Shows a list of system capability entries, one row per item, with an icon, a title, an optional
 * description line, a divider and position-dependent margins. The adapter binds each row through
 * SystemHolder, which loads the icon, fills the texts and then asks the adapter for its margins.
 * Clicks on a row go to a SystemItemClickListener built with the holder and this adapter. The
 * static accessors expose the list, the margin logic and the registered listener to code that
 * holds only an adapter reference.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.SystemItemClickListener;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;

import java.util.List;

/**
 * 服务组件主页面适配器
 */
public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.BaseHolder> {
    /**
     * May be null: getItemCount then reports 0, but the other methods index into it directly, so
     * they must not be reached with a null list.
     */
    public List<SystemCapabilityInfo> items;
    public Context context;
    public OnItemClickListener2 onItemClickListener;

    /**
     * Same rule as in SystemHolder.bind: the divider is hidden on the only row or the last row and
     * shown on every other row.
     */
    public static void updateDividerVisibility(SystemAdapter adapter, View view, int position) {
        view.setVisibility(adapter.items.size() == 1 || position == adapter.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    public SystemAdapter(List<SystemCapabilityInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static List getItems(SystemAdapter adapter) {
        return adapter.items;
    }

    public static void applyItemMargins(SystemAdapter adapter, RelativeLayout container, int position) {
        adapter.setItemMargins(container, position);
    }

    public static OnItemClickListener2 getOnItemClickListener(SystemAdapter adapter) {
        return adapter.onItemClickListener;
    }

    /**
     * The container's parent must be a LinearLayout for this cast to work. Example with 3 items:
     * position 0 gets 4dp on top, position 1 gets none, position 2 gets 4dp at the bottom; a
     * single item gets 4dp on both sides.
     */
    public final void setItemMargins(RelativeLayout container, int position) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
        if (items.size() == 1) {
            params.setMargins(0, ScenarioUtils.dpToPx(4f), 0, ScenarioUtils.dpToPx(4f));
            return;
        }
        if (position == 0) {
            params.setMargins(0, ScenarioUtils.dpToPx(4f), 0, 0);
            return;
        }
        if (position == items.size() - 1) {
            params.setMargins(0, 0, 0, ScenarioUtils.dpToPx(4f));
            return;
        }
        // Middle rows are reset explicitly, because a recycled container may still carry the top
        // or bottom margin of an earlier position.
        params.setMargins(0, 0, 0, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item's own itemType; onCreateViewHolder builds a holder only
        // for type 1.
        return items.get(position).getItemType();
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1.
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                View itemSystem = LayoutInflater.from(context)
                    .inflate(R.layout.hiscenario_item_system_action_list, parent, false);
                holder = new SystemHolder(itemSystem);
                break;
            default:
                break;
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, SystemCapabilityInfo info);
    }

    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(SystemCapabilityInfo info, int position);
    }

    public class SystemHolder extends BaseHolder {
        public RelativeLayout container;
        public HwImageView icon;
        public HwTextView titleView;
        public HwTextView tipView;
        public View divider;

        public SystemHolder(View view) {
            super(view);
            container = view.findViewById(R.id.create_add_action_item_system);
            icon = view.findViewById(R.id.create_add_action_item_system_icon);
            titleView = view.findViewById(R.id.create_add_action_item_system_title);
            tipView = view.findViewById(R.id.create_add_action_item_system_tip);
            divider = view.findViewById(R.id.line);
            // Attached once per holder rather than on each bind; the listener gets the holder and
            // this adapter instead of a fixed item.
            container.setOnClickListener(new SystemItemClickListener(this, SystemAdapter.this));
        }

        @Override
        public void bind(SystemCapabilityInfo info, int position) {
            // Uses the default name icon when the URL cannot be loaded.
            ImageLoader.loadImage(info.getIconUrl(), icon, R.drawable.hiscenario_scene_create_name_default_icon);
            titleView.setText(info.getLabel());
            // Both branches set the visibility, because a recycled holder may still hold the state
            // of the row it showed before.
            if (TextUtils.isEmpty(info.getDescription())) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(info.getDescription());
            }
            //只有一个条目，或者是最后一个的时候，不显示分割线
            divider.setVisibility(items.size() == 1 || position == items.size() - 1 ? View.GONE : View.VISIBLE);
            // Runs on every bind, since margins depend on the position and the list size.
            setItemMargins(container, position);
        }
    }

}
