package cafebabe;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a click on a home of the switcher popup to the popup's home click listener, when set.
 */
public class HomeSwitcherItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeSwitcherPopup popup;

    public HomeSwitcherItemClickListener(HomeSwitcherPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HomeSwitcherPopup.HomeItemClickListener listener = popup.itemClickListener;
        if (listener != null) {
            listener.onItemClick(adapterView, view, position, id);
        }
    }
}
