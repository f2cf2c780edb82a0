/*
 * Passes the index picked in the choice dialog to the custom settings page; the page acts on the
 * index alone and ignores the branch name.
 */
package cafebabe;

import com.huawei.smarthome.about.CustomSettingsActivity;

/**
 * The chosen version branch of the custom settings page.
 */
public class BranchSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CustomSettingsActivity activity;

    public BranchSelectListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        activity.handleSelectBranchIndex(index);
    }
}
