/*
 * Carries a list of scenario id strings with Lombok getters and setters.
 */
package com.huawei.hiscenario.ui.bean;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class ScenarioIdListBean {
    public List<String> scenarioIdList;
}
