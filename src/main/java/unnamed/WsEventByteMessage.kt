package unnamed

import okhttp3.WebSocket

/**
 * Pairs the socket with its byte payload, which may be null.
 */
data class WsEventByteMessage(override val ws: WebSocket,
                              val bytes: WsBytes?) : WebSocketHandler(ws)
