/*
 * Closed set of outcomes a bet model's validateItem can return, one singleton per case.
 */
package com.welrevia.stl.ui.draw.models

sealed class BetErrors {
    data object NoError: BetErrors()

    data object AmountError: BetErrors()

    data object ScheduleError: BetErrors()

    data object CombinationError: BetErrors()
}
