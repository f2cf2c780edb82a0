/*
 * Passes each AdapterView item click, with the same parent, view, position and id, to the listener
 * given at construction; when that listener is null the click is dropped without error.
 */
package cafebabe;

import android.view.View;
import android.widget.AdapterView;

/**
 * {@link AdapterView.OnItemClickListener}的包装类
 *
 */
public final class OnItemClickWrapper implements AdapterView.OnItemClickListener
{
    public final AdapterView.OnItemClickListener listener;

    public OnItemClickWrapper(AdapterView.OnItemClickListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (listener != null)
        {
            listener.onItemClick(parent, view, position, id);
        }
    }

}
