/*
 * On click, looks up the menu link in the adapter's static link-to-category map and opens that
 * category with the menu name; a missing map or an empty or absent id does nothing.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.home.RollingMenuAdapter;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuBean;

import java.util.HashMap;

/**
 * 滚动菜单点击监听
 */
public class RollingMenuClickListener implements View.OnClickListener {
    public final RollingMenuAdapter adapter;
    public final RollingMenuBean bean;
    public final String link;

    public RollingMenuClickListener(RollingMenuAdapter adapter, String link, RollingMenuBean bean) {
        this.adapter = adapter;
        this.link = link;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The static map is read at click time, so the entries present then are used, not those at
        // construction.
        HashMap<String, String> linkMap = RollingMenuAdapter.linkToCategoryId;
        if (linkMap == null) {
            return;
        }
        String cateGoryId = linkMap.get(this.link);
        if (TextUtils.isEmpty(cateGoryId)) {
            return;
        }
        CategoryNavigator.openCategory(this.adapter.context, cateGoryId, this.bean.getMenuName(), 1);
    }
}
