/*
 * Returns the transport controls of an object that must be a MediaController.
 */
package cafebabe;

import android.media.session.MediaController;

public class MediaControllerHelper {
    public static Object getTransportControls2(Object controller) {
        return ((MediaController) controller).getTransportControls();
    }
}
