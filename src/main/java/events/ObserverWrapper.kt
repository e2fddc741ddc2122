package events

import androidx.lifecycle.Observer

/** Observer that passes each non-null value to [onValue]; null values (nothing emitted yet) are skipped. */
class ObserverWrapper<T>(private val onValue: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) onValue(value)
    }
}
