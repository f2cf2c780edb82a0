/*
 * Tells a GridLayoutManager how many spans each club list item takes, reading the item from the
 * activity's pictures list by adapter position. Type 0 items take 12 spans; other items take 3, 4
 * or 6 spans depending on the screen width in dp, so more of them fit in a row on wider screens.
 */
package cafebabe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.smarthome.mine.club.ClubActivity;

import java.util.List;

/**
 * 会员中心SpanSizeLookup。
 *
 */
public class ClubSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClubActivity activity;

    /**
     * 构造函数
     * @param activity 当前activity
     */
    public ClubSpanSizeLookup(ClubActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取Span大小
     * @param position position
     * @return Span大小
     */
    @Override
    public int getSpanSize(int position) {
        List<ClubItem> items = this.activity.pictures;
        if (items == null || position < 0 || position >= items.size()) {
            AppLogger.error(true, ClubActivity.TAG, "Error: position ", Integer.valueOf(position));
            // A missing list or an out-of-range position is logged and gets 0 spans instead of
            // throwing.
            return 0;
        }

        ClubItem item = this.activity.pictures.get(position);
        if (item == null) {
            AppLogger.error(true, ClubActivity.TAG, "Error: item is null.");
            return 0;
        }

        // 类型为0的条目占满整行，其余条目按屏幕宽度分列
        if (item.type == 0) {
            return 12;
        }
        int screenWidth = WindowUtils.getScreenWidthDp(this.activity.context);
        // Example: at 700 dp the width is below 840 but at least 600, so the item takes 4 spans;
        // at 500 dp it takes 6 spans, and at 900 dp it takes 3.
        return screenWidth >= 840 ? 3 : (screenWidth >= 600 ? 4 : 6);
    }
}
