package cafebabe;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;

/**
 * Buttons of the account switch dialog, in display order: change account, switch region, exit.
 * Each closes the dialog first.
 */
public class AccountSwitchClickListener implements HwCustomButtonAlertDialog.ButtonActionListener {
    public final AuthorizingState owner;

    public AccountSwitchClickListener(AuthorizingState owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstButtonClick() {
        close();
        AccountLoginHelper.jumpToAccountCenter();
    }

    @Override
    public void onSecondButtonClick() {
        close();
        AddDeviceHelper.startCountrySelect(owner.activity);
    }

    @Override
    public void onThirdButtonClick() {
        close();
        EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
    }

    private void close() {
        owner.dismissDialog(owner.accountSwitchDialog);
        AccountChecker.isAccountSwitchDialogShowing = false;
    }
}
