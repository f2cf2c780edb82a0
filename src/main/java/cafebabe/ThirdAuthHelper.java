package cafebabe;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.R;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * The authorization of a third-party account ran out: the account is bound again on the third
 * party's bind page.
 */
public class ThirdAuthHelper {
    private ThirdAuthHelper() {
    }

    /**
     * Opens the bind page of the third party.
     */
    public static void reauthorize(Activity activity, String thirdPartyId) {
        Intent intent = new Intent(activity, ThirdAccountBindActivity.class);
        intent.putExtra("thirdPartyId", thirdPartyId);
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }

    /**
     * Tells that the authorization is no longer valid; its button opens the bind page.
     */
    public static void showAuthExpiryDialog(Activity activity, String thirdPartyId) {
        if (!(activity instanceof FragmentActivity)) {
            reauthorize(activity, thirdPartyId);
            return;
        }
        PromptDialogParams params = new PromptDialogParams("",
                activity.getString(R.string.smarthome_third_part_platform_info_invalid));
        params.confirmListener = view -> reauthorize(activity, thirdPartyId);
        DialogHelper2.showDialog((FragmentActivity) activity, params);
    }
}
