/*
 * Login credentials with a device id, which can be turned into the string map that
 * PublicService.login takes as its body.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class Login(
    @SerializedName(USERNAME)
    val username: String? = null,
    @SerializedName(PASSWORD)
    val password: String? = null,
    @SerializedName(DEVICE_ID)
    val deviceId: String? = null,
) : RequestBody {

    /**
     * Narrowing the return type to Map<String, String> is allowed because Map is covariant in its
     * values. Null fields become empty strings.
     */
    override fun toMap(): Map<String, String> {
        return mapOf(
            USERNAME to (username ?: ""),
            PASSWORD to (password ?: ""),
            DEVICE_ID to (deviceId ?: ""),
        )
    }

    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val DEVICE_ID = "device_id"
    }
}
