package cafebabe;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.hicar.HiCarCardEntity;

/**
 * Builds the HiCar card of a scenario shortcut for a rule category.
 */
public interface HiCarCardCreator {
    HiCarCardEntity createCard(ScenarioShortcut shortCut, int ruleCategory);
}
