/*
 * Subclass of RecommendChildClickListener that only stores a MinePageController and adds no
 * behavior of its own.
 */
package com.huawei.hiscenario;

public class SceneListCallback extends RecommendChildClickListener {
    public final MinePageController minePageController;

    public SceneListCallback(MinePageController minePageController) {
        super();
        this.minePageController = minePageController;
    }
}
