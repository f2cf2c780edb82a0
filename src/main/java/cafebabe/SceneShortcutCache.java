package cafebabe;

import com.huawei.hiscenario.ScenarioShortcut;

import java.util.ArrayList;

/**
 * The manual-scene shortcuts last handed to the home page, kept across page rebuilds so a new
 * shortcut row starts with them (empty until the first list arrives).
 */
public enum SceneShortcutCache {
    INSTANCE;

    public ArrayList<ScenarioShortcut> shortcuts = new ArrayList<>();
}
