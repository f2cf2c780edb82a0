/*
 * Holds an ability set's release version and two lists of ECA items, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.huawei.hiscenario.network.bean.login;

import lombok.Data;

import java.util.List;

/**
 * AbilitySetInfo
 *
 */
@Data
public class AbilitySetInfo {
    /**
     * Each of the two string constants has its own name as its value.
     */
    public static final String ABILITY_SET_INFO_VERSION = "ABILITY_SET_INFO_VERSION";

    public static final String ABILITY_SET_INFO = "ABILITY_SET_INFO";
    /**
     * 能力集版本号
     */
    public int abilityReleaseVersion;

    public List<ECAItem> hwNoMatchAbilities;

    public List<ECAItem> onlyHwMatchAbilities;

}
