/*
 * A closed set of screen actions. Three carry ids for a strategy or an investment, one carries a
 * URL, one an optional Bundle, and seven carry no data. They are plain classes, not objects or
 * data classes, so instances compare by identity and callers must match them by type with is.
 */
package unnamed

import android.os.Bundle

public sealed class ScreenAction {

    public class StrategyScreen(public val strategyId: String) : ScreenAction()

    @Deprecated("use Investment")
    public class InvestmentAlertScreen(public val investmentId: String, public val alertId: String) : ScreenAction()

    public class InvestmentScreen(public val investmentId: String) : ScreenAction()

    public class UrlScreen(public val url: String) : ScreenAction()

    public class CloseScreen() : ScreenAction()

    public class BackScreen : ScreenAction()

    public class DismissScreen() : ScreenAction()

    public class RetryScreen() : ScreenAction()

    public class RefreshScreen() : ScreenAction()

    public class CancelScreen() : ScreenAction()

    public class DoneScreen() : ScreenAction()

    public class DataScreen(public val data: Bundle?) : ScreenAction()
}
