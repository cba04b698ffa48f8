/*
 * Custom javax.inject scope annotation, kept at runtime, for scoping injected bindings.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention
public @interface FeatureScope2 {
}
