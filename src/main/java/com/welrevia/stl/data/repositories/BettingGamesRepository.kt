package com.welrevia.stl.data.repositories

import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.data.remote.response.BetResultsResponse
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Games, betting and bet history use the authenticated service; draw results use the public one,
 * so they load without a signed-in user. HTTP results are mapped by handleResponse, and transport
 * failures become Exception.
 */
class BettingGamesRepository(
    private val authenticatedService: AuthenticatedService,
    private val publicService: PublicService
) {
    fun getGames(completion: (NetworkResult<List<GamesResponse>?>) -> Unit) {
        authenticatedService.getGames().enqueue(object : Callback<List<GamesResponse>?> {
            override fun onResponse(
                call: Call<List<GamesResponse>?>,
                response: Response<List<GamesResponse>?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(call: Call<List<GamesResponse>?>, t: Throwable) {
                completion(NetworkResult.Exception(t))
            }

        })
    }

    /**
     * Paged draw results. The page number is passed through unchecked and defaults to 1.
     */
    fun getResults(page: Int = 1, completion: (NetworkResult<PaginatedResponse<BetResultsResponse>>) -> Unit) {
        publicService.getResults(page).enqueue(object : Callback<PaginatedResponse<BetResultsResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<BetResultsResponse>>,
                response: Response<PaginatedResponse<BetResultsResponse>>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<BetResultsResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(t))
            }

        })
    }

    /**
     * Paged history of the user's bet slips. It shares the same unchecked page default of 1.
     */
    fun getHistory(page: Int = 1, completion: (NetworkResult<PaginatedResponse<BetGameTransactionResponse>?>) -> Unit) {
        authenticatedService.getBetGamesHistory(page).enqueue(object : Callback<PaginatedResponse<BetGameTransactionResponse>?> {
            override fun onResponse(
                call: Call<PaginatedResponse<BetGameTransactionResponse>?>,
                response: Response<PaginatedResponse<BetGameTransactionResponse>?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<BetGameTransactionResponse>?>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(t))
            }

        })
    }

    /**
     * Sends one bet slip. The answer carries a result per combination and the saved transaction.
     */
    fun betGame(betGame: BetGame, completion: (NetworkResult<BetGameResponse?>) -> Unit) {
        authenticatedService.betGame(betGame).enqueue(object : Callback<BetGameResponse?> {
            override fun onResponse(
                call: Call<BetGameResponse?>,
                response: Response<BetGameResponse?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(call: Call<BetGameResponse?>, t: Throwable) {
                completion(NetworkResult.Exception(t))
            }

        })
    }
}
