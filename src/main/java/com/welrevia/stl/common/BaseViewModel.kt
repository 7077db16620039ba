/*
 * Base view model that exposes one-shot Event values for the loader, toasts, the navigation role
 * and session expiry, which BaseFragment observes. Each is posted with postValue, so calls are
 * allowed off the main thread, and several posts made before the main thread runs deliver only the
 * last.
 */
package com.welrevia.stl.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrevia.stl.ui.main.UserRoles

abstract class BaseViewModel : ViewModel() {

    private val _showLoader = MutableLiveData<Event<Boolean>>()
    val showLoader: LiveData<Event<Boolean>>
        get() = _showLoader
    private val _hideLoader = MutableLiveData<Event<Boolean>>()
    val hideLoader: LiveData<Event<Boolean>>
        get() = _hideLoader
    private val _eventToast = MutableLiveData<Event<String>>()
    val eventToast: LiveData<Event<String>>
        get() = _eventToast
    private val _updateNavigation = MutableLiveData<Event<UserRoles>>()
    val updateNavigation: LiveData<Event<UserRoles>>
        get() = _updateNavigation
    private val _sessionExpired = MutableLiveData<Event<Boolean>>()
    val sessionExpired: LiveData<Event<Boolean>>
        get() = _sessionExpired

    /**
     * Protected, so only subclasses can show the loader, while hideLoader is public.
     */
    protected fun showLoader() {
        _showLoader.postValue(Event(true))
    }

    fun hideLoader() {
        _hideLoader.postValue(Event(true))
    }

    fun showToast(content : String) {
        _eventToast.postValue(Event(content))
    }

    /**
     * Only posts the event; it does not change currentUserRole.
     */
    fun setUserRole(userType: UserRoles) {
        _updateNavigation.postValue(Event(userType))
    }

    /**
     * Ignored while no role is set or the role is NON_USER, so the expiry dialog is requested only
     * for other roles.
     */
    fun userSessionExpired() {
        if (getCurrentUserRole() == null) {
            return
        }

        if (getCurrentUserRole() == UserRoles.NON_USER) {
            return
        }
        _sessionExpired.postValue(Event(true))
    }

    fun getCurrentUserRole(): UserRoles? {
        return currentUserRole
    }

    companion object {
        /**
         * The role MainActivity last set its menu for (start, sign-in, logout), shared by every view
         * model; null until then.
         */
        var currentUserRole: UserRoles? = null
    }

}
