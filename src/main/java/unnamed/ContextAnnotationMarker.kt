package unnamed

import javax.inject.Qualifier

/** Qualifies the application Context among injected dependencies. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContextAnnotationMarker
