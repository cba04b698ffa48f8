/*
 * Tracks network reachability and uses it to drive one attached WebSocketClient. doCreate seeds
 * the state, registers a receiver for airplane-mode and connectivity broadcasts, and disconnects
 * the socket whenever authorization turns NOT_AUTHORIZED. Every reachability change goes through
 * setConnected, which posts to connectedLiveData and then connects or disconnects the socket.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.MutableLiveData

class ConnectivityViewModel constructor(app: Application) : BaseViewModel(app) {
    /**
     * Set once by attachTo; until then it is null and every socket call is skipped.
     */
    private var webSocket: WebSocketClient? = null

    val connectedLiveData: MutableLiveData<Boolean> = DistinctMutableLiveData()

    /**
     * A second attach throws IllegalStateException, even when it passes the same instance.
     */
    fun attachTo(webSocket: WebSocketClient) {
        if (this.webSocket != null) {
            throw IllegalStateException("ensure that you have only one instance of webSocket")
        }
        this.webSocket = webSocket
        // Brings the newly attached socket in line with current reachability straight away.
        setConnected(isConnected())
    }

    override fun doCreate() {
        val connected = isConnected()
        log("onCreated={}", connected)
        setConnected(connected)

        val connectivityFilter = IntentFilter().apply {
            addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        app.registerReceiver(ConnectivityReceiver(), connectivityFilter)
        authorizationLiveData.observeForever(object : LiveDataObserver<AuthorizationState> {
            override fun onChanged(t: AuthorizationState) {
                // Only a change to NOT_AUTHORIZED acts here; other states leave the socket as it
                // is.
                if (t == AuthorizationState.NOT_AUTHORIZED) {
                    webSocket?.disconnect()
                }
            }
        })
    }

    fun isConnected(): Boolean {
        return AndroidUtils.isConnected(app)
    }

    fun setConnected(connected: Boolean) {
        // connecting is ignored until a connection state has been set
        if (connected && connectedLiveData.value == null) {
            return
        }
        // Example: a first check of true with no value yet is dropped and nothing is posted; a
        // first false is posted and disconnects, and a later true is then posted and reconnects.
        connectedLiveData.postValue(connected)
        if (connected) {
            webSocket?.connect()
        } else {
            webSocket?.disconnect()
        }
    }

    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            when (intent.action) {

                Intent.ACTION_AIRPLANE_MODE_CHANGED -> {
                    // Airplane-mode broadcasts without a state extra are ignored.
                    if (intent.hasExtra("state")) {
                        val airplaneMode = intent.getBooleanExtra("state", false)
                        log("airplaneMode={}", airplaneMode)
                        // Only switching airplane mode on acts here; switching it off is left to
                        // the CONNECTIVITY_ACTION branch.
                        if (airplaneMode) {
                            setConnected(!airplaneMode)
                        }
                    }
                }

                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val connected = isConnected()
                    log("connected={}", connected)
                    setConnected(connected)
                }

            }
        }
    }
}
