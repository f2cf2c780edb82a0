package cafebabe;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
    public final InviteFailDialog host;

    /**
     * Instantiates a new Delegating click listener.
     *
     * @param host the dialog whose positive click listener is called.
     */
    public DelegatingClickListener(InviteFailDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this object was created is still
        // used.
        if (host.clickListener != null) {
            host.clickListener.onClick(v);
        }
    }
}
