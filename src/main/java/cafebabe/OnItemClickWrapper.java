package cafebabe;

import android.widget.AdapterView;

/**
 * {@link AdapterView.OnItemClickListener}的包装类
 *
 */
public final class OnItemClickWrapper extends ItemClickBase
{
    /**
     * The wrapped listener is set once at construction and may be null.
     */
    public final AdapterView.OnItemClickListener listener;

    public OnItemClickWrapper(AdapterView.OnItemClickListener listener)
    {
        super();
        this.listener = listener;
    }

}
