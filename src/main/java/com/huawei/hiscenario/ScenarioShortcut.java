/*
 * Holds a scenario shortcut's plain data: eleven string fields (id, title, version, logo,
 * background colour and several icon variants) and one boolean auto-execute flag. Every accessor
 * reads or writes its field directly, with no validation or copying. The fields are also public,
 * so they can be read and written directly as well. Strings default to null and the flag to false
 * until set.
 */
package com.huawei.hiscenario;

public class ScenarioShortcut
{
    public String mBackendIcon;

    public String mBackgroundColor;

    public String mDarkIcon;

    public String mFacetedIcon;

    public String mGifDarkIcon;

    public String mGifIcon;

    /**
     * Read through isAutoExecute() and written through setAutoExecute(), not through an
     * is-prefixed setter.
     */
    public boolean isAutoExecute;

    public String mLinearIcon;

    public String mLogo;

    public String mScenarioId;

    public String mTitle;

    public String mVersion;

    /**
     * Each getter returns its field as stored, so an unset icon or title comes back null.
     */
    public String getBackendIcon()
    {
        return this.mBackendIcon;
    }

    public String getBackgroundColor()
    {
        return this.mBackgroundColor;
    }

    public String getDarkIcon()
    {
        return this.mDarkIcon;
    }

    public String getFacetedIcon()
    {
        return this.mFacetedIcon;
    }

    public String getGifDarkIcon()
    {
        return this.mGifDarkIcon;
    }

    public String getGifIcon()
    {
        return this.mGifIcon;
    }

    public String getLinearIcon()
    {
        return this.mLinearIcon;
    }

    public String getLogo()
    {
        return this.mLogo;
    }

    public String getScenarioId()
    {
        return this.mScenarioId;
    }

    public String getTitle()
    {
        return this.mTitle;
    }

    public String getVersion()
    {
        return this.mVersion;
    }

    public boolean isAutoExecute()
    {
        return this.isAutoExecute;
    }

    /**
     * The setters accept any value, including null or empty strings, and overwrite the field
     * unchecked.
     */
    public void setAutoExecute(final boolean isAutoExecute)
    {
        this.isAutoExecute = isAutoExecute;
    }

    public void setBackendIcon(final String mBackendIcon)
    {
        this.mBackendIcon = mBackendIcon;
    }

    public void setBackgroundColor(final String mBackgroundColor)
    {
        this.mBackgroundColor = mBackgroundColor;
    }

    public void setDarkIcon(final String mDarkIcon)
    {
        this.mDarkIcon = mDarkIcon;
    }

    public void setFacetedIcon(final String mFacetedIcon)
    {
        this.mFacetedIcon = mFacetedIcon;
    }

    public void setGifDarkIcon(final String mGifDarkIcon)
    {
        this.mGifDarkIcon = mGifDarkIcon;
    }

    public void setGifIcon(final String mGifIcon)
    {
        this.mGifIcon = mGifIcon;
    }

    public void setLinearIcon(final String mLinearIcon)
    {
        this.mLinearIcon = mLinearIcon;
    }

    public void setLogo(final String mLogo)
    {
        this.mLogo = mLogo;
    }

    public void setScenarioId(final String mScenarioId)
    {
        this.mScenarioId = mScenarioId;
    }

    public void setTitle(final String mTitle)
    {
        this.mTitle = mTitle;
    }

    public void setVersion(final String mVersion)
    {
        this.mVersion = mVersion;
    }
}
