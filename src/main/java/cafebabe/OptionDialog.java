package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 选择方式列表
 *
 */
public class OptionDialog extends BaseDialog {
    public static final String TAG = OptionDialog.class.getSimpleName();

    public TextView titleView;
    public TextView contentView;
    public ArrayList<OptionItem> optionList;
    public AdapterView.OnItemClickListener itemClickListener;
    public OptionListAdapter adapter;

    public OptionDialog(Context context, boolean canCancel) {
        super(context, canCancel);
        // Builds the views now: callers set the title and texts before show().
        create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_container_list;
    }

    @Override
    public void initView(View parentView) {
        // With a null view the title, content, option list and adapter all stay unset.
        if (parentView == null) {
            return;
        }

        titleView = parentView.findViewById(R.id.tv_title_dialog_container_list);
        contentView = parentView.findViewById(R.id.tv_title_description_dialog_container_list);
        ListView listView = parentView.findViewById(R.id.lv_dialog_container_list);

        // 设置item点击事件
        listView.setOnItemClickListener(new DialogItemClickListener(this));

        // 初始化条目资源
        optionList = new ArrayList<>(4);
        adapter = new OptionListAdapter(optionList);
        listView.setAdapter(adapter);
    }

    /**
     * After this, optionList stays null until initView runs again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        itemClickListener = null;
        if (optionList != null) {
            optionList.clear();
        }
        optionList = null;
    }

    /**
     * The dialog is held weakly so that the list's listener does not keep it reachable. Clicks
     * after it has been collected do nothing.
     */
    public static class DialogItemClickListener implements AdapterView.OnItemClickListener {
        public WeakReference<OptionDialog> dialogReference;

        private DialogItemClickListener(OptionDialog dialog) {
            dialogReference = new WeakReference<OptionDialog>(dialog);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OptionDialog dialog = dialogReference.get();
            if (dialog == null) {
                return;
            }

            if (dialog.itemClickListener != null) {
                dialog.itemClickListener.onItemClick(parent, view, position, id);
            }

            // The caller's listener runs before dismiss, so it still sees the option list. Every click
            // closes the dialog.
            dialog.dismiss();
        }
    }
}
