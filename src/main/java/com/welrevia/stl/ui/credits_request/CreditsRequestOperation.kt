package com.welrevia.stl.ui.credits_request

/**
 * key is the operation value sent with a credit request; history entries carry the same values,
 * e.g. "cash-in" shows as "Cash In".
 */
enum class CreditsRequestOperation(val key: String) {
    CASH_IN("cash-in"),
    CASH_OUT("cash-out")
}
