/*
 * Declares a web-socket client: an event stream, connection control, sending text and closing with
 * a reason.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

interface WebSocketClient {

    fun open(): Observable<WsEvent>

    fun connect()

    fun disconnect()

    fun reconnect()

    fun send(text: String): Disposable

    fun close(reason: String)

    companion object {

        // No-op instance: its stream completes at once with no events, and send returns an empty
        // disposable.
        val NULL: WebSocketClient = object : WebSocketClient {
            override fun open(): Observable<WsEvent> = Observable.empty()

            override fun connect() {}
            override fun disconnect() {}
            override fun reconnect() {}
            override fun send(text: String): Disposable = Disposables.empty()
            override fun close(reason: String) {}
        }

    }

}
