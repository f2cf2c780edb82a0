/*
 * Shows a list of smart-play options, where each SmartPlayItem gives resource ids for its title,
 * description and icon. Binding puts those resources on a reused SmartPlayViewHolder. It then
 * attaches a SmartPlayItemClickListener built from the adapter, the holder and the bound position,
 * so click handling lives in that listener rather than here.
 */
package com.huawei.smarthome.nfc.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.SmartPlayItemClickListener;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.adapter.RoomManageAdapter;
import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;

import java.util.List;

/**
 * one key smartplayadapter
 *
 */
public class SmartPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    public static final String TAG = SmartPlayAdapter.class.getSimpleName();

    /**
     * click listener
     */
    public RoomManageAdapter.OnItemClickListener2 itemClickListener = null;

    /**
     * The options to display. This list must not be null, because getItemCount reads its size
     * without a check.
     */
    public List<NfcSmartPlayActivity.SmartPlayItem> sceneList;

    public SmartPlayAdapter(List<NfcSmartPlayActivity.SmartPlayItem> sceneList)
    {
        this.sceneList = sceneList;
    }

    /**
     * get size of table scene list
     *
     * @return size of table scene list
     */
    @Override
    public int getItemCount()
    {
        return sceneList.size();
    }

    /**
     * create view holder for item of recycler view
     *
     * @param parent view group
     * @param viewType view type
     * @return back view holder type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }
        View view = StringUtils2.inflateView(parent, R.layout.item_nfc_smartplay, parent, false);
        SmartPlayViewHolder holder = new SmartPlayViewHolder(view);
        // Item padding is cleared when the holder is created, and the list-content padding is
        // cleared in the holder constructor.
        holder.itemLayout.setPadding(0, 0, 0, 0);
        return holder;
    }

    /**
     * bind item view to view holder
     *
     * @param viewHolder view holder item
     * @param position position of device list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        if (viewHolder instanceof SmartPlayViewHolder)
        {
            SmartPlayViewHolder smartPlayViewHolder = (SmartPlayViewHolder) viewHolder;
            // Out-of-range positions, such as -1 or a position equal to the list size, bind
            // nothing.
            if (sceneList == null || sceneList.size() <= position || position < 0)
            {
                return;
            }

            // 卡片自适应
            WindowUtils.setAdaptiveMargins(smartPlayViewHolder.itemView, 12, 2);
            // These are resource ids, not text. setText(int) resolves a string resource and
            // setImageResource a drawable, so each id must name a resource of that kind.
            int name = sceneList.get(position).titleRes;
            int detail = sceneList.get(position).descRes;
            int sortIcon = sceneList.get(position).iconRes;

            smartPlayViewHolder.sceneName.setText(name);
            // Gravity is set on every bind, so a recycled holder always starts with start-aligned
            // title text.
            smartPlayViewHolder.sceneName.setGravity(Gravity.START);

            smartPlayViewHolder.sceneDetail.setText(detail);

            smartPlayViewHolder.sortIcon.setImageResource(sortIcon);
            // A new listener is created on each bind and captures this bind's position. It
            // replaces any listener a recycled holder had.
            smartPlayViewHolder.itemView.setOnClickListener(new SmartPlayItemClickListener(this, smartPlayViewHolder,
                    position));
        }
        else
        {
            Logger2.log(true, TAG, "onBindViewHolder:Other RecyclerView.ViewHolder Types.");
        }
    }

    /**
     * An empty implementation of View.OnClickListener, since item clicks go through
     * SmartPlayItemClickListener.
     */
    @Override
    public void onClick(View v)
    {
    }

    /**
     * view holder
     *
     */
    public static class SmartPlayViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout itemLayout;

        public LinearLayout iconGallery;

        public TextView sceneName;

        public TextView sceneDetail;

        public ImageView sortIcon;

        public RelativeLayout listContent;

        /**
         * Finds the item's views once. listContent is used right after lookup, so the layout must
         * contain smartplay_list_content or setPadding throws a NullPointerException.
         */
        public SmartPlayViewHolder(View view)
        {
            super(view);
            view.getContext();

            listContent = (RelativeLayout) view.findViewById(R.id.smartplay_list_content);
            listContent.setPadding(0, 0, 0, 0);

            itemLayout = (RelativeLayout) view.findViewById(R.id.smartplay_item);

            sceneName = (TextView) view.findViewById(R.id.smartplay_scene_name);

            sceneDetail = (TextView) view.findViewById(R.id.smartplay_scene_detail);

            sortIcon = (ImageView) view.findViewById(R.id.smartplay_sort_icon);

            iconGallery = (LinearLayout) view.findViewById(R.id.smartplay_icon_gallery);
        }
    }
}
