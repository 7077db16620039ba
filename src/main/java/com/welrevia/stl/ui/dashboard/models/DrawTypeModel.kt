/*
 * Holds one dashboard draw type with its bet limits, ratios and scheduled games; serializing it
 * also requires Draws and GameScheduleResponse to be Serializable.
 */
package com.welrevia.stl.ui.dashboard.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.data.remote.response.GameScheduleResponse
import com.welrevia.stl.enums.Draws

import java.io.Serializable

data class DrawTypeModel(
    var id: Int = 0,
    var type: Draws,
    var description: String = "",
    var minimumBet: Int = 0,
    var maximumBet: Int = 0,
    var ratioBet: Int = 0,
    var ratioWin: Int = 0,
    var availableTime: List<GameScheduleResponse> = listOf()
) : ViewHolderData(), Serializable
