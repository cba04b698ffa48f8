/*
 * Holds a WebSocket's close code and reason, both nullable, and passes the socket to
 * WebSocketHandler.
 */
package unnamed

import okhttp3.WebSocket

data class WsEventClosing(
    val ws: WebSocket,
    val code: Int?,
    val reason: String?
) : WebSocketHandler(ws) {

    override fun toString(): String {
        return "WsEventClosing(ws=$ws, code=$code, reason=$reason)"
    }
}
