/*
 * Keeps a QuickMenuView reference while passing null to the SpriteLoadTask parent, and adds no
 * behavior of its own.
 */
package cafebabe;

import com.huawei.smarthome.view.QuickMenuView;

/**
 *
 *  QuickMenuClickListener extends QuickMenuView.SpriteLoadTask
 *
 */
public class QuickMenuClickListener extends QuickMenuView.SpriteLoadTask {
    public final QuickMenuView menuView;

    public QuickMenuClickListener(QuickMenuView menuView) {
        super(null);
        this.menuView = menuView;
    }
}
