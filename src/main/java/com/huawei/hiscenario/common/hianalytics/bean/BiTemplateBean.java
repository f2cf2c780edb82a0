package com.huawei.hiscenario.common.hianalytics.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One step of the path to a scene template for analytics: the discovery tab, the theme or the
 * template, each with its id and name; the field names are the reported JSON keys.
 */
@Data
@NoArgsConstructor
public class BiTemplateBean {
    public String tab_id;

    public String tab_name;

    public String theme_id;

    public String theme_name;

    public String template_id;

    public String template_name;
}
