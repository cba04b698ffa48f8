package unnamed

/** Where a tooltip's pointer sits on its bubble (TooltipView.setEdge); None draws no pointer. */
enum class TooltipPosition { None, Start, End, Top, Bottom }
