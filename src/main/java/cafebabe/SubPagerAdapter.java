package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.List;

/**
 * Pages of the group dialog: one recycler view of cards per page.
 */
public class SubPagerAdapter extends ViewListPagerAdapter {
    public SubPagerAdapter(List<View> pages) {
        super(pages);
    }

    /**
     * The recycler view of page, or null past the last page.
     */
    public SafeLayoutRecyclerView getPageRecyclerView(int page) {
        if (page < 0 || page >= views.size()) {
            return null;
        }
        View view = views.get(page);
        return view instanceof SafeLayoutRecyclerView ? (SafeLayoutRecyclerView) view : null;
    }
}
