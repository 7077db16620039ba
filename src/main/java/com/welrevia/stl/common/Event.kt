/*
 * Wraps a value so getContentIfNotHandled returns it once and null afterwards; peekContent always
 * returns it.
 */
package com.welrevia.stl.common

open class Event<out T>(private val content: T? = null) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T? = content

}
