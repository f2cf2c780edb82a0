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
    public List<DiyTagPhoto> photos;
    public String title;
    public View view;
    public float iconHeight;
    public LinearLayout contentLayout;
    public GridLayout gridLayout;

    public static class LayoutMargins {
        public int bottom;
        public int margin;
        public int paddingOffset;
        public int space;
        public int top;
    }

    public TagPhotoLayout(@NonNull Context context, String str, List<DiyTagPhoto> list) {
        this.context = context;
        this.title = str;
        this.photos = list;
    }

    /**
     * Does nothing unless contentLayout exists with LinearLayout params; the grid margins are
     * applied only inside that check.
     */
    public final void applyMargins(LayoutMargins layoutMargins) {
        if (this.contentLayout != null && (this.contentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            this.contentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.emui_color_subbg));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
            layoutParams.setMarginStart(layoutMargins.margin);
            layoutParams.setMarginEnd(layoutMargins.margin);
            // Horizontal padding is 0 on a landscape pad and 12dp everywhere else.
            int dpToPx = DeviceLayoutUtils.isPadLandscape(this.context) ? 0 : DeviceLayoutUtils.dpToPx(12.0f);
            this.contentLayout.setPadding(dpToPx, this.contentLayout.getPaddingTop(), dpToPx, this.contentLayout.getPaddingBottom());
            if (this.gridLayout != null && (this.gridLayout.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.gridLayout.getLayoutParams();
                // Bottom margin is 8dp minus paddingOffset, so an offset larger than 8dp in pixels
                // makes it negative.
                layoutParams2.bottomMargin = ViewMarginUtil.dpToPx(this.context, 8.0f) - layoutMargins.paddingOffset;
                layoutParams2.setMarginStart(layoutMargins.margin);
                layoutParams2.setMarginEnd(layoutMargins.margin);
                this.gridLayout.setLayoutParams(layoutParams2);
            }
        }
    }

    /**
     * On a landscape pad the first three indices count as the first row; otherwise only index 0
     * does.
     */
    public final boolean isFirstRowItem(int i) {
        if (DeviceLayoutUtils.isPadLandscape(this.context) && i < 3) {
            return true;
        }
        // Gives the same result as the final return, since both accept only index 0.
        if (DeviceLayoutUtils.isPadFullWindow(this.context) && i == 0) {
            return true;
        }
        return i == 0;
    }
}
