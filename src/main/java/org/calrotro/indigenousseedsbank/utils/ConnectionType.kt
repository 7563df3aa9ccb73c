/*
 * Lists the kinds of network link, with UNKNOWN distinct from NONE.
 */
package org.calrotro.indigenousseedsbank.utils

enum class ConnectionType {
    WIFI,
    MOBILE,
    ETHERNET,
    BLUETOOTH,
    VPN,
    UNKNOWN,
    NONE
}
