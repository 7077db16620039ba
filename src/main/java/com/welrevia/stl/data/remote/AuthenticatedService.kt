/*
 * Retrofit endpoints for a signed-in user that fetch the current user, place bets, list games,
 * request credits and page through bet and credit histories. Each method returns an unstarted
 * Call, which the caller must execute or enqueue to get a response. The three history endpoints
 * take the same page and per_page query parameters. When the caller leaves them out, they ask for
 * page 1 with Constants.RESPONSE_PER_PAGE items.
 */
package com.welrevia.stl.data.remote

import com.welrevia.stl.application.Constants
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.data.remote.response.CreditsHistoryResponse
import com.welrevia.stl.data.remote.response.CreditsRequestHistoryResponse
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticatedService {

    @GET("users/me")
    fun authenticate(): Call<UserDetailsResponse>

    /**
     * The request body is the BetGame object itself, not its toMap result.
     */
    @POST("games/bet")
    fun betGame(@Body data: BetGame): Call<BetGameResponse>

    @GET("games/history")
    fun getBetGamesHistory(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = Constants.RESPONSE_PER_PAGE,
    ): Call<PaginatedResponse<BetGameTransactionResponse>>

    @GET("credits/history")
    fun getCreditsHistory(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = Constants.RESPONSE_PER_PAGE,
    ): Call<PaginatedResponse<CreditsHistoryResponse>>

    @GET("credits/request-history")
    fun getCreditsRequestHistory(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = Constants.RESPONSE_PER_PAGE,
    ): Call<PaginatedResponse<CreditsRequestHistoryResponse>>

    /**
     * The reply has the same shape as one item of the credit request history.
     */
    @POST("credits/request")
    fun creditRequest(@Body data: CreditRequest): Call<CreditsRequestHistoryResponse>

    /**
     * Returns a plain list with no pagination wrapper.
     */
    @GET("games/")
    fun getGames(): Call<List<GamesResponse>>
}
