package cafebabe;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * View and fragment helpers of the air detector pages.
 */
public class AirDetectorViewUtils {
    /**
     * Adds the fragment to the container beside any already there (callers switch them with hide
     * and show), keeping the change on the back stack when addToBackStack is true.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId,
        boolean addToBackStack) {
        addFragmentByTag(fragmentManager, fragment, containerId, null, addToBackStack);
    }

    public static void addFragmentByTag(FragmentManager fragmentManager, Fragment fragment, int containerId,
        String tag, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }
}
