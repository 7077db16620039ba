/*
 * Holds sign-up form data as a request body that Gson serializes under snake_case keys and that
 * toMap flattens into a string map. Both paths use the same private key constants, so the JSON
 * field names and the map keys stay identical.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class SignUp(
    @SerializedName(PHONE)
    var phone: String? = null,

    @SerializedName(FIRST_NAME)
    var firstName: String? = null,

    @SerializedName(LAST_NAME)
    var lastName: String? = null,

    @SerializedName(BIRTHDAY)
    var birthday: String? = null,

    @SerializedName(PASSWORD)
    var password: String? = null,

    @SerializedName(PASSWORD_CONFIRMATION)
    var passwordConfirmation: String? = null,

    @SerializedName(DEVICE_ID)
    var deviceId: String? = null
) : RequestBody {
    companion object {
        private const val PHONE = "phone"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val PASSWORD = "password"
        private const val PASSWORD_CONFIRMATION = "password_confirmation"
        private const val SIGN_UP_CODE = "sign_up_code"
        private const val BIRTHDAY = "birthday"
        private const val DEVICE_ID = "device_id"
    }

    /**
     * Writes all seven fields in order, using an empty string for any null, so every key is always
     * present; for example, a null birthday gives "birthday" -> "".
     */
    override fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()

        map[PHONE] = this.phone ?: ""
        map[FIRST_NAME] = this.firstName ?: ""
        map[LAST_NAME] = this.lastName ?: ""
        map[BIRTHDAY] = this.birthday ?: ""
        map[PASSWORD] = this.password ?: ""
        map[PASSWORD_CONFIRMATION] = this.passwordConfirmation ?: ""
        map[DEVICE_ID] = this.deviceId ?: ""

        return map
    }
}
