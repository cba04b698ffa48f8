package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Injection qualifier annotation.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BindingQualifier {

}
