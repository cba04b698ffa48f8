/*
 * Open base class, so subclasses can extend it; it takes an okhttp3 WebSocket when constructed.
 */
package unnamed

import okhttp3.WebSocket

open class WebSocketHandler(ws: WebSocket)
