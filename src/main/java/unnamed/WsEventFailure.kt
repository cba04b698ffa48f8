/*
 * Websocket failure event holding the socket, an optional throwable and an optional HTTP response.
 */
package unnamed

import okhttp3.Response
import okhttp3.WebSocket

data class WsEventFailure(
    val ws: WebSocket,
    val failure: Throwable?,
    val response: Response?
) : WebSocketHandler(ws)
