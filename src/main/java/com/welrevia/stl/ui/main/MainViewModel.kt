/*
 * Reads the signed-in user from storage and clears it on logout, publishing each result as
 * LiveData that MainActivity observes and turns into navigation.
 */
package com.welrevia.stl.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.storage.UserAuthenticationStorage
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val storage: UserAuthenticationStorage,
) : BaseViewModel() {
    private val _logoutUser = MutableLiveData<Event<Boolean>>()
    val logoutUser: LiveData<Event<Boolean>>
        get() = _logoutUser

    private val _userDetails = MutableLiveData<UserDetailsResponse>()
    val userDetails: LiveData<UserDetailsResponse>
        get() = _userDetails

    /**
     * Both branches hide the loader before posting; posting null tells the observer there is no
     * stored user.
     */
    fun loadUserDetails() {
        showLoader()
        val user = storage.getUserDetails()

        if (user != null) {
            hideLoader()
            _userDetails.postValue(user)
        } else {
            hideLoader()
            _userDetails.postValue(null)
        }
    }

    /**
     * Removes the user details and then the auth token before posting Event(true), so observers
     * that react to logout find storage already cleared.
     */
    fun executeLogout() {
        showLoader()
        storage.removeUserDetails()
        storage.removeAuthenticatedToken()
        _logoutUser.postValue(Event(true))
    }
}
