/*
 * Edit text that turns off suggestions, text selection, long-press and the full-screen input
 * editor, and leaves the selection action mode empty. It also swallows every context-menu action.
 * On each touch-down it uses reflection on the framework editor to disable its insertion and
 * selection controllers.
 */
package com.huawei.smarthome.deviceadd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cafebabe.Logger;

import java.lang.reflect.Field;

/**
 * editText屏蔽 联想，上下文弹框，选中文本。
 */
public class ShieldingEditText extends EditText {
    public static final String TAG = ShieldingEditText.class.getSimpleName();

    public ShieldingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 禁止长按粘贴文字弹窗
        setLongClickable(false);
        // 禁止选中文本
        setTextIsSelectable(false);
        // 禁止全屏输入界面
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // 使用空回调，禁止长按粘贴文字弹窗
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Returns false so the view's own touch handling still sets focus and the cursor; the
        // controllers are disabled again on every press.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event == null) {
                    Logger.warn(true, TAG, "event is null");
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    disableEditorControllers(ShieldingEditText.this);
                }
                return false;
            }
        });
    }

    /**
     * 禁止使用编辑器的控制器
     *
     * @param editText editText
     */
    public static void disableEditorControllers(ShieldingEditText editText) {
        try {
            // Reads TextView's private editor object, then sets that editor's two private
            // controller flags to false.
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(editText);
            Class clazz = Class.forName("android.widget.Editor");
            Field insert = clazz.getDeclaredField("mInsertionControllerEnabled");
            insert.setAccessible(true);
            insert.set(editorObject, false);
            Field selection = clazz.getDeclaredField("mSelectionControllerEnabled");
            selection.setAccessible(true);
            selection.set(editorObject, false);
        } catch (NoSuchFieldException e) {
            Logger.error(false, TAG, "NoSuchFieldException");
        } catch (IllegalArgumentException e) {
            Logger.error(false, TAG, "IllegalArgumentException");
        } catch (IllegalAccessException e) {
            Logger.error(false, TAG, "IllegalAccessException");
        } catch (ClassCastException e) {
            Logger.error(false, TAG, "ClassCastException");
        } catch (ClassNotFoundException e) {
            Logger.error(false, TAG, "ClassNotFoundException");
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // 重写方法，禁用联想
        return false;
    }

    /**
     * Returning true marks every menu action as handled without running it, so paste, copy, cut
     * and select-all do nothing.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 重写方法，屏蔽上下文菜单
        return true;
    }
}
