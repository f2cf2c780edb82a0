/*
 * Immutable pair of envelope and body strings, where the body can be parsed as a JSON object.
 */
package cafebabe;

import android.text.TextUtils;

import org.json.JSONObject;

public final class MessageLetter {
    public final String body;
    public final String envelop;

    public MessageLetter(String envelop, String body) {
        this.envelop = envelop;
        this.body = body;
    }

    /**
     * Returns null both for an empty body and for text that is not valid JSON; only the second
     * case logs the exception.
     */
    public JSONObject parseBody() {
        if (TextUtils.isEmpty(this.body)) {
            return null;
        }
        try {
            return new JSONObject(this.body);
        } catch (Exception e) {
            Logger2.logThrowable(e);
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", this.envelop, this.body);
    }
}
