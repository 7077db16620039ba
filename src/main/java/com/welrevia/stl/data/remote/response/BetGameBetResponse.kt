/*
 * Gson model for a single bet, holding its combination, amount and type; type falls back to
 * BetWinningsUtils.TYPE_TARGET when the Kotlin default applies.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welrevia.stl.utils.BetWinningsUtils

data class BetGameBetResponse(
    @Expose
    @SerializedName("combination")
    var combination: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: Int? = null,

    @Expose
    @SerializedName("type")
    var type: String = BetWinningsUtils.TYPE_TARGET
) {
    /**
     * Splits on hyphens, so "3-7-1" gives ["3", "7", "1"], while a null combination gives an empty
     * list.
     */
    fun getWinningCombinations(): List<String> =
        this.combination?.split("-") ?: emptyList()
}
