/*
 * Holds one scene card's identifiers, texts and picture address as a Lombok bean with a builder.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SceneCard {
    public String scenarioCardId;
    public int cardVersion;
    public String manualVaId;
    public String title;
    public String description;
    public String pictureUrl;
    /**
     * Boxed, so an unset type stays null, while cardVersion defaults to zero.
     */
    public Integer type;
}
