/*
 * Handles login and sign-up requests: each public call shows a loader, runs the repository request
 * inside the IO dispatcher and sorts the callback's NetworkResult into field errors, toasts,
 * session expiry or success handling. Server field errors become typed lists posted through
 * LiveData so the views can mark the matching inputs. Results arrive only through the repository
 * callback, so all handling, including hiding the loader, happens inside that lambda. After every
 * result the loader is hidden on the main dispatcher, whichever branch ran.
 */
package com.welrevia.stl.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.main.UserRoles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val registerRepository: AuthenticationRepository,
) : BaseViewModel() {
    /**
     * Posted only when the error response carries a field-error map. The list may be empty if none
     * of the known keys matched.
     */
    private val _loginErrors = MutableLiveData<Event<List<LoginErrors>>>()
    val loginErrors: LiveData<Event<List<LoginErrors>>>
        get() = this._loginErrors

    private val _signUpErrors = MutableLiveData<Event<List<SignUpErrors>>>()
    val signUpErrors: LiveData<Event<List<SignUpErrors>>>
        get() = this._signUpErrors

    /**
     * Posted on a successful registration with a single true value, as the signal for the view to
     * clear its form.
     */
    private val _clearSignUpFields = MutableLiveData<Event<List<Boolean>>>()
    val clearSignUpFields: LiveData<Event<List<Boolean>>>
        get() = this._clearSignUpFields

    /**
     * showLoader runs before the coroutine starts, so the loader is visible while the request is
     * in flight.
     */
    fun register(register: SignUp) {
        showLoader()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                registerRepository.register(register) { networkResult ->
                    when(networkResult) {
                        is NetworkResult.Error -> {
                            val errorList = arrayListOf<SignUpErrors>()
                            // Each field maps to a list of messages joined with no separator, so
                            // ["Too short", "Needs a digit"] becomes "Too shortNeeds a digit".
                            // Keys other than the four known ones are ignored.
                            networkResult.message.errors?.let { errors ->
                                errors[SignUpErrors.KEY_PHONE]?.let {
                                    errorList.add(SignUpErrors.PhoneError(it.joinToString("")))
                                }

                                errors[SignUpErrors.KEY_BIRTHDAY]?.let {
                                    errorList.add(SignUpErrors.BirthdayError(it.joinToString("")))
                                }

                                errors[SignUpErrors.KEY_PASSWORD]?.let {
                                    errorList.add(SignUpErrors.PasswordError(it.joinToString("")))
                                }

                                errors[SignUpErrors.KEY_REFERRAL_CODE]?.let {
                                    errorList.add(SignUpErrors.ReferralCodeError(it.joinToString("")))
                                }

                                // Posted whenever the map exists, even when the list is empty.
                                // With an empty list, the view gets an empty event and the
                                // general-message toast below also fires.
                                _signUpErrors.postValue(Event(errorList))
                            }

                            // No field errors: fall back to the general message
                            if(errorList.isEmpty()) {
                                networkResult.message.message?.let {
                                    showToast(it)
                                }
                            }
                        }
                        is NetworkResult.Exception -> {
                            // An exception with a null message shows nothing, and only the loader
                            // is hidden.
                            networkResult.e.message?.let {
                                showToast(content = it)
                            }
                        }

                        is NetworkResult.Success -> {
                            // A null body skips both the toast and the clear signal.
                            networkResult.data?.let { userDetailsResponse ->
                                showToast("Successfully registered: ${userDetailsResponse.phone}")
                                _clearSignUpFields.postValue(Event(listOf(true)))
                            }
                        }

                        is NetworkResult.SessionExpired -> userSessionExpired()

                    }
                    // Launched on the main dispatcher so the loader is hidden on the UI thread
                    // after every branch, including session expiry.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                    }
                }
            }
        }
    }

    fun login(login: Login) {
        showLoader()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                registerRepository.login(login) { networkResult ->
                    when(networkResult) {
                        is NetworkResult.Error -> {
                            val errorList = arrayListOf<LoginErrors>()
                            // Same mapping as in register, limited to the username and password
                            // keys.
                            networkResult.message.errors?.let { errors ->
                                errors[LoginErrors.KEY_USERNAME]?.let {
                                    errorList.add(LoginErrors.UsernameError(it.joinToString("")))
                                }

                                errors[LoginErrors.KEY_PASSWORD]?.let {
                                    errorList.add(LoginErrors.PasswordError(it.joinToString("")))
                                }

                                _loginErrors.postValue(Event(errorList))
                            }

                            // No field errors: fall back to the general message
                            if(errorList.isEmpty()) {
                                networkResult.message.message?.let {
                                    showToast(it)
                                }
                            }
                        }
                        is NetworkResult.Exception -> {
                            networkResult.e.message?.let {
                                showToast(content = it)
                            }
                        }

                        is NetworkResult.Success -> {
                            networkResult.data?.let {
                                // A null type is passed to toUserRole as an empty string. Nothing
                                // else from the login body is used here.
                                setUserRole(userType = UserRoles.toUserRole(it.type ?: ""))
                            }
                        }

                        is NetworkResult.SessionExpired -> userSessionExpired()

                    }
                    // Runs for every outcome, so a failed login also clears the loader.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                    }
                }
            }
        }
    }

}
