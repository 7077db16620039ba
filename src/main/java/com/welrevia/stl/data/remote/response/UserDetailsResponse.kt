/*
 * Holds the signed-in user's profile as Gson decodes it, with the credit balance as a whole
 * number. Each field is null when its key is missing.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDetailsResponse(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("first_name") var firstName: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("credits") var credits: Int? = null
)
