/*
 * Adapter for a RecyclerView where each row is one section (AbilityListBean): a header, a nested
 * grid of abilities and a no-data text, optionally followed by one footer row. While binding, it
 * picks the grid's list, preferring the host activity's serviceMap entry for the section title
 * over the bean's own list. It builds a fresh AbilityAdapter for that list and, depending on the
 * page type, stores the adapter on the activity's presenter. The page type is the section title,
 * except inside an AbilityMoreActivity, where pageTitle is used. View type 1 is the footer and 0
 * is a section; footer holders skip all child lookups.
 */
package com.huawei.smarthome.hag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AbilityAdapter;
import cafebabe.AbilityCache;
import cafebabe.AbilityListUtils;
import cafebabe.AbilityMoreListener;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;
import com.huawei.smarthome.hag.activity.AbilityMoreActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityListBean;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Map;

public class AbilityMoreAdapter extends RecyclerView.Adapter {
    /**
     * Checked with instanceof to choose the page type, to read serviceMap and to write adapters
     * onto the presenter.
     */
    public Context context;
    /**
     * Becomes the page type for every section, but only when context is an AbilityMoreActivity.
     */
    public String pageTitle;
    /**
     * One entry per section row; null gives zero rows, even when a footer is set.
     */
    public List<AbilityListBean> listBeans;
    public AbilityAdapter.AbilityListener itemListener;
    /**
     * A non-null value adds one extra row at the end, rendered with this exact view.
     */
    public View footerView;

    public AbilityMoreAdapter(@NonNull Context context, String title, List<AbilityListBean> list, AbilityAdapter.AbilityListener listener) {
        this.context = context;
        this.pageTitle = title;
        this.listBeans = list;
        this.itemListener = listener;
    }

    /**
     * Counts sections plus an optional footer: three sections with a footer give 4, and a null
     * list gives 0 regardless of the footer.
     */
    @Override
    public int getItemCount() {
        if (listBeans == null) {
            return 0;
        }
        int count = listBeans.size();
        if (footerView != null) {
            count++;
        }
        return count;
    }

    /**
     * The footer is always the last position: with three sections and a footer, position 3 returns
     * 1 and positions 0 to 2 return 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (footerView != null && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    /**
     * The footer's position equals listBeans.size(), so it fails the bounds check and takes the
     * logging branch, keeping the view it was created with.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds AbilityViewHolder
        // instances.
        AbilityViewHolder viewHolder = (AbilityViewHolder) holder;
        if (listBeans != null && position >= 0 && position < listBeans.size()) {
            AbilityListBean itemEntity = this.listBeans.get(position);
            if (itemEntity == null) {
                AppLogger.error(true, "AbilityMoreAdapter", "Error: itemEntity is null");
                return;
            }
            String title = itemEntity.getTypeName();
            // With a single section the header is hidden and a spacer is shown instead. Otherwise
            // the title is set, the header is shown and the spacer is hidden.
            if (this.listBeans.size() == 1) {
                viewHolder.serviceNameLayout.setVisibility(View.GONE);
                viewHolder.spaceView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.serviceNameLayout.setVisibility(View.VISIBLE);
                viewHolder.spaceView.setVisibility(View.GONE);
                viewHolder.titleView.setText(title);
            }
            // the page type decides which tab this section belongs to
            String pageType = title;
            // For example, in an AbilityMoreActivity every section counts as pageTitle, whatever
            // its own title is.
            if (this.context instanceof AbilityMoreActivity) {
                pageType = this.pageTitle;
            }

            List<AbilityBean> abilityBeanList = itemEntity.getAbilityList();
            if (context instanceof AbilityBaseActivity) {
                AbilityBaseActivity baseActivity = (AbilityBaseActivity) context;
                Map<String, List<AbilityBean>> abilityMap = baseActivity.serviceMap;
                // The serviceMap entry wins whenever the key exists, even if it maps to null; a
                // null list then skips all grid binding below.
                if (abilityMap != null && abilityMap.containsKey(title)) {
                    abilityBeanList = abilityMap.get(title);
                }
            }
            // When the list is null, setAdapter is not called, so a recycled holder keeps the grid
            // adapter from its previous binding.
            if (abilityBeanList != null) {
                // A new adapter is built on every bind; its type argument is the section title,
                // not pageType.
                AbilityAdapter adapter = new AbilityAdapter(context, title, abilityBeanList, new AbilityMoreListener(this));
                viewHolder.abilityGrid.setAdapter(adapter);
                HwTextView titleTextView = viewHolder.noServiceView;
                if (context instanceof AbilityBaseActivity) {
                    AbilityBaseActivity baseActivity = (AbilityBaseActivity) context;
                    // 在我的服务Tab页
                    if (TextUtils.equals(pageType, AbilityCache.TYPE_MY_ABILITY)) {
                        // Every bind overwrites this field, so when several sections share the "my
                        // ability" page type, the last one bound owns it.
                        baseActivity.presenter.myAbilityAdapter = adapter;
                    }
                    // 在all services Tab页
                    if (TextUtils.equals(pageType, AbilityCache.TYPE_ALL_ABILITY)) {
                        baseActivity.presenter.allAbilityAdapter = adapter;
                        // The all-services tab also hands the activity this row's no-service text
                        // view.
                        baseActivity.titleTextView = titleTextView;
                    }
                }
                viewHolder.abilityGrid.setNumColumns(AbilityListUtils.columnCount);

                // Hidden first because RecyclerView reuses holders; it is shown only for the
                // all-services page type inside an AbilityGalleryActivity.
                viewHolder.serviceNameLayout.findViewById(R.id.rightManage).setVisibility(View.GONE);
                if (TextUtils.equals(pageType, AbilityCache.TYPE_ALL_ABILITY) && this.context instanceof AbilityGalleryActivity) {
                    viewHolder.serviceNameLayout.findViewById(R.id.rightManage).setVisibility(View.VISIBLE);
                }
                // Reset for the same reuse reason; an empty list then shows a no-data text for the
                // all-services page and a house-specific text for the house page, while other page
                // types keep it hidden.
                viewHolder.noServiceView.setVisibility(View.GONE);
                if (abilityBeanList.size() == 0) {
                    if (TextUtils.equals(pageType, AbilityCache.TYPE_ALL_ABILITY)) {
                        viewHolder.noServiceView.setVisibility(View.VISIBLE);
                        viewHolder.noServiceView.setText(AppContextHelper.getString(R.string.no_data));
                    }
                    if (TextUtils.equals(pageType, AbilityCache.TYPE_HOUSE_ABILITY)) {
                        viewHolder.noServiceView.setVisibility(View.VISIBLE);
                        viewHolder.noServiceView.setText(AppContextHelper.getString(R.string.ability_no_house_service));
                    }
                }
            }
        } else {
            AppLogger.error(true, "AbilityMoreAdapter", "onBindViewHolder: position = ", position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseHolder = null;
        if (parent == null) {
            return baseHolder;
        }

        // 已到底部页面提示布局
        if (footerView != null && viewType == 1) {
            baseHolder = new AbilityViewHolder(footerView, null);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ability_of_one_service, parent, false);
            baseHolder = new AbilityViewHolder(view, null);
        }

        return baseHolder;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    /**
     * An inner class so the constructor can compare against the adapter's footerView; for the
     * footer, every field stays null, and binding never reaches them because the footer fails the
     * bounds check.
     */
    public class AbilityViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout serviceNameLayout;
        public TextView titleView;
        public CustomGridView abilityGrid;
        public HwTextView noServiceView;
        public View spaceView;

        public AbilityViewHolder(View itemView, AbilityMoreListener resultCallback) {
            super(itemView);
            if (itemView != footerView) {
                serviceNameLayout = itemView.findViewById(R.id.serviceName);
                titleView = itemView.findViewById(R.id.leftTitle);
                noServiceView = itemView.findViewById(R.id.noServiceText);
                spaceView = itemView.findViewById(R.id.spaceView);

                abilityGrid = itemView.findViewById(R.id.abilityList);
                abilityGrid.setFixHeight(true);
                abilityGrid.setSameHeight(false);
            }
        }
    }
}
