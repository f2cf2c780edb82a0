/*
 * Shows a list of items inside the base dialog frame, as radio rows (type 1) or check rows (type
 * 2), with a cancel button and an optional confirm button. newInstance puts the type and button
 * count in the arguments and hands the item list over through a field. onCreate reads the type
 * back, and initContentView builds the adapter from it, copies the items, records a preselected
 * radio row and fixes the list height. Taps change isChecked on the same item objects, so
 * onConfirm receives the shared list with those changes.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ListDialogItem;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.ui.R;

import java.util.List;

public class ListDialogFragment extends BaseDialogFragment {
    public ListDialogAdapter adapter;
    public ListActionListener listener;
    public List<ListDialogItem> items;
    public int dialogType;
    public RecyclerView recyclerView;

    public interface ListActionListener {
        void onCancel();

        void onConfirm(List<ListDialogItem> list);

        /**
         * item被选中的回调方法,由位置及实体类组成
         * @param position 内容在dialog中的位置
         * @param listItem 内容实体类
         */
        void onItemSelected(int position, ListDialogItem listItem);
    }

    public ListDialogFragment() {
    }

    public static ListDialogFragment newInstance(int type, int buttonNum, List<ListDialogItem> data) {
        ListDialogFragment fragment = new ListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", type);
        bundle.putInt("buttonNum", buttonNum);
        fragment.setArguments(bundle);
        fragment.items = data;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // dialogType has to be read here, before initContentView creates the adapter with it.
            dialogType = getArguments().getInt("dialogType");
        }
    }

    @Override
    public View initContentView() {
        View rootView = View.inflate(getActivity(), R.layout.dialog_list, null);
        if (null == rootView) {
            return rootView;
        }

        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.ifttt_dialog_list_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Layout stays enabled so rows rebind and scroll; the list height is fixed by hand below.
        this.recyclerView.suppressLayout(false);
        adapter = new ListDialogAdapter(getActivity(), dialogType);
        recyclerView.setAdapter(adapter);
        adapter.itemSelectListener = new ListDialogAdapter.ItemSelectListener() {
        };
        if (items != null) {
            // The adapter gets the same item references, so taps update the objects held in items
            // as well.
            adapter.mData.clear();
            adapter.mData.addAll(items);
            // Single choice lists remember the first preselected entry
            if (adapter.mViewType == 1) {
                // Only the first checked item becomes selectedPosition; flags [false, true, true]
                // give 1.
                for (int i = 0; i < items.size(); i++) {
                    ListDialogItem item = items.get(i);
                    if (item != null && item.isChecked) {
                        adapter.selectedPosition = i;
                        break;
                    }
                }
            }
        }
        ViewGroup listView = this.recyclerView;
        if (adapter != null && adapter.getItemCount() > 0) {
            listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
            int itemCount = adapter.getItemCount();
            int totalHeight = 0;
            // The list height covers at most seven items
            for (int position = 0; position < itemCount && position <= 6; position++) {
                View itemView;
                if (adapter.getItemViewType(position) == 2) {
                    if (getActivity() != null) {
                        itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_check_item, null);
                    } else {
                        itemView = null;
                    }
                } else {
                    if (adapter.getItemViewType(position) != 1) {
                        continue;
                    }
                    if (getActivity() != null) {
                        itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_radio_item, null);
                    } else {
                        itemView = null;
                    }
                }
                if (itemView != null) {
                    // The helper's return value becomes the new running total.
                    totalHeight = SharedHelpers.addMeasuredHeight(itemView, 0, 0, totalHeight);
                }
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (layoutParams != null) {
                // Setting the height to the sum of the sampled row heights gives the list a fixed
                // height; further rows are reached by scrolling.
                layoutParams.height = totalHeight;
                listView.setLayoutParams(layoutParams);
            }
        }

        setCancelable(true);

        return rootView;
    }

    @Override
    public void initListener() {
        // Cancel dismisses first, then notifies the listener if one is set.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialogFragment.this.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // With two buttons, confirm passes the item list with its current isChecked flags and does
        // not dismiss the dialog itself. Any other count hides the confirm button and its divider.
        if (buttonNum == 2) {
            okTextView.setVisibility(View.VISIBLE);
            okTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(items);
                    }
                }
            });
        } else {
            okTextView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDialogReady() {
        // Zero padding on all four sides once the dialog is ready.
        setContainerPadding(0, 0, 0, 0);
    }
}
