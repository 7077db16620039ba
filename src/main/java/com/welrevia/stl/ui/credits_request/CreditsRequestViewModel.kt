/*
 * Sends one credit request and reports its progress and outcome through one-shot LiveData events.
 * requestCredit turns the loader event on and launches a coroutine that calls
 * creditsRepository.creditsRequest with a callback. The callback maps the NetworkResult to a
 * toast, a session-expiry call or a success event, then turns the loader off.
 */
package com.welrevia.stl.ui.credits_request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreditsRequestViewModel @Inject constructor(
    private val creditsRepository: CreditsRepository
): BaseViewModel() {

    private val _dialogLoader = MutableLiveData<Event<Boolean>>()
    val dialogLoader: LiveData<Event<Boolean>> = _dialogLoader

    private val _isSuccess = MutableLiveData<Event<Boolean>>()
    val isSuccess: LiveData<Event<Boolean>> = _isSuccess

    /**
     * The request carries operation.key rather than the enum itself, together with the raw amount.
     */
    fun requestCredit(operation: CreditsRequestOperation, amount: Int) {
        _dialogLoader.postValue(Event(true))
        viewModelScope.launch {
            creditsRepository.creditsRequest(
                CreditRequest(
                    amount = amount,
                    operation = operation.key
                )
            ) { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        // Errors are only surfaced as a toast, and only when the nested message is
                        // non-null.
                        result.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                    is NetworkResult.Success -> {
                        // Success is reported only when both data and data.code are non-null; the
                        // value of code is never inspected.
                        result.data?.let { data ->
                            data.code?.let {
                                _isSuccess.postValue(Event(true))
                            }

                        }
                    }

                }
                // This runs after every branch above, errors included, so the loader is hidden
                // whatever the result was.
                viewModelScope.launch(Dispatchers.Main) {
                    _dialogLoader.postValue(Event(false))
                }
            }
        }
    }


}
