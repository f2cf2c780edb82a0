package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A dialog that lists choices (languages, rooms) under its title, with one button. A tap on a row
 * and on the button go to the listener.
 */
public class LanguageSelectDialog extends Dialog {
    public final ListView listView;

    public OnItemClickListener2 itemClickListener;

    /**
     * Told of a tap on a row, and of a tap on the dialog's button.
     */
    public interface OnItemClickListener2 extends AdapterView.OnItemClickListener {
        void onCancelButtonClick(View view);
    }

    public LanguageSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        Button button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onCancelButtonClick(view);
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }
}
