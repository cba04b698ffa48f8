package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction

/**
 * Turns "is a passcode set" into the lock state. The last interaction time is the one kept in
 * memory while the process lives, else the one saved on disk; the PIN is asked for only when the
 * caller wants it checked and a passcode is set.
 */
internal class PassCodeLockChecker(
    private val manager: AppLockManager,
    private val needCheckPin: Boolean
) : SingleTransformer<Boolean, AppLockState> {

    override fun apply(upstream: Single<Boolean>): SingleSource<AppLockState> =
        upstream.flatMap { isPassCodeSet ->
            Single.zip(
                manager.inMemoryLastForegroundTime,
                manager.persistentLastForegroundTime,
                BiFunction<Long, Long, Long> { inMemory, persistent -> if (inMemory > 0L) inMemory else persistent }
            ).map { lastTime ->
                manager.checkAuthState(lastTime, needCheckPin && isPassCodeSet, isPassCodeSet)
            }
        }
}
