package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectGreetActivity;
import com.huawei.perrier.ota.ui.utils.OtaLanguageListAdapter;

/**
 * A tap on a row of the greeting language list checks that row; the position indexes the
 * activity's languageContents.
 */
public class LanguageItemClickListener implements OtaLanguageListAdapter.OnItemClickListener2 {
    public final IntellectGreetActivity activity;

    public LanguageItemClickListener(IntellectGreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= activity.languageContents.size()) {
            return;
        }
        activity.selectedPosition = position;
        activity.languageAdapter.selectedPosition = position;
        activity.languageAdapter.notifyDataSetChanged();
    }
}
