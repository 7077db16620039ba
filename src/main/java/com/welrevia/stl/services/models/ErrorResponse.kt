/*
 * Gson-mapped error body holding an optional message and, per key, a list of error strings.
 */
package com.welrevia.stl.services.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message")
    var message: String? = null,

    @SerializedName("errors")
    var errors: Map<String, List<String>>? = null
)
