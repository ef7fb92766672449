/*
 * Expense settings: optional code and symbol strings plus an expenseNum that defaults to zero.
 */
package com.oblazo.zenefleet.model.server

data class Settings(
    var expenseCode: String? = null,
    var expenseSymbol: String? = null,
    var expenseNum: Double = 0.0
)
