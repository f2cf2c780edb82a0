/*
 * Shows the capability choices of a scene step as a list of mixed row kinds: radio, checkbox,
 * expandable radio, "more" entries, group titles, nested groups and hamburger views, picked by
 * each item's UI type. A group row builds a nested SystemCapabilityAdapter over its child list and
 * forwards the child clicks it gets to this adapter's listeners. Each bind stamps the row's
 * adapter position onto its children as their group position, and dispatchItemClick uses that to
 * tell grouped children from top-level rows. The field type, recomputed by updateType whenever the
 * list changes, decides whether rows get per-position margins or a uniform 4dp gap.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.CapabilityMoreClickListener;
import com.huawei.hiscenario.CapabilityRadioClickListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.DoorItemClickHandler;
import com.huawei.hiscenario.GroupAdapterDataObserver;
import com.huawei.hiscenario.HamburgerView;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SceneCreateDeviceEventTips;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;

import java.util.List;
import java.util.Objects;

/**
 * 选择限定或触发设备能力的adapter
 */
public class SystemCapabilityAdapter extends RecyclerView.Adapter<SystemCapabilityAdapter.BaseHolder> {
    public Context context;
    /**
     * May be null: getItemCount returns 0, while getItemViewType and onBindViewHolder index into
     * it directly.
     */
    public List<SystemCapabilityItemInfo> items;
    /**
     * Set only by updateType; setItemMargins reads it, so it must be recomputed before rows are
     * bound again.
     */
    public int type;//0:前两个条目ID相同或只有一个条目，1:其他
    public OnChildItemClickListener onChildItemClickListener;
    /**
     * At click time this listener is cast to DoorItemClickHandler, so it must be an instance of
     * that class.
     */
    public OnDoorItemClickListener onDoorItemClickListener;

    public int getType() {
        return type;
    }

    public SystemCapabilityAdapter(Context context, List<SystemCapabilityItemInfo> items) {
        this.items = items;
        this.context = context;
        // Computes the margin mode before the first bind.
        updateType(items);
    }

    public static List getItems(SystemCapabilityAdapter adapter) {
        return adapter.items;
    }

    /**
     * Static accessors let code that holds only an adapter reference, such as the click listener
     * classes, reach its state and its click dispatch.
     */
    public static void performItemClick(SystemCapabilityAdapter adapter, View view, int index,
        SystemCapabilityItemInfo info) {
        adapter.dispatchItemClick(view, index, info);
    }

    public static void applyItemMargins(SystemCapabilityAdapter adapter, LinearLayout container, int pos) {
        adapter.setItemMargins(container, pos);
    }

    public static Context getContext(SystemCapabilityAdapter adapter) {
        return adapter.context;
    }

    public static int getTypeOf(SystemCapabilityAdapter adapter) {
        return adapter.type;
    }

    public static OnChildItemClickListener getOnChildItemClickListener(SystemCapabilityAdapter adapter) {
        return adapter.onChildItemClickListener;
    }

    public static OnDoorItemClickListener getOnDoorItemClickListener(SystemCapabilityAdapter adapter) {
        return adapter.onDoorItemClickListener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case assigns holder, so the method never returns null; the position of the default
        // label inside the switch does not change the matching.
        BaseHolder holder;
        switch (viewType) {
            case 1:
                View single = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_action_single_choice, parent, false);
                holder = new CapabilityRadioHolder(single);
                break;
            case 2:
                View more = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_action_more_choice, parent, false);
                holder = new CapabilityMoreHolder(more);
                break;
            // Unknown types, including 0, which getItemViewType returns for any UI type it does
            // not map, get the "more" layout.
            default:
                View defaultView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_action_more_choice, parent, false);
                holder = new CapabilityMoreHolder(defaultView);
                break;
            case 4:
                View title = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_ability_group_title, parent, false);
                holder = new CapabilityGroupTitleHolder(title);
                break;
            case 5:
                View group = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_group_choice, parent, false);
                holder = new CapabilityGroupHolder(group);
                break;
            case 6:
                // Built in code instead of inflated, so CapabilityHamburgerHolder can cast
                // itemView straight to HamburgerView.
                HamburgerView hamburger = new HamburgerView(context);
                holder = new CapabilityHamburgerHolder(hamburger);
                break;
            case 7:
                View expand = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_action_single_choice_expand, parent, false);
                holder = new CapabilityExpandHolder(expand);
                break;
            case 8:
                View multi = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_system_capability_multiple_choice, parent, false);
                holder = new MultipleChoiceHolder(multi);
                break;
        }
        return holder;
    }

    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Default bind only stamps the group position; subclasses that override it and want
         * children stamped must call setGroupPosition themselves.
         */
        public void bind(SystemCapabilityItemInfo info, int position) {
            setGroupPosition(info, getAdapterPosition());
        }

        /**
         * Gives every child of a group item the adapter position of its parent row;
         * dispatchItemClick later treats a group position of 0 or more as grouped. Items without
         * children are left as they are.
         */
        public final void setGroupPosition(SystemCapabilityItemInfo info, int adapterPosition) {
            if (CollectionUtil.isNotEmpty(info.getList())) {
                ScenarioUtils.forEachElement(info.getList(), child -> child.setGroupPos(adapterPosition));
            }
        }
    }

    /**
     * Container params are cast to FrameLayout.LayoutParams, so each container passed here must
     * sit inside a FrameLayout. When type is 1, every row gets 4dp above and below. When type is 0
     * with 3 rows, row 0 gets 4dp on top, row 1 gets none and row 2 gets 4dp at the bottom; a
     * single row gets 4dp on both sides.
     */
    public final void setItemMargins(LinearLayout container, int pos) {
        if (type != 0) {
            FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
            params.setMargins(0, ScenarioUtils.dpToPx(4f), 0, ScenarioUtils.dpToPx(4f));
            return;
        }
        if (items.size() == 1) {
            FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
            params.setMargins(0, ScenarioUtils.dpToPx(4f), 0, ScenarioUtils.dpToPx(4f));
        } else {
            if (pos == 0) {
                FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
                params.setMargins(0, ScenarioUtils.dpToPx(4f), 0, 0);
            } else if (pos == items.size() - 1) {
                FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
                params.setMargins(0, 0, 0, ScenarioUtils.dpToPx(4f));
            } else {
                FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) FindBugs.cast(container.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public void setPage(SystemMainPage info) {
        // The new list replaces the old one instead of being copied; type is recomputed before the
        // refresh so rebound rows use the new margin mode.
        this.items = info.getList();
        updateType(this.items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps UI types to view types: radio 1, more 2, groupTitle 4, eventRadioGroup 5, hamburger
        // 6, radioExpand 7, checkbox 8, anything else 0.
        UIListMetaInfo.UIType uiType = items.get(position).getUiType();
        if (uiType == UIListMetaInfo.UIType.radio) {
            return 1;
        } else if (uiType == UIListMetaInfo.UIType.more) {
            return 2;
        } else if (uiType == UIListMetaInfo.UIType.groupTitle) {
            return 4;
        } else if (uiType == UIListMetaInfo.UIType.eventRadioGroup) {
            return 5;
        } else if (uiType == UIListMetaInfo.UIType.radioExpand) {
            return 7;
        } else if (uiType == UIListMetaInfo.UIType.hamburger) {
            return 6;
        } else if (uiType == UIListMetaInfo.UIType.checkbox) {
            return 8;
        } else {
            return 0;
        }
    }

    public class CapabilityHamburgerHolder extends BaseHolder {
        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            setGroupPosition(info, getAdapterPosition());
            HamburgerView itemView = (HamburgerView) FindBugs.cast(this.itemView);
            // The HamburgerView gets the whole child list of this item.
            itemView.bindData(this.itemView.getContext(), info.getList());
            // The listener is read when the row is bound, so a listener set later reaches this row
            // only after it is bound again.
            itemView.setParentItemClickListener(onChildItemClickListener);
        }

        public CapabilityHamburgerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class CapabilityGroupHolder extends BaseHolder {
        public HwRecyclerView recyclerView;
        public CustomDividerItemDecoration dividerDecoration;
        public SystemCapabilityAdapter adapter;
        private GroupAdapterDataObserver dataObserver;

        public CapabilityGroupHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rcv_system_group_list);
            dividerDecoration = new CustomDividerItemDecoration(context);
            // The decoration is created once per holder so that bind can remove and re-add the
            // same instance.
            dividerDecoration.setLeftOffset(12);
        }

        public static int getOuterType(CapabilityGroupHolder holder) {
            // Returns 0 until the first bind has created the nested adapter; after that it returns
            // this outer adapter's type.
            return holder.adapter != null ? SystemCapabilityAdapter.getTypeOf(holder.getOuterAdapter()) : 0;
        }

        public static HwRecyclerView getRecyclerView(CapabilityGroupHolder holder) {
            return holder.recyclerView;
        }

        public static CustomDividerItemDecoration getDividerDecoration(CapabilityGroupHolder holder) {
            return holder.dividerDecoration;
        }

        private SystemCapabilityAdapter getOuterAdapter() {
            return SystemCapabilityAdapter.this;
        }

        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            setGroupPosition(info, getAdapterPosition());
            // Each bind builds a new layout manager and a new nested adapter over the group's
            // children; the nested adapter computes its own type from those children.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SystemCapabilityAdapter(context, info.getList());
            // Each bind replaces the decoration and the observer on the outer adapter, so they
            // are held only once per row.
            recyclerView.removeItemDecoration(dividerDecoration);
            recyclerView.addItemDecoration(dividerDecoration);
            if (dataObserver != null) {
                SystemCapabilityAdapter.this.unregisterAdapterDataObserver(dataObserver);
            }
            dataObserver = new GroupAdapterDataObserver(this);
            SystemCapabilityAdapter.this.registerAdapterDataObserver(dataObserver);
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(adapter);
            // The nested adapter gets no door listener of its own, so its clicks reach this
            // adapter's door listener only through this lambda.
            adapter.setOnItemClickListener((view, parentIndex, childIndex) -> {
                if (onChildItemClickListener != null) {
                    // parentIndex is the children's group position, which setGroupPosition above
                    // set to this row's adapter position, because the nested dispatchItemClick
                    // sends the group position for grouped children.
                    onChildItemClickListener.onChildItemClick(view, parentIndex, childIndex);
                }
                if (onDoorItemClickListener != null) {
                    ((DoorItemClickHandler) onDoorItemClickListener).onDoorItemClick(view, info.getGroupPos(), childIndex);
                }
            });
        }
    }

    /**
     * 单选
     */
    public class CapabilityRadioHolder extends BaseHolder {
        public HwTextView titleView;
        public RadioButton radioButton;
        public LinearLayout radioLayout;
        public RelativeLayout imageLayout;
        public final SystemCapabilityAdapter adapter = SystemCapabilityAdapter.this;

        public CapabilityRadioHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            radioLayout = itemView.findViewById(R.id.ll_radio);
            imageLayout = itemView.findViewById(R.id.rl_img);
            radioButton = itemView.findViewById(R.id.radioButton);
            imageLayout.setOnClickListener(view -> handleIconClick(view));
        }

        /**
         * 处理ICON点击事件
         */
        private void handleIconClick(View view) {
            // getAdapterPosition is -1 while the row is not laid out or has been removed, so the
            // bounds check keeps the lookup inside the list.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < items.size()) {
                SystemCapabilityItemInfo item = items.get(getAdapterPosition());
                Context context = view.getContext();
                showTipDialog(context, item);
            }
        }

        @Override
        public void bind(SystemCapabilityItemInfo item, int position) {
            // Margins are set on the radio layout, which must sit inside a FrameLayout for
            // setItemMargins.
            setItemMargins(radioLayout, position);
            radioButton.setChecked(item.isCheck());
            titleView.setText(item.getName());
            // The info icon is shown only when a tip exists; showTipDialog reads the tip without a
            // null check, so this keeps the dialog from opening for items that have none.
            imageLayout.setVisibility(item.getTip() == null ? View.GONE : View.VISIBLE);
            radioLayout.setOnClickListener(new CapabilityRadioClickListener(this, item));
        }

        /**
         * The dialog shows the tip's title and content, and its single positive button, labelled
         * with the tip's operation text, only dismisses it.
         */
        public final void showTipDialog(Context context, SystemCapabilityItemInfo item) {
            View contentView = View.inflate(context, R.layout.hiscenario_dialog_system_capability_tip, null);
            TextView content = contentView.findViewById(R.id.tip_text);
            TextView title = contentView.findViewById(R.id.tip_title);
            SceneCreateDeviceEventTips tips = item.getTip();
            content.setText(tips.getContent());
            title.setText(tips.getTitle());
            AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(context);
            String operation = tips.getOperation();
            DialogInterface.OnClickListener listener = (dialog1, which) -> dialog1.dismiss();
            builder.positiveText = operation;
            builder.positiveListener = listener;
            builder.contentView = contentView;
            builder.build().show();
        }
    }

    /**
     * 多选
     */
    public class MultipleChoiceHolder extends BaseHolder {
        public HwTextView textView;
        public HwCheckBox checkBox;
        public LinearLayout container;
        public View intentView;

        public MultipleChoiceHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkBox);
            container = itemView.findViewById(R.id.ll_multiple_choice);
            intentView = itemView.findViewById(R.id.intentView);
        }

        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            // Unlike the radio holder, this bind does not stamp group positions on children.
            checkBox.setChecked(info.isCheck());
            textView.setText(info.getName());
            container.setOnClickListener(v -> {
                handleItemClick(info, v);
            });
            // The intent marker is shown only for a positive intent value; zero or negative hides
            // it.
            intentView.setVisibility(info.getIntent() > 0 ? View.VISIBLE : View.GONE);
            setItemMargins(container, position);
        }

        private void handleItemClick(SystemCapabilityItemInfo info, View v) {
            // With no child listener set, dispatchItemClick is skipped, so the door listener is
            // not called either.
            if (onChildItemClickListener != null) {
                dispatchItemClick(v, getAdapterPosition(), info);
            }
        }
    }

    /**
     * Grouped items (group position 0 or more) report the group position and their own index to
     * both listeners. For example, child 2 of the group at row 3 sends (3, 2) to the door listener
     * and then to the child listener. Top-level items (group position below 0) send their index
     * and -1 to the child listener only, so item 5 sends (5, -1).
     */
    public final void dispatchItemClick(View v, int index, SystemCapabilityItemInfo info) {
        if (info.getGroupPos() >= 0 && onDoorItemClickListener != null) {
            ((DoorItemClickHandler) onDoorItemClickListener).onDoorItemClick(v, info.getGroupPos(), index);
        }
        if (info.getGroupPos() >= 0 && onChildItemClickListener != null) {
            onChildItemClickListener.onChildItemClick(v, info.getGroupPos(), index);
        } else if (info.getGroupPos() < 0 && onChildItemClickListener != null) {
            onChildItemClickListener.onChildItemClick(v, index, -1);
        }
    }

    public void setDataList(List<SystemCapabilityItemInfo> list) {
        // Same as setPage but takes the list directly; type is updated before the refresh.
        items = list;
        updateType(list);
        notifyDataSetChanged();
    }

    /**
     * Copies at most the first three ids, leaving the rest of the array empty, and compares only
     * the first two. Null or empty list, or one item: type 0. Ids "a", "a", "b": equal and
     * non-empty, so type 0. Ids "a", "b": type 1. Two empty or null ids also give type 1.
     */
    public final void updateType(List<SystemCapabilityItemInfo> itemList) {
        String[] idArray = null;
        if (itemList != null && itemList.size() > 0) {
            idArray = new String[itemList.size()];
            for (int i = 0; i < itemList.size(); i++) {
                idArray[i] = itemList.get(i).getId();
                if (i > 1) {//只需比较前两个ID
                    break;
                }
            }
        }
        if (idArray == null || idArray.length == 1) {
            this.type = 0;
        } else {
            this.type = Objects.equals(idArray[0], idArray[1]) && !TextUtils.isEmpty(idArray[0]) ? 0 : 1;
        }
    }

    /**
     * 单选列表带有折叠展开
     */
    public class CapabilityExpandHolder extends BaseHolder {
        public HwTextView textView;
        public RadioButton radioButton;
        public LinearLayout container;

        public CapabilityExpandHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            radioButton = itemView.findViewById(R.id.radioButton);
            container = itemView.findViewById(R.id.ll_radio_expand);
        }

        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            textView.setText(info.getName());
            radioButton.setChecked(info.isCheck());
            container.setOnClickListener(view -> {
                handleItemClick(info, view);
            });
            setItemMargins(container, position);
        }

        private void handleItemClick(SystemCapabilityItemInfo info, View view) {
            // The check is flipped on the model and on the button together, even when no listener
            // is set; a second click on the same row unchecks it.
            info.setCheck(!info.isCheck());
            radioButton.setChecked(info.isCheck());
            if (onChildItemClickListener != null) {
                dispatchItemClick(view, getAdapterPosition(), info);
            }
        }
    }

    public class CapabilityGroupTitleHolder extends BaseHolder {
        public HwTextView titleView;

        public CapabilityGroupTitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            // Title rows show only the name and do not stamp group positions on children.
            this.titleView.setText(info.getName());
        }
    }

    public class CapabilityMoreHolder extends BaseHolder {
        public HwTextView titleView;
        public HwTextView subNameView;
        public HwTextView indicatorView;
        public LinearLayout contentLayout;
        public LinearLayout moreLayout;
        public FrameLayout container;
        public final SystemCapabilityAdapter adapter = SystemCapabilityAdapter.this;

        public CapabilityMoreHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.fl_container);
            this.titleView = itemView.findViewById(R.id.tv_name);
            this.subNameView = itemView.findViewById(R.id.tv_sub_name);
            this.indicatorView = itemView.findViewById(R.id.tv_indicator);
            this.contentLayout = itemView.findViewById(R.id.ll_content);
            this.moreLayout = itemView.findViewById(R.id.ll_more);
        }

        @Override
        public void bind(SystemCapabilityItemInfo info, int position) {
            LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) FindBugs.cast(contentLayout.getLayoutParams());
            // A null or empty hidden text gives the content weight 3 and an 8dp end margin; any
            // other hidden text gives weight 2 and 16dp, leaving room for the indicator.
            if (TextUtils.isEmpty(info.getHidden())) {
                layoutParams.weight = 3f;
                layoutParams.setMarginEnd(ScenarioUtils.dpToPx(8f));
            } else {
                layoutParams.weight = 2f;
                layoutParams.setMarginEnd(ScenarioUtils.dpToPx(16f));
            }
            subNameView.setVisibility(TextUtils.isEmpty(info.getSubName()) ? View.GONE : View.VISIBLE);
            subNameView.setText(info.getSubName());
            this.titleView.setText(info.getName());
            // The indicator is shown whenever hidden is non-null, so an empty hidden text shows an
            // empty indicator while the content keeps weight 3.
            indicatorView.setVisibility(info.getHidden() != null ? View.VISIBLE : View.GONE);
            indicatorView.setText(info.getHidden() == null ? "" : info.getHidden());
            // fl_container must be the row's root view for this cast to work, since only views
            // placed directly by the RecyclerView carry RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) FindBugs.cast(container.getLayoutParams());
            // 48dp for a name alone, 72dp when a sub name adds a second line.
            params.height = ScenarioUtils.dpToPx(TextUtils.isEmpty(info.getSubName()) ? 48f : 72f);
            setItemMargins(moreLayout, position);
            moreLayout.setOnClickListener(new CapabilityMoreClickListener(this, info));
        }
    }

    /**
     * Read when a row is clicked, except in hamburger rows, which take the listener at bind time.
     */
    public void setOnItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }

    public void setOnDoorItemClickListener(OnDoorItemClickListener listener) {
        this.onDoorItemClickListener = listener;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(View v, int index, int subIndex);
    }

    /**
     * Declares no methods; dispatchItemClick and the group forwarding cast it to
     * DoorItemClickHandler to deliver clicks.
     */
    public interface OnDoorItemClickListener {
    }
}
