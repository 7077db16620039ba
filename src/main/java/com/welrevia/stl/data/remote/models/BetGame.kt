/*
 * Bet request that ties a schedule id to a list of bet entries. toMap turns it into a key-value
 * map.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class BetGame(
    @SerializedName(SCHEDULE_ID)
    val scheduleId: Int? = null,
    @SerializedName(BETS)
    val bets: List<BetAmountCombinations>? = null,
) : RequestBody {
    override fun toMap(): Map<String, Any> {
        // bets goes in as its toString text: "null" when absent, otherwise data class text such as
        // [BetAmountCombinations(amount=5, combination=12, type=S)].
        return mapOf(
            SCHEDULE_ID to (scheduleId ?: 0),
            BETS to bets.toString()
        )
    }

    companion object {
        private const val SCHEDULE_ID = "schedule_id"
        private const val BETS = "bets"
    }

}
