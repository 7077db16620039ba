/*
 * Describes one bet transaction with its schedule and records, read by Gson and Serializable.
 * hasWinner and wonAmount both judge the outcome from each record's isWinner flag. wonAmount goes
 * further and totals BetWinningsUtils.calculateWinnings over the winning records, using this
 * transaction's ratioBet and ratioWin.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welrevia.stl.utils.BetWinningsUtils
import java.io.Serializable

data class BetGameTransactionResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("ratio_bet") var ratioBet: Int? = null,
    @Expose @SerializedName("ratio_win") var ratioWin: Int? = null,
    @Expose @SerializedName("total_amount") var totalAmount: Int? = null,
    @Expose @SerializedName("created_at") var createdAt: String? = null,
    @Expose @SerializedName("updated_at") var updatedAt: String? = null,
    @Expose @SerializedName("schedule") var schedule: BetGameTransactionScheduleResponse? = null,
    @Expose @SerializedName("records") var records: List<BetGameRecordResponse>? = null
) : Serializable {
    // true if any record won, null if no record has a result yet, false otherwise
    fun hasWinner(): Boolean? {
        // A single winning record is enough, even when the other records still have no result.
        if (records?.find { it.isWinner == true } != null) return true
        // A null records list gives null, and so does an empty list, because all() is true there.
        // For example, flags [null, false] give false.
        return records?.let { list -> if (list.all { it.isWinner == null }) null else false }
    }

    private fun winRecord(): List<BetGameRecordResponse>? {
        return records?.filter { it.isWinner == true }
    }

    fun wonAmount(): Int? {
        // This is null only when records is null. An empty filtered list skips the loop and also
        // ends in null.
        val winRecords = winRecord() ?: return null
        var result: Int? = null
        winRecords.forEach {
            // A winning record with no amount is skipped and adds nothing.
            val bet = it.amount ?: return@forEach
            val combination = it.combination ?: ""
            val type = it.type ?: BetWinningsUtils.TYPE_TARGET

            // Missing ratios are passed as 0, and the amount is passed as its decimal string.
            val winnings = BetWinningsUtils.calculateWinnings(
                combination,
                type,
                bet.toString(),
                this.ratioBet ?: 0,
                this.ratioWin ?: 0
            )
            // The first counted win sets the total and later wins add to it, so the result stays
            // null if no winning record has an amount.
            result = result?.plus(winnings) ?: winnings
        }
        return result
    }
}
