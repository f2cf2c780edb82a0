/*
 * A Californium UDP connector whose socket is tied to a Wi-Fi network before use. start creates
 * the DatagramSocket on the configured local address, binds it to the first network that reports
 * the Wi-Fi transport, and then hands it to init. If binding is not possible (API below 22, null
 * inputs, no networks, no Wi-Fi, or a failed bind), the socket is used without a network binding.
 */
package cafebabe;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.IOException;
import java.net.DatagramSocket;

import org.eclipse.californium.elements.UDPConnector;

public class WifiUdpConnector extends UDPConnector {
    public final void bindSocketToWifi(DatagramSocket datagramSocket, ConnectivityManager connectivityManager) {
        Network network;
        int i = Build.VERSION.SDK_INT;
        // Network.bindSocket(DatagramSocket) exists only from API level 22.
        if (i < 22) {
            Log.warn(true, "mk1", "bindSocket low sdk version: ", Integer.valueOf(i));
        } else if (datagramSocket == null || connectivityManager == null) {
            Log.warn(true, "mk1", "bindSocket manager or socket is null");
        } else {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks == null || allNetworks.length == 0) {
                Log.warn(true, "mk1", "bindSocket allNetworks is invalid");
                return;
            }
            int length = allNetworks.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    network = null;
                    break;
                }
                network = allNetworks[index];
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI; the first match in
                // getAllNetworks order wins.
                if (networkCapabilities != null && networkCapabilities.hasTransport(1)) {
                    break;
                }
                index++;
            }
            if (network == null) {
                Log.warn(true, "mk1", "bindSocket network not find");
                return;
            }
            try {
                network.bindSocket(datagramSocket);
                Log.info(true, "mk1", "socket bind to network success");
            } catch (IOException e) {
                Log.error(true, "mk1", "socket bind to network failed");
            }
        }
    }

    @Override
    public synchronized void start() throws IOException {
        // A running connector ignores further start calls, and synchronized stops two threads from
        // each creating a socket.
        if (!running) {
            Log.info(true, "mk1", "WifiConnector start");
            DatagramSocket datagramSocket = new DatagramSocket(localAddr.getPort(), localAddr.getAddress());
            // Binding happens before init, so all traffic on this socket goes over the chosen
            // Wi-Fi network.
            bindSocketToWifi(datagramSocket, (ConnectivityManager) AppContext2.context.getSystemService("connectivity"));
            init(datagramSocket);
        }
    }
}
