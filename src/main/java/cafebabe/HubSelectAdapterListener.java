package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;
import com.huawei.smarthome.laboratory.adapter.SelectHubDialogAdapter;

/**
 * Listener of the hub selection dialog of the family-care main page: holds the page, whose hub
 * dialog and hub state {@link HubSelectClickListener} updates after a hub is chosen.
 */
public class HubSelectAdapterListener implements SelectHubDialogAdapter.OnHubSelectedListener {
    public final FamilyCareMainActivity host;

    public HubSelectAdapterListener(FamilyCareMainActivity host) {
        this.host = host;
    }
}
