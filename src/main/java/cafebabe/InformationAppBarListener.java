package cafebabe;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.InformationActivity;

/**
 * The privacy information page's app bar: its back button goes back, as AppBarBackListener does.
 */
public class InformationAppBarListener extends AppBarBackListener {
    public InformationAppBarListener(InformationActivity activity) {
        super(activity);
    }
}
