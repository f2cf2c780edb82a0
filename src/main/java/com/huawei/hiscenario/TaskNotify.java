/*
 * Callback contract for a scene added with a code, and for a scene being created.
 */
package com.huawei.hiscenario;

public interface TaskNotify
{
    void onSceneAdded(String code);

    void onSceneCreated();
}
