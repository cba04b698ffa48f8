package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope of the objects that live as long as the view models of one screen component.
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ViewModelScope {
}
