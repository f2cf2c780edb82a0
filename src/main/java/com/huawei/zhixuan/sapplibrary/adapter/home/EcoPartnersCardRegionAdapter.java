/*
 * Lays advertisement images (AdsContent) out in RecyclerView rows: four per row on a wide screen
 * and two per row otherwise. getItemCount rounds the list size up to whole rows. onBindViewHolder
 * turns the row position into the list index of its first image (position x 4 or position x 2).
 * Each image is filled with SharedHelpers.loadAdImage and given a click listener that holds this
 * adapter and that image's AdsContent. Slots past the end of the list are made INVISIBLE, and in
 * the narrow layout the two middle slots are made GONE.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.EcoPartnersFirstImageClickListener;
import cafebabe.EcoPartnersFourthImageClickListener;
import cafebabe.EcoPartnersLeftImageClickListener;
import cafebabe.EcoPartnersRightImageClickListener;
import cafebabe.EcoPartnersSecondImageClickListener;
import cafebabe.EcoPartnersThirdImageClickListener;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.ViewMarginUtil;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页生态合作方卡片式adapter
 *
 */
public class EcoPartnersCardRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "EcoPartnersCardRegionAdapter";

    /**
     * Used for inflating rows, for the dp margins and for the wide-screen check on every count and
     * every bind.
     */
    public final Context context;

    public List<AdsContent> adsList;

    /**
     * Pixel value of 8dp, computed once and passed to every loadAdImage call.
     */
    public int imageMargin;

    public EcoPartnersCardRegionAdapter(@NonNull Context context) {
        this.context = context;
        adsList = new ArrayList<AdsContent>(10);
        imageMargin = DeviceLayoutUtils.dpToPx(8.0F);
    }

    @Override
    public int getItemCount() {
        if (adsList == null) {
            return 0;
        }
        // Rows are a ceiling division, 4 per row when wide and 2 otherwise. For example, 7 ads
        // give 7 / 4 = 1 plus 1 for the remainder (2 wide rows), or 3 + 1 = 4 narrow rows.
        if (AutoScreenColumn.isWideScreen(context)) {
            int size = adsList.size();
            int count = size > 0 ? size / 4 : 0;
            if (size % 4 > 0) {
                count++;
            }
            return count;
        }
        int size = adsList.size();
        int count = size > 0 ? size / 2 : 0;
        if (size % 2 > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof EcoPartnersViewHolder)) {
            return;
        }

        if (adsList == null || adsList.isEmpty()) {
            return;
        }

        // Wide row: the left, left centre, right centre and right slots take indices position x 4
        // through position x 4 + 3.
        if (AutoScreenColumn.isWideScreen(context)) {
            EcoPartnersViewHolder holder = (EcoPartnersViewHolder) viewHolder;
            setImageMargins(holder, true);
            List<AdsContent> list = adsList;
            // Skips a row whose first index lies outside the list.
            if (holder == null || list == null || position * 4 < 0 ||
                    position * 4 >= list.size()) {
                return;
            }
            AdsContent data = list.get(position * 4);
            // Both centre slots are reset to visible first, because the holder may be recycled
            // from a shorter last row.
            holder.rightCentreImage.setVisibility(View.VISIBLE);
            holder.leftCentreImage.setVisibility(View.VISIBLE);
            // Only the first slot also requires a non-null image URL. The other three slots
            // require only non-null data.
            if (data != null && data.getImageUrl() != null) {
                SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.leftImage, -1);
                // A new listener is made on each bind, replacing whatever listener a recycled
                // holder had.
                holder.leftImage.setOnClickListener(new EcoPartnersFirstImageClickListener(this, data));
            }
            // The remaining count, list.size() - position x 4, decides how many slots get data.
            // For example, 6 ads at position 1 leave 2, so the two left slots fill and both right
            // slots become INVISIBLE.
            if (list.size() - position * 4 > 1) {
                holder.leftCentreImage.setVisibility(View.VISIBLE);
                data = list.get(position * 4 + 1);
                if (data != null && data.getImageUrl() != null) {
                    SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.leftCentreImage, -1);
                    holder.leftCentreImage.setOnClickListener(new EcoPartnersSecondImageClickListener(this, data));
                }

                if (list.size() - position * 4 > 2) {
                    holder.rightCentreImage.setVisibility(View.VISIBLE);
                    data = list.get(position * 4 + 2);
                    if (data != null) {
                        SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin,
                                holder.rightCentreImage, -1);
                        holder.rightCentreImage.setOnClickListener(new EcoPartnersThirdImageClickListener(this, data));
                    }
                    if (list.size() - position * 4 > 3) {
                        holder.rightImage.setVisibility(View.VISIBLE);
                        data = list.get(position * 4 + 3);
                        if (data != null) {
                            SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.rightImage,
                                    -1);
                            holder.rightImage.setOnClickListener(new EcoPartnersFourthImageClickListener(this, data));
                        }
                    } else {
                        holder.rightImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.rightCentreImage.setVisibility(View.INVISIBLE);
                    holder.rightImage.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the empty slots' space in the layout.
                holder.rightCentreImage.setVisibility(View.INVISIBLE);
                holder.rightImage.setVisibility(View.INVISIBLE);
                holder.leftCentreImage.setVisibility(View.INVISIBLE);
            }
        } else {
            // Narrow row: the two centre slots are GONE, and the left and right slots take indices
            // position x 2 and position x 2 + 1.
            EcoPartnersViewHolder holder = (EcoPartnersViewHolder) viewHolder;
            setImageMargins(holder, false);
            List<AdsContent> list = adsList;
            if (holder == null || list == null) {
                return;
            }
            holder.rightCentreImage.setVisibility(View.GONE);
            holder.leftCentreImage.setVisibility(View.GONE);
            // If the row's left index is outside the list, the left slot is hidden and nothing is
            // bound.
            if (position * 2 >= 0 && position * 2 < list.size()) {
                holder.leftImage.setVisibility(View.VISIBLE);
                AdsContent data = list.get(position * 2);
                if (data != null) {
                    // Images load for every row; with 2 rows they load at the even list indices 0
                    // and 2. The click listener is attached in every case.
                    if (getItemCount() == 1) {
                        SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.leftImage, -1);
                    } else if (getItemCount() == 2) {
                        if (position * 2 == 0 || position * 2 == 2) {
                            SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.leftImage, -1);
                        } else {
                            AppLogger.log(true, TAG, "no match index");
                        }
                    } else {
                        SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.leftImage, -1);
                    }
                    holder.leftImage.setOnClickListener(new EcoPartnersLeftImageClickListener(this, data));
                }
                // With an odd ad count the last row has no right item, so its slot is made
                // INVISIBLE and keeps its space.
                if (position * 2 + 1 >= list.size()) {
                    holder.rightImage.setVisibility(View.INVISIBLE);
                } else {
                    holder.rightImage.setVisibility(View.VISIBLE);
                    data = list.get(position * 2 + 1);
                    if (data != null) {
                        if (getItemCount() == 1) {
                            SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.rightImage,
                                    -1);
                        } else if (getItemCount() == 2) {
                            // Uses the same index test as the left slot, on position x 2, so both
                            // slots of a row load or skip together.
                            if (position * 2 == 0 || position * 2 == 2) {
                                SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.rightImage,
                                        -1);
                            } else {
                                AppLogger.log(true, TAG, "no match index");
                            }
                        } else {
                            SharedHelpers.loadAdImage(new StringBuilder(), data, imageMargin, holder.rightImage,
                                    -1);
                        }
                        holder.rightImage.setOnClickListener(new EcoPartnersRightImageClickListener(this, data));
                    }
                }
            } else {
                holder.leftImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There is a single view type: each row inflates the four-slot layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_eco_partners_card, parent, false);
        return new EcoPartnersViewHolder(view);
    }

    /**
     * Sets start margins of 12dp on a wide screen and 8dp otherwise for the three slots after the
     * first. The left slot's margin is never touched.
     */
    public final void setImageMargins(EcoPartnersViewHolder viewHolder, boolean isAutoScreen) {
        // 设置外边距
        int amount = 8;
        if (isAutoScreen) {
            amount = 12;
        }
        ViewMarginUtil.setMarginStartDp(context, viewHolder.leftCentreImage, amount);
        ViewMarginUtil.setMarginStartDp(context, viewHolder.rightCentreImage, amount);
        ViewMarginUtil.setMarginStartDp(context, viewHolder.rightImage, amount);
    }

    /**
     * 生态合作方卡片viewholder类
     *
     */
    public static class EcoPartnersViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftImage;
        public ImageView leftCentreImage;
        public ImageView rightCentreImage;
        public ImageView rightImage;

        public EcoPartnersViewHolder(View itemView) {
            super(itemView);
            // All four slots are looked up once from item_eco_partners_card; the narrow layout
            // shows only the left and right slots.
            leftImage = itemView.findViewById(R.id.iv_eco_partners_left_img);
            leftCentreImage = itemView.findViewById(R.id.iv_eco_partners_left_c_img);
            rightCentreImage = itemView.findViewById(R.id.iv_eco_partners_right_c_img);
            rightImage = itemView.findViewById(R.id.iv_eco_partners_right_img);
        }
    }
}
