package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because it travels inside DrawTypeModel as a navigation argument.
 */
data class GameScheduleResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("name") var name: String = ""
) : Serializable
