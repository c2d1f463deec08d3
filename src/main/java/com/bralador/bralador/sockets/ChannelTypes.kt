/*
 * Lists the three kinds of channel: public, private and presence.
 */
package com.bralador.bralador.sockets

internal enum class ChannelTypes {
    PUBLIC,
    PRIVATE,
    PRESENCE
}
