/*
 * A closed two-state choice between login and registration.
 */
package com.welrevia.stl.ui.login

sealed class LoginRegister {
    data object Login : LoginRegister()
    data object Register : LoginRegister()

}
