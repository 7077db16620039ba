/*
 * Base row holder with a builder: callers set parent first, then build. Subclasses inflate their
 * layout with layoutInflater, which reads parent's context and throws if parent was never set.
 */
package com.welrevia.stl.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract class BaseViewHolderBuilder {
        lateinit var parent: ViewGroup

        fun parent(parent: ViewGroup): BaseViewHolderBuilder {
            this.parent = parent

            return this
        }

        protected fun layoutInflater(): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }

        abstract fun build(): BaseViewHolder
    }

}
