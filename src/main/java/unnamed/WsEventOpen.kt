/*
 * A WebSocketHandler event holding the opened socket and an optional Response.
 */
package unnamed

import okhttp3.Response
import okhttp3.WebSocket

data class WsEventOpen(val ws: WebSocket, val response: Response?) : WebSocketHandler(ws)
