/*
 * Supplies the rounded outline for the security skill page's video preview, computed each time the
 * view asks for its outline.
 */
package cafebabe;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;

/**
 * Rounds the security skill page's video preview with the card corner radius (16 dp).
 */
public class SecurityPreviewOutlineProvider extends ViewOutlineProvider {
    private static final float CORNER_RADIUS_DP = 16.0f;

    public final SecuritySkillActivity activity;

    public SecurityPreviewOutlineProvider(SecuritySkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // A null view or outline leaves the outline untouched.
        if (view == null || outline == null) {
            return;
        }
        // The dp radius is converted with the activity as context on every call, so 16 dp at
        // density 3 gives 48 px.
        float radius = DeviceLayoutUtils.dpToPxWithContext(activity, CORNER_RADIUS_DP);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
