package app.navigation;

import android.content.ComponentName;

/**
 * A request to bind one resolved service component.
 */
public class ApiRequest {
    public final ComponentName component;

    public ApiRequest(ComponentName component) {
        this.component = component;
    }
}
