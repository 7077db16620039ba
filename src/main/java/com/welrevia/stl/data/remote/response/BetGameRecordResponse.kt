/*
 * Gson model of one recorded bet, holding its combination both as a single string and as a list,
 * plus amount, winner and credited flags, type and nested credit history entries. Every field is
 * nullable and defaults to null, so keys missing from the JSON stay null. Java serialization of
 * this object also needs the nested credit entries to be serializable.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BetGameRecordResponse(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("combination")
    var combination: String? = null,

    @Expose
    @SerializedName("combinations")
    var combinations: List<String>? = null,

    @Expose
    @SerializedName("amount")
    var amount: Int? = null,

    @Expose
    @SerializedName("is_winner")
    var isWinner: Boolean? = null,

    @Expose
    @SerializedName("is_credited")
    var isCredited: Boolean? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("credits")
    var credits: List<CreditsHistoryResponse>? = null
) : Serializable
