/*
 * Retrofit endpoints that need no signed-in user: paged game results, registration and login.
 * Registration and login take plain string maps as bodies, which fits the Map<String, String> that
 * Login.toMap returns.
 */
package com.welrevia.stl.data.remote

import com.welrevia.stl.application.Constants
import com.welrevia.stl.data.remote.response.BetResultsResponse
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PublicService {

    /**
     * When the caller leaves out the arguments, this asks for page 1 with
     * Constants.RESPONSE_PER_PAGE results.
     */
    @GET("games/results")
    fun getResults(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = Constants.RESPONSE_PER_PAGE,
    ): Call<PaginatedResponse<BetResultsResponse>>

    @POST("users")
    fun register(@Body data: Map<String, String>): Call<UserDetailsResponse>

    @POST("users/auth")
    fun login(@Body data: Map<String, String>): Call<UserAuthenticatedTokenResponse>
}
