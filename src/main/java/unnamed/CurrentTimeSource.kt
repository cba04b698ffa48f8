package unnamed

import android.os.SystemClock
import java.util.concurrent.Callable

/** The current wall-clock time, with the time since boot kept for older readers. */
internal class CurrentTimeSource : Callable<InteractionTime> {

    override fun call(): InteractionTime =
        InteractionTime(System.currentTimeMillis(), SystemClock.elapsedRealtime())
}
