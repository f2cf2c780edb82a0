package cafebabe;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.huawei.smarthome.mine.thirdparty.ui.NoActionWebView;

/**
 * The text action mode of a web view that offers no text operations: no menu is built, so the
 * mode is not started.
 */
public class NoActionModeCallback implements ActionMode.Callback {
    /**
     * The web view argument is accepted but not kept.
     */
    public NoActionModeCallback(NoActionWebView webView) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.clear();
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.clear();
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Nothing was shown, so there is nothing to take down.
    }
}
