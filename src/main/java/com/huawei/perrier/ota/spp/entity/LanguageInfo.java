/*
 * Collects the language names a device reports, skipping repeats regardless of case, and stores
 * which language is current and a unit value.
 */
package com.huawei.perrier.ota.spp.entity;

import java.util.ArrayList;

/**
 * Language info list
 */
public class LanguageInfo extends BaseModel {
    public ArrayList<String> languageList;
    public String currentLanguage;
    public int unit;

    public LanguageInfo() {
        languageList = new ArrayList<>();
    }

    /**
     * Scans the list with equalsIgnoreCase, so "en" and "EN" count as the same item; an empty list
     * returns false at once.
     */
    private boolean isLanguageItemInTheList(String address) {
        if (languageList.size() == 0) {
            return false;
        }
        for (String bean : languageList) {
            if (bean.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first spelling added is kept: adding "EN" after "en" leaves only "en".
     */
    public void addLanguageItem(String language) {
        if (!isLanguageItemInTheList(language)) {
            languageList.add(language);
        }
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Returns the list field itself, so changes made by the caller affect this object.
     */
    public ArrayList<String> getLanguageList() {
        return languageList;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
