/*
 * Lists homes in a RecyclerView with two row types. Type 0 shows one home; type 1 shows a merged
 * home plus the home that homeEntityMap returns for its home id. Each row shows a name, a role
 * icon for "family" members, a device and member count line, and a divider that is hidden on the
 * last row. Tapping a row starts either HouseMemberListActivity or HomeManageActivity for result
 * with request code 5. homeEntityList must be set before the RecyclerView asks for the item count,
 * since getItemCount reads it directly.
 */
package com.huawei.smarthome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.HomeRepository;
import cafebabe.ActivityHolder;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.HomeListActivity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.homepage.activity.HomeManageActivity;
import com.huawei.smarthome.house.activity.HouseMemberListActivity;

import java.util.List;
import java.util.Map;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public Drawable familyDrawable;
    public List<AiLifeHomeEntity> homeEntityList;
    public Map<String, AiLifeHomeEntity> homeEntityMap;
    /**
     * Clicks do nothing while this is null. The click handler casts it to ActivityHolder, so any
     * other implementation fails there.
     */
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
    }

    public HomeListAdapter(Context context2) {
        this.context = context2;
    }
    
    /**
     * The "family" role gets familyDrawable at the end of the text with cs_4_dp padding. Any other
     * role clears both drawable and padding, which recycled views need so an earlier row's icon
     * does not stay.
     */
    public final void setRoleIcon(TextView textView, String role) {
        if (TextUtils.equals(role, "family")) {
            textView.setCompoundDrawablePadding(AppContext2.getDimensionPixelSizeById(R.dimen.cs_4_dp));
            textView.setCompoundDrawables((Drawable) null, (Drawable) null, this.familyDrawable, (Drawable) null);
            return;
        }
        textView.setCompoundDrawablePadding(0);
        textView.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
    }
    
    /**
     * Writes "devices, members" through plural resources. A null summary counts 0 members; for
     * example, 3 devices and 2 members fill both plurals and join them with house_summary_desc.
     */
    public final void setHomeSummary(TextView textView, AiLifeHomeEntity aiLifeHomeEntity, HomeInfoEntity.Summary summary) {
        int i;
        int deviceNum = aiLifeHomeEntity.getDeviceNum();
        if (summary == null) {
            Logger2.warn(true, "HomeListAdapter", new Object[]{"setHomeSummary summaryEntity is null"});
            i = 0;
        } else {
            i = summary.getMemberNum();
        }
        String quantityString = this.context.getResources().getQuantityString(R.plurals.house_summary_device_size, deviceNum, new Object[]{Integer.valueOf(deviceNum)});
        String quantityString2 = this.context.getResources().getQuantityString(R.plurals.smarthome_home_title_member_number, i, new Object[]{Integer.valueOf(i)});
        textView.setText(this.context.getString(R.string.house_summary_desc, new Object[]{quantityString, quantityString2}));
    }

    public final void updateDividerVisibility(int i, View view) {
        if (view != null) {
            // With 4 rows, positions 0 to 2 show the divider (VISIBLE) and position 3 hides it
            // (GONE).
            if (i >= getItemCount() - 1) {
                view.setVisibility(8);
            } else {
                view.setVisibility(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.homeEntityList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only a non-null merged entry gets type 1; positions out of range and null entries get
        // type 0.
        if (i < 0 || i >= this.homeEntityList.size()) {
            return 0;
        }
        AiLifeHomeEntity aiLifeHomeEntity = this.homeEntityList.get(i);
        return (aiLifeHomeEntity == null || !aiLifeHomeEntity.isMerged()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (this.familyDrawable == null) {
            // Loaded on first bind and reused for every later row.
            this.familyDrawable = HomeRepository.getInstance().getRoleDrawable(this.context);
        }
        List<AiLifeHomeEntity> list = this.homeEntityList;
        if (list == null || i >= list.size()) {
            Logger2.warn(true, "HomeListAdapter", new Object[]{"onBindViewHolder mHomeEntityList is null or invalid position"});
            return;
        }
        if (viewHolder instanceof HomeViewHolder) {
            HomeViewHolder homeViewHolder = (HomeViewHolder) viewHolder;
            AiLifeHomeEntity aiLifeHomeEntity = this.homeEntityList.get(i);
            if (aiLifeHomeEntity == null) {
                Logger2.warn(true, "HomeListAdapter", new Object[]{"ContentViewHolder aiLifeHomeEntity is null"});
                return;
            }
            homeViewHolder.nameView.setText(aiLifeHomeEntity.getName());
            setRoleIcon(homeViewHolder.nameView, aiLifeHomeEntity.getRole());
            HomeInfoEntity.Summary summary = aiLifeHomeEntity.getSummary();
            setHomeSummary(homeViewHolder.summaryView, aiLifeHomeEntity, summary);
            updateDividerVisibility(i, homeViewHolder.dividerView);
            bindItemClickListener(homeViewHolder.itemLayout, i, aiLifeHomeEntity);
        } else if (viewHolder instanceof MergedHomeViewHolder) {
            MergedHomeViewHolder mergedHomeViewHolder = (MergedHomeViewHolder) viewHolder;
            AiLifeHomeEntity aiLifeHomeEntity2 = this.homeEntityList.get(i);
            if (aiLifeHomeEntity2 == null) {
                Logger2.warn(true, "HomeListAdapter", new Object[]{"MergedViewHolder aiLifeHomeEntity is null"});
                return;
            }
            mergedHomeViewHolder.nameView.setText(aiLifeHomeEntity2.getName());
            HomeInfoEntity.Summary summary2 = aiLifeHomeEntity2.getSummary();
            setHomeSummary(mergedHomeViewHolder.summaryView, aiLifeHomeEntity2, summary2);
            // The partner home is looked up by the merged entry's own home id. If none is found,
            // the row keeps only its upper half bound, with no divider update and no click
            // handlers.
            AiLifeHomeEntity aiLifeHomeEntity3 = this.homeEntityMap.get(aiLifeHomeEntity2.getHomeId());
            if (aiLifeHomeEntity3 == null) {
                Logger2.warn(true, "HomeListAdapter", new Object[]{"MergedViewHolder memberHomeEntity is null"});
                return;
            }
            mergedHomeViewHolder.mergedNameView.setText(aiLifeHomeEntity3.getName());
            setRoleIcon(mergedHomeViewHolder.mergedNameView, aiLifeHomeEntity3.getRole());
            HomeInfoEntity.Summary summary3 = aiLifeHomeEntity3.getSummary();
            setHomeSummary(mergedHomeViewHolder.mergedSummaryView, aiLifeHomeEntity3, summary3);
            updateDividerVisibility(i, mergedHomeViewHolder.dividerView);
            bindItemClickListener(mergedHomeViewHolder.contentLayout, i, aiLifeHomeEntity2);
            // The two halves open different homes: the upper half opens the merged entry and the
            // lower half opens its partner.
            bindItemClickListener(mergedHomeViewHolder.mergedLayout, i, aiLifeHomeEntity3);
        } else {
            Logger2.warn(true, "HomeListAdapter", new Object[]{"onBindViewHolder else branch"});
        }
    }
    
    /**
     * The handler keeps the position and entity from bind time and reads the listener only when
     * tapped, so a listener set after binding still takes effect.
     */
    public final void bindItemClickListener(RelativeLayout relativeLayout, final int i, final AiLifeHomeEntity homeInfoEntity) {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener listener = HomeListAdapter.this.onItemClickListener;
                if (listener != null) {
                    ActivityHolder activityHolder = (ActivityHolder) listener;
                    if (homeInfoEntity == null) {
                        Logger2.warn(true, HomeListActivity.TAG, new Object[]{"onItemClick aiLifeHomeEntity is null"});
                    } else {
                        // The home id is masked with LogMasker before it reaches the log.
                        Intent intent = StringUtils2.createIntentWithLog(true, HomeListActivity.TAG,
                                new Object[]{"onItemClick position = ", Integer.valueOf(i), " name = ",
                                homeInfoEntity.getName(), " homeId = ", LogMasker.mask(homeInfoEntity.getHomeId())});
                        HomeListActivity activity = activityHolder.activity;
                        // Either open the member list or the home management page
                        if (activity.mIsJumpFromSharedHomes) {
                            intent.setClass(activity.mContext, HouseMemberListActivity.class);
                            intent.putExtra("jumpFrom", "homeList");
                            intent.putExtra("home_id", homeInfoEntity.getHomeId());
                            intent.putExtra("homeName", homeInfoEntity.getName());
                            intent.putExtra("home_role", homeInfoEntity.getRole());
                        } else {
                            intent.setClass(activity.mContext, HomeManageActivity.class);
                            intent.putExtra("ADD_HOME", 2);
                            intent.putExtra("home_id", homeInfoEntity.getHomeId());
                            intent.putExtra("KEY_FAMILY_HOME", homeInfoEntity.getName());
                            intent.putExtra("KEY_LOCAL_POSITION", "");
                        }
                        // Request code 5 lets the activity recognise this result in its result
                        // callback.
                        activityHolder.activity.startActivityForResult(intent, 5);
                    }
                }
            }
        });
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Returns null for a null parent or an unknown view type; types 0 and 1 match
        // getItemViewType.
        if (viewGroup == null) {
            return null;
        }
        if (i == 0) {
            return new HomeViewHolder(StringUtils2.inflateView(viewGroup, R.layout.twolines_right_element_list_with_arrow, viewGroup, false));
        }
        if (i == 1) {
            return new MergedHomeViewHolder(StringUtils2.inflateView(viewGroup, R.layout.merged_home_list_item, viewGroup, false));
        }
        Logger2.warn(true, "HomeListAdapter", new Object[]{"onCreateViewHolder else branch"});
        return null;
    }

    public static class MergedHomeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public View dividerView;
        public RelativeLayout mergedLayout;
        public TextView mergedNameView;
        public TextView mergedSummaryView;
        public TextView nameView;
        public TextView summaryView;

        public MergedHomeViewHolder(View view) {
            super(view);
            this.contentLayout = (RelativeLayout) view.findViewById(R.id.list_content);
            this.nameView = (TextView) view.findViewById(R.id.home_name);
            this.summaryView = (TextView) view.findViewById(R.id.home_summary);
            this.mergedLayout = (RelativeLayout) view.findViewById(R.id.list_merged_content);
            this.mergedNameView = (TextView) view.findViewById(R.id.home_merged_name);
            this.mergedSummaryView = (TextView) view.findViewById(R.id.home_merged_summary);
            this.dividerView = view.findViewById(R.id.list_divider);
        }
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public View dividerView;
        public TextView nameView;
        public TextView summaryView;

        public HomeViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.home_list_item);
            this.nameView = (TextView) view.findViewById(R.id.home_name);
            this.summaryView = (TextView) view.findViewById(R.id.home_summary);
            this.dividerView = view.findViewById(R.id.list_divider);
        }
    }
}
