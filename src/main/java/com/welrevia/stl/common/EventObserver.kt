package com.welrevia.stl.common

import androidx.lifecycle.Observer

/**
 * Hands on an event's content only the first time it is seen; an event already handled, or one
 * without content, is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
