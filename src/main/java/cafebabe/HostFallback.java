package cafebabe;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The hosts that can serve the requests of one host, with the record of the last requests to
 * each. The host itself is the only one known: the resolver that would list more hosts for it is
 * not in the sources. URLs are tried on the hosts that failed least often first.
 */
public class HostFallback {
    /**
     * Only the latest records of a host count.
     */
    private static final int MAX_RECORDS = 10;

    public final String host;

    private final List<String> hosts = new ArrayList<>();

    private final Map<String, LinkedList<AccessRecord>> records = new HashMap<>();

    public HostFallback(String host) {
        this.host = host;
        hosts.add(host);
    }

    /**
     * The url on each host, the least failing first; a url that does not parse is kept as given.
     */
    public synchronized ArrayList<String> getUrls(String url) {
        ArrayList<String> urls = new ArrayList<>();
        URL parsed;
        try {
            parsed = new URL(url);
        } catch (MalformedURLException ex) {
            urls.add(url);
            return urls;
        }
        List<String> ordered = new ArrayList<>(hosts);
        Collections.sort(ordered, (left, right) -> Integer.compare(failures(left), failures(right)));
        for (String candidate : ordered) {
            try {
                urls.add(new URL(parsed.getProtocol(), candidate, parsed.getPort(), parsed.getFile()).toString());
            } catch (MalformedURLException ex) {
                ErrorReporter.logException(ex);
            }
        }
        return urls;
    }

    public synchronized void addRecord(String requestHost, AccessRecord record) {
        LinkedList<AccessRecord> list = records.get(requestHost);
        if (list == null) {
            list = new LinkedList<>();
            records.put(requestHost, list);
        }
        list.add(record);
        if (list.size() > MAX_RECORDS) {
            list.removeFirst();
        }
    }

    /**
     * Records a request that brought no answer: failed with the error, or answered empty when
     * there is none.
     */
    public void recordResult(String requestHost, long cost, long size, Exception error) {
        addRecord(requestHost, new AccessRecord(-1, cost, size, error));
    }

    private int failures(String candidate) {
        int count = 0;
        List<AccessRecord> list = records.get(candidate);
        if (list != null) {
            for (AccessRecord record : list) {
                if (record.result != 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
