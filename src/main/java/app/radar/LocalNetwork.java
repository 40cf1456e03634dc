package app.radar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.net.Inet4Address;

import kotlin.Pair;

public final class LocalNetwork {

    // La IPv4 de este móvil en la red activa y la longitud de su prefijo, o null sin red.
    public static Pair currentAddress(Context ctx) {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        LinkProperties props = network != null ? cm.getLinkProperties(network) : null;
        if (props == null) return null;
        for (LinkAddress a : props.getLinkAddresses()) {
            if (a.getAddress() instanceof Inet4Address) {
                return new Pair(a.getAddress().getHostAddress(), a.getPrefixLength());
            }
        }
        return null;
    }
}
