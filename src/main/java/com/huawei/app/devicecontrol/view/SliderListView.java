/*
 * Turns mostly-horizontal drags on a row into a swipe of that row's SliderView. On down it records
 * the point and touched position, and closes an open row when a different row is touched. A move
 * with small vertical and larger horizontal travel is sent on to the row when leftward and returns
 * false so the list does not handle it. On up after a swipe it settles the row open or closed by
 * its scroll offset, and the next plain up closes the row and is consumed instead of reaching the
 * list. It shares openedView with SliderView and uses that view's holderWidth and smoothScrollTo.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView side-slipping view group
 *
 */
public class SliderListView extends ListView {
    public static final String tag = SliderListView.class.getSimpleName();

    /**
     * -1 matches the value pointToPosition returns when no row is under the point, and then moves
     * are ignored.
     */
    public int touchedPosition = -1; // touched item
    public float downY; // touch down x and y
    public float downX;
    public SliderView openedView; // opened menu item
    public boolean isScrolling = false;
    public boolean isOpenPending = false;

    public SliderListView(Context context) {
        this(context, null);
    }

    public SliderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return true;
        }
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isScrolling = false;
                downX = x;
                downY = y;

                int position = pointToPosition((int) x, (int) y);
                // Only a change of row closes the open one, so touching the same row again leaves
                // it open.
                if (touchedPosition != position) {
                    touchedPosition = position;
                    // another Item touched while opened menu exists
                    if (openedView != null && openedView.getScrollX() != 0) {
                        openedView.smoothScrollTo(0);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedPosition == -1) {
                    return true;
                }
                // Raw pixel limits: vertical travel under 30 px and horizontal travel over 20 px
                // count as a swipe.
                if (Math.abs(downY - y) < 30 && Math.abs(downX - x) > 20) {
                    int firstVisibleIndex = getFirstVisiblePosition();
                    // Children hold only visible rows, so the adapter position is turned into a
                    // child index by subtracting the first visible position.
                    View currentView = getChildAt(touchedPosition - firstVisibleIndex);
                    // When the child is not a SliderView, openedView keeps whatever row it held
                    // before.
                    if (currentView instanceof SliderView) {
                        openedView = (SliderView) currentView;
                    }
                    // Only leftward moves are passed to the row; a rightward move is still kept
                    // from the list by the return below.
                    if (x < downX) {
                        if (openedView != null) {
                            openedView.onTouchEvent(ev);
                            isScrolling = true;
                        } else {
                            isScrolling = false;
                        }
                    }
                    // 此处return false, 不让listview滑动。
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScrolling) {
                    isScrolling = false;
                    // 手指松开,可以获取当前view的ScrollX,0表示没有滑动,holderWidth表示滑动最大一页
                    if (openedView != null) {
                        // Direction comes from the whole travel since the down event, not from the
                        // last move.
                        boolean isTowardLeft = (downX - x) > 0;
                        int currentScrollX = openedView.getScrollX();
                        // With holderWidth 360 and a 20 px margin: 10 closes, 345 opens, and 200
                        // opens if the swipe went left or closes if it went right.
                        if (currentScrollX != 0) { // 当前滑出,需要判定是左滑还是右滑
                            if (currentScrollX < 20) {
                                openedView.smoothScrollTo(0);
                            } else if (currentScrollX < openedView.holderWidth - 20) {
                                if (isTowardLeft) {
                                    openedView.smoothScrollTo(openedView.holderWidth);
                                } else {
                                    openedView.smoothScrollTo(0);
                                }
                            } else {
                                openedView.smoothScrollTo(openedView.holderWidth);
                            }
                        }
                        // Returning without calling super keeps the list from handling this up,
                        // and the flag makes the next plain up close the row.
                        isOpenPending = true;
                        return true;
                    }
                } else {
                    // A tap after a swipe closes the row and is consumed here, so the list does
                    // not handle that up as a click.
                    if (isOpenPending) {
                        if (openedView != null) {
                            if (openedView.getScrollX() != 0) {
                                openedView.smoothScrollTo(0);
                            }
                            isOpenPending = false;
                            return true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
