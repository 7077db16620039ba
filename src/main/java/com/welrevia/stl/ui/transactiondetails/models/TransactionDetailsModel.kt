/*
 * Holds one bet record's combinations, stake, ratios, results and flags, and works out the
 * possible winnings from them through BetWinningsUtils. It extends ViewHolderData and is
 * Serializable.
 */
package com.welrevia.stl.ui.transactiondetails.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.utils.BetWinningsUtils
import java.io.Serializable

data class TransactionDetailsModel(
    val combinations: String? = null,
    val combinationList: List<String>? = null,
    val type: String = BetWinningsUtils.TYPE_TARGET,
    val amount: Int = 0,
    val ratioBet: Int = 0,
    val ratioWin: Int = 0,
    val bet: Int = 0,
    val win: Int = 0,
    val commission: Int = 0,
    val errors: String? = null,
    val success: String? = null,
    val isBetWinner: Boolean? = null,
    val isCredited: Boolean? = null,
    var outOfStock: List<String>? = null,
    var blocked: List<String>? = null,
) : ViewHolderData(), Serializable {

    /**
     * Gives the possible winnings for this record from its combinations, type, amount and the bet
     * and win ratios.
     */
    fun possibleWinningAmount(): Int {
        // A null combinations value is passed as an empty string, and amount is passed as its
        // decimal text, for example 50 becomes "50".
        return BetWinningsUtils.calculateWinnings(
            combinations ?: "",
            type,
            amount.toString(),
            ratioBet,
            ratioWin
        )
    }
}
