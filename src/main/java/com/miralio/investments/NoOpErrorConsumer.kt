package com.miralio.investments

import unnamed.Consumer

/**
 * Error callback that drops failures without logging or rethrowing.
 */
object NoOpErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
