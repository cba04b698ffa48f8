/*
 * Carries a binary WebSocket frame, possibly null, together with the socket it came from.
 */
package unnamed

import okio.ByteString

import okhttp3.WebSocket

data class WsEventByteMessage(val ws: WebSocket,
                              val bytes: ByteString?) : WebSocketHandler(ws)
