package unnamed

import okhttp3.WebSocket

/**
 * Notification about new message
 */
data class WsEventTextMessage(val ws: WebSocket, val text: String?) : WebSocketHandler(ws)
