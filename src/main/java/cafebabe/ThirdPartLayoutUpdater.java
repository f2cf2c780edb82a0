/*
 * As a Runnable, switches the third-party manager screen between its list, no-network and loading
 * layouts, reading the activity's layout fields at run time. Tab index 1 shows the list layout and
 * builds the list view, 2 shows the no-network layout, and 3 shows the loading layout. Each layout
 * that exists is set to VISIBLE (0) or GONE (8), so any other index hides all three, and null
 * layouts are skipped.
 */
package cafebabe;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity;

public class ThirdPartLayoutUpdater implements Runnable {
    public final ThirdPartManagerActivity activity;
    public final int tabIndex;

    public ThirdPartLayoutUpdater(ThirdPartManagerActivity activity2, int tabIndex2) {
        this.activity = activity2;
        this.tabIndex = tabIndex2;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = 0;
        LinearLayout thirdPartyLayout = this.activity.thirdPartyLayout;
        if (thirdPartyLayout != null) {
            thirdPartyLayout.setVisibility(this.tabIndex == 1 ? 0 : 8);
        }
        LinearLayout noNetworkLayout = this.activity.noNetworkLayout;
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(this.tabIndex == 2 ? 0 : 8);
        }
        FrameLayout frameLayout = this.activity.loadingLayout;
        if (frameLayout != null) {
            if (this.tabIndex != 3) {
                i = 8;
            }
            frameLayout.setVisibility(i);
        }
        if (this.tabIndex == 1) {
            this.activity.setupListView();
        }
    }
}
