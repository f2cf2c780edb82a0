/*
 * Turns a list of home entities into RecyclerView rows that show each home's name and a one-line
 * summary of its device and member counts. updateHouseList copies the given list into houseList
 * and asks for a full rebind. onBindViewHolder then fills each HouseItemHolder through
 * setHolderValue and attaches a HouseItemClickListener built from the adapter, the position and
 * the home. A share badge drawable is loaded on the first bind and reused for every later row
 * whose role is "family". HouseItemDecoration adds a top gap to every row but the first, and
 * ItemCountListener is told the count on every getItemCount call.
 */
package com.huawei.smarthome.house.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HouseItemClickListener;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.family.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home list page adapter
 *
 */
public class HouseListAdapter extends RecyclerView.Adapter {
    /**
     * Loaded on the first bind, chosen by UI language and sized to 28dp by 16dp, then kept, so a
     * language change after that bind does not swap it.
     */
    public Drawable shareFlagDrawable;

    /**
     * Item action callback
     */
    public interface ItemActionCallback {
    }

    public ItemActionCallback itemActionCallback;

    /**
     * Owned by the adapter: updates replace its contents, so the caller's list object is not kept.
     */
    public List<AiLifeHomeEntity> houseList = new ArrayList<>(10);

    public Context context;

    /**
     * Optional; it is called from getItemCount, which RecyclerView may query many times per layout
     * pass, so the listener sees repeated identical counts.
     */
    public ItemCountListener itemCountListener = null;

    public HouseListAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Replaces the house list and refreshes the view
     *
     * @param houseInfos houses info
     */
    public void updateHouseList(List<AiLifeHomeEntity> houseInfos) {
        // A null list is ignored and the current rows stay; an empty list clears all rows.
        if (houseInfos != null) {
            houseList.clear();
            houseList.addAll(houseInfos);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a home's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public int getItemCount() {
        int count = houseList == null ? 0 : houseList.size();
        if (itemCountListener != null) {
            itemCountListener.onItemCountChanged(count);
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HouseItemHolder holder = (HouseItemHolder) viewHolder;
        if (shareFlagDrawable == null) {
            // Any of the three Chinese variants gets share_flag; every other language gets
            // share_flag_en.
            if (LanguageUtil.isSimplifiedChinese() || LanguageUtil.isTraditionalChinese()
                    || LanguageUtil.isHongKongChinese()) {
                shareFlagDrawable = ContextCompat.getDrawable(context, R.drawable.share_flag);
            } else {
                shareFlagDrawable = ContextCompat.getDrawable(context, R.drawable.share_flag_en);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so without this the badge
            // would have zero size.
            if (shareFlagDrawable != null) {
                shareFlagDrawable.setBounds(0, 0, AppContextHelper.getDimensionPixelSize(R.dimen.cs_28_dp),
                    AppContextHelper.getDimensionPixelSize(R.dimen.cs_16_dp));
            }
        }
        // This check calls getItemCount, which also notifies itemCountListener.
        if (position < 0 || position > getItemCount()) {
            AppLogger.info(true, "HouseListAdapter", new Object[] { "position invalid", position });
            return;
        }
        if (houseList == null || houseList.isEmpty()) {
            AppLogger.info(true, "HouseListAdapter", new Object[] { "data is empty" });
            return;
        }

        AiLifeHomeEntity house = houseList.get(position);
        setHolderValue(context, holder, house);
        // A new listener on each bind captures the current position and home, so a recycled holder
        // reports the row it was last bound to.
        holder.itemView.setOnClickListener(new HouseItemClickListener(this, position, house));
        DeviceLayoutUtils.adjustItemLayout(holder.rootLayout, holder.rootLayout.getContext(), 2, 0);
    }

    /**
     * Counts default to 0 and the device count is read only when a summary exists, so a home
     * without a summary shows zero devices and zero members. For 3 devices and 2 members, each
     * plural string is chosen by its own count and both are combined through house_summary_desc.
     */
    private void setHolderValue(Context context, HouseItemHolder holder, AiLifeHomeEntity houseInfo) {
        if (context == null || holder == null || houseInfo == null) {
            return;
        }
        String summary = "";
        int countMember = 0;
        int countDevice = 0;
        HomeInfoEntity.Summary homeSummary = houseInfo.getSummary();
        if (homeSummary != null) {
            countMember = homeSummary.getMemberNum();
            countDevice = houseInfo.getDeviceNum();
        } else {
            AppLogger.info(true, "HouseListAdapter", new Object[] { "setHolderValue summary is null." });
        }
        String deviceDesc = context.getResources().getQuantityString(R.plurals.house_summary_device_size,
            countDevice, countDevice);
        String memberDesc = context.getResources().getQuantityString(
            R.plurals.smarthome_home_title_member_number, countMember,
                countMember);
        summary = String.format(Locale.ROOT, AppContextHelper.getString(R.string.house_summary_desc),
            deviceDesc, memberDesc);
        if (holder.titleView != null) {
            holder.titleView.setText(LanguageUtil.wrapTextDirection(houseInfo.getName()));
            holder.titleView.setSingleLine(true);
            holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            TextView titleTextView = holder.titleView;
            // Non-family rows clear the padding and drawables so that a recycled holder drops the
            // badge from an earlier binding.
            if (TextUtils.equals(houseInfo.getRole(), "family")) {
                titleTextView.setCompoundDrawablePadding(
                    AppContextHelper.getDimensionPixelSize(R.dimen.cs_4_dp)
                );
                Drawable startDrawable = shareFlagDrawable;
                // The badge goes in the right-hand compound slot, after the title text.
                titleTextView.setCompoundDrawables(null, null, startDrawable, null);
            } else {
                titleTextView.setCompoundDrawablePadding(0);
                titleTextView.setCompoundDrawables(null, null, null, null);
            }
        }
        if (holder.summaryView != null) {
            holder.summaryView.setText(LanguageUtil.wrapTextDirection(summary));
            holder.summaryView.setSingleLine(true);
            holder.summaryView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.house_list_item, parent, false);
        // No listener is given here; onBindViewHolder sets the click listener on each bind.
        return new HouseItemHolder(view, null);
    }

    /**
     * house item holder
     *
     */
    public static class HouseItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView titleView;
        public TextView summaryView;

        public HouseItemHolder(View itemView, HouseItemClickListener listener) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            titleView = itemView.findViewById(R.id.text);
            // The medium font is set once per holder, so binds need not repeat it; style 0 is
            // Typeface.NORMAL.
            Typeface fontFamily = Typeface.create(AppContextHelper.getString(R.string.emui_text_font_family_medium), 0);
            titleView.setTypeface(fontFamily);
            summaryView = itemView.findViewById(R.id.summary);
        }
    }

    /**
     * decoration
     *
     */
    public static class HouseItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, written into the top of each row's offset Rect.
         */
        public int offset = 0;

        public HouseItemDecoration(int distance) {
            offset = distance;
        }

        @SuppressWarnings("checkstyle:HiddenField")
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (outRect == null || view == null || state == null || parent == null) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                return;
            }
            RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (layoutParam == null) {
                return;
            }
            // Row 0 gets no gap and every other row gets offset above it; with offset 16, rows 1
            // and later sit 16px below the previous row. While a view is being removed its adapter
            // position can be NO_POSITION, and it then takes the gap.
            if (layoutParam.getViewAdapterPosition() == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, offset, 0, 0);
            }
        }
    }

    /**
     * callback
     */
    public interface ItemCountListener {
        /**
         * Called with the item count each time the count is queried.
         *
         * @param count count
         */
        void onItemCountChanged(int count);
    }
}
