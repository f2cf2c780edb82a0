package cafebabe;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.smarthome.homecommon.ui.view.DialogListItemView;

/**
 * Posted after a dialog list item's name is set: once the name view has its measured width, a
 * name that does not fit is shortened with an ellipsis at its end.
 */
public class ItemNameRunnable implements Runnable {
    public final DialogListItemView itemView;

    public final TextView nameView;

    public final String itemName;

    public ItemNameRunnable(DialogListItemView itemView, TextView nameView, String itemName) {
        this.itemView = itemView;
        this.nameView = nameView;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        int width = nameView.getWidth() - nameView.getPaddingLeft() - nameView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        nameView.setText(TextUtils.ellipsize(itemName, nameView.getPaint(), width, TextUtils.TruncateAt.END));
    }
}
