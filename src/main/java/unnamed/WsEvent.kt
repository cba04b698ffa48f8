package unnamed

/** An event of a web socket (WsEventOpen, WsEventTextMessage, WsEventClosed...). */
typealias WsEvent = WebSocketHandler
