/*
 * Wraps a Tencent IM message whose first element is a custom element holding UTF-8 JSON that maps
 * to OrderMsgBean. The bean's dataType chooses the payload: with 1, its content is Base64 decoded
 * and parsed as a TradeOrder; with 2, as a DialogInfo. getSummary tries the trade order's title
 * first, then the dialog title, turns the HTML into plain text, and falls back to the base
 * summary. A wrong element type, bad JSON, bad Base64 or bad protobuf data makes either getter
 * return null instead of throwing.
 */
package com.telbenia.telbenia.service.im.bean

import android.content.Context
import android.text.Html

import com.telbenia.telbenia.service.im.imElem.OrderMsgBean
import com.qualara.lib.compass.common.codec.Base64Codec
import com.dalvenix.core.util.JsonUtils
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage

import app.room.GameMessages2

class OrderCustomMessage(message: TIMMessage) : CustomMessage(message) {

    override fun getSummary(): String {
        val tradeOrder = getOrder()
        if (tradeOrder != null) {
            return Html.fromHtml(tradeOrder.imMsg.title).toString()
        }
        val tradeOrder2 = getDetailInfo()
        return if (tradeOrder2 != null) {
            Html.fromHtml(tradeOrder2.title).toString()
        } else super.getSummary()
    }

    /**
     * Only tags the message as ORDER and does not decode the payload. Each getOrder or
     * getDetailInfo call parses the element's JSON again.
     */
    override fun parseToAll(customElem: TIMCustomElem) {
        type = Type.ORDER
    }

    override fun showMessage(holder: ChatAdapterViewHolder, context: Context) {

    }

    fun getOrder(): GameMessages2.TradeOrder? {
        return try {
            val elem = message.getElement(0)
            val data = (elem as TIMCustomElem).data
            val json = String(data, Charsets.UTF_8)
            val order = JsonUtils.fromJson<OrderMsgBean>(json, OrderMsgBean::class.java)
            if (order.dataType == 1) {
                GameMessages2.TradeOrder.parseFrom(Base64Codec.decode(order.content))
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

    }

    fun getDetailInfo(): GameMessages2.DialogInfo? {
        return try {
            val elem = message.getElement(0)
            val data = (elem as TIMCustomElem).data
            val json = String(data, Charsets.UTF_8)
            val order = JsonUtils.fromJson<OrderMsgBean>(json, OrderMsgBean::class.java)
            if (order.dataType == 2) {
                GameMessages2.DialogInfo.parseFrom(Base64Codec.decode(order.content))
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

    }
}
