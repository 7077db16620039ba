/*
 * Describes one game as Gson decodes it: its bet limits, its ratios and the draw schedules it
 * runs. BettingGamesRepository.getGames returns a list of these.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bet limits and ratio_bet are Double, but ratio_win is Int, so Gson rejects a fractional
 * ratio_win value.
 */
data class GamesResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("minimum_bet") var minimumBet: Double? = null,
    @Expose @SerializedName("maximum_bet") var maximumBet: Double? = null,
    @Expose @SerializedName("ratio_bet") var ratioBet: Double? = null,
    @Expose @SerializedName("ratio_win") var ratioWin: Int? = null,
    @Expose @SerializedName("game_schedules") var gameSchedules: List<GameScheduleResponse>? = null
)
