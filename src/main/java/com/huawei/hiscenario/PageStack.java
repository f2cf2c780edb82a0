/*
 * Holds a mutable LinkedList of SystemMainPage entries, created empty.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.bean.SystemMainPage;

import java.util.LinkedList;

public class PageStack {
    public LinkedList<SystemMainPage> stack;

    public PageStack() {
        this.stack = new LinkedList<>();
    }
}
