/*
 * Lists ThirdDeviceDetails.Detail entries and can add one footer row that uses the no-device
 * layout. getItemCount adds one row when hasFooter is set, and getItemViewType returns 1 for
 * positions at or beyond items.size(). onCreateViewHolder inflates the footer layout for type 1
 * and the detail layout for any other type. onBindViewHolder gives the footer a click handler that
 * reports its position with a null item. items and hasFooter are public fields set by the owner,
 * which must notify the adapter after changing them.
 */
package com.huawei.smarthome.mine.thirdparty.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;
import cafebabe.Logger2;
import cafebabe.OnItemClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.ThirdDeviceDetails;

import com.huawei.smarthome.R;
import com.huawei.uikit.phone.hwimageview.widget.HwImageView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

public class ThirdDevicesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static final String TAG = ThirdDevicesCategoryAdapter.class.getSimpleName();

    public OnItemClickListener itemClickListener;

    /**
     * Has effect only when items is non-empty. Example: with 3 items and hasFooter, there are 4
     * rows and position 3 is the footer. An empty list gives 0 rows and no footer.
     */
    public boolean hasFooter;

    public List<ThirdDeviceDetails.Detail> items;

    @Override
    public int getItemCount()
    {
        if (items != null && !items.isEmpty())
        {
            if (hasFooter)
            {
                return items.size() + 1;
            }
            else
            {
                return items.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (hasFooter && items != null && position >= items.size())
        {
            // Type 1 must match the check in onCreateViewHolder that inflates the footer layout.
            return 1;
        }
        else
        {
            // The base implementation returns 0, which onCreateViewHolder maps to the detail
            // layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        // Position may equal items.size(), because that slot is the footer; only positions beyond
        // it are rejected.
        if (position < 0 || items == null || position > items.size() || holder == null)
        {
            Logger2.warn(true, TAG, new Object[] {"Invalid parameter!"});
            return;
        }

        if (holder instanceof DetailViewHolder)
        {
            // 加载图标和描述
            DetailViewHolder viewHolder = (DetailViewHolder) holder;

            DeviceImageLoader.loadSquareImage(viewHolder.imageView, null,
                    DeviceImageLoader.DEFAULT_OPTIONS);
            viewHolder.descView.setText(null);
        }
        else if (holder instanceof NoDeviceViewHolder)
        {
            // 加点击事件
            NoDeviceViewHolder viewHolder = (NoDeviceViewHolder) holder;
            // The handler goes on the footer's click text only, not on the whole row.
            viewHolder.clickTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        // No Detail exists for the footer, so the listener gets the position,
                        // which equals items.size(), and a null item.
                        itemClickListener.onItemClick(v, position, null);
                    }
                }
            });
        }
        else
        {
            // Logs an error for any other holder type.
            Logger2.error(true, TAG, new Object[] {"other type holder!"});
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }

        // 1 is the footer type that getItemViewType returns.
        if (viewType == 1)
        {
            View view = SharedHelpers.inflateView(parent, R.layout.third_no_device, parent, false);
            return new NoDeviceViewHolder(view);
        }
        else
        {
            View view = SharedHelpers.inflateView(parent, R.layout.item_third_device_detail, parent, false);
            return new DetailViewHolder(view);
        }
    }

    /**
     * 产品品类介绍ViewHolder
     *
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder
    {
        public HwImageView imageView;
        public HwTextView descView;

        public DetailViewHolder(@NonNull View view)
        {
            super(view);
            this.imageView = view.findViewById(R.id.third_device_image);
            this.descView = view.findViewById(R.id.third_device_desc);
        }
    }

    /**
     * 无设备提示ViewHolder
     *
     */
    public class NoDeviceViewHolder extends RecyclerView.ViewHolder
    {
        public HwTextView clickTextView;

        public NoDeviceViewHolder(@NonNull View view)
        {
            super(view);
            this.clickTextView = view.findViewById(R.id.third_detail_click_text);
        }
    }
}
