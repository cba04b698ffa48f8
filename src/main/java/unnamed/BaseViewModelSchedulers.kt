package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the view models hand background requests to (the io threads), beside
 * [viewScheduler] for their results.
 */
val BaseViewModel.backgroundScheduler: Scheduler
    get() = Schedulers.io()
