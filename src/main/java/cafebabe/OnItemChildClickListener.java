package cafebabe;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Description：列表item子控件点击事件接口
 */
public interface OnItemChildClickListener {
    /**
     * 点击事件回调
     *
     * @param adapter  Adapter
     * @param view     View
     * @param position 点击位置
     */
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
