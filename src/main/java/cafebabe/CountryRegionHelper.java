package cafebabe;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The privacy-terms region of a country code: "ZH" for China, "RU" for Russia, "EUROPE",
 * "ASIA_AFRICA_LATIN_AMERICA" for the other served countries, and "OTHER" for North America and
 * Oceania, which have no terms set of their own.
 */
public class CountryRegionHelper {
    private static final Set<String> EUROPE = new HashSet<>(Arrays.asList("AD", "AL", "AT", "BA", "BE",
        "BG", "BY", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FO", "FR", "GB", "GI", "GR", "HR", "HU",
        "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MC", "MD", "ME", "MK", "MT", "NL", "NO", "PL", "PT", "RO",
        "RS", "SE", "SI", "SK", "SM", "UA", "VA", "XK"));

    private static final Set<String> OTHER = new HashSet<>(Arrays.asList("US", "CA", "AU", "NZ"));

    private CountryRegionHelper() {
    }

    /**
     * An empty code has no region and gives "".
     */
    public static String getRegionCode(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return "";
        }
        String code = countryCode.toUpperCase(Locale.ENGLISH);
        if ("CN".equals(code)) {
            return "ZH";
        }
        if ("RU".equals(code)) {
            return "RU";
        }
        if (EUROPE.contains(code)) {
            return "EUROPE";
        }
        return OTHER.contains(code) ? "OTHER" : "ASIA_AFRICA_LATIN_AMERICA";
    }
}
