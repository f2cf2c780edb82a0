package cafebabe;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * The message a web page posts to the React Native side, carried with the id of its web view.
 */
public class WebViewEvent extends Event<WebViewEvent> {
    public static final String EVENT_NAME = "topMessage";

    public final WritableMap data;

    public WebViewEvent(int viewId, WritableMap data) {
        super(viewId);
        this.data = data;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    protected WritableMap getEventData() {
        return data;
    }
}
