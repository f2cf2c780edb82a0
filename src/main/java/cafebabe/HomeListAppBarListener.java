package cafebabe;

import com.huawei.smarthome.activity.HomeListActivity;

/**
 * Back of the home list page's app bar: goes back as the back key does.
 */
public class HomeListAppBarListener extends AppBarBackListener {
    public HomeListAppBarListener(HomeListActivity activity) {
        super(activity);
    }
}
