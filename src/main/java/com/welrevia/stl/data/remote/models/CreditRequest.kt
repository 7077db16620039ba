/*
 * Credit request body made of an amount and an operation name. It is sent whole as the body of
 * AuthenticatedService.creditRequest or flattened with toMap.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreditRequest(
    @SerializedName(AMOUNT)
    val amount: Int? = null,
    @SerializedName(OPERATION)
    val operation: String? = null,
) : RequestBody {
    /**
     * A null amount becomes 0 and a null operation becomes an empty string.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            AMOUNT to (amount ?: 0),
            OPERATION to (operation ?: ""),
        )
    }

    companion object {
        private const val AMOUNT = "amount"
        private const val OPERATION = "operation"
    }

}
