/*
 * Holds the schedule a transaction belongs to, with its id, name, date and open and close times
 * kept as raw JSON strings. It is Serializable so it can be serialized together with
 * BetGameTransactionResponse.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BetGameTransactionScheduleResponse(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("date") var date: String? = null,
    @Expose @SerializedName("time_open") var timeOpen: String? = null,
    @Expose @SerializedName("time_close") var timeClose: String? = null
) : Serializable
