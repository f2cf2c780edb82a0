package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog built from one layout: the subclass names the layout and finds its views in
 * initView once the dialog is created.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * @param cancelable whether a touch outside the dialog closes it
     */
    public BaseDialog(Context context, boolean cancelable) {
        super(context);
        setCanceledOnTouchOutside(cancelable);
    }

    public abstract int getLayoutId();

    /**
     * Finds the views in the inflated layout.
     */
    public abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        initView(view);
    }
}
