/*
 * Lombok data holder for a discovery template card: its template card id, title, description and
 * picture URL, all kept as strings.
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
public class DiscoveryCard {

    /**
     * 模板卡片ID
     */
    public String templateCardId;
    /**
     * 卡片标题
     */
    public String title;
    /**
     * 卡片简介
     */
    public String description;
    /**
     * 卡片图片
     */
    public String pictureUrl;
}
