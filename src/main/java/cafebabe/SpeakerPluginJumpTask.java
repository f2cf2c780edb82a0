package cafebabe;

import android.os.Bundle;

/**
 * The main page's delayed answer to "speaker_plugin_action_mainhome": switches to tab 2 and
 * forwards the bundle as "speaker_plugin_main_jump", as MainFragmentEventHandler does when it has no
 * handler to delay it with.
 */
public class SpeakerPluginJumpTask implements Runnable {
    public final MainEventHandler presenter;
    public final Bundle bundle;

    public SpeakerPluginJumpTask(MainEventHandler presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        presenter.mMainActivityHelper.mainActivity.currentTab = 2;
        presenter.mMainActivityHelper.mainActivity.switchTab(presenter.mMainActivity.currentTab);
        EventBus.dispatch(new EventBus.Event2("speaker_plugin_main_jump", bundle));
    }
}
