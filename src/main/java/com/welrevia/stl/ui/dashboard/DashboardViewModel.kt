/*
 * Loads the dashboard's rows of betting games from the repository and exposes them through
 * LiveData, reusing the last good list while a five-minute freshness flag is set. getData either
 * reposts the stored rows or starts a fetch. The fetch callback builds a header row plus game
 * rows, then on the main thread refreshes the shared resultsModel. The flag is set only on
 * success. clearCache removes the flag so the next getData fetches again.
 */
package com.welrevia.stl.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.collections4.map.PassiveExpiringMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DashboardViewModel @Inject constructor(
    private val bettingGamesRepository: BettingGamesRepository
) : BaseViewModel() {

    companion object {
        /**
         * The single key under which the freshness flag is stored.
         */
        val CACHE_KEY = "cache_${DashboardViewModel::class.simpleName}"
    }

    // Marks the loaded games as fresh for five minutes
    private val cache = PassiveExpiringMap<String, Boolean>(5, TimeUnit.MINUTES)
    /**
     * This same list instance is posted to observers, then cleared and refilled in place by later
     * fetches.
     */
    private val resultsModel = mutableListOf<ViewHolderModel>()
    private val _results = MutableLiveData<List<ViewHolderModel>>()
    val results: LiveData<List<ViewHolderModel>> = _results

    fun getData() {
        // Once five minutes pass, the map drops the entry and the lookup gives null, so a fetch
        // runs. False is never stored but leads to the same path.
        when (cache[CACHE_KEY]) {
            true -> {
                _results.postValue(resultsModel)
                hideLoader()
            }
            false -> getAvailableGames()
            null -> getAvailableGames()
        }
    }

    fun clearCache() {
        cache.clear()
    }

    private fun getAvailableGames() {
        showLoader()
        // The list update in the callback is relaunched on Main, so resultsModel is only changed
        // on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val data = mutableListOf<ViewHolderModel>()
                // The HEADER row always comes first, so the posted list is never empty.
                data.add(ViewHolderModel(ViewHolderModel.HEADER, ViewHolderData()))
                bettingGamesRepository.getGames {
                    when (it) {
                        is NetworkResult.Error -> {
                            // An error without a message shows nothing but still posts the rows
                            // below.
                            it.message.message?.let { msg -> showToast(msg) }
                        }
                        is NetworkResult.Exception -> {
                            it.e.message?.let { msg -> showToast(msg) }
                        }
                        is NetworkResult.Success -> {
                            // A success with null data adds no games yet is still marked fresh.
                            it.data?.let { gamesResponse ->
                                data.addAll(configureAvailableGames(gamesResponse))
                            }
                        }
                        is NetworkResult.SessionExpired -> userSessionExpired()
                    }
                    // Runs after every outcome. A failure keeps the earlier games (or shows just
                    // the header when there are none); only a success is marked fresh for five
                    // minutes.
                    viewModelScope.launch(Dispatchers.Main) {
                        // Example: a fetch gave header plus 3 games, then a later fetch fails, so
                        // the 4 rows stay. If the very first fetch fails, the rows are the header
                        // alone.
                        if (it is NetworkResult.Success || resultsModel.isEmpty()) {
                            resultsModel.clear()
                            resultsModel.addAll(data)
                        }
                        if (it is NetworkResult.Success) cache[CACHE_KEY] = true
                        hideLoader()
                        _results.postValue(resultsModel)
                    }
                }
            }
        }
    }

    /**
     * Games whose type Draws.getKey cannot map are dropped. Missing ids and numbers become 0 and a
     * missing name becomes empty.
     */
    private fun configureAvailableGames(listGames: List<GamesResponse>): List<ViewHolderModel> {
        val data = mutableListOf<ViewHolderModel>()
        listGames.forEach {
            val drawType = it.type?.let { type -> Draws.getKey(type) }
            if (null != drawType) {
                // Each schedule becomes its own row holding only that schedule, so a game with 3
                // schedules gives 3 rows with the same game fields. Null schedules give no rows.
                it.gameSchedules?.forEach { gameScheduleResponse ->
                    data.add(
                        ViewHolderModel(
                            ViewHolderModel.DRAW_TYPE,
                            DrawTypeModel(
                                it.id ?: 0,
                                drawType,
                                it.name.orEmpty(),
                                it.minimumBet?.toInt() ?: 0,
                                it.maximumBet?.toInt() ?: 0,
                                it.ratioBet?.toInt() ?: 0,
                                it.ratioWin ?: 0,
                                listOf(gameScheduleResponse)
                            )
                        )
                    )
                }
            }
        }
        return data
    }
}
