/*
 * Receives Firebase Cloud Messaging pushes and token updates, and turns each message that carries
 * a notification payload into a system notification that opens AppContainer with the message data
 * as extras. When the service object is constructed, it starts fetching the instance ID token: the
 * Task callback is wrapped in an RxJava Single, which is resubscribed after a fixed delay whenever
 * it fails. The token fetched this way is only logged. Tokens delivered through onNewToken are
 * passed to PushDeepLinkViewModel, both as a user property and as a LiveData value. onDestroy
 * disposes the fetch subscription, which stops any retry that is still pending.
 */
package com.miralio.investments.presentation.messaging.remote

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build

import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.concurrent.TimeUnit

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestFutureTarget
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import org.reactivestreams.Publisher
import androidx.core.app.NotificationCompat
import unnamed.Logger
import unnamed.PushDeepLinkViewModel
import unnamed.UserProperty

class PushMessagingService : FirebaseMessagingService() {

    /**
     * Set by getPushTokenWithRetry and disposed in onDestroy. It stays null if the fetch was never
     * started.
     */
    private var pushTokenDisposable: Disposable? = null

    /**
     * The getter builds a new Single on every access, and Single.create runs its lambda for each
     * subscriber. So each resubscription from retryWhen issues a fresh instanceId request instead
     * of replaying an old result.
     */
    private val pushToken: Single<String>
        get() = Single.create(SingleOnSubscribe { emitter ->
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                handlePushTokenTask(emitter, task)
            }
        })

    /**
     * Turns the Task outcome into exactly one terminal signal. tryOnError returns false once the
     * emitter is disposed or already terminated, so the error goes to the global RxJava handler
     * instead of being dropped silently.
     */
    private fun handlePushTokenTask(emitter: SingleEmitter<String>, task: Task<InstanceIdResult>) {
        val safeEmitter = emitter

        if (safeEmitter.isDisposed) {
            return
        }

        // A successful task whose result or token is null still counts as a failure, so the retry
        // logic runs for it as well.
        if (task.isSuccessful) {
            val token = task.result?.token

            if (token != null) {
                safeEmitter.onSuccess(token)
            } else {
                val exception = IllegalStateException("Failed to receive push token, but task is successful")

                if (!safeEmitter.tryOnError(exception)) {
                    RxJavaPlugins.onError(exception)
                }
            }
        } else {
            val exception = task.exception

            // A failed task with no exception is given a synthetic one, because Rx error signals
            // need a non-null Throwable.
            if (exception == null) {
                val noErrorsException = IllegalStateException("Failed to receive push token, but there is no clear error")

                if (!safeEmitter.tryOnError(noErrorsException)) {
                    RxJavaPlugins.onError(noErrorsException)
                }
            } else {
                if (!safeEmitter.tryOnError(exception)) {
                    RxJavaPlugins.onError(exception)
                }
            }

        }
    }

    /**
     * Only errors reach retryWhen. Each error item re-subscribes to pushToken, and there is no
     * limit on attempts, so the Single completes only when a token arrives or the subscription is
     * disposed.
     */
    private fun pushTokenWithReset(): Single<String> {
        val reconnectOnErrorOnly = Function<Flowable<Throwable>, Publisher<*>> { throwableFlowable -> retryPushToken(throwableFlowable) }
        return Single.fromPublisher(pushToken.toFlowable().retryWhen(reconnectOnErrorOnly))
    }

    /**
     * Delaying each error item delays the resubscription. For example, a failure at t=0 leads to a
     * new request at about t=5 s, a second failure to one at about t=10 s, and so on.
     */
    private fun retryPushToken(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        Logger.d(this, "Failed to get push token. Retrying soon")
        return throwableFlowable
                .delay(RECONNECT_DELAY_MILLS, TimeUnit.MILLISECONDS)
    }

    private fun getPushTokenWithRetry() {
        pushTokenDisposable = pushTokenWithReset()
                .subscribe({ this.onPushTokenSubscribed(it) }, { this.onPushTokenError(it) })
    }

    private fun onPushTokenSubscribed(s: String) {
        Logger.d(this, "Subscribed for push notifications. Push token: $s")
    }

    private fun onPushTokenError(e: Throwable) {
        Logger.e(this, "Error to subscribe for push messages", e)
    }

    private fun onNewTokenReceived(token: String) {
        Logger.d(this, "sendRegistrationTokenToServer($token)")
        PushDeepLinkViewModel.postUserProperties(mapOf(UserProperty.PUSH_TOKEN.value to token))
        PushDeepLinkViewModel.pushTokenLiveData.postValue(token)
    }

    /**
     * Data-only messages have no notification payload, so they produce nothing here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        if (notification == null) {
            return
        }

        // With CLEAR_TOP and SINGLE_TOP, an AppContainer already at the top receives the intent
        // through onNewIntent instead of being recreated.
        val intent = Intent(this, AppContainer::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // Every data pair becomes a String extra that the opened activity can read.
        for (entry in remoteMessage.data) {
            intent.putExtra(entry.key, entry.value)
        }

        // Android 12 and later require an explicit mutability flag. Because the request code is
        // always 0 and FLAG_UPDATE_CURRENT is set, a newer message replaces the extras of an
        // earlier pending intent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        @Suppress("DEPRECATION")
        val builder = NotificationCompat.Builder(this, channelId)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentTitle(notification.title ?: "")
                .setContentText(notification.body ?: "")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val imageUrl = notification.imageUrl
        if (imageUrl != null) {
            var futureTarget: RequestFutureTarget<Bitmap>? = null
            // futureTarget.get() blocks until Glide has decoded the bitmap. Any exception, such as
            // a network, decode or interrupt failure, falls back to the text-only expanded style.
            try {
                // Loads the image synchronously at its original size
                val glideRequest = Glide.with(this).asBitmap()
                glideRequest.load(imageUrl)
                futureTarget = RequestFutureTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE)
                glideRequest.addListener(futureTarget).into(futureTarget)
                val bitmap = futureTarget.get() as Bitmap
                // Passing null to bigLargeIcon hides the large icon when the notification is
                // expanded, so the picture is not shown twice.
                builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
            } catch (exception: Exception) {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.body ?: ""))
            } finally {
                // Releases the Glide target whether or not loading succeeded.
                futureTarget?.let { Glide.with(this).clear(it) }
            }
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.body ?: ""))
        }

        // Notification channels exist only from Android 8. Creating a channel with an id that
        // already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    channelId,
                    getString(R.string.notification_channel_news),
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The id is always 0, so each new push replaces the notification shown before it.
        notificationManager.notify(0, builder.build())
    }

    override fun onNewToken(token: String) {
        Logger.d(this, "Refreshed token: $token")

        onNewTokenReceived(token)
    }

    /**
     * Disposing before super stops a delayed retry from firing after the service is gone.
     */
    override fun onDestroy() {
        pushTokenDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        @Deprecated("")
        const val RECONNECT_DELAY_MILLS = 5_000L
    }

    /**
     * Runs during construction, so the token request starts as soon as the service instance is
     * created.
     */
    init {
        getPushTokenWithRetry()
    }
}
