package unnamed

/**
 * Notification about new message
 */
data class WsEventTextMessage(override val ws: WebSocket, val text: String?) : WebSocketHandler(ws)
