/*
 * Adapts a Kotlin function to an RxJava Consumer and discards the function's return value.
 */
package unnamed

import io.reactivex.functions.Consumer

class FunctionConsumer6(val function: (Any?) -> Any) : Consumer<Any> {
  override fun accept(t: Any) {
    function(t)
  }
}
