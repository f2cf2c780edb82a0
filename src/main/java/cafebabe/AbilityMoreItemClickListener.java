package cafebabe;

import com.huawei.smarthome.hag.activity.AbilityMoreActivity;

/**
 * Taps and long presses on the abilities of the more-abilities page, whose items can be added: as on
 * the my-services page, but a long press opens the ability popup of type 4.
 */
public class AbilityMoreItemClickListener extends AbilityActivityListener {
    public AbilityMoreItemClickListener(AbilityMoreActivity activity) {
        super(activity, 4);
    }
}
