package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.utils.BetWinningsUtils
import java.util.Objects
import java.util.UUID

abstract class DrawBetBaseModel : ViewHolderData() {
    open var draws = Draws.DRAW_2D
    open var minimumBetAmount: Int = 0
    open var maximumBetAmount: Int = 0

    open var availableDateTime: List<String> = mutableListOf<String>()
    open var selectedDateTime: String = ""
    open var betAmount: String = ""
    open var ratioBet : Int = 0
    open var ratioWin : Int = 0
    open var errors: Boolean = false

    open var key: Int = 0

    open var order: Int = 0

    open var winningsContent: String = ""

    open var errorsContent: String = ""

    abstract fun toCombinationString(): String

    open var type: String = BetWinningsUtils.TYPE_RAMBLE

    /*
        Clears the selected schedule and the bet amount
    */
    open fun resetData() {
        selectedDateTime = ""
        betAmount = ""
    }

    /*
        Valid transactions must satisfy two conditions
        1. At least one time slot is selected.
        2. A valid amount is input.
    */
    open fun isValidTransaction(): Boolean {
        // The schedule is checked before the amount, so a bet missing both is rejected for the
        // schedule.
        if (selectedDateTime.isEmpty()) return false;
        if (!hasValidAmount()) return false;
        return true;
    }

    /*
         Valid amount is any value between minimum bet amount and maximum bet amount
    */
    protected open fun hasValidAmount(): Boolean {
        // Empty or non-numeric text counts as 0.0, so it passes only when minimumBetAmount is 0 or
        // less.
        val number = betAmount.toDoubleOrNull() ?: 0.0
        // Both bounds are inclusive: with limits 10 and 500, "10" and "500" pass, "9.5" and "501"
        // fail.
        if (number < minimumBetAmount || number > maximumBetAmount) return false
        return true
    }
    /*
    Possible Winnings Amount
    Calculate and return possible winnings (from bet)
 */
    fun possibleWinningAmount(): Int {
        // An out-of-range amount yields 0 and BetWinningsUtils is not called.
        if (!hasValidAmount()) {
            return 0
        }
        return BetWinningsUtils.calculateWinnings(this.toCombinationString(),  this.type, this.betAmount, this.ratioBet, this.ratioWin)
    }
    /*
 *	Per-instance identity used by hashCode and equals
 */
    private val uuid: UUID = UUID.randomUUID()

    override fun hashCode(): Int {
        // Hashes only the uuid, consistent with equals.
        return Objects.hash(uuid)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other == null) return false;
        // Instances of different subclasses are never equal.
        if (this::class.java != other::class.java) return false;
        // Each instance draws its own UUID, so equality is in effect instance identity.
        return (other as? DrawBetBaseModel)?.let { this.uuid === it.uuid} ?: super.equals(other)
    }

    /*
       Validates data item
    */
    open fun validateItem(): BetErrors {
        // Order matters: a missing schedule is reported ahead of a bad amount. Error flags are
        // cleared only on success and never set here.
        when {
            selectedDateTime.isEmpty() -> return BetErrors.ScheduleError
            !hasValidAmount() -> return BetErrors.AmountError
            else -> {
                // Clear any previous error
                removeErrors()
                return BetErrors.NoError
            }
        }
    }

    open fun removeErrors() {
        errors = false
        errorsContent = ""
    }

    open fun setError(error: String) {
        errors = true
        errorsContent = error
    }

}
