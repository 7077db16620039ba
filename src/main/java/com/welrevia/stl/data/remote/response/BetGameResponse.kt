/*
 * Gson model that pairs a list of bet results with a transaction record; both stay null when the
 * JSON omits them.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BetGameResponse(
    @Expose
    @SerializedName("results")
    var results: List<BetGameResultResponse>? = null,

    @Expose
    @SerializedName("transaction")
    var transaction: BetGameTransactionResponse? = null
)
