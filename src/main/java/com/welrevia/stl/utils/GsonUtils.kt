/*
 * Builds a new lenient Gson on each call, which accepts loosely formed JSON.
 */
package com.welrevia.stl.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonUtils {
    companion object {
        fun gson(): Gson {
            return GsonBuilder()
                .setLenient()
                .create()
        }
    }
}
