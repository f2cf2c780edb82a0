package cafebabe;

/**
 * The country manager of the country select page: one instance, which the page hands to its search
 * box. The search box filters the country list itself, so the manager holds no state.
 */
public final class CountrySelectManager {
    private static final CountrySelectManager INSTANCE = new CountrySelectManager();

    private CountrySelectManager() {
    }

    public static CountrySelectManager getInstance() {
        return INSTANCE;
    }
}
