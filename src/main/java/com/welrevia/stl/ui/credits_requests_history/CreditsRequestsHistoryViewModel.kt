/*
 * Loads credit request history one page at a time from CreditsRepository and keeps every loaded
 * row in one list that is posted to observers through items. getData answers from that list when
 * it is not empty and otherwise calls getItems. getItems resets or trims the list, then launches
 * the repository call. Its callback turns each success into DETAIL rows and adds a LOADER row when
 * more pages exist. A next-page number is posted through nextPage before the list itself is posted
 * on the main dispatcher.
 */
package com.welrevia.stl.ui.credits_requests_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreditsRequestsHistoryViewModel @Inject constructor(private val creditsRepository: CreditsRepository): BaseViewModel() {

    /**
     * Holds the rows of every page loaded so far, in load order. It is the list that gets posted
     * to items.
     */
    private val itemsModel = mutableListOf<ViewHolderModel>()

    private val _items = MutableLiveData<List<ViewHolderModel>>()
    val items : LiveData<List<ViewHolderModel>> get() = _items

    private val _nextPage = MutableLiveData<Event<Int>>()
    val nextPage: LiveData<Event<Int>> get() = _nextPage

    fun getData(page : Int, removeListLoader : Boolean = false)
    {
       // With rows already held, the list is reposted with no network call, and page is ignored.
       // Only clearData makes the next call fetch again.
       if(itemsModel.isNotEmpty())
       {
           hideLoader()
           _items.postValue(itemsModel)
       }
        else
            getItems(page, removeListLoader)
    }


    fun clearData()
    {
        itemsModel.clear()
    }

    /**
     * removeListLoader true means a later page: the list must end with the LOADER row,
     * else removeAt(-1) throws.
     */
    fun getItems(page: Int, removeListLoader: Boolean = false)
    {
        if(removeListLoader)
            // Drops the trailing LOADER row, so this page's rows follow the earlier ones and a new
            // LOADER can be added last.
            itemsModel.removeAt(itemsModel.size-1)
        else
        {
            // A first page shows the full-screen loader and starts the list over.
            showLoader()
            itemsModel.clear()
        }

        viewModelScope.launch {

            creditsRepository.creditsRequestHistory(page){
                when(it)
                {
                    is NetworkResult.Error -> it.message.message?.let{ msg-> showToast(msg) }
                    is NetworkResult.Exception -> it.e.localizedMessage?.let{ msg-> showToast(msg) }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        var nextPage = false

                        it.data?.let { creditsRequest ->

                            creditsRequest.meta?.let{ meta ->
                                val currentPage = meta.currentPage ?: 0
                                // A null page number counts as 0, so missing meta means no further
                                // page is offered.
                                val lastPage =  meta.lastPage ?: 0

                                // Example: currentPage 2 and lastPage 5 post Event(3) and append a
                                // LOADER row. currentPage 5 and lastPage 5 post nothing and add no
                                // LOADER row.
                                if(currentPage < lastPage){
                                    nextPage = true
                                    _nextPage.postValue(Event(currentPage + 1))
                                }

                            }

                            creditsRequest.data?.let {
                                for(historyItem in it)
                                {
                                    // DETAIL row: credit request history entry
                                    val viewHolderModel = ViewHolderModel(ViewHolderModel.DETAIL,
                                        CreditsRequestHistoryModel(historyItem.code ?: "",
                                        historyItem.status ?: "", historyItem.operation ?: "",
                                        historyItem.amount.toString(), historyItem.updatedAt ?: ""))

                                    // The rows are appended, so each page adds to the earlier
                                    // pages and does not replace them.
                                    itemsModel.add(viewHolderModel)
                                }
                            }

                        }

                        if(nextPage)
                        {
                            if(!removeListLoader)
                                hideLoader()
                            // LOADER row: list loader shown while more pages exist
                            itemsModel.add(ViewHolderModel(ViewHolderModel.LOADER))
                        }

                    }
                }

                // This runs after every result type, errors included. On a failed later page, the
                // list is reposted without its LOADER row.
                viewModelScope.launch(Dispatchers.Main){
                    if(!removeListLoader)
                        hideLoader()
                    _items.postValue(itemsModel)
                }
            }


        }

    }

}
