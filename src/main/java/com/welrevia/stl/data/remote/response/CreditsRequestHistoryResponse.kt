/*
 * Holds one credit request, with its code, status and amount, as Gson decodes it. Unlike
 * CreditsHistoryResponse it is not Serializable.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreditsRequestHistoryResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("operation") var operation: String? = null,
    @Expose @SerializedName("amount") var amount: Int? = null,
    @Expose @SerializedName("updated_at") var updatedAt: String? = null
)
