package cafebabe;

import android.view.View;
import android.view.ViewGroup;

/**
 * 拖拽回调
 *
 */
public interface DragCallback {
    /**
     * 开始拖拽
     *
     * @param parent     parent
     * @param dragScrollX dragScrollX
     * @param rect       rect
     * @param dragId     dragId
     */
    void onDragStart(ViewGroup parent, float dragScrollX, float rect, int dragId);

    /**
     * 开始拖拽视图
     *
     * @param parent      parent
     * @param dragView    dragView
     * @param dragScrollX dragScrollX
     * @param rect        rect
     * @param dragId      dragId
     */
    void onViewDragStart(ViewGroup parent, View dragView, float dragScrollX, float rect, int dragId);

    /**
     * view drag
     *
     * @param parent     parent
     * @param dragView   dragView
     * @param animated   animated
     */
    void onViewDrag(ViewGroup parent, View dragView, int animated);

    /**
     * drag scroll
     *
     * @param parent     parent
     * @param dragScrollY dragScrollY
     */
    void onDragScroll(ViewGroup parent, int dragScrollY);

    /**
     * end drag
     *
     * @param parent     parent
     * @param dragScrollX dragScrollX
     * @param rect       rect
     * @param dragId     dragId
     */
    void onDragEnd(ViewGroup parent, float dragScrollX, float rect, int dragId);
}
