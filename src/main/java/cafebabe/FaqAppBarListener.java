package cafebabe;

import com.huawei.smarthome.about.FaqActivity;

/**
 * The FAQ page's app bar: its back button goes back, as AppBarBackListener does.
 */
public class FaqAppBarListener extends AppBarBackListener {
    public FaqAppBarListener(FaqActivity activity) {
        super(activity);
    }
}
