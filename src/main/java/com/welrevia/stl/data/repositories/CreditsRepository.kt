/*
 * Exposes the credits endpoints of authenticatedService as callback functions: two paged history
 * lookups and one credit request submission. Each call is enqueued asynchronously. Its HTTP
 * response is turned into a NetworkResult by the shared handleResponse extension, and transport
 * failures become NetworkResult.Exception. Unlike the authentication flow, nothing here reads or
 * writes local storage.
 */
package com.welrevia.stl.data.repositories

import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.remote.response.CreditsHistoryResponse
import com.welrevia.stl.data.remote.response.CreditsRequestHistoryResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditsRepository(
    private val authenticatedService: AuthenticatedService
) {
    /**
     * Loads one page of credits history. The page defaults to 1, so a caller paging forward passes
     * 2, 3 and so on, and the number goes to the service unchanged.
     */
    fun creditsHistory(page: Int = 1, completion: (NetworkResult<PaginatedResponse<CreditsHistoryResponse>?>) -> Unit) {
        authenticatedService.getCreditsHistory(page).enqueue(object : Callback<PaginatedResponse<CreditsHistoryResponse>?> {
            override fun onResponse(
                call: Call<PaginatedResponse<CreditsHistoryResponse>?>,
                response: Response<PaginatedResponse<CreditsHistoryResponse>?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<CreditsHistoryResponse>?>,
                t: Throwable
            ) {
                // Any network or conversion failure that Retrofit reports lands here rather than
                // in onResponse.
                completion(NetworkResult.Exception(t))
            }

        })
    }

    /**
     * Same flow as creditsHistory, but for past credit requests. Each call fetches a single page,
     * and nothing here accumulates pages, so combining them is up to the caller.
     */
    fun creditsRequestHistory(page: Int = 1, completion: (NetworkResult<PaginatedResponse<CreditsRequestHistoryResponse>?>) -> Unit) {
        authenticatedService.getCreditsRequestHistory(page).enqueue(object : Callback<PaginatedResponse<CreditsRequestHistoryResponse>?> {
            override fun onResponse(
                call: Call<PaginatedResponse<CreditsRequestHistoryResponse>?>,
                response: Response<PaginatedResponse<CreditsRequestHistoryResponse>?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<CreditsRequestHistoryResponse>?>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(t))
            }

        })
    }

    /**
     * Submits a credit request. The reply is parsed as a single CreditsRequestHistoryResponse, the
     * same item type that creditsRequestHistory lists.
     */
    fun creditsRequest(request: CreditRequest, completion: (NetworkResult<CreditsRequestHistoryResponse?>) -> Unit) {
        authenticatedService.creditRequest(request).enqueue(object : Callback<CreditsRequestHistoryResponse?> {
            override fun onResponse(
                call: Call<CreditsRequestHistoryResponse?>,
                response: Response<CreditsRequestHistoryResponse?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(call: Call<CreditsRequestHistoryResponse?>, t: Throwable) {
                completion(NetworkResult.Exception(t))
            }

        })
    }
}
