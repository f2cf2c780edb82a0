/*
 * A scroll view whose overrides pass straight to ScrollTopEnableScrollView. It also has a private
 * reflection helper that reads NestedScrollView's private mIsBeingDragged flag, opening the
 * field's access and restoring it afterwards.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import cafebabe.AppLogger;

import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;

import java.lang.reflect.Field;

public class SmartScrollView extends ScrollTopEnableScrollView {
    public static final String TAG = SmartScrollView.class.getSimpleName();

    /**
     * Direction 2 restores the saved accessibility; any other direction forces it to true. A null
     * field is ignored.
     */
    public final void setFieldAccessible(Field field, boolean originAccessible, int direction) {
        if (field == null) {
            return;
        }
        boolean accessible = true;
        if (direction == 2) {
            accessible = originAccessible;
        }
        field.setAccessible(accessible);
    }

    public SmartScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return super.startNestedScroll(axes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the flag from this object through reflection, with direction 1 opening access and
     * direction 2 restoring the original setting. A non-Boolean value yields false, and each
     * caught exception is logged by its type name before false is returned.
     */
    private boolean getBeingDraggedValue() {
        try {
            Field field = NestedScrollView.class.getDeclaredField("mIsBeingDragged");
            boolean accessible = field.isAccessible();
            setFieldAccessible(field, accessible, 1);
            Object object = field.get(this);
            boolean value = false;
            if (object instanceof Boolean) {
                value = ((Boolean) object).booleanValue();
            }
            setFieldAccessible(field, accessible, 2);
            return value;
        } catch (NoSuchFieldException e) {
            AppLogger.error(false, TAG, new Object[]{"NoSuchFieldException"});
        } catch (IllegalArgumentException e) {
            AppLogger.error(false, TAG, new Object[]{"IllegalArgumentException"});
        } catch (IllegalAccessException e) {
            AppLogger.error(false, TAG, new Object[]{"IllegalAccessException"});
        } catch (ClassCastException e) {
            AppLogger.error(false, TAG, new Object[]{"getFieldValue"});
        }
        return false;
    }
}
