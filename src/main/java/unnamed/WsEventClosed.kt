/*
 * Carries a closed WebSocket with its optional close code and reason.
 */
package unnamed

import okhttp3.WebSocket

data class WsEventClosed(
    val ws: WebSocket,
    val code: Int?,
    val reason: String?,
) : WebSocketHandler(ws)
