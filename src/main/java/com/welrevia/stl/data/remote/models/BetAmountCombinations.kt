/*
 * Describes one bet entry made of an amount, a combination and a type. It is sent as JSON under
 * its SerializedName keys or flattened with toMap.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class BetAmountCombinations(
    @SerializedName(AMOUNT)
    val amount: Int? = null,
    @SerializedName(COMBINATION)
    val combination: String? = null,
    @SerializedName(TYPE)
    val type: String? = null,
) : RequestBody {
    /**
     * A null amount becomes 0 and a null combination or type becomes an empty string, so the map
     * holds no nulls.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            AMOUNT to (amount ?: 0),
            COMBINATION to (combination ?: ""),
            TYPE to (type ?: "")
        )
    }

    companion object {
        private const val AMOUNT = "amount"
        private const val COMBINATION = "combination"
        private const val TYPE = "type"
    }
}
