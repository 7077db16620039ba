/*
 * Sealed login errors, a password or a username case each holding a message, plus string keys for
 * username, password and device name.
 */
package com.welrevia.stl.ui.login

sealed class LoginErrors {
    internal class PasswordError(val message: String): LoginErrors()

    internal class UsernameError(val message: String): LoginErrors()

    companion object {
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
        const val KEY_DEVICE = "device_name"
    }
}
