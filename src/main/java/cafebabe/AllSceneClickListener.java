package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

/**
 * The "all scenes" button under the expanded scene shortcut row of the home page: opens the scene
 * tab on the user's own scenes ("my scenes"), as the deep link to "myScenes" does.
 */
public class AllSceneClickListener implements View.OnClickListener {
    public final ScenarioShortcutView view;

    public AllSceneClickListener(ScenarioShortcutView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The main page switches to the scene tab and opens its "mine" page on this event.
        SharedHelpers.postNewEvent("jump_to_scenario_mine_fragment");
    }
}
