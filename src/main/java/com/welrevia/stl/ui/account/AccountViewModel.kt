/*
 * Supplies user details as LiveData, calling the repository at most once per five-minute window.
 * getData checks an expiring map: while its one entry lives, details are reposted from storage;
 * otherwise fetchAvailableCredits calls the repository, reads storage in its callback, posts the
 * value and re-arms the entry. clearData empties the map so the next getData fetches.
 */
package com.welrevia.stl.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.storage.UserAuthenticationStorage
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.collections4.map.PassiveExpiringMap

class AccountViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val userAuthenticationStorage: UserAuthenticationStorage,
) : BaseViewModel() {

    /**
     * Entries lapse five minutes after their put, so a put at minute 0 makes lookups from minute 5
     * return null.
     */
    private val cache: PassiveExpiringMap<String, UserDetailsResponse> =
        PassiveExpiringMap(5L, TimeUnit.MINUTES)

    private val _availableCredits = MutableLiveData<UserDetailsResponse>()
    val availableCredits: LiveData<UserDetailsResponse> = _availableCredits

    fun getData() {
        // The cache entry only marks the stored details as fresh; the posted value comes from storage.
        val cached: UserDetailsResponse? = cache[CACHE_KEY]
        if (cached != null) {
            // A live entry with empty storage still falls back to fetching.
            userAuthenticationStorage.getUserDetails()?.let {
                _availableCredits.postValue(it)
            } ?: fetchAvailableCredits()
        } else {
            fetchAvailableCredits()
        }
    }

    fun clearData() {
        cache.clear()
    }

    private fun fetchAvailableCredits() {
        showLoader()
        viewModelScope.launch {
                authenticationRepository.getUserDetails {
                    // Only a non-null stored value is posted and cached, so a null leaves the next
                    // getData fetching again.
                    userAuthenticationStorage.getUserDetails()?.let {
                      _availableCredits.postValue(it)
                      cache[CACHE_KEY] = it
                    }
                    // Hides the loader on the main dispatcher, whatever thread the callback runs
                    // on.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                    }
                }
            }
    }

    companion object {
        private val CACHE_KEY = "cache_" + AccountViewModel::class.simpleName
    }
}
