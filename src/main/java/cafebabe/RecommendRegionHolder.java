/*
 * Holds the views, adapter and data of one recommended region. The constructor stores only
 * context, title and photos; hide and applyLayoutStyle act on the rootView and container fields,
 * which this code never assigns.
 */
package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.adapter.home.HorizonScrollCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.RecommendRegion;

import java.util.List;

/**
 * 推荐区域的ViewHolder。
 *
 */
public class RecommendRegionHolder {
    public final Context context;
    /**
     * 根view
     */
    public View rootView;
    /**
     * 区域容器视图
     */
    public LinearLayout container;
    /**
     * 推荐区域的 RecyclerView
     */
    public RecyclerView recyclerView;
    /**
     * RecyclerView 对应的适配器
     */
    public HorizonScrollCardRegionAdapter adapter;
    /**
     * 推荐区域数据
     */
    public RecommendRegion region;
    public String title;
    public List<DiyTagPhoto> photos;

    /**
     * RecommendRegionHolder
     *
     * @param context context
     * @param title   title
     * @param photos  photos
     */
    public RecommendRegionHolder(@NonNull Context context, String title, List<DiyTagPhoto> photos) {
        this.context = context;
        this.title = title;
        this.photos = photos;
    }

    /**
     * 隐藏当前区域
     */
    public void hide() {
        // Before rootView is assigned, this does nothing.
        if (this.rootView != null) {
            this.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * 调整布局样式
     */
    public final void applyLayoutStyle() {
        // container must already be assigned, since it is used here without a null check.
        this.container.setBackgroundColor(ContextCompat.getColor(context, R.color.emui_color_subbg));

        // Example: a default margin of 16 px gives 16 px side padding on a landscape pad and 32 px
        // elsewhere; top and bottom padding are always zero.
        int horizonMargin = ViewMarginUtil.getDefaultMarginPx(context);
        if (DeviceLayoutUtils.isPadLandscape(context)) {
            this.container.setPadding(horizonMargin, 0, horizonMargin, 0);
        } else {
            // 其他情况左右边距增大一倍
            this.container.setPadding(2 * horizonMargin, 0, 2 * horizonMargin, 0);
        }
    }
}
