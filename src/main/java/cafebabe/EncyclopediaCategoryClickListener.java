/*
 * Click listener bound to one row of a category dialog adapter. It keeps the adapter and the row
 * position from construction, and on click passes that position to
 * EncyclopediaMainActivity.dismissCategoryAndSwitch with the context held by the adapter's select
 * listener.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaCategoryDialogAdapter;
import com.huawei.smarthome.encyclopedia.view.EncyclopediaCategoryDialog;

/**
 * 当百科内容一级节点列表中某一项被点击时需要的监听
 *
 */
public class EncyclopediaCategoryClickListener implements View.OnClickListener {
    public final EncyclopediaCategoryDialogAdapter adapter;
    public final int position;

    public EncyclopediaCategoryClickListener(EncyclopediaCategoryDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EncyclopediaCategoryDialog.OnCategorySelectListener listener = this.adapter.listener;
        // The listener is read at click time, and a null listener makes the click do nothing. The
        // cast requires it to be a CategoryDialogController.CategorySelectHandler.
        if (listener != null) {
            int selectedPosition = position;
            EncyclopediaMainActivity.dismissCategoryAndSwitch(
                ((CategoryDialogController.CategorySelectHandler) listener).outer.context, selectedPosition);
        }
    }
}
