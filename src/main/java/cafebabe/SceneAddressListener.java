/*
 * Implements the tab-selected listener of SceneAddressSelector and holds the host given at
 * construction.
 */
package cafebabe;

import com.huawei.smarthome.homeservice.view.scene.SceneAddressSelector;

public class SceneAddressListener implements SceneAddressSelector.TabSelectedListener {
    public final SceneAddressHost host;

    public SceneAddressListener(SceneAddressHost host) {
        this.host = host;
    }
}
