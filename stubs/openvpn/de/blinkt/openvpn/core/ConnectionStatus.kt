// Stand-in for the VPN library (not served by any registry): the connection levels the app reads.
package de.blinkt.openvpn.core

enum class ConnectionStatus {
    LEVEL_DISCONNECTED,
    LEVEL_PREPARING,
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_INVALID_CERTIFICATE
}
