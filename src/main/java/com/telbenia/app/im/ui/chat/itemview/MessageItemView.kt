/*
 * Renders a chat message row whose styleType is 0 in the chat RecyclerView. convert gathers the
 * row's views into a ChatAdapterViewHolder, wires the avatar clicks to user-profile requests,
 * loads the avatar on the sender's side and then lets the message draw itself. Long-pressing
 * either bubble opens a popup whose entries depend on the message. The chosen entry deletes the
 * row from the ChatAdapter's list, copies the summary, or removes the row and posts the message as
 * a TimMessageHolder event. friendBean supplies the peer's id and icon, and adapter is the list
 * that delete and resend edit.
 */
package com.telbenia.app.im.ui.chat.itemview

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.im.bean.MiYaMessage
import com.telbenia.telbenia.service.im.bean.TMessage
import com.telbenia.telbenia.service.im.c.MessageWrappers
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.im.R
import com.telbenia.app.im.ui.chat.fragment.ChatAdapter
import com.telbenia.app.im.util.AvatarLoader
import com.telbenia.app.user.model.UserModels
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2
import com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper

class MessageItemView(private val context: Context, private val friendBean: FriendBean, private val adapter: RecyclerView.Adapter<*>) : MessageItemProvider(context, R.layout.im_item_message) {

    /**
     * Returns true only for items whose styleType is 0.
     */
    override fun matches(item: TMessage, position: Int): Boolean {
        return item.styleType == 0
    }

    override fun convert(helper: BaseViewHolder2, item: TMessage, position: Int) {
        // Each bind builds a fresh holder from the row's views instead of keeping one per row.
        val adapterViewHolder = ChatAdapterViewHolder()
        adapterViewHolder.leftMessage = helper.getView(R.id.leftMessage)
        adapterViewHolder.rightMessage = helper.getView(R.id.rightMessage)
        adapterViewHolder.leftImgMessage = helper.getView(R.id.leftImgMessage)
        adapterViewHolder.rightImgMessage = helper.getView(R.id.rightImgMessage)
        adapterViewHolder.leftPanel = helper.getView(R.id.leftPanel)
        adapterViewHolder.rightPanel = helper.getView(R.id.rightPanel)
        adapterViewHolder.sending = helper.getView(R.id.sending)
        adapterViewHolder.error = helper.getView(R.id.sendError)
        adapterViewHolder.rightDesc = helper.getView(R.id.rightDesc)
        adapterViewHolder.systemMessage = helper.getView(R.id.systemMessage)
        adapterViewHolder.leftAvatar = helper.getView(R.id.leftAvatar)
        adapterViewHolder.rightAvatar = helper.getView(R.id.rightAvatar)
        adapterViewHolder.greetMessageImg = helper.getView(R.id.left_greet_message)
        adapterViewHolder.receiverInfoText = helper.getView(R.id.receiver_info)
        adapterViewHolder.errorMsg = helper.getView(R.id.error_msg)
        adapterViewHolder.leftUnRead = helper.getView(R.id.left_unread)
        adapterViewHolder.sendLayout = helper.getView(R.id.sendLayout)
        // Gives the message its adapter before showMessage draws it.
        item.setMessageAdpater(adapter)
        // The left avatar posts a UserRequest for friendBean.id, and only when context is an
        // Activity.
        adapterViewHolder.leftAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (context !is Activity) {
                    return
                }
                CoreEvents.post(UserModels.UserRequest(friendBean.id, false, true))
            }
        })
        adapterViewHolder.rightAvatar.setOnClickListener(SelfAvatarClickListener)
        // Self messages load into the right avatar and others into the left, both from
        // friendBean.iconPath; isSelf is passed to the loader as well.
        AvatarLoader.loadAvatar(item.isSelf, friendBean.iconPath, if (item.isSelf) adapterViewHolder.rightAvatar else adapterViewHolder.leftAvatar, adapterViewHolder.rightAvatar.context)
        // Reset on every bind because RecyclerView reuses rows, and a previous message's
        // visibility would otherwise carry over.
        adapterViewHolder.greetMessageImg.visibility = View.GONE
        adapterViewHolder.receiverInfoText.visibility = View.GONE
        item.showMessage(adapterViewHolder, adapterViewHolder.rightAvatar.context)
        // Returning false leaves the long press unconsumed; position is the value captured when
        // the row was bound.
        adapterViewHolder.rightMessage.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View?): Boolean {
                p0?.apply {
                    showMessageMenu(this, item, position)
                }
                return false
            }
        })
        adapterViewHolder.leftMessage.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View?): Boolean {
                p0?.apply {
                    showMessageMenu(this, item, position)
                }
                return false
            }
        })
    }

    /**
     * Menu ids are 0 delete (not for MiYaMessage), 1 copy (always) and 2 resend (only when
     * isSendFail). For example, a failed plain message shows all three entries, while a delivered
     * MiYaMessage shows copy only.
     */
    private fun showMessageMenu(root: View, item: TMessage, position: Int) {

        val menu = PopupMenu(context, root)

        if (item !is MiYaMessage) {
            menu.menu.add(0, 0, 0, context.resources.getString(R.string.common_delete))
        }
        menu.menu.add(0, 1, 0, context.resources.getString(R.string.chat_copy))
        if (item.isSendFail) {
            menu.menu.add(0, 2, 0, context.resources.getString(R.string.chat_resend))
        }
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item2: MenuItem?): Boolean {
                when (item2?.itemId) {
                    0 -> removeLocalMessage(item, position)
                    1 -> copyToClipboard(item.summary)
                    2 -> recallMessage(item, position)
                }
                return true
            }
        })
        menu.show()
    }

    /**
     * Acts only when the adapter is a ChatAdapter: removes the message through item.remove, drops
     * that index from the list and redraws the whole list.
     */
    private fun removeLocalMessage(item: TMessage, position: Int) {
        if (adapter is ChatAdapter) {
            item.remove()
            adapter.messages.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Puts the summary on the system clipboard as plain text with no label.
     */
    private fun copyToClipboard(summary: String) {
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText(null, summary)
        clipboardManager.setPrimaryClip(data)
    }

    /**
     * Acts only for a ChatAdapter: removes the message and its list entry, then posts the
     * underlying message in a TimMessageHolder event.
     */
    private fun recallMessage(item: TMessage, position: Int) {
        if (adapter is ChatAdapter) {
            item.remove()
            adapter.messages.removeAt(position)
            CoreEvents.post(MessageWrappers.TimMessageHolder(item.message))
        }
    }

    /**
     * One shared listener for every right avatar; it reads the session profile at click time and
     * requests that user's page.
     */
    private object SelfAvatarClickListener: View.OnClickListener {
        override fun onClick(p0: View?) {
            val profile = ServiceHelper.getService(UserServiceApi::class.java).userSession.profile
            CoreEvents.post(UserModels.UserRequest(profile.id, false, true))
        }

    }
}
