/*
 * Two top-level helpers: a channel name read from a resource, and a hardware-address lookup.
 */
package app.init.network

import android.content.Context
import com.melvitix.tools.R
import java.net.NetworkInterface

/** The app's distribution channel. */
fun Context.getChannel(): String = getString(R.string.channel)

/** The Wi-Fi interface's hardware address as "aa:bb:..", or null when there is none. */
fun getMacAddress(): String? {
    // The interface name is matched without regard to case.
    val wlan = NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", true) }
    // Each byte becomes two lowercase hex digits, so the bytes 10 and 255 give 0a:ff.
    return wlan?.hardwareAddress?.joinToString(":") { "%02x".format(it) }
}
