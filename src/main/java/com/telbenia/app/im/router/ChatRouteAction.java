/*
 * A route action that opens a chat with the player whose id is in the postcard's "playerid" extra.
 * mapPath chooses the target path from the resumed activity and records in inRoomActivity whether
 * it is a RoomActivity. applyParams reads the flag mapPath last set, so the two must run in that
 * order for one navigation.
 */
package com.telbenia.app.im.router;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.action.RouterAction;

public class ChatRouteAction extends RouterAction {
    /**
     * Set only by mapPath. It decides whether applyParams shows the chat dialog itself.
     */
    private boolean inRoomActivity;

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        // The player id is wrapped in a FriendBean.SimpleBean with empty second and third
        // arguments and attached under the key "FriendBean".
        FriendBean.SimpleBean bean = FriendBean.createSimpleBean(postcard.getExtras().getString("playerid"), "", "");
        postcard.withSerializable("FriendBean", bean);
        // In a room, the dialog fragment is built and shown here on the resumed activity's
        // fragment manager. With no resumed activity, nothing is shown.
        if (this.inRoomActivity) {
            Activity activity = BaseApp.gStack.getResumedActivity();
            if (activity == null) {
                return;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/im/ui/ChatDialog").withSerializable("FriendBean", bean).navigation();
            dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "ImDialogFragment");
        }
    }

    // Inside a room the chat opens as a dialog instead of an activity
    @Override
    protected String mapPath(String host) {
        Activity activity = BaseApp.gStack.getResumedActivity();
        if (activity != null) {
            // Only the simple class name is compared, so the package of the activity does not
            // matter.
            if (activity.getClass().getSimpleName().equals("RoomActivity")) {
                this.inRoomActivity = true;
                return "/im/ui/ChatDialog";
            }
            // With no resumed activity, this line is skipped and the flag keeps its previous
            // value.
            this.inRoomActivity = false;
        }
        return "/im/ui/ChatActivity";
    }
}
