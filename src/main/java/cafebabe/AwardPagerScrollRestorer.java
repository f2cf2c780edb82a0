package cafebabe;

import android.view.View;
import android.view.ViewTreeObserver;

import com.huawei.smarthome.operation.R;

/**
 * Once the score page's award pager is laid out again, scrolls the page back to the offset it had
 * before the pages were rebuilt, then unregisters itself.
 */
public class AwardPagerScrollRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ScoreMainViewHolder owner;

    private final int scrollY;

    public AwardPagerScrollRestorer(ScoreMainViewHolder owner, int scrollY) {
        this.owner = owner;
        this.scrollY = scrollY;
    }

    @Override
    public void onGlobalLayout() {
        owner.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View scrollView = owner.activity.findViewById(R.id.mine_sv_slide);
        if (scrollView != null) {
            scrollView.scrollTo(0, scrollY);
        }
        owner.scrollY = 0;
    }
}
