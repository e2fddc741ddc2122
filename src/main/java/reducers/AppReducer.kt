package reducers

import org.rekotlin.Action
import state.AppState

/** The store's reducer: starts from the default state; no action of this tree changes it. */
fun appReducer(action: Action, state: AppState?): AppState = state ?: AppState()
