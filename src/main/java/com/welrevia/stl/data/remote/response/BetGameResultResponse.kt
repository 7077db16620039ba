/*
 * Holds the server's reply to placing a bet, with the bet, its record and any out-of-stock or
 * blocked entries, filled by Gson from the JSON keys named in each annotation.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BetGameResultResponse(
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("bet") var bet: BetGameBetResponse? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("record") var record: BetGameRecordResponse? = null,
    @Expose @SerializedName("outOfStock") var outOfStock: List<String>? = null,
    @Expose @SerializedName("blocked") var blocked: List<String>? = null
) {
    /**
     * Only the exact status "failed" counts as failure, so a null or missing status, or any other
     * string, is reported as success.
     */
    fun isSuccessful(): Boolean {
        return status != "failed"
    }
}
