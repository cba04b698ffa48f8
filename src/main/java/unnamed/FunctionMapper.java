/*
 * Adapts a Kotlin Function1 so it can be used as an RxJava Function; apply simply invokes the
 * wrapped function.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper<R0, R1> implements Function<R0, R1> {

    public final Function1<R0, R1> function;

    public FunctionMapper(Function1<R0, R1> function) {
        this.function = function;
    }

    @Override
    public final R1 apply(R0 r0) {
        return function.invoke(r0);
    }
}
