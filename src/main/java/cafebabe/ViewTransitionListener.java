package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Told of the steps of a card drag in the classify view: pick-up, moves, release and the end of
 * the recover animation. Region is 1 for the main list and 2 for the opened group.
 */
public interface ViewTransitionListener {
    void onPickUpEnd(ClassifyView classifyView, View selectedView, int region);

    void onDragMove(ClassifyView classifyView, View selectedView, float x, float y, int region);

    void onDragging(ClassifyView classifyView, float x, float y, int region);

    void onDragRelease(ClassifyView classifyView, float x, float y, int region);

    void onRecoverEnd(ClassifyView classifyView, int region);
}
