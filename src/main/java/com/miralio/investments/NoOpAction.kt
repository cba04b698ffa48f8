/*
 * An Action that does nothing, used where a stream's completion needs no handling.
 */
package com.miralio.investments

import io.reactivex.functions.Action

object NoOpAction: Action {
    override fun run() {}
}
