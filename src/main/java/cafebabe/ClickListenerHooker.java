/*
 * Walks a view tree and wraps click handlers so each click still reaches the original listener,
 * and plain view clicks then also call FeedbackPlayer.playFeedback. For list views the item click
 * listener is swapped through the public setter. For other clickable views, the listener holder
 * inside View is reached by reflection and its stored click listener is replaced with a wrapper.
 * The wrapper type checks leave already wrapped listeners alone, so the same tree can be walked
 * again.
 */
package cafebabe;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClickListenerHooker {

    /**
     * Recurses depth first; a view that is not clickable gets no wrapper, but its children are
     * still visited.
     */
    public static void attachClickLogger(View view) {
        boolean isClickable = view.isClickable();
        if (isClickable) {
            if (view instanceof AbsListView) {
                AbsListView listView = (AbsListView) view;
                OnItemClickListener listener = listView.getOnItemClickListener();
                // A list with no item listener gets nothing, since there would be no original call
                // to pass on.
                if (listener != null && !(listener instanceof ItemClickWrapper)) {
                    listView.setOnItemClickListener(new ItemClickWrapper(listener));
                }
            } else {
                // Reflection failures caught below are only logged, and the walk still continues
                // into this view's children.
                try {
                    Class<?> viewClz = Class.forName("android.view.View");
                    // getListenerInfo is looked up on View itself with getDeclaredMethod, which
                    // also finds non-public methods, and is opened with setAccessible before the
                    // call.
                    Method getListenerInfo = viewClz.getDeclaredMethod("getListenerInfo");
                    if (!getListenerInfo.isAccessible()) {
                        getListenerInfo.setAccessible(true);
                    }
                    Object listenerInfo = getListenerInfo.invoke(view);
                    getListenerInfo.setAccessible(false);
                    Class<?> infoClz = Class.forName("android.view.View$ListenerInfo");
                    Field onClickListenerField = infoClz.getDeclaredField("mOnClickListener");
                    if (!onClickListenerField.isAccessible()) {
                        onClickListenerField.setAccessible(true);
                    }
                    // A null result leaves the field untouched.
                    OnClickListener clickListener = JsonUtils.castTo(onClickListenerField.get(listenerInfo), OnClickListener.class);
                    if (clickListener != null && !(clickListener instanceof ClickWrapper)) {
                        onClickListenerField.set(listenerInfo, new ClickWrapper(clickListener));
                        onClickListenerField.setAccessible(false);
                    }
                } catch (InvocationTargetException e) {
                    Logger2.error(true, "rl3", "hook--InvocationTargetException");
                } catch (NoSuchMethodException e) {
                    Logger2.error(true, "rl3", "hook--NoSuchMethodException");
                } catch (IllegalAccessException e) {
                    Logger2.error(true, "rl3", "hook--IllegalAccessException");
                } catch (NoSuchFieldException e) {
                    Logger2.error(true, "rl3", "hook--NoSuchFieldException");
                } catch (ClassNotFoundException e) {
                    Logger2.error(true, "rl3", "hook--ClassNotFoundException");
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View childView = viewGroup.getChildAt(i);
                    attachClickLogger(childView);
                }
            }
        }
    }

    /**
     * Passes item clicks straight through to the list's original listener and adds no feedback of
     * its own.
     */
    public static class ItemClickWrapper implements OnItemClickListener {

        public OnItemClickListener origin;

        public ItemClickWrapper(OnItemClickListener clickListener) {
            origin = clickListener;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (origin != null) {
                origin.onItemClick(parent, view, position, id);
            }
        }
    }

    /**
     * Runs the original click listener first and then requests feedback, so feedback plays even
     * when no original is held.
     */
    public static class ClickWrapper implements OnClickListener {

        public OnClickListener mOrigin;

        public ClickWrapper(OnClickListener listener) {
            mOrigin = listener;
        }

        @Override
        public void onClick(View view) {
            if (mOrigin != null) {
                mOrigin.onClick(view);
            }
            FeedbackPlayer.getInstance().playFeedback(true, 1);
        }
    }
}
