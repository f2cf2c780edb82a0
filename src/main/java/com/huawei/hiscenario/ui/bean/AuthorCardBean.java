/*
 * Carries one author's card data: a cursor, scenario and essay counts, and card details, with
 * Lombok-generated accessors, builder and constructors.
 */
package com.huawei.hiscenario.ui.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * Card information of an author
 *
 */

@Data
@Builder
@AllArgsConstructor
public class AuthorCardBean {
    public int cursor;
    public int scenarioCount;
    public int essayCount;
    public List<CardDetailBean> cardInfoList;
    public AuthorCardBean(){}
}
