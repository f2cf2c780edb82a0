// Stand-in for the GRS SDK GrsBaseInfo (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.grs;

/**
 * Who asks the route service, and for which countries.
 */
public class GrsBaseInfo {
    private String mAppName;

    private String mRegCountry;

    private String mSerCountry;

    private String mCountrySource;

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setRegCountry(String regCountry) {
        mRegCountry = regCountry;
    }

    public void setSerCountry(String serCountry) {
        mSerCountry = serCountry;
    }

    public void setCountrySource(String countrySource) {
        mCountrySource = countrySource;
    }
}
