package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link in the custom dialog's offline prompt: tells its callback which product's link was
 * tapped.
 */
public class PromptLinkSpan extends ClickableSpan {
    public final PromptLinkCallback callback;
    public final String productId;

    /**
     * Told that the prompt link of a product was tapped.
     */
    public interface PromptLinkCallback {
        void onPromptLinkClick(String productId);
    }

    public PromptLinkSpan(PromptLinkCallback callback, String productId) {
        this.callback = callback;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onPromptLinkClick(productId);
        }
    }
}
