/*
 * Parses a Tencent IM custom element into one of three community message kinds and draws it inside
 * the chat bubble. parseToAll reads the element's desc to pick a CustomMessage.Type and decodes
 * the UTF-8 JSON payload into a ShareCommunityBean; any other desc goes to the superclass.
 * showMessage and getSummary read desc again from the message's first element and use the bean
 * that parseToAll stored, so parseToAll must run first or nothing is shown. Only the share kind
 * gets clickable text that opens a trend detail screen; the other two show a fixed prompt string.
 */
package com.telbenia.app.im.model

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder
import com.telbenia.telbenia.service.im.bean.CustomMessage
import com.telbenia.telbenia.service.im.imElem.ShareCommunityBean
import com.telbenia.app.im.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class CommunityMessage(message: TIMMessage) : CustomMessage(message) {

    /**
     * Only desc "8" fills shareBean, while inviteBean is shared by desc "7" and "10", so the desc
     * must be checked before reading either bean.
     */
    private var shareBean: ShareCommunityBean? = null
    private var inviteBean: ShareCommunityBean? = null

    /**
     * A matched desc always returns without calling super. Type is assigned before fromJson, so a
     * JsonParseException leaves the type set but the bean null.
     */
    override fun parseToAll(elem: TIMCustomElem) {
        val content = String(elem.data, Charset.forName("UTF-8"))
        try {
            when (elem.desc) {
                "7" -> {
                    type = CustomMessage.Type.COMMUNITY_INVITE
                    inviteBean = Gson().fromJson(content, ShareCommunityBean::class.java)
                    return
                }
                "8" -> {
                    type = CustomMessage.Type.COMMUNITY_SHARE
                    shareBean = Gson().fromJson(content, ShareCommunityBean::class.java)
                    return
                }
                "10" -> {
                    type = CustomMessage.Type.COMMUNITY_GROUP_SHARE
                    inviteBean = Gson().fromJson(content, ShareCommunityBean::class.java)
                    return
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return
        }

        super.parseToAll(elem)
    }


    /**
     * Clears the bubble, stops early for a revoked message, then builds a single TextView whose
     * text and click behaviour depend on desc.
     */
    override fun showMessage(viewHolder: ChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)

        if (checkRevoke(viewHolder)) {
            return
        }

        val textView = TextView(BaseApp.getContext())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTextColor(BaseApp.getContext().resources.getColor(R.color.color_262626))
        // The cast assumes element 0 is a TIMCustomElem and throws ClassCastException otherwise.
        val unsupportedElem = message.getElement(0) as TIMCustomElem
        when (unsupportedElem.desc) {
            "7" -> {
                Logger.e("CommunityMessage", "unsupported message type -> COMMUNITY_INVITE")
                // Text is set only when the bean has non-empty content; otherwise an empty
                // TextView is still added to the bubble.
                inviteBean?.run {
                    if (!TextUtils.isEmpty(content)) {
                        textView.text = "【当前版本较低，请升级最新版本查看此消息】"
                    }
                }
            }
            "8" -> shareBean?.let {
                it.run {
                    if (!TextUtils.isEmpty(content)) {
                        // The user text is HTML-escaped and the coloured label is appended. For
                        // example, content "a<b" becomes "a&lt;b" followed by the font tag, so the
                        // text shows literally and only the label is styled.
                        textView.text = Html.fromHtml(appendClickText(context, content))
                    }
                    // The click listener is attached even when content is empty.
                    textView.setOnClickListener(ShareClickListener(it))
                }
            }
            "10" -> {
                Logger.e("CommunityMessage", "unsupported message type -> COMMUNIT_GROUP_SHARE")
                inviteBean?.run {
                    if (!TextUtils.isEmpty(content)) {
                        textView.text = "【当前版本较低，请升级最新版本查看此消息】"
                    }
                }
            }
        }
        // clearView emptied the bubble earlier, so this TextView is its only child.
        getBubbleView(viewHolder).run {
            visibility = View.VISIBLE
            addView(textView)
        }

        showStatus(viewHolder)
    }

    /**
     * Escaping comes before appending, so only the trailing font tag is read as markup.
     */
    private fun appendClickText(context: Context, content: String) = TextUtils.htmlEncode(content) +
            "<font color=\'#FB8862\'>${context.resources.getString(R.string.api_click)}</font>"


    /**
     * Opens TrendDetailsActivity with the bean's trendId. Tapping does nothing when trendId is
     * null.
     */
    private class ShareClickListener(val bean: ShareCommunityBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            bean.trendId?.let {
                it.toLong()
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                        .withLong("trendId", bean.trendId ?: 0L)
                        .navigation()
            }
        }
    }

    /**
     * Returns the content of the bean matching desc. An unknown desc or a missing bean or content
     * gives an empty string.
     */
    override fun getSummary(): String {
        val unsupportedElem = message.getElement(0) as TIMCustomElem
        return when (unsupportedElem.desc) {
            "7" -> inviteBean?.content ?: ""
            "8" -> shareBean?.content ?: ""
            "10" -> inviteBean?.content ?: ""
            else -> ""
        }
    }


}
