/*
 * Builds a two-section list: an optional hot-issue section (a title row, then one row per entry of
 * T, which may be hot or offering knowledge), followed by an optional product-category section (a
 * title row, then one row per category). getItemViewType maps a flat position onto these rows as 4
 * for the hot title, 0 for a hot entry, 1 for the category title and 2 for a category. getView
 * inflates a row for that type and fills it by the same position arithmetic. The flags that the
 * two setters keep drive the mapping, and each card's background depends on where it sits in its
 * section.
 */
package com.huawei.smarthome.local.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.HotIssueMoreClickListener;
import cafebabe.ListViewUtils;
import cafebabe.Logger2;
import cafebabe.RtlLayoutHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Locale;

/**
 * Faq hot and category adapter.
 */
public class FaqHotAndCategoryAdapter<T> extends BaseAdapter {
    public static final String TAG = FaqHotAndCategoryAdapter.class.getSimpleName();

    public Context context;

    /**
     * getCount reads this list directly, while getItemViewType and getView rely on
     * hasHotKnowledge, so assigning the field without setHotKnowledgeList leaves the flag stale.
     * While the list is null, getItem returns null and every type is -1, even when categories are
     * set.
     */
    public List<T> hotKnowledgeList;

    public List<FaqClassifyResponse.ResponseData.Classify> secondCategories;

    public MoreClickListener moreClickListener;

    // 是否有热点问题
    public boolean hasHotKnowledge = false;

    // 是否有二级分类的数据
    public boolean hasSecondCategories = false;

    // 是否显示更多按钮
    public boolean showMore;

    /**
     * FaqHotAndCategoryAdapter
     *
     * @param context context
     */
    public FaqHotAndCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * set hot knowledge list
     *
     * @param contentList hot knowledge list
     */
    public void setHotKnowledgeList(List<T> contentList) {
        this.hotKnowledgeList = contentList;
        // Null and empty both clear the flag, which removes the hot title row as well as the
        // entries.
        hasHotKnowledge = hotKnowledgeList != null && !hotKnowledgeList.isEmpty();
    }

    /**
     * 设置二级分类数据
     *
     * @param secondClassifies secondClassifies
     */
    public void setSecondCategories(List<FaqClassifyResponse.ResponseData.Classify> secondClassifies) {
        this.secondCategories = secondClassifies;
        // Same rule for categories: an empty list also drops the category title row.
        hasSecondCategories = secondCategories != null && !secondCategories.isEmpty();
    }

    @Override
    public int getCount() {
        int hotKnowledgeNum = 0;
        int secondCategoriesNum = 0;

        int hotKnowledgeTitleNum = 0;
        int secondCategoriesTitleNum = 0;

        // Each non-empty section counts its entries plus one title row, and the four numbers go to
        // StringUtils2.sumFour. With 3 hot entries and 2 categories, the rows are: 0 hot title,
        // 1-3 hot entries, 4 category title, 5-6 categories.
        if (hotKnowledgeList != null && !hotKnowledgeList.isEmpty()) {
            hotKnowledgeNum = hotKnowledgeList.size();
            hotKnowledgeTitleNum = 1;
        }
        if (secondCategories != null && !secondCategories.isEmpty()) {
            secondCategoriesNum = secondCategories.size();
            secondCategoriesTitleNum = 1;
        }
        return StringUtils2.sumFour(hotKnowledgeTitleNum, hotKnowledgeNum, secondCategoriesTitleNum, secondCategoriesNum);
    }

    @Override
    public Object getItem(int position) {
        if (hotKnowledgeList == null || position < 0) {
            return null;
        }

        // Hot entries sit at positions 1..size, so the title at position 0 gives pos -1 and falls
        // through.
        if (hasHotKnowledge && position <= hotKnowledgeList.size()) {
            int pos = position - 1;
            if (pos >= 0) {
                return hotKnowledgeList.get(pos);
            }
        }

        if (hasSecondCategories && hasHotKnowledge && secondCategories != null) {
            // Categories start two rows after the last hot entry, one row for each title: with 3
            // hot entries, position 5 gives index 5-3-2=0.
            int pos = position - hotKnowledgeList.size() - 2;
            if (pos >= 0 && pos < secondCategories.size()) {
                return secondCategories.get(pos);
            }
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (hotKnowledgeList == null) {
            return -1;
        }

        // The order of checks matters. With hot entries, the hot title, the entries and the
        // category title are matched by exact position first. Without them, position 0 is the
        // category title and every later position is a category.
        if (hasHotKnowledge && position == 0) {
            return 4;
        }
        if (hasHotKnowledge && position <= hotKnowledgeList.size()) {
            return 0;
        }
        if (hasHotKnowledge && position == hotKnowledgeList.size() + 1) {
            return 1;
        }

        if (!hasHotKnowledge && hasSecondCategories && position == 0) {
            return 1;
        }
        if (hasHotKnowledge && hasSecondCategories && position > hotKnowledgeList.size() + 1) {
            return 2;
        }
        if (!hasHotKnowledge && hasSecondCategories && position > 0) {
            return 2;
        }
        // Reached for positions outside both sections, such as any position when both sections are
        // empty; the -1 then sends getView to its default branch.
        Logger2.warn(true, TAG, new Object[]{"getItemViewType exception"});
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Nothing can be inflated without a context, so the supplied view is returned as it is,
        // which may be null.
        if (context == null) {
            return convertView;
        }
        View conView = convertView;
        ItemHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Types 0, 1, 2 and 4 always inflate a new row and ignore convertView; only the fallback
        // branch reuses it.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                viewHolder = new ItemHolder();
                conView = inflater.inflate(R.layout.faq_adapter_hot_knowledge, null);
                // The card background depends on where the row sits among the hot entries; see
                // setKnowledgeTitleBackgroundByPosition.
                LinearLayout layout = conView.findViewById(R.id.knowledge_content_ll);
                setKnowledgeTitleBackgroundByPosition(layout, position);
                viewHolder.titleText = conView.findViewById(R.id.text);
                viewHolder.bottomLine = conView.findViewById(R.id.bottom_line);
                conView.setTag(viewHolder);
                break;
            case 1:
                conView = inflater.inflate(R.layout.faq_category_title, null);
                HwTextView textTitle = conView.findViewById(R.id.sub_header_title);
                // The title padding values are converted from dp with the adapter's context before
                // they are applied.
                ListViewUtils.setViewPadding(textTitle, WindowUtils.dpToPxWithContext(context, 12F), WindowUtils.dpToPxWithContext(context, 16F), 0, WindowUtils.dpToPxWithContext(context, 8F));
                LinearLayout titleLayout = conView.findViewById(R.id.title_ll);
                if (context != null) {
                    titleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.emui_color_subbg));
                    String title = context.getString(R.string.faq_category_title);
                    // Titles are upper-cased with the English locale unless LanguageUtil.isChineseLanguageInUse() is
                    // true; the fixed locale keeps case mapping the same on every device.
                    if (LanguageUtil.isChineseLanguageInUse()) {
                        textTitle.setText(title);
                    } else {
                        textTitle.setText(title.toUpperCase(Locale.ENGLISH));
                    }
                }
                break;
            case 2:
                viewHolder = new ItemHolder();
                conView = inflater.inflate(R.layout.faq_adapter_hot_knowledge, null);
                LinearLayout categoryLayout = conView.findViewById(R.id.knowledge_content_ll);
                setCategoryTitleBackgroundByPosition(categoryLayout, position);
                viewHolder.titleText = conView.findViewById(R.id.text);
                viewHolder.bottomLine = conView.findViewById(R.id.bottom_line);
                conView.setTag(viewHolder);
                break;
            case 4:
                conView = inflater.inflate(R.layout.activity_faq_hot_knowledge_title, null);
                HwTextView textView = conView.findViewById(R.id.title_left_text);
                String title = context.getString(R.string.faq_sdk_hot_issues);
                if (LanguageUtil.isChineseLanguageInUse()) {
                    textView.setText(title);
                } else {
                    textView.setText(title.toUpperCase(Locale.ENGLISH));
                }
                // The more control is shown and clickable only when showMore is true; its click
                // listener is attached in both cases.
                LinearLayout rightLayout = conView.findViewById(R.id.layout_right_more);
                if (showMore) {
                    rightLayout.setClickable(true);
                    rightLayout.setVisibility(View.VISIBLE);
                } else {
                    rightLayout.setClickable(false);
                    rightLayout.setVisibility(View.GONE);
                }
                TextView moreText = conView.findViewById(R.id.hwlistpattern_text_right);
                moreText.setText(context.getString(R.string.faq_sdk_more));
                rightLayout.setOnClickListener(new HotIssueMoreClickListener(this));
                break;
            case 3:
            default:
                // Fallback for type 3 and -1 rows: convertView is reused if present, otherwise a
                // title layout is inflated, and the row is hidden either way.
                if (conView == null) {
                    conView = inflater.inflate(R.layout.faq_category_title, null);
                }
                conView.setVisibility(View.GONE);
                break;
        }

        //热点问题标题
        if (hasHotKnowledge && getItemViewType(position) == 0 && hotKnowledgeList.size() >= position) {
            int pos = position - 1;
            if (viewHolder != null && viewHolder.titleText != null) {
                if (hotKnowledgeList.get(pos) instanceof FaqHotKnowledgeResponse.ResponseData.HotKnowledge) {
                    FaqHotKnowledgeResponse.ResponseData.HotKnowledge knowledge = (FaqHotKnowledgeResponse.ResponseData.HotKnowledge) hotKnowledgeList
                        .get(pos);

                    viewHolder.titleText.setText(knowledge.getKnowledgeTitle());
                } else if (hotKnowledgeList.get(pos) instanceof FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) {
                    FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge knowledge =
                        (FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) hotKnowledgeList.get(pos);

                    viewHolder.titleText.setText(knowledge.getKnowledgeTitle());
                } else {
                    Logger2.error(true, TAG, new Object[]{"hotKnowledge is error."});
                }
            }

            // The divider is made visible on every hot entry except the last (index size-1); the
            // last keeps the layout's own setting.
            if (viewHolder != null && viewHolder.bottomLine != null && hotKnowledgeList.size() - 1 != pos) {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            // 二级分类标题
        } else if (hasSecondCategories && getItemViewType(position) == 2) {
            FaqClassifyResponse.ResponseData.Classify category;
            boolean isLastItem;
            // With hot entries, the category index is position-size-2 and the row is last when
            // position equals the StringUtils2.sizeOffset result. Without them, the index is
            // position-1 and the last row is at the position equal to the category count, e.g. 3
            // categories fill positions 1-3.
            if (hasHotKnowledge && secondCategories.size() > position - hotKnowledgeList.size() - 2) {
                category = secondCategories.get(position - hotKnowledgeList.size() - 2);

                int num = StringUtils2.sizeOffset(secondCategories, hotKnowledgeList.size(), 1);
                isLastItem = num == position;
            } else if (secondCategories.size() > position - 1) {
                category = secondCategories.get(position - 1);
                isLastItem = secondCategories.size() == position;
            } else {
                // An index past the list returns the newly inflated row without text.
                Logger2.warn(true, TAG, new Object[]{"mSecondCategories out of bands"});
                return conView;
            }

            if (viewHolder != null && viewHolder.titleText != null && category != null) {
                viewHolder.titleText.setText(category.getProductCategoryName());
                RtlLayoutHelper.getInstance().applyLayoutDirection(viewHolder.titleText);
            }

            if (viewHolder != null && viewHolder.bottomLine != null) {
                if (!isLastItem) {
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (!hasHotKnowledge && !hasSecondCategories) {
                // 如果没有热点问题也没有二级目录，则无内容，需要隐藏整体的view
                conView.setVisibility(View.GONE);
            } else {
                // Any other mismatch between the type and the flags is only logged, and the row is
                // returned as the switch built it.
                Logger2.warn(true, TAG, new Object[]{"setItemView exception:", Integer.valueOf(position)});
            }
        }

        return conView;
    }

    /**
     * setKnowledgeTitleBackgroundByPosition
     *
     * @param layout item layout
     * @param position item position
     */
    private void setKnowledgeTitleBackgroundByPosition(LinearLayout layout, int position) {
        if (layout == null) {
            return;
        }
        // A single entry gets the one-card background. Otherwise position 1 is the header,
        // position size is the footer, and the rows between are content; with 3 entries: 1 header,
        // 2 content, 3 footer.
        if (hotKnowledgeList.size() == 1) {
            layout.setBackgroundResource(R.drawable.shape_card_one_data_bg);
        } else if (position == 1) {
            layout.setBackgroundResource(R.drawable.shape_card_header);
        } else if (position == hotKnowledgeList.size()) {
            layout.setBackgroundResource(R.drawable.shape_card_footer);
        } else {
            layout.setBackgroundResource(R.drawable.shape_card_content);
        }
    }

    /**
     * setCategoryTitleBackgroundByPosition
     *
     * @param position item position
     * @param layout item layout
     */
    private void setCategoryTitleBackgroundByPosition(LinearLayout layout, int position) {
        if (layout == null) {
            return;
        }
        if (secondCategories.size() == 1) {
            layout.setBackgroundResource(R.drawable.shape_card_one_data_bg);
        } else {
            boolean flag = false;
            // isLastOne holds at position hot size + 2, the first category row when hot entries
            // exist; it and isFirstOne both select the header background.
            boolean isLastOne = hasHotKnowledge && hasSecondCategories && position == hotKnowledgeList.size() + 2;

            // Without hot items, position 0 is the category title row, so the first category row
            // is at position 1.
            boolean isFirstOne = !hasHotKnowledge && hasSecondCategories && position == 1;

            if (isLastOne || isFirstOne) {
                flag = true;
            }

            if (flag) {
                layout.setBackgroundResource(R.drawable.shape_card_header);
            } else {
                // Footer cases: with hot entries, the position must equal the
                // StringUtils2.sizeOffset result, the same test getView uses for its last row;
                // without them, it is the position equal to the category count. Example with no
                // hot entries and 3 categories: 1 header, 2 content, 3 footer.
                boolean holderIsFirstOne = hasHotKnowledge && hasSecondCategories
                    && position == StringUtils2.sizeOffset(secondCategories, hotKnowledgeList.size(), 1);

                boolean hotIsFirstOne = !hasHotKnowledge && hasSecondCategories && position == secondCategories.size();

                if (holderIsFirstOne || hotIsFirstOne) {
                    flag = true;
                }

                if (flag) {
                    layout.setBackgroundResource(R.drawable.shape_card_footer);
                } else {
                    layout.setBackgroundResource(R.drawable.shape_card_content);
                }
            }
        }
    }

    /**
     * The interface more click listener.
     */
    public interface MoreClickListener {
        /**
         * 更多按钮被点击
         */
        void onMoreClick();
    }

    /**
     * The type Item holder.
     */
    public static class ItemHolder {
        public HwTextView titleText;
        public View bottomLine;
    }
}
