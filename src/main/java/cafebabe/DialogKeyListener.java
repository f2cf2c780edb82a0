/*
 * Consumes the back key so it cannot close the dialog; returning false lets every other key
 * through.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 弹框返回键监听类: 返回键不关闭弹框
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
