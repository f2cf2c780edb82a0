/*
 * Feeds a list view with FAQ title rows taken from one of three public lists that callers set
 * directly: hot knowledge, offering knowledge or product classifications. The lists are checked in
 * that fixed order, so when more than one is non-empty the earlier list wins in getCount, getItem
 * and getView. getView inflates or reuses a row and writes the chosen entry's title. It also hides
 * the divider under the last row and calls setCardBackground so that the rows together look like
 * one rounded card.
 */
package com.huawei.smarthome.local.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cafebabe.AppLogger;
import cafebabe.RtlLayoutHelper;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

/**
 * Classify or hotKnowledge or offeringKnowledge adapter
 */
public class FaqMoreAdapter<T> extends BaseAdapter {
    /**
     * Log tag for every error logged from getView.
     */
    public static final String TAG = FaqMoreAdapter.class.getSimpleName();

    /**
     * Used only to get the LayoutInflater in getView.
     */
    public Context context;

    /**
     * Second in precedence, after hotKnowledgeList.
     */
    public List<FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge> offeringKnowledgeList;

    public List<FaqHotKnowledgeResponse.ResponseData.HotKnowledge> hotKnowledgeList;

    /**
     * Last in precedence; its rows show the product category name instead of a knowledge title.
     */
    public List<FaqClassifyResponse.ResponseData.Classify> classifyList;

    public FaqMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Picks the drawable from the row's place among count rows, so a run of rows forms one card.
     * The count check comes first so a lone row gets the single-item shape and is not treated as a
     * header. With count 3, rows 0, 1 and 2 get header, content and footer. The row layout must
     * contain knowledge_content_ll.
     */
    public final void setCardBackground(View convertView, int position, int count) {
        LinearLayout linearLayout = convertView.findViewById(R.id.knowledge_content_ll);
        if (count == 1) {
            linearLayout.setBackgroundResource(R.drawable.shape_card_one_data_bg);
        } else if (position == 0) {
            linearLayout.setBackgroundResource(R.drawable.shape_card_header);
        } else if (position == count - 1) {
            linearLayout.setBackgroundResource(R.drawable.shape_card_footer);
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_card_content);
        }
    }

    /**
     * Returns the size of the first non-empty list in the order hot, offering, classify, and 0
     * when all three are null or empty; an empty hot list falls through to the next list.
     */
    @Override
    public int getCount() {
        if (hotKnowledgeList != null && !hotKnowledgeList.isEmpty()) {
            return hotKnowledgeList.size();
        }

        if (offeringKnowledgeList != null && !offeringKnowledgeList.isEmpty()) {
            return offeringKnowledgeList.size();
        }

        if (classifyList != null && !classifyList.isEmpty()) {
            return classifyList.size();
        }
        return 0;
    }

    /**
     * Returns null for a negative position or one that no list reaches; otherwise returns the
     * entry from the first list long enough to hold position, in the same order as getCount.
     */
    @Override
    public Object getItem(int position) {
        if (position < 0) {
            return null;
        }

        if (hotKnowledgeList != null && position < hotKnowledgeList.size()) {
            return hotKnowledgeList.get(position);
        }

        if (offeringKnowledgeList != null && position < offeringKnowledgeList.size()) {
            return offeringKnowledgeList.get(position);
        }

        if (classifyList != null && position < classifyList.size()) {
            return classifyList.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        KnowledgeViewHolder holder;
        // A fresh row gets a holder cached in its tag, and a recycled row reuses that holder, so
        // findViewById runs once per row view.
        if (convertView == null) {
            holder = new KnowledgeViewHolder();
            convertView = inflater.inflate(R.layout.faq_more_adapter_hot_knowledge, null);
            holder.titleView = convertView.findViewById(R.id.text);
            holder.dividerView = convertView.findViewById(R.id.bottom_line);
            RtlLayoutHelper.getInstance().applyLayoutDirection(holder.titleView);
            convertView.setTag(holder);
        } else if (convertView.getTag() instanceof KnowledgeViewHolder) {
            holder = (KnowledgeViewHolder) convertView.getTag();
        } else {
            holder = new KnowledgeViewHolder();
            AppLogger.error(true, TAG, new Object[] {"getTag exception"});
        }
        // A negative position returns the row unchanged, without binding any data.
        if (position < 0) {
            AppLogger.error(true, TAG, new Object[] {"position is invalid"});

            return convertView;
        }
        // Hot knowledge takes precedence; the titleView check also keeps an empty holder from
        // being bound.
        if (hotKnowledgeList != null && hotKnowledgeList.size() > position && holder.titleView != null) {
            FaqHotKnowledgeResponse.ResponseData.HotKnowledge hotKnowledge = hotKnowledgeList.get(position);
            holder.titleView.setText(hotKnowledge.getKnowledgeTitle());
            RtlLayoutHelper.getInstance().applyLayoutDirection(holder.titleView);
            if (holder.dividerView != null) {
                // The divider shows between rows and hides under the last one, e.g. with 4 entries
                // positions 0 to 2 show it and position 3 does not; the other two branches follow
                // the same rule.
                if (hotKnowledgeList.size() - 1 != position) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            }
            setCardBackground(convertView, position, hotKnowledgeList.size());
        } else if (offeringKnowledgeList != null && offeringKnowledgeList.size() > position && holder.titleView != null) {
            FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge tmpKnowledge = offeringKnowledgeList
                    .get(position);
            holder.titleView.setText(tmpKnowledge.getKnowledgeTitle());
            RtlLayoutHelper.getInstance().applyLayoutDirection(holder.titleView);
            if (holder.dividerView != null) {
                if (offeringKnowledgeList.size() - 1 != position) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            }
            setCardBackground(convertView, position, offeringKnowledgeList.size());
        } else if (classifyList != null && classifyList.size() > position && holder.titleView != null) {
            FaqClassifyResponse.ResponseData.Classify classify = classifyList.get(position);
            if (classify != null && holder.titleView != null) {
                holder.titleView.setText(classify.getProductCategoryName());
                RtlLayoutHelper.getInstance().applyLayoutDirection(holder.titleView);
            }
            if (holder.dividerView != null) {
                if (classifyList.size() - 1 != position) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            }
            setCardBackground(convertView, position, classifyList.size());
        } else {
            AppLogger.error(true, TAG, new Object[] {"getView exception"});
        }
        return convertView;
    }

    /**
     * Holds the row's title and divider views so recycled rows skip the lookups.
     */
    public static class KnowledgeViewHolder {
        public HwTextView titleView;
        public View dividerView;
    }
}
