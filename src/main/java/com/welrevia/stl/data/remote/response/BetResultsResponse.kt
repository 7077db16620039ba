/*
 * Holds one draw result as Gson decodes it. BettingGamesRepository.getResults returns pages of
 * these wrapped in PaginatedResponse.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A combinations key missing from the JSON leaves the empty list.
 */
data class BetResultsResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("schedule") var schedule: String? = null,
    @Expose @SerializedName("date") var date: String? = null,
    @Expose @SerializedName("winning_combinations_2") var winningCombinations_2: List<String> = listOf()
)
