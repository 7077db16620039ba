/*
 * Persists the auth token and user details as Gson JSON strings in encrypted shared preferences.
 * Each save or remove writes through one shared editor and commits synchronously. Reads go to the
 * preferences directly and parse the JSON back. Keys are encrypted with AES-256-SIV and values
 * with AES-256-GCM, both under the master key built by EncryptedSharedUtils.
 */
package com.welrevia.stl.storage

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

import com.google.gson.Gson
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse

class UserAuthenticationStorage(
    context: Context,
    private val gsonInstance: Gson
) {

    companion object {
        private const val PREFERENCE_NAME = "UserAuthentication"
        private const val TOKEN = "token"
        private const val USER_DETAILS = "user-details"
    }

    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        PREFERENCE_NAME,
        EncryptedSharedUtils.createMasterKey(context),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * One editor is reused by every write, and each method commits right after its own change, so
     * no edit stays pending.
     */
    private val editor = sharedPreferences.edit()

    fun saveAuthenticatedToken(userAuthenticatedTokenResponse: UserAuthenticatedTokenResponse) {
        editor.putString(TOKEN, gsonInstance.toJson(userAuthenticatedTokenResponse))
        editor.commit()
    }

    fun removeAuthenticatedToken() {
        editor.remove(TOKEN)
        editor.commit()
    }

    fun getAuthenticatedToken(): String {
        // A missing key gives a null string, which Gson parses to null, so the result falls back
        // to an empty string.
        return gsonInstance.fromJson(
            sharedPreferences.getString(TOKEN, null),
            UserAuthenticatedTokenResponse::class.java
        )?.token ?: ""
    }

    fun saveUserDetails(userDetailsResponse: UserDetailsResponse) {
        editor.putString(USER_DETAILS, gsonInstance.toJson(userDetailsResponse))
        editor.commit()
    }

    fun removeUserDetails() {
        editor.remove(USER_DETAILS)
        editor.commit()
    }

    fun getUserDetails(): UserDetailsResponse? {
        // Returns null when no details are stored.
        return gsonInstance.fromJson(
            sharedPreferences.getString(USER_DETAILS, null),
            UserDetailsResponse::class.java
        )
    }
}
