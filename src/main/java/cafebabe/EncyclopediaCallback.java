/*
 * Holds the encyclopedia main activity for the presenter's callbacks; it declares no callback
 * methods of its own.
 */
package cafebabe;

import com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity;

public class EncyclopediaCallback implements EncyclopediaPresenter.PresenterCallback {
    public final EncyclopediaMainActivity activity;

    public EncyclopediaCallback(EncyclopediaMainActivity encyclopediaMainActivity) {
        this.activity = encyclopediaMainActivity;
    }
}
