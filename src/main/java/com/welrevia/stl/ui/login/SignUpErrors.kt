/*
 * Typed sign-up field errors, each tied to the server error-map key that selects it.
 */
package com.welrevia.stl.ui.login

sealed class SignUpErrors {
    companion object {
        const val KEY_PHONE = "phone"
        const val KEY_BIRTHDAY = "birthday"
        const val KEY_PASSWORD = "password"
        /**
         * Referral code errors come under this key.
         */
        const val KEY_REFERRAL_CODE = "sign_up_code"
    }

    class PhoneError(val message: String): SignUpErrors()
    class BirthdayError(val message: String): SignUpErrors()
    class PasswordError(val message: String): SignUpErrors()
    class ReferralCodeError(val message: String): SignUpErrors()
}
