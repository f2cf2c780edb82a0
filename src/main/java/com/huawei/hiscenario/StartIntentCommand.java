/*
 * Holds an intent and, when executed, hands it to the mine view model's handleIntent.
 */
package com.huawei.hiscenario;

import android.content.Intent;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class StartIntentCommand extends Command {
    public final Intent mIntent;

    public StartIntentCommand(Intent intent) {
        this.mIntent = intent;
    }

    @Override
    public void execute(MineViewCallback viewCallback) {
        viewCallback.getMineViewModel().handleIntent(mIntent);
    }
}
