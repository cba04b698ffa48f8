package unnamed

/** The amount formatter under the name most screens import; its members stand in FormatHelper. */
typealias AmountFormatter = FormatHelper
