package unnamed

/**
 * Base class for screen controllers.
 */
abstract class BaseScreen : BaseController(), ScreenContract
