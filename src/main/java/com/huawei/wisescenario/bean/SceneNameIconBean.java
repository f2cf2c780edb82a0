/*
 * Plain scene icon record of string fields and one boolean flag; Lombok generates accessors,
 * builder and constructors.
 */
package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SceneNameIconBean {
    public String url;
    public String description;

    public String color;

    /**
     * Lombok names the accessors for this boolean isCheck() and setCheck(), not setIsCheck().
     */
    public boolean isCheck;
    public String foregroundImg;

    public String logoDark;
    public String dynamicFacetedIcon;
    public String dynamicFacetedIconDark;
    public String gifIcon;
    public String gifDarkIcon;
}
