/*
 * Swallows any error passed to it, so a subscription's failure is silently ignored.
 */
package com.miralio.investments

import io.reactivex.functions.Consumer

object NoOpErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
