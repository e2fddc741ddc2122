package state

import org.rekotlin.StateType

/** The other app's store state (its screens' state slices are not in this tree). */
class AppState : StateType
