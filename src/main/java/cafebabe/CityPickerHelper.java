package cafebabe;

import androidx.fragment.app.FragmentManager;

/**
 * Shared state of the city picker: the fragment manager the picker dialog is shown with and the
 * listener the picked city goes to; the page sets both before it shows the dialog.
 */
public final class CityPickerHelper {
    private static final CityPickerHelper INSTANCE = new CityPickerHelper();

    public FragmentManager fragmentManager;

    public CityPickListener pickListener;

    private CityPickerHelper() {
    }

    public static CityPickerHelper getInstance() {
        return INSTANCE;
    }
}
