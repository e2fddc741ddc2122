// Stand-in for ReKotlin (org.rekotlin:rekotlin 1.0.x, JCenter only; no registry serves it): the store the
// other app's AppController creates, with the reducer-driven dispatch and subscriptions of the library.
package org.rekotlin

interface Action

interface StateType

interface StoreSubscriber<State> {
    fun newState(state: State)
}

class Store<State : StateType>(
    private val reducer: (Action, State?) -> State,
    state: State?
) {
    private val subscribers = mutableListOf<StoreSubscriber<State>>()

    var state: State? = state
        private set

    fun dispatch(action: Action) {
        val newState = reducer(action, state)
        state = newState
        subscribers.toList().forEach { it.newState(newState) }
    }

    fun subscribe(subscriber: StoreSubscriber<State>) {
        subscribers.add(subscriber)
        state?.let { subscriber.newState(it) }
    }

    fun unsubscribe(subscriber: StoreSubscriber<State>) {
        subscribers.remove(subscriber)
    }
}
