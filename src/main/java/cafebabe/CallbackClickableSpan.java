package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text that hands its tap to the click listener it was built with.
 */
public class CallbackClickableSpan extends ClickableSpan {
    private final View.OnClickListener callback;

    public CallbackClickableSpan(View.OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onClick(view);
        }
    }
}
