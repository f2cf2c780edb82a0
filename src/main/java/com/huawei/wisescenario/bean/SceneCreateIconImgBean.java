/*
 * Holds two lists of SceneNameIconBean entries; Lombok generates accessors, equality, a builder,
 * and no-arg and all-args constructors.
 */
package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SceneCreateIconImgBean {
    public List<SceneNameIconBean> iconList;
    public List<SceneNameIconBean> defaultIconList;
}
