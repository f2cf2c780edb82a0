package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.Utils;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.cache.CacheManager;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.DNResolverManager;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DNKeeper;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DomainResult;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnstask.TaskManager;
import com.huawei.hms.framework.network.util.ErrorCodeUtil;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class DnsUtil {
    public static final String TAG = "DnsUtil";

    public static final int DEFAULT_DNS_TIMEOUT = 10000; // 默认DNS超时时间
    public static final int MAX_DNS_TIMEOUT = 15000;

    public static int dnsTimeout = DEFAULT_DNS_TIMEOUT;

    /**
     * This method will convert the IP addresses in the String.
     * @param ipList IP list in the String format.
     * @return A list of IP addresses.
     */
    public static List<InetAddress> convertAddress(List<String> ipList) {
        if (ipList == null || ipList.isEmpty()) {
            return new ArrayList<>();
        }
        List<InetAddress> addressList = new ArrayList<>(ipList.size());
        for (String ip : ipList) {
            try {
                addressList.add(InetAddress.getByName(ip));
            } catch (UnknownHostException e) {
                Logger.w(TAG, "convertAddress failed, ip:" + ip);
            }
        }
        return addressList;
    }

    /**
     * If the HTTP request fails, the source of DNS resolution for the host is switched.
     * @param uri The host.
     */
    public static void dnsStateChage(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // A host with no stored record gets a fresh DnsInfo, so a state is always recorded after
        // the first failure.
        DnsInfo displayMode = DNManager.getInstance().getResolverDnsInfo(uri);
        if (displayMode == null) {
            displayMode = new DnsInfo();
        }

        int threadLocalSource = DNManager.getInstance().getThreadLocalSource();
        // Source codes are treated as opaque values here: 5 moves to 7 or 4 (6 when the file cache
        // strategy is 1), 7 moves to 8, 4 and 8 move to 5, and any other value moves to 4.
        int finalSource = 5;
        switch (threadLocalSource) {
            case 4:
            case 8:
                break;

            case 5:
                finalSource = DNManager.getInstance().isHttpDnsEnabled() ? 7 : 4;
                // This check runs after the HttpDNS choice, so a file cache strategy of 1
                // overrides both 7 and 4.
                if (DnsConfig.getFileCacheStrategy() == 1) {
                    finalSource = 6;
                }
                break;

            case 7:
                finalSource = 8;
                break;

            default:
                finalSource = 4;
                break;
        }

        // The new source is written to the thread-local state as well as the per-host record, so
        // later lookups on this thread use it.
        DNManager.getInstance().setThreadLocalSource(finalSource);
        displayMode.setState(finalSource);
        displayMode.setStateUpdateTime(Utils.getCurrentTime(true));
        DNManager.getInstance().setResolverSource(uri, displayMode);
        Logger.v(TAG, "Switch resolve source, from: %s, to: %s", threadLocalSource, displayMode.getState());
    }

    /**
     * After the network request is made, the DNS resolution state and error code of the host are updated according
     * to the result of the request.
     * @param url The host.
     * @param result An IOException or an Integer error code.
     */
    public static <T> void doRespone(String url, T result) {
        Logger.v(TAG, "enter DnsUtil.doRespone");

        if (!DNManager.getInstance().isEnableDnsCache()) {
            return;
        }

        if (TextUtils.isEmpty(url) || result == null) {
            Logger.w(TAG, "invalid parameter");
            return;
        }

        DNKeeper dnsKeeper = DNManager.getInstance().getDNKeeper();
        // A result that is neither an IOException nor an Integer leaves the code at 0 and is
        // handled as a success.
        int errCode = 0;
        if (result instanceof IOException) {
            errCode = ErrorCodeUtil.getErrorCode((IOException) result);
        } else if (result instanceof Integer) {
            errCode = ErrorCodeUtil.getErrorCode(((Integer) result).intValue());
        }

        // The source is read before dnsStateChage runs, because that call overwrites it; the
        // removeDns check below must see the source that served the failed request.
        int threadLocalSource = DNManager.getInstance().getThreadLocalSource();
        // The resolve source is only switched when a DNKeeper exists, but the cached IP is dropped
        // on any error.
        if (dnsKeeper != null && errCode != 0) {
            dnsStateChage(url);
        }
        if (errCode != 0) {
            CacheManager.removeInvalidIP(url);
            if (dnsKeeper != null) {
                if (threadLocalSource == 5) {
                    dnsKeeper.removeDns(url);
                }

                DNManager.DnsFail dns = DNManager.getInstance().getDns(url);
                if (dns != null) {
                    dns.setCode(errCode);
                }
            }
        } else {
            // A successful request clears the failure record that saveIpReportToServer added for
            // this host.
            DNManager.getInstance().deleteDns(url);
        }
    }

    public static int getDnstime() {
        return dnsTimeout;
    }

    /**
     * Resolves the host using the cache or the resolvers, falling back to local DNS.
     * @param strUrl The host.
     * @return The resolved IP addresses.
     * @exception UnknownHostException If the host cannot be resolved.
     */
    public static List<InetAddress> getIPListByHost(String strUrl) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>();
        if (TextUtils.isEmpty(strUrl)) {
            return addresses;
        }

        int threadLocalSource = DNManager.getInstance().getThreadLocalSource();
        Logger.i(TAG, strUrl + " dns resolve source is:" + threadLocalSource);
        DomainResult dnsResult = null;
        // Source 7 skips the memory cache and always queries the resolvers.
        if (threadLocalSource != 7) {
            dnsResult = CacheManager.lookup(strUrl);
        }

        // A timed-out result counts as a miss even when it carries addresses.
        if (isInvalidDnsResult(dnsResult)) {
            Logger.v(TAG, "LocalDNS or DNKeeper or HttpDNS host: " + strUrl);
            DNManager.getInstance().setDnsCache(strUrl, 0);
            dnsResult = DNResolverManager.queryHostSync(strUrl, threadLocalSource);
        } else {
            Logger.v(TAG, "Memory Cache host:" + strUrl);
            // On a cache hit, the thread-local source becomes the source stored with the cached
            // result, so a later failure switches from that source.
            DNManager.getInstance().setThreadLocalSource(dnsResult.getSource());
            DNManager.getInstance().setDnsCache(strUrl, 1);
            // When the source was 4, a cached answer is returned at once and is refreshed in the
            // background.
            if (threadLocalSource == 4) {
                DNResolverManager.dnsLazyUpdate(strUrl, "dns_lazy_update");
            }
        }

        // Use the resolved IPs if there are any, otherwise fall back to local DNS.
        if (!isIpListEmpty(dnsResult)) {
            // Duplicates are removed before the first IP is recorded, and the original order is
            // kept, so the first entry is still the preferred one.
            List<String> ipList = ipFilter(dnsResult);
            Logger.v(TAG, "Compound ips of %s:" + ipList, strUrl);
            saveIpReportToServer(ipList, strUrl);
            List<InetAddress> converted = convertAddress(ipList);
            // If every cached or resolved string fails to parse, the lookup still falls back to
            // local DNS and does not return an empty list.
            if (!converted.isEmpty()) {
                return converted;
            }
        }
        return localDnsLookup(strUrl);
    }

    /**
     * Collects the IP values of the query result and removes duplicates.
     * @param dnsResult IP query result.
     * @return IP list without duplicates.
     */
    public static List<String> ipFilter(DomainResult dnsResult) {
        List<DomainResult.Address> addressList = dnsResult.getAddressList();
        List<String> ipList = new ArrayList<>(addressList.size());
        for (DomainResult.Address address : addressList) {
            ipList.add(address.getValue());
        }
        removeDuplicate(ipList);
        return ipList;
    }

    /**
     * A LinkedHashSet keeps the first occurrence of each value in its original order, for example
     * [a, b, a, c] becomes [a, b, c]. The list is changed in place.
     */
    public static <T> void removeDuplicate(List<T> list) {
        if (list == null) {
            return;
        }
        LinkedHashSet<T> set = new LinkedHashSet<>(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
    }

    public static boolean isIPv4(InetAddress ipAddress) {
        if (ipAddress instanceof Inet4Address) {
            return true;
        }
        return false;
    }

    public static boolean isInvalidDnsResult(DomainResult dnsResult) {
        return dnsResult == null || dnsResult.isTimeOut();
    }

    public static boolean isIpListEmpty(DomainResult dnsResult) {
        return dnsResult == null || dnsResult.isEmpty();
    }

    /**
     * Perform LocalDNS query.
     * @param strUrl Domain name.
     * @return Query result.
     * @exception UnknownHostException If IP address that corresponds to the domain name cannot be found.
     */
    public static List<InetAddress> localDnsLookup(String strUrl) throws UnknownHostException {
        // The host is marked as not served from the cache (0) before the local lookup runs.
        DNManager.getInstance().setDnsCache(strUrl, 0);
        return TaskManager.getInstance().localDnslookup(strUrl);
    }

    /**
     * Every address gets the default cache TTL; null or empty input gives an empty result.
     */
    public static DomainResult convertAddress(InetAddress[] inetAddresses) {
        DomainResult result = new DomainResult();
        if (inetAddresses != null && inetAddresses.length > 0) {
            for (InetAddress inetAddress : inetAddresses) {
                result.addAddress(
                    new DomainResult.Address.Builder().ttl(DnsConfig.getDefaultCacheTtl())
                        .value(inetAddress.getHostAddress())
                        .type(isIPv4(inetAddress) ? "A" : "AAAA")
                        .build());
            }
        }
        return result;
    }

    /**
     * Only the first IP is recorded, and the list order puts the preferred address first.
     */
    public static void saveIpReportToServer(List<String> addressList, String strUrl) {
        if (addressList == null || addressList.size() <= 0) {
            return;
        }
        DNManager.DnsFail dnsFailList = new DNManager.DnsFail();
        dnsFailList.setIp(addressList.get(0));
        DNManager.getInstance().addDns(strUrl, dnsFailList);
    }

    /**
     * Values outside 1 to MAX_DNS_TIMEOUT (15000) are ignored, and the previous timeout is kept.
     */
    public static void setDnstime(int newDnsTimeout) {
        if (newDnsTimeout <= 0 || newDnsTimeout > MAX_DNS_TIMEOUT) {
            return;
        }
        dnsTimeout = newDnsTimeout;
    }

    /**
     * Literal IP.
     * @param addr IP address.
     * @return Returns true if it is an IPV4 address, and false otherwise.
     */
    public static boolean isIPv4(String addr) {
        try {
            InetAddress inetAddress = InetAddress.getByName(addr);
            if (inetAddress instanceof Inet4Address) {
                return true;
            }
        } catch (UnknownHostException | SecurityException e) {
            Logger.w(TAG, "Get Address from literal IP failed, Address:" + addr);
        }
        return false;
    }
}
