package unnamed

import okhttp3.WebSocket

/**
 * Notification about new message
 */
data class WsEventTextMessage(override val ws: WebSocket, val text: String?) : WebSocketHandler(ws)
