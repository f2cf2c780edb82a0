/*
 * Backs a list dialog's RecyclerView with rows that all share one kind: view type 1 builds radio
 * rows for a single choice and view type 2 builds check rows. mData holds the items, and their
 * isChecked flags are both read by binding and written by taps. selectedPosition tracks the radio
 * row checked last. Each bind hides the divider of the last row and attaches a
 * ListItemClickListener that updates the flags and redraws.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ListDialogItem;
import cafebabe.Logger;

import com.huawei.smarthome.common.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemSelectListener itemSelectListener;
    /**
     * -1 means no radio row is selected; otherwise it is an index into mData.
     */
    public int selectedPosition = -1;
    public Context mContext;
    public List<ListDialogItem> mData;
    /**
     * Returned for every position by getItemViewType, so all rows use the same layout.
     */
    public int mViewType;

    public interface ItemSelectListener {
    }

    /**
     * Row tap: a radio row becomes the one checked row; a check row toggles its own state.
     */
    public static final class ListItemClickListener implements View.OnClickListener {
        private final ListDialogAdapter adapter;
        private final ListDialogItem item;
        private final BaseListItemHolder holder;
        private final int position;

        public ListItemClickListener(ListDialogAdapter adapter, ListDialogItem item, BaseListItemHolder holder,
                int position) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (item == null) {
                return;
            }
            // Clearing the previous item's flag before setting this one means a tap leaves one
            // checked radio item. The bounds check guards against a stale index after mData
            // shrinks. notifyDataSetChanged rebinds every row so the old radio button unchecks.
            // Example: selectedPosition 2, tap on row 4: item 2 is cleared, item 4 is set and
            // selectedPosition becomes 4.
            if (adapter.mViewType == 1) {
                int previous = adapter.selectedPosition;
                if (previous > -1 && previous < adapter.mData.size() && adapter.mData.get(previous) != null) {
                    adapter.mData.get(previous).isChecked = false;
                }
                item.isChecked = true;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            } else {
                // A check row changes only its own state, so updating this holder directly is
                // enough and no rebind is needed.
                item.isChecked = !item.isChecked;
                holder.setChecked(item.isChecked);
            }
        }
    }

    /**
     * Both row layouts share the container and title ids; each subclass supplies its own checked
     * control through setChecked.
     */
    public abstract static class BaseListItemHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final TextView titleView;

        public abstract void setChecked(boolean z);

        public BaseListItemHolder(View view, ListItemClickListener listItemClickListener) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.item_select_rl);
            this.titleView = (TextView) view.findViewById(R.id.item_select_tv);
        }
    }

    public static final class CheckItemHolder extends BaseListItemHolder {
        public CheckBox checkBox;
        public View divider;

        public CheckItemHolder(View view, ListItemClickListener listItemClickListener) {
            super(view, null);
            this.checkBox = (CheckBox) view.findViewById(R.id.item_select_cb);
            // Not clickable, so the box does not toggle by itself; its state comes only from
            // setChecked with the item's isChecked flag.
            this.checkBox.setClickable(false);
            this.divider = view.findViewById(R.id.dialog_list_check_item_divider);
        }

        @Override
        public void setChecked(boolean isChecked) {
            this.checkBox.setChecked(isChecked);
        }
    }

    public static final class RadioItemHolder extends BaseListItemHolder {
        public RadioButton radioButton;
        public View divider;

        public RadioItemHolder(View view, ListItemClickListener listItemClickListener) {
            super(view, null);
            this.radioButton = (RadioButton) view.findViewById(R.id.item_select_rb);
            // Same as the check row: the radio button only mirrors isChecked.
            this.radioButton.setClickable(false);
            this.divider = view.findViewById(R.id.dialog_list_radio_item_divider);
        }

        @Override
        public void setChecked(boolean isChecked) {
            if (isChecked) {
                this.radioButton.setChecked(true);
            } else {
                this.radioButton.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.mViewType;
    }

    public ListDialogAdapter(@NonNull Context context, int i) {
        this.mContext = context;
        this.mViewType = i;
        this.mData = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseListItemHolder baseListItemHolder = (BaseListItemHolder) viewHolder;
        // A position outside mData is ignored, and the holder keeps whatever it showed before.
        if (baseListItemHolder != null && i > -1 && i < this.mData.size()) {
            boolean z = true;
            if (baseListItemHolder instanceof RadioItemHolder) {
                RadioItemHolder radioItemHolder = (RadioItemHolder) baseListItemHolder;
                // z stays true only for the last position, whose divider is hidden. With 3 items,
                // position 2 hides its divider and positions 0 and 1 show theirs.
                if (i < 0 || i != getItemCount() - 1) {
                    z = false;
                }
                if (z) {
                    radioItemHolder.divider.setVisibility(8);
                } else {
                    radioItemHolder.divider.setVisibility(0);
                }
            } else if (baseListItemHolder instanceof CheckItemHolder) {
                CheckItemHolder checkItemHolder = (CheckItemHolder) baseListItemHolder;
                if (i < 0 || i != getItemCount() - 1) {
                    z = false;
                }
                if (z) {
                    checkItemHolder.divider.setVisibility(8);
                } else {
                    checkItemHolder.divider.setVisibility(0);
                }
            } else {
                Logger.warn(true, "ListDialogAdapter", "initDivider, unknown holder");
            }
            ListDialogItem listItem2 = this.mData.get(i);
            // A null item leaves the holder's text and checked state from its previous bind, but
            // it still gets a listener, which returns at once on tap.
            if (listItem2 != null) {
                baseListItemHolder.titleView.setText(listItem2.text);
                baseListItemHolder.setChecked(listItem2.isChecked);
            }
            // A new listener is created on each bind and captures this position, so a recycled
            // holder reports the row it now shows.
            baseListItemHolder.container.setOnClickListener(new ListItemClickListener(this, listItem2, baseListItemHolder, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseListItemHolder baseListItemHolder = null;
        // Only types 1 and 2 produce a holder; any other type returns null.
        if (i == 1) {
            View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_list_radio_item, null);
            if (inflate != null) {
                baseListItemHolder = new RadioItemHolder(inflate, null);
            }
        } else if (i == 2) {
            View inflate2 = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_list_check_item, null);
            if (inflate2 != null) {
                baseListItemHolder = new CheckItemHolder(inflate2, null);
            }
        }
        return baseListItemHolder;
    }
}
