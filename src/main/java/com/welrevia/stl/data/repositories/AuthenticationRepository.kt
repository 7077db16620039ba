/*
 * Wraps the authentication network calls in callback-style functions that report a NetworkResult,
 * and keeps UserAuthenticationStorage in step with what the server answers. Login goes through
 * publicService, stores the returned token, then chains into getUserDetails over
 * authenticatedService, so a login completes with the user details rather than the token.
 * getUserDetails saves the details on success and clears them on most failures, while login clears
 * the token when the server rejects it. Registration only forwards the response through
 * handleResponse and writes nothing to storage. Each completion runs once per request, from either
 * onResponse or onFailure.
 */
package com.welrevia.stl.data.repositories

import com.google.gson.Gson
import com.welrevia.stl.application.Constants
import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.services.models.ErrorResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationRepository(
    private val gson: Gson,
    private val publicService: PublicService,
    private val authenticatedService: AuthenticatedService,
    private val userAuthenticationStorage: UserAuthenticationStorage
) {
    /**
     * Fetches the current user through the authenticated endpoint. A 2xx reply is Success even
     * when the body is null, and then nothing is saved. A non-2xx code equal to
     * RESPONSE_CODE_SESSION_EXPIRED becomes SessionExpired and keeps the stored details. Any other
     * non-2xx code clears them and becomes Error.
     */
    fun getUserDetails(completion: (NetworkResult<UserDetailsResponse?>) -> Unit) {
        authenticatedService.authenticate().enqueue(object : Callback<UserDetailsResponse?> {
            override fun onResponse(
                call: Call<UserDetailsResponse?>,
                response: Response<UserDetailsResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        userAuthenticationStorage.saveUserDetails(it)
                    }
                    completion(NetworkResult.Success(response.body()))
                } else {
                    if (response.code() == Constants.RESPONSE_CODE_SESSION_EXPIRED) {
                        completion(NetworkResult.SessionExpired(response.code(), ErrorResponse(response.message())))
                    }
                    else {
                        userAuthenticationStorage.removeUserDetails()
                        // Tries to read the server's error JSON. If Gson yields null, an
                        // ErrorResponse built from the HTTP status message is used instead, so
                        // Error still carries a message object.
                        val errorResponse = gson.fromJson(
                            response.errorBody()?.charStream(),
                            ErrorResponse::class.java
                        ) ?: ErrorResponse(response.message())
                        completion(NetworkResult.Error(response.code(), errorResponse))
                    }
                }
            }

            override fun onFailure(call: Call<UserDetailsResponse?>, t: Throwable) {
                // Transport failures reach here instead of onResponse and leave storage untouched.
                completion(NetworkResult.Exception(t))
            }
        })
    }

    /**
     * Sends the sign-up data as a map. Success and error mapping is left to handleResponse, and no
     * token or details are stored here.
     */
    fun register(register: SignUp, completion: (NetworkResult<UserDetailsResponse?>) -> Unit) {
        publicService.register(register.toMap()).enqueue(object : Callback<UserDetailsResponse?> {
            override fun onResponse(
                call: Call<UserDetailsResponse?>,
                response: Response<UserDetailsResponse?>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(call: Call<UserDetailsResponse?>, t: Throwable) {
                completion(NetworkResult.Exception(t))
            }
        })
    }

    /**
     * On 2xx the token is saved first, and then getUserDetails supplies the final result. A login
     * therefore reports Success only if both calls succeed.
     */
    fun login(login: Login, completion: (NetworkResult<UserDetailsResponse?>) -> Unit) {
        publicService.login(login.toMap())
            .enqueue(object : Callback<UserAuthenticatedTokenResponse?> {
                override fun onResponse(
                    call: Call<UserAuthenticatedTokenResponse?>,
                    response: Response<UserAuthenticatedTokenResponse?>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx reply with an empty body saves no token but still goes on to fetch
                        // the user details.
                        response.body()?.let {
                            userAuthenticationStorage.saveAuthenticatedToken(it)
                        }
                        // An expired session right after login is reported as a plain error
                        getUserDetails { result ->
                            when (result) {
                                is NetworkResult.Error -> {
                                    completion(NetworkResult.Error(result.errorCode, result.message))
                                }
                                is NetworkResult.Exception -> {
                                    completion(NetworkResult.Exception(result.e))
                                }
                                is NetworkResult.Success -> {
                                    completion(NetworkResult.Success(result.data))
                                }
                                is NetworkResult.SessionExpired -> {
                                    completion(NetworkResult.Error(result.errorCode, result.message))
                                }
                            }
                        }
                    } else {
                        // A rejected login drops any stored token, so no earlier token survives a
                        // failed attempt.
                        userAuthenticationStorage.removeAuthenticatedToken()
                        val errorResponse = gson.fromJson(
                            response.errorBody()?.charStream(),
                            ErrorResponse::class.java
                        ) ?: ErrorResponse(response.message())
                        completion(NetworkResult.Error(response.code(), errorResponse))
                    }
                }

                override fun onFailure(call: Call<UserAuthenticatedTokenResponse?>, t: Throwable) {
                    completion(NetworkResult.Exception(t))
                }
            })
    }
}
