/*
 * Holds the views and data of a tag photo section and sets their sizes. applyLayoutParams applies
 * LayoutConfig margins and padding to the header background and the grid. isBigCard tells which
 * card positions use the tall style. headerBackground and gridLayout are not assigned here, so
 * they must be set before applyLayoutParams has any effect.
 */
package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;

import java.util.List;

public class TagPhotoLayout {
    public final Context context;
    public List<DiyTagPhoto> diyTagPhotos;
    public String rootPath;
    public View rootView;
    public float aspectRatio;
    public LinearLayout headerBackground;
    public GridLayout gridLayout;

    /**
     * Sizes of the section: side padding, gaps between cards, the card layout and the column
     * count.
     */
    public static class LayoutConfig {
        public int sidePadding;
        public int horizontalSpacing;
        public int verticalSpacing;
        public int itemLayoutRes;
        public int columnCount;
        /**
         * Subtracted from the grid's 8 dp bottom margin.
         */
        public int paddingOffset;
    }

    public TagPhotoLayout(@NonNull Context context, String rootPath, List<DiyTagPhoto> list) {
        this.context = context;
        this.rootPath = rootPath;
        this.diyTagPhotos = list;
    }

    /**
     * Does nothing unless headerBackground exists with LinearLayout params; the grid margins are
     * applied only inside that check.
     */
    public final void applyLayoutParams(LayoutConfig layoutMargins) {
        if (this.headerBackground != null && (this.headerBackground.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            this.headerBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.emui_color_subbg));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.headerBackground.getLayoutParams();
            layoutParams.setMarginStart(layoutMargins.sidePadding);
            layoutParams.setMarginEnd(layoutMargins.sidePadding);
            // Inner side padding is 0 on a landscape pad and 12 dp elsewhere; top and bottom
            // padding are kept.
            int dpToPx = DeviceLayoutUtils.isPadLandscape(this.context) ? 0 : DeviceLayoutUtils.dpToPx(12.0f);
            this.headerBackground.setPadding(dpToPx, this.headerBackground.getPaddingTop(), dpToPx, this.headerBackground.getPaddingBottom());
            if (this.gridLayout != null && (this.gridLayout.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.gridLayout.getLayoutParams();
                // For example, at density 3 8 dp is 24 px, and a paddingOffset of 6 leaves an 18
                // px bottom margin.
                layoutParams2.bottomMargin = ViewMarginUtil.dpToPx(this.context, 8.0f) - layoutMargins.paddingOffset;
                layoutParams2.setMarginStart(layoutMargins.sidePadding);
                layoutParams2.setMarginEnd(layoutMargins.sidePadding);
                this.gridLayout.setLayoutParams(layoutParams2);
            }
        }
    }

    /**
     * On a landscape pad the first three cards are tall (the first row); otherwise only card 0
     * is.
     */
    public final boolean isBigCard(int i) {
        // For example, index 3 on a landscape pad fails both checks and then i == 0, so it is a
        // small card.
        if (DeviceLayoutUtils.isPadLandscape(this.context) && i < 3) {
            return true;
        }
        if (DeviceLayoutUtils.isPadFullWindow(this.context) && i == 0) {
            return true;
        }
        return i == 0;
    }
}
