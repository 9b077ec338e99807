/*
 * Watches the system default network and reports each change to one callback as a transport code
 * plus a host address. When a network becomes available, its capabilities choose the transport and
 * its link properties supply the address. When it is lost, the code reports an unspecified
 * transport with an empty address. Registration must be paired with unregistration, which the
 * owning activity does in onResume and onPause.
 */
package net.dranevik.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;
import java.net.InetAddress;

class PlaykeyNetworkMonitor extends ConnectivityManager.NetworkCallback {
	public interface NetworkChangeCallback {
		void onNetworkTransportChanged(int transport, byte[] host);
	}

	private ConnectivityManager connectivity_manager_ = null;
	private NetworkChangeCallback callback_ = null;

	public PlaykeyNetworkMonitor(Context context, NetworkChangeCallback callback) {
		connectivity_manager_ =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity_manager_ == null) {
			Logger.e("connectivity_manager is null");
		}
		callback_ = callback;
	}

	/**
	 * Returns the 4 bytes of the first non-loopback IPv4 address on the link, for example
	 * {192,168,1,5}. If the network has no link properties or no such address, it returns an empty
	 * array.
	 */
	private byte[] getHost(Network network) {
		byte[] host = new byte[]{};
		LinkProperties links = connectivity_manager_.getLinkProperties(network);
		if (links == null)
			return host;

		for (LinkAddress l : links.getLinkAddresses()) {
			InetAddress addr = l.getAddress();
			if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
				return addr.getAddress();
			}
		}

		return host;
	}

    private final int TRANSPORT_UNSPECIFIED = -1;

	/**
	 * Checks transports in priority order, so a network with both Wi-Fi and cellular reports
	 * Wi-Fi. It returns -1 when capabilities are unavailable or none of the three transports is
	 * present.
	 */
	private int getTransport(Network network) {
		NetworkCapabilities caps = connectivity_manager_.getNetworkCapabilities(network);
		if (caps == null) {
			return TRANSPORT_UNSPECIFIED;
		}
		final int[] transports = {
			NetworkCapabilities.TRANSPORT_WIFI,
			NetworkCapabilities.TRANSPORT_ETHERNET,
			NetworkCapabilities.TRANSPORT_CELLULAR
		};
		int transport = TRANSPORT_UNSPECIFIED;
        for (int i : transports) {
			if (caps.hasTransport(i)) {
                transport = i;
                break;
            }
        }

        return transport;
	}

	private void transportChanged(int transport, byte[] host) {
		if (callback_ != null) {
			callback_.onNetworkTransportChanged(transport, host);
		}
	}

	@Override
	public void onAvailable(Network network) {
		super.onAvailable(network);
		if (connectivity_manager_ == null)
			return;

		transportChanged(getTransport(network), getHost(network));
	}

	/**
	 * Needs no lookup, so it always reports -1 with an empty address.
	 */
	@Override
	public void onLost(Network network) {
		super.onLost(network);
		transportChanged(TRANSPORT_UNSPECIFIED, new byte[]{});
	}

	public void registerNetworkCallback() {
		if (connectivity_manager_ != null) {
			connectivity_manager_.registerDefaultNetworkCallback(this);
		}
	}

	public void unregisterNetworkCallback() {
		if (connectivity_manager_ != null) {
			connectivity_manager_.unregisterNetworkCallback(this);
		}
	}

}
