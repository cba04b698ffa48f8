/*
 * Wraps an OkHttp WebSocket and exposes its callbacks as an Rx event stream; subscribing to open()
 * triggers connect. Each callback pushes an event into wsEventSubject and forwards it to the
 * optional listener. wsSubject holds the latest opened socket, so sends reach it once it opens.
 * The inited flag gates connect and disconnect, and failures of the current socket lead to a
 * delayed reconnect while retries remain.
 */
package unnamed

import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.WebSocketListener
import okhttp3.WebSocket
import okio.ByteString

class RxWebSocketClient private constructor(
    val httpClient: OkHttpClient,
    val request: Request,
    val listener: WebSocketListener? = null
) : WebSocketListener(), WebSocketClient {

    companion object {
        /**
         * Placeholder pushed into wsSubject on disconnect so that send skips it; its send and
         * close return false.
         */
        val wsStub = object : WebSocket {
            override fun request(): Request {
                throw UnsupportedOperationException("")
            }

            override fun queueSize() = 0L
            override fun close(code: Int, reason: String?) = false
            override fun send(text: String) = false
            override fun send(bytes: ByteString) = false
            override fun cancel() {}
        }

        /**
         * Kept in the companion, so it is shared by every client; withLogging on one instance
         * changes it for all.
         */
        var loggingEnabled = false

        fun create(
            httpClient: OkHttpClient,
            request: Request,
            listener: WebSocketListener? = null
        ) = create(httpClient, request, 0, listener)


        /**
         * Applies retryCount through withRetry, which sets both the initial and the remaining
         * count; the shorter overload passes 0.
         */
        fun create(
            httpClient: OkHttpClient,
            request: Request,
            retryCount: Int,
            listener: WebSocketListener? = null
        ) =
            RxWebSocketClient(
                httpClient,
                request,
                listener
            )
                .withRetry(retryCount)
    }

    private object OpenSocketPredicate : Predicate<WebSocket> {
        override fun test(it: WebSocket) = it != wsStub
    }

    /**
     * Being a BehaviorSubject, it hands the latest socket to each new subscriber. A send issued
     * after opening goes out at once, and one issued earlier waits for onOpen.
     */
    private val wsSubject = BehaviorSubject.create<WebSocket>()

    private val wsEventSubject = PublishSubject.create<WsEvent>()

    private var initialRetryCount: Int = 0
    /**
     * Remaining reconnect attempts, decremented in onFailure and refilled from initialRetryCount
     * by withRetry, including on every onOpen.
     */
    private val retryCount = AtomicInteger(500)
    /**
     * Each compareAndSet in connect and disconnect acts only on a real state change, so repeated
     * connect calls do not open a second socket.
     */
    private val inited = AtomicBoolean(false)
    @Volatile
    private var currentSocket: WebSocket? = null
    /**
     * Sent in insertion order on every open, reconnects included.
     */
    private var openCommands: MutableList<String> = mutableListOf()

    private fun log(message: String) {
        if (loggingEnabled) {
            println("RxWebSocket::$message")
        }
    }

    /**
     * Every subscription calls connect, but connect does nothing while inited is set, so several
     * subscribers share one socket.
     */
    override fun open() = wsEventSubject
        .hide()
        .doOnSubscribe {
            connect()
        }

    /**
     * Uses 1000, the normal-closure status. Does nothing before the first open and goes to the
     * stub after a disconnect. inited is cleared only later, by onClosing or onClosed.
     */
    override fun close(reason: String) {
        wsSubject.value?.let {
            log("close: $it -> $reason")
            val closed = it.close(1000, reason)
            log("closed: $it -> $reason -> $closed")
        }
    }

    /**
     * The subscription stays active until the returned Disposable is disposed. The text is
     * therefore also sent to each later socket that wsSubject emits.
     */
    override fun send(text: String) = wsSubject
        .filter(OpenSocketPredicate)
        .subscribe {
            log("send message: $text")
            it.send(text)
        }

    /**
     * disconnect clears inited first, so the compareAndSet in connect succeeds and a new socket is
     * opened.
     */
    override fun reconnect() {
        disconnect()
        connect()
    }

    override fun connect() {
        if (inited.compareAndSet(false, true)) {
            log("connect")
            currentSocket = httpClient.newWebSocket(request, this)
        }
    }

    /**
     * The stub is published before cancel, so send stops targeting the old socket. Any onFailure
     * that follows finds inited false and does not retry.
     */
    override fun disconnect() {
        if (inited.compareAndSet(true, false)) {
            log("disconnect")
            val webSocket = wsSubject.value
            wsSubject.onNext(wsStub)
            webSocket?.cancel()
        }
    }

    /**
     * Retries are refilled after each successful open. Open commands are sent before the socket
     * reaches wsSubject, so they go ahead of messages from send.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        log("onOpen: $webSocket -> $response")
        withRetry(initialRetryCount)
        wsEventSubject.onNext(WsEventOpen(webSocket, response))
        openCommands.forEach {
            log("send open message: $it")
            webSocket.send(it)
        }
        wsSubject.onNext(webSocket)
        listener?.onOpen(webSocket, response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        log("onMessage: $webSocket -> $text")
        wsEventSubject.onNext(WsEventTextMessage(webSocket, text))
        listener?.onMessage(webSocket, text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        log("onMessage: $webSocket -> ${bytes.hex()}")
        wsEventSubject.onNext(WsEventByteMessage(webSocket, bytes))
        listener?.onMessage(webSocket, bytes)
    }

    /**
     * Clearing inited lets a later connect open a new socket.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        log("onClosing: $webSocket -> $code -> $reason")
        inited.set(false)
        wsEventSubject.onNext(WsEventClosing(webSocket, code, reason))
        listener?.onClosing(webSocket, code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        log("onClosed: $webSocket -> $code -> $reason")
        inited.set(false)
        wsEventSubject.onNext(WsEventClosed(webSocket, code, reason))
        listener?.onClosed(webSocket, code, reason)
    }

    /**
     * With withRetry(3), getAndDecrement returns 3, 2 and 1 on three failures, giving three
     * reconnects; the fourth failure reads 0 and stops. The five-second sleep blocks the callback
     * thread.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        log("onFailure: $webSocket -> $response: $t")
        // Reconnect after a delay while retries remain; an initial count of 0 retries without limit
        if (webSocket === currentSocket && inited.compareAndSet(true, false)) {
            if (initialRetryCount == 0 || retryCount.getAndDecrement() > 0) {
                TimeUnit.SECONDS.sleep(5)
                log("reconnect with remained retryCount: ${retryCount.get()}")
                connect()
            }
        }
        wsEventSubject.onNext(WsEventFailure(webSocket, t, response))
        listener?.onFailure(webSocket, t, response)
    }

    /**
     * Sets the companion-wide flag, not a per-instance one.
     */
    fun withLogging(enabled: Boolean) = apply {
        loggingEnabled = enabled
    }

    fun withOpenCommand(command: String) = apply {
        openCommands.add(command)
    }

    fun withRetry(count: Int) = apply {
        initialRetryCount = count
        retryCount.set(count)
    }
}
