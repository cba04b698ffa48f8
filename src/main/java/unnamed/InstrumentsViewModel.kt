/*
 * Holds a navigator, app state and instruments; its application comes from the state.
 */
package unnamed

class InstrumentsViewModel(val router: Navigator2, val state: AppState, val instruments: List<Instrument>) : BaseViewModel(state.app)
