package cafebabe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The route handler of the scenario part's "duola_jump" links: it opens the page the link's query
 * (as a bundle) names, from the given page.
 */
public interface DuolaRouteHandler extends RouteHandler {
    void route(Activity activity, Bundle bundle);
}
