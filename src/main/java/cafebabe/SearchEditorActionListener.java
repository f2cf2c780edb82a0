/*
 * Handles only the keyboard's search action of the ability search box; any other action goes to
 * the box's own handling.
 */
package cafebabe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.huawei.smarthome.hag.view.HandSearchAbilityView;

/**
 * The search key of the ability search box: searches the typed text and closes the keyboard.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HandSearchAbilityView view;

    public SearchEditorActionListener(HandSearchAbilityView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning false lets the text view treat Done, Next and other actions as it normally
        // does.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Surrounding spaces are trimmed before the search, so a box of only spaces searches an
        // empty string.
        HandSearchAbilityView.searchFor(view, textView.getText().toString().trim());
        if (view.inputMethodManager != null) {
            view.inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }
        return true;
    }
}
