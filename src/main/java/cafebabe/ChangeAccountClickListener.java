package cafebabe;

import android.content.DialogInterface;

/**
 * "Change account" button of the region dialog: closes it and opens the account center, as the
 * account switch dialog does.
 */
public class ChangeAccountClickListener implements DialogInterface.OnClickListener {
    public final AuthorizingState owner;

    public ChangeAccountClickListener(AuthorizingState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismissGrsDisagreeDialog();
        AccountLoginHelper.jumpToAccountCenter();
    }
}
