/*
 * Process-wide singleton that reads service domains from the "ailife_domains" preferences and
 * builds URLs from them. On Honor devices each getter uses the honor key. A missing domain comes
 * back as "", so callers get only the suffix.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.Normalizer;

/**
 * 域名管理类
 */
public class DomainManager
{
    public static final String domain_ailife_open_infolist_api = "domain_ailife_open_infolist_api";

    public static final String DOMAIN_AI_LIFE_VMALL = "domain_ailife_vmall";

    public static final String domain_ailife_vmall_res = "domain_alife_vmall_res";

    public static final String domain_ailife_honor_open_infolist_api = "domain_ailife_honor_open_infolist_api";

    public static final String DOMAIN_AI_LIFE_HONOR_VMALL = "domain_ailife_honor_vmall";

    public static final String domain_ailife_honor_vmall_res = "domain_alife_honor_vmall_res";

    public static final Object lock = new Object();

    public static volatile DomainManager instance;

    public static volatile SharedPreferences domainPrefs;

    /**
     * With no app context the preferences stay unset here; getDomain opens them later.
     */
    public DomainManager()
    {
        Context context = AppContext2.getAppContext();
        if (context == null)
        {
            return;
        }
        domainPrefs = context.getSharedPreferences("ailife_domains", Context.MODE_PRIVATE);
    }

    /**
     * 获取 DomainManager单实例
     *
     * @return 实例
     */
    public static DomainManager getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new DomainManager();
                }
            }
        }

        return instance;
    }

    /**
     * 获取 InfoListApi 基础地址
     *
     * @return 基础地址
     */
    public String getInfoListBaseUrl()
    {
        // With no stored domain this yields just "/".
        return getInfoListApiDomain() + "/";
    }

    /**
     * 获取值对应的域名
     *
     * @param domainKey 域名Key
     * @return 域名串
     */
    public String getDomain(String domainKey)
    {
        // Returns "" when there is no context or the key is missing. Opening the preferences
        // lazily under lock covers a manager created before the context existed.
        synchronized (lock)
        {
            Context context = AppContext2.getAppContext();
            if (context == null)
            {
                return "";
            }
            if (domainPrefs == null)
            {
                domainPrefs = context.getSharedPreferences("ailife_domains", Context.MODE_PRIVATE);
            }
            if (domainPrefs == null)
            {
                return "";
            }
            return domainPrefs.getString(domainKey, "");
        }
    }

    /**
     * 获取vmall域名（兼容荣耀场景）
     *
     * @return vmall域名
     */
    public String getVmallDomain()
    {
        // 兼容荣耀场景
        boolean isHonor = AppContextHelper.isHonorDevice();
        return getDomain(isHonor ? DOMAIN_AI_LIFE_HONOR_VMALL : DOMAIN_AI_LIFE_VMALL);
    }

    /**
     * 获取vmall图片域名（兼容荣耀场景）
     *
     * @return vmall图片域名
     */
    public String getVmallResourceImagesUrl()
    {
        // 兼容荣耀场景
        boolean isHonor = AppContextHelper.isHonorDevice();
        return getDomain(isHonor ? domain_ailife_honor_vmall_res : domain_ailife_vmall_res) + "/pimages";
    }

    /**
     * 获取 InfoListApi 域名
     *
     * @return InfoListApi 域名
     */
    public String getInfoListApiDomain()
    {
        // 是荣耀
        boolean isHonor = AppContextHelper.isHonorDevice();
        return getDomain(isHonor ? domain_ailife_honor_open_infolist_api : domain_ailife_open_infolist_api);
    }

    /**
     * 判断url地址是否合法
     *
     * @param url 待校验地址
     * @return true合法，false非法
     */
    public boolean isValidUrl(String url)
    {
        // The URL is NFKC-normalized, parsed and normalized, converted to a URL, and must have a
        // non-empty host. A relative path like "/a.html" fails toURL with IllegalArgumentException
        // and returns false; an unknown scheme throws MalformedURLException and returns false.
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        try
        {
            String normalizeUrl = Normalizer.normalize(url, Normalizer.Form.NFKC);
            if (TextUtils.isEmpty(normalizeUrl))
            {
                return false;
            }
            URI uri = URI.create(normalizeUrl);
            URI normalize = uri.normalize();
            URL urlObj = normalize.toURL();
            String host = urlObj.getHost();
            return !TextUtils.isEmpty(host);
        }
        catch (MalformedURLException | IllegalStateException | IllegalArgumentException exception)
        {
            Logger2.error(true, "di6", new Object[] {"vmall checkUrl error"});
            return false;
        }
    }

    /**
     * 获取商品页地址模板
     *
     * @return 商品页地址模板
     */
    public String getProductUrlTemplate()
    {
        // The two %s placeholders are meant for String.format. With no stored domain the template
        // starts at "/product".
        return getVmallDomain() + "/product/%s.html#%s";
    }
}
