package cafebabe;

import android.view.View;

import com.huawei.smarthome.local.faq.adapter.FaqHotAndCategoryAdapter;

/**
 * The "more" link of the FAQ hot issues: tells the adapter's more-click listener, if one is set.
 */
public class HotIssueMoreClickListener implements View.OnClickListener {
    public final FaqHotAndCategoryAdapter<?> adapter;

    public HotIssueMoreClickListener(FaqHotAndCategoryAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.moreClickListener != null) {
            adapter.moreClickListener.onMoreClick();
        }
    }
}
