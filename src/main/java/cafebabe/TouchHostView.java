package cafebabe;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The top ads carousel of a vmall home tab: its ads, pager and adapter, its padding (the pages
 * beside the current one show at the edges) and its automatic scrolling. Touches on the area
 * around the pager are given to the pager (targetView).
 */
public class TouchHostView {
    private final Activity activity;

    private final String tabName;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private long scrollInterval;

    private boolean autoScroll;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll || viewPager == null || adapter == null || adapter.getCount() < 2) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            handler.postDelayed(this, scrollInterval);
        }
    };

    public final List<AdsContent> adsList = new ArrayList<>(10);

    public String rootPath;

    public View rootView;

    public HwViewPager viewPager;

    public TopAdsAdapter adapter;

    /**
     * The view that receives the touches of the carousel's area.
     */
    public View targetView;

    public TouchHostView(Activity activity, String tabName, String rootPath) {
        this.activity = activity;
        this.tabName = tabName;
        this.rootPath = rootPath;
    }

    /**
     * Gives the pager the page margin at both sides and lets the neighbour pages show there; the
     * pager then takes the carousel's touches.
     */
    public void updatePadding() {
        if (viewPager == null) {
            return;
        }
        int margin = ViewMarginUtil.getDefaultMarginPx(activity);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(margin, 0, margin, 0);
        targetView = viewPager;
    }

    /**
     * Shows adsList in the pager, building the adapter when there is none.
     */
    public void refreshAds() {
        if (viewPager == null) {
            return;
        }
        AppLogger.info(true, "TouchHostView", "refreshAds ", tabName, " count ", adsList.size());
        if (adapter == null) {
            adapter = new TopAdsAdapter(activity, adsList, rootPath);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts (every interval milliseconds) or stops the automatic scrolling.
     */
    public void setAutoScroll(boolean isAutoScroll, long interval) {
        handler.removeCallbacks(scrollStep);
        autoScroll = isAutoScroll;
        scrollInterval = interval;
        if (isAutoScroll) {
            handler.postDelayed(scrollStep, interval);
        }
    }
}
