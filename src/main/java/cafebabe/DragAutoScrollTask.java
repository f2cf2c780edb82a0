package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.smarthome.homepage.homepagelist.category.DeviceTouchSortHelper;

/**
 * Auto-scroll while a device card is dragged: when the dragged card reaches the top or bottom edge
 * of the category list the list is scrolled that way; the task re-posts itself until the drag
 * ends.
 */
public class DragAutoScrollTask implements Runnable {
    private static final long CHECK_INTERVAL = 100L;

    public final DeviceTouchSortHelper helper;

    // Where the last scroll of this task ends; the helper keeps its scrolling flag until the drag
    // ends, so a finished scroll is told by the list having reached this position.
    private int targetY = -1;

    public DragAutoScrollTask(DeviceTouchSortHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (!helper.dragActive || helper.selectedHolder == null || helper.categoryList == null) {
            return;
        }
        View list = helper.categoryList;
        View card = helper.selectedHolder.itemView;
        if ((!helper.scrolling || list.getScrollY() == targetY) && card != null) {
            int[] listLocation = new int[2];
            list.getLocationOnScreen(listLocation);
            int[] cardLocation = new int[2];
            card.getLocationOnScreen(cardLocation);
            int scrollY = list.getScrollY();
            if (cardLocation[1] + card.getHeight() > listLocation[1] + list.getHeight()) {
                targetY = scrollY + card.getHeight();
                helper.animateScroll(scrollY, targetY);
            } else if (cardLocation[1] < listLocation[1] && scrollY > 0) {
                targetY = Math.max(0, scrollY - card.getHeight());
                helper.animateScroll(scrollY, targetY);
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(this, CHECK_INTERVAL);
    }
}
