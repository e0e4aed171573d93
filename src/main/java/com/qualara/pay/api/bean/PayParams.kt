/*
 * Holds the account, pay type, gold amount and config id for one payment.
 */
package com.qualara.pay.api.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class PayParams(
    val accountId: Long,
    val payType: Int,
    val gold: Long,
    val payConfId: Long
)
