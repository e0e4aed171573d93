/*
 * Holds one skill price entry: a price id, unit name, price type and gold amount.
 */
package com.telbenia.app.order.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class OrderSkillPriceInfo(val priceId: Int, val unitName: String, val priceType: Int, val gold: Int)
