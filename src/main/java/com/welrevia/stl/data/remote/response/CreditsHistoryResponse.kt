/*
 * Holds one credit operation and the balance it left, as Gson decodes it. Being Serializable, it
 * can be put in a Bundle as is.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves null instead of failing the
 * decode.
 */
data class CreditsHistoryResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("operation") var operation: String? = null,
    @Expose @SerializedName("remarks") var remarks: String? = null,
    @Expose @SerializedName("new_balance") var newBalance: Int? = null,
    @Expose @SerializedName("amount") var amount: Int? = null,
    @Expose @SerializedName("updated_at") var updatedAt: String? = null
) : Serializable
