/*
 * Wraps one page of items of type T together with the page numbers the server reports for it.
 */
package com.welrevia.stl.data.remote.response.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginatedResponse<T>(
    @Expose @SerializedName("data") var data: List<T>? = null,
    @Expose @SerializedName("meta") var meta: Meta? = null
) {
    /**
     * Both page numbers are null when the JSON omits them, so callers must check for null before
     * comparing them.
     */
    data class Meta(
        @Expose @SerializedName("current_page") var currentPage: Int? = null,
        @Expose @SerializedName("last_page") var lastPage: Int? = null
    )
}
