/*
 * When run, smoothly scrolls the wrapped list over 200 ms so item 0 sits at the top edge.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.ScrollTopEnableListView;

public class ScrollToTopRunnable implements Runnable {
    public final ScrollTopEnableListView listView;

    public ScrollToTopRunnable(ScrollTopEnableListView listView2) {
        this.listView = listView2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listView.smoothScrollToPositionFromTop(0, 0, 200);
    }
}
