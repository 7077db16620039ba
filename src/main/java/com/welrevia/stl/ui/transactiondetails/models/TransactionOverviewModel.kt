/*
 * Groups a transaction's code, type, timestamps and schedule with its Serializable detail records;
 * records defaults to empty and can be reassigned.
 */
package com.welrevia.stl.ui.transactiondetails.models

import java.io.Serializable

data class TransactionOverviewModel(
    val code: String? = null,
    val type: String? = null,
    val createdAt: String? = null,
    val schedule: String? = null,
    var records: List<TransactionDetailsModel> = emptyList()
) : Serializable
