/*
 * Lets a Kotlin Function1 be used where RxJava expects a Function, passing each argument to invoke
 * and returning its result.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function<Object, Object> {
  public final Function1 function;

  public FunctionAdapter(Function1 function) {
    super();
    this.function = function;
  }

  @Override public final Object apply(Object o) {
    return function.invoke(o);
  }
}
