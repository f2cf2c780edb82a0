/*
 * Turns a scenario shortcut into a HiCar card entity of card type 7, with the given rule category,
 * the shortcut's scenario id as rule id and its title as main text.
 */
package cafebabe;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.hicar.HiCarCardEntity;

/**
 * 工厂模式：构建HiCarCard的具体实现
 *
 */
public class HiCarCardFactory implements HiCarCardCreator {

    @Override
    public final HiCarCardEntity createCard(ScenarioShortcut shortCut, int ruleCategory) {
        HiCarCardEntity newRule = new HiCarCardEntity();
        newRule.setCardType(7);
        newRule.setRuleCategory(ruleCategory);
        newRule.setRuleId(shortCut.getScenarioId());
        newRule.setMainText(shortCut.getTitle());

        return newRule;
    }
}
