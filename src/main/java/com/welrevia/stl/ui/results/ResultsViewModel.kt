/*
 * Keeps a paginated list of draw-result rows in memory and publishes it through LiveData, so a
 * recreated screen can reuse it instead of fetching again. getData serves the cached list when it
 * has rows; when the list is empty it calls getResults. getResults either starts a new list or
 * appends to the current one, asks the repository for a page, and turns each draw into a RESULT
 * row. It adds a trailing LOADER row and posts the next page number when the page metadata says
 * more pages exist. clearData empties the shared list, so the next getData fetches again.
 */
package com.welrevia.stl.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.results.models.ResultsModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultsViewModel @Inject constructor(
    private val repository: BettingGamesRepository,
) : BaseViewModel() {

    /**
     * The one list behind every post to _results; the same list object is posted each time and
     * changed in place between posts.
     */
    private val resultsModel = mutableListOf<ViewHolderModel>()
    private val _results: MutableLiveData<List<ViewHolderModel>> = MutableLiveData()
    val results: LiveData<List<ViewHolderModel>> = _results
    /**
     * Holds the page number to request next, wrapped in an Event; getData reads it back with
     * peekContent so it can post it again.
     */
    private val _nextPage: MutableLiveData<Event<Int>> = MutableLiveData()
    val nextPage: LiveData<Event<Int>> = _nextPage

    fun getData(page: Int, removeLoader: Boolean = false) {
        // An empty list means nothing is cached, either on first open or after clearData, so a
        // network fetch is needed.
        if (resultsModel.isEmpty()) {
            getResults(page, removeLoader)
        } else {
            hideLoader()
            // A list that ends in the loader row still waits for the last posted page: a new
            // fragment has not seen it, so it is posted again.
            if (resultsModel.last().type == ViewHolderModel.LOADER) {
                _nextPage.value?.peekContent()?.let { _nextPage.postValue(Event(it)) }
            }
            _results.postValue(resultsModel)
        }
    }

    fun clearData() {
        resultsModel.clear()
    }

    fun getResults(page: Int, removeLoader: Boolean = false) {
        // With removeLoader the previous page's trailing LOADER row (appended only when more
        // pages existed) is dropped before new rows are added; otherwise the list restarts from
        // page one and the loader is shown.
        if (removeLoader) resultsModel.removeAt(resultsModel.size - 1) else {
            showLoader()
            resultsModel.clear()
        }
        viewModelScope.launch {
            // Error and Exception only show a toast when a message exists and leave the list as it
            // was at this point.
            repository.getResults(page) { results ->
                when (results) {
                    is NetworkResult.Error -> {
                        results.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        results.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.Success -> {
                        val paginatedResponse = results.data
                        val data = paginatedResponse?.data
                        // Null currentPage or lastPage counts as 0. For example, currentPage 2 and
                        // lastPage 5 posts Event(3) and gives true; 5 and 5 gives false; missing
                        // meta gives false.
                        val hasNextPage = paginatedResponse?.meta?.let { meta ->
                            if ((meta.currentPage ?: 0) < (meta.lastPage ?: 0)) {
                                val page = (meta.currentPage ?: 0) + 1
                                _nextPage.postValue(Event(page))
                                true
                            } else {
                                false
                            }
                        } ?: false
                        data?.withIndex()?.forEach {
                            // A draw with a null type falls back to the DRAW_2D key before
                            // Draws.getKey maps it.
                            val type = it.value.type ?: Draws.DRAW_2D.key
                            val drawType = Draws.getKey(type)
                            // RESULT must match the view type ResultsAdapter builds
                            // WinningResultsViewHolder for. The index restarts at 0 for each page.
                            resultsModel.add(
                                ViewHolderModel(
                                    ViewHolderModel.RESULT,
                                    ResultsModel(
                                        it.index,
                                        drawType,
                                        it.value.schedule,
                                        it.value.date,
                                        it.value.winningCombinations_2.joinToString(",")
                                    )
                                )
                            )
                        }
                        // Added last, so the list ends in LOADER exactly when another page exists,
                        // which getData and the next removeLoader call rely on.
                        if (hasNextPage) resultsModel.add(
                            ViewHolderModel(
                                ViewHolderModel.LOADER
                            )
                        )
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                }
                // Runs after every result kind, errors included, so the list is always posted
                // again. hideLoader is skipped with removeLoader because showLoader was not called
                // on that path.
                viewModelScope.launch(Dispatchers.Main) {
                    if (!removeLoader) hideLoader()
                    _results.postValue(resultsModel)
                }
            }
        }
    }

    companion object {
        /**
         * Inside a companion object, this refers to the companion itself, so the name ends in
         * ".Companion".
         */
        val DEBUG_TAG = this::class.qualifiedName
    }

}
