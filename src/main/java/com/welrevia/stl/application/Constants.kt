/*
 * Shared compile-time values: HTTP header names and values (the User-Agent format joins two
 * strings with a slash), the 401 code treated as an expired session, database name and version, a
 * 2000 ms delay, credit operation names and a 15-item page size.
 */
package com.welrevia.stl.application

class Constants {

    companion object {
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_ACCEPT_JSON = "application/json"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_USER_AGENT_VALUE_FORMAT = "%s/%s"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_BEARER = "Bearer"
        const val RESPONSE_CODE_SESSION_EXPIRED = 401
        const val DATABASE_NAME = "StlDatabase"
        const val DATABASE_VERSION = 1
        const val DELAY_TWO_SECS: Long = 2000
        const val CREDITS_OPERATION_BET = "bet"
        const val CREDITS_OPERATION_WIN = "win"
        const val CREDITS_OPERATION_COMMISSION = "commission"
        const val IS_POSSIBLE_WINNINGS_DISPLAYED = false
        const val RESPONSE_PER_PAGE = 15
    }
}
