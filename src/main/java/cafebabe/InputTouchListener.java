package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;

/**
 * A touch on the search field of the device search view expands the search (once); the touch is
 * not consumed, so the field still takes focus and opens the keyboard.
 */
public class InputTouchListener implements View.OnTouchListener {
    public final HandSearchDeviceView searchView;

    public InputTouchListener(HandSearchDeviceView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            HandSearchDeviceView.expandSearch(searchView);
        }
        return false;
    }
}
