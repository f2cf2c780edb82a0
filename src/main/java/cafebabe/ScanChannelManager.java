/*
 * Opens the UDP sockets that a local scan sends and receives on. The constructor first gathers the
 * qualifying interfaces through collectNetworks, then opens the selector and one channel per
 * interface. Each channel carries its interface as the attachment of its selection key, so a
 * reader can tell which interface an answer arrived on. A channel that fails is closed and
 * skipped, and the others still work. close() may be called whatever point the constructor
 * reached, since it checks both fields for null.
 */
package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.StandardProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Sockets of one local scan: one non-blocking UDP channel per Wi-Fi or Ethernet interface of the
 * phone, bound to the interface's IPv4 address and registered for reading on one selector. A
 * failure leaves networkList empty, selector null or channels null, which the scan start checks.
 */
public class ScanChannelManager {
    public final String tag = "ScanChannelManager";

    public final List<NetworkInterface> networkList = new ArrayList<>();

    public Selector selector;

    public List<DatagramChannel> channels;

    public ScanChannelManager(Context context) {
        collectNetworks(context);
        // With no usable interface, neither a selector nor channels are made, and both stay null.
        if (networkList.isEmpty()) {
            return;
        }
        try {
            selector = Selector.open();
        } catch (IOException e) {
            AppLogger.error(true, tag, "open selector failed");
            return;
        }
        List<DatagramChannel> opened = new ArrayList<>();
        for (NetworkInterface networkInterface : networkList) {
            InetAddress address = getIpv4Address(networkInterface);
            DatagramChannel channel = null;
            try {
                // INET limits the channel to IPv4, matching the Inet4Address it is bound to below.
                channel = DatagramChannel.open(StandardProtocolFamily.INET);
                // Outgoing multicast leaves through this interface rather than through the
                // system's default route.
                channel.setOption(StandardSocketOptions.IP_MULTICAST_IF, networkInterface);
                // register below accepts only a non-blocking channel, so this must come before it.
                channel.configureBlocking(false);
                // Port 0 lets the system pick a free port. Binding to the interface's own address
                // keeps unicast replies on that interface.
                channel.bind(new InetSocketAddress(address, 0));
                // The interface is attached to the key, so whoever handles a ready key knows which
                // network it belongs to.
                channel.register(selector, SelectionKey.OP_READ, networkInterface);
                opened.add(channel);
            } catch (IOException e) {
                AppLogger.warn(true, tag, "open channel failed on ", networkInterface.getName());
                // channel is still null when open itself failed. Otherwise the partly set-up
                // channel is closed, and the loop goes on with the next interface.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException closeException) {
                        AppLogger.warn(true, tag, "close channel failed");
                    }
                }
            }
        }
        // If every interface failed, channels stays null rather than becoming an empty list, while
        // the selector stays open until close().
        if (!opened.isEmpty()) {
            channels = opened;
        }
    }

    /**
     * Closes the channels and the selector; a receive waiting on the selector ends.
     */
    public void close() {
        if (channels != null) {
            for (DatagramChannel channel : channels) {
                try {
                    channel.close();
                } catch (IOException e) {
                    AppLogger.warn(true, tag, "close channel failed");
                }
            }
        }
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException e) {
                AppLogger.warn(true, tag, "close selector failed");
            }
        }
    }

    private void collectNetworks(Context context) {
        if (context == null) {
            return;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) service;
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            LinkProperties properties = manager.getLinkProperties(network);
            // Only Wi-Fi and Ethernet networks with a named interface are kept; a mobile data
            // network, for example, is skipped.
            if (capabilities == null || properties == null || properties.getInterfaceName() == null
                || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                continue;
            }
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(properties.getInterfaceName());
                // contains keeps a single entry when two networks report the same interface. The
                // IPv4 check means each kept interface had an address to bind to when it was
                // listed.
                if (networkInterface != null && networkInterface.isUp() && !networkInterface.isLoopback()
                    && getIpv4Address(networkInterface) != null && !networkList.contains(networkInterface)) {
                    networkList.add(networkInterface);
                }
            } catch (SocketException e) {
                AppLogger.warn(true, tag, "read interface failed");
            }
        }
    }

    private static InetAddress getIpv4Address(NetworkInterface networkInterface) {
        Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
        // The first IPv4 address in enumeration order is taken; the result is null when the
        // interface has only IPv6 addresses.
        while (addresses.hasMoreElements()) {
            InetAddress address = addresses.nextElement();
            if (address instanceof Inet4Address) {
                return address;
            }
        }
        return null;
    }
}
