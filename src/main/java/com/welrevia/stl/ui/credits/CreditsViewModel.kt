/*
 * Builds the credits screen list: a header row with the stored credit balance, then credit history
 * entries loaded page by page, with a loader row at the end while more pages remain. getData
 * reuses the list if it already holds rows, and otherwise calls getItems for a fresh load. Calling
 * getItems with removeListLoader true appends the next page after dropping the trailing loader
 * row. nextPage tells the screen which page to request next, and items receives the shared
 * itemsModel list. refreshCredits fetches user details at most once every five minutes, unless
 * clearData empties the cache.
 */
package com.welrevia.stl.ui.credits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.application.Constants
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.collections4.map.PassiveExpiringMap

class CreditsViewModel @Inject constructor(
    private val userAuthenticationStorage: UserAuthenticationStorage,
    private val creditsRepository: CreditsRepository,
    private val authenticationRepository: AuthenticationRepository,
) : BaseViewModel() {
    // Remembers for five minutes that the user details were already refreshed
    private val cache: PassiveExpiringMap<String, Boolean> =
        PassiveExpiringMap(5, TimeUnit.MINUTES)

    companion object {
        // This is the only key the cache ever holds.
        private val CACHE_KEY = "cache_${CreditsViewModel::class.simpleName}"
    }

    /**
     * Calls listener right away while the cached flag is true. Otherwise it requests user details
     * and sets the flag on any response, so even a failed request stops refetching for five
     * minutes.
     */
    fun refreshCredits(listener: (() -> Unit)? = null) {
        cache[CACHE_KEY]?.let {
            if (it) {
                listener?.let { it() }
                return
            }
        }

        authenticationRepository.getUserDetails { response ->
            cache[CACHE_KEY] = true
            listener?.let { it() }
        }
    }

    fun clearData() {
        cache.clear()
        itemsModel.clear()
    }

    fun getData(page: Int, removeListLoader: Boolean = false) {
        // A non-empty list is posted again without a network call, and the page argument is
        // ignored.
        if (itemsModel.isEmpty().not()) {
            hideLoader()
            _items.postValue(itemsModel)
        } else {
            getItems(page, removeListLoader)
        }
    }

    private val itemsModel: MutableList<ViewHolderModel> = mutableListOf()
    private val _items: MutableLiveData<List<ViewHolderModel>> = MutableLiveData()
    val items: LiveData<List<ViewHolderModel>> = _items

    private val _nextPage: MutableLiveData<Event<Int>> = MutableLiveData()
    val nextPage: LiveData<Event<Int>> = _nextPage
    fun getItems(page: Int, removeListLoader: Boolean = false) {
        // The header shows 0 when no user details are stored.
        val credits = userAuthenticationStorage.getUserDetails()?.credits ?: 0

        if (removeListLoader.not()) {
            showLoader()
            itemsModel.clear()
        } else {
            // This expects the list to end with the loader row added by the previous page. On an
            // empty list, removeAt(-1) throws IndexOutOfBoundsException.
            itemsModel.removeAt(itemsModel.size - 1)
        }

        viewModelScope.launch {
            // Only a fresh load starts with the header row. An appended page continues below the
            // existing rows.
            if (removeListLoader.not()) {
                itemsModel.add(
                    ViewHolderModel(
                        ViewHolderModel.HEADER,
                        StringViewHolderModel(credits.toCurrencyFormat())
                    )
                )
            }

            creditsRepository.creditsHistory(page) { response ->
                when (response) {
                    is NetworkResult.Error -> response.message.message?.let { showToast(it) }
                    is NetworkResult.Exception -> response.e.localizedMessage?.let { showToast(it) }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        var addHolder = false
                        // Example: currentPage 2 and lastPage 5 posts Event(3) and adds a loader
                        // row. Page 5 of 5, or missing meta values that default to 0, means there
                        // is no next page.
                        response.data?.meta?.let { meta ->
                            val currentPage = meta.currentPage ?: 0
                            if (currentPage < (meta.lastPage ?: 0)) {
                                _nextPage.postValue(Event(currentPage + 1))
                                addHolder = true
                            }
                        }

                        response.data?.data?.forEach { entry ->
                            val operation = entry.operation ?: ""
                            val remarks = entry.remarks ?: ""
                            val newBalance = entry.newBalance.toString()
                            val amount = entry.amount.toString()
                            val updatedAt = entry.updatedAt ?: ""

                            val data = CreditsDetailModel(
                                operation,
                                remarks,
                                newBalance,
                                amount,
                                updatedAt
                            )

                            val model = ViewHolderModel(
                                ViewHolderModel.DETAIL,
                                data
                            )

                            // Commission entries are built but never added to the list.
                            if (operation != Constants.CREDITS_OPERATION_COMMISSION)
                                itemsModel.add(model)
                        }

                        if (addHolder) {
                            if (removeListLoader.not()) hideLoader()
                            // Trailing list loader row for the next page
                            itemsModel.add(
                                ViewHolderModel(ViewHolderModel.LOADER)
                            )
                        }
                    }
                }

                // Runs for every response type. After an error, the list is posted unchanged,
                // which for a fresh load means only the header row. The same mutable list instance
                // is posted each time.
                viewModelScope.launch(Dispatchers.Main) {
                    if (removeListLoader.not()) hideLoader()
                    _items.postValue(itemsModel)
                }
            }
        }
    }
}
