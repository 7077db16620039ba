/*
 * Loads transaction history page by page from the repository into one accumulated list of DETAIL
 * rows, and publishes that list through items. getData reuses the list when it already holds rows;
 * otherwise getActiveBets fetches a page. A first-page load (removeListLoader false) clears the
 * list and shows the screen loader. A paging load drops the trailing LOADER row and appends the
 * new rows. When more pages exist, a LOADER row ends the list and nextPage emits the next page
 * number as an Event.
 */
package com.welrevia.stl.ui.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.transactions.models.TransactionModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionViewModel @Inject constructor(
    private val repository: BettingGamesRepository
) : BaseViewModel() {

    /**
     * Rows accumulated across every loaded page; this same list is what gets posted to items.
     */
    internal val itemModels: MutableList<ViewHolderModel> = mutableListOf()

    private val _items = MutableLiveData<List<ViewHolderModel>>()
    val items: LiveData<List<ViewHolderModel>> = _items

    private val _nextPage = MutableLiveData<Event<Int>>()
    val nextPage: LiveData<Event<Int>> = _nextPage

    fun getData(page: Int, removeListLoader: Boolean = false) {
        // A non-empty list short-circuits the fetch, so clearData must run before getData to force
        // a reload from page 1.
        if (itemModels.isEmpty()) getActiveBets(page, removeListLoader)
        else {
            hideLoader()
            _items.postValue(itemModels)
        }
    }

    fun clearData() {
        itemModels.clear()
    }

    fun getActiveBets(page: Int, removeListLoader: Boolean = false) {
        if (removeListLoader)
            // Paging call: assumes the last row is the LOADER row added by the
            // previous page, which is dropped so new rows follow the existing ones.
            itemModels.removeAt(itemModels.size - 1)
        else {
            // First-page load: show the screen loader and rebuild the list from empty.
            showLoader()
            itemModels.clear()
        }
        viewModelScope.launch {
            repository.getHistory(page) { response ->

                when (response) {
                    is NetworkResult.Error -> response.message.message?.let {
                        // Failures only show a toast; the list is still posted below with whatever
                        // rows it holds.
                        showToast(it)
                    }
                    is NetworkResult.Exception -> response.e.message?.let {
                        showToast(it)
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                    is NetworkResult.Success -> {

                        // True only when meta reports pages beyond the current one.
                        var shouldShowLoader = false

                        response.data?.meta?.let {
                            // Missing page numbers default to 0, which means no next page. For
                            // example, currentPage 2 and lastPage 5 posts 3 and adds a LOADER row,
                            // while currentPage 5 and lastPage 5 posts nothing.
                            val currentPage = it.currentPage ?: 0
                            val lastPage = it.lastPage ?: 0
                            if (currentPage < lastPage) {
                                _nextPage.postValue(Event(currentPage + 1))
                                shouldShowLoader = true
                            }
                        }

                        // DETAIL row: transaction
                        response.data?.data?.forEach { item ->
                            itemModels.add(
                                ViewHolderModel(
                                    ViewHolderModel.DETAIL,
                                    TransactionModel(Draws.getKey(item.type ?: ""), item.schedule?.name, item.createdAt, item.code, item, item.hasWinner(), item.wonAmount())
                                )
                            )
                        }

                        // LOADER row: list loader for the next page
                        if (shouldShowLoader) {
                            if (!removeListLoader)
                                // Hide the screen loader only on a first-page load; paging loads
                                // never showed it.
                                hideLoader()
                            itemModels.add(ViewHolderModel(ViewHolderModel.LOADER))
                        }
                    }
                }

                // This runs for every response type, errors included, so observers always get the
                // list and the first-page loader is always hidden.
                viewModelScope.launch(Dispatchers.IO) {
                    if (!removeListLoader)
                        hideLoader()
                    _items.postValue(itemModels)
                }
            }
        }
    }
}
