/*
 * Bottom dialog that lists actions for another user. The super-admin entry appears only when the
 * session user is flagged super admin. Report is always listed, then block or unblock depending on
 * whether userId is already blacklisted, and a final cancel entry. The labels are rebuilt in
 * bindView from the user and IM services, so setUserId must be called before the view is bound for
 * the block label to match that user. A tap maps the label to an action number and then to one
 * OperCallback method, and every tap closes the dialog whether or not a listener is set.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class UserOperDialog extends BottomViewDialog {
    private OperCallback listener;
    private String[] operations;
    private long userId;
    private String name;
    private Context context;

    public void setUserId(long userID) {
        this.userId = userID;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Despite its name, this only stores the callback that receives the chosen action; with none
     * set, taps just close the dialog.
     */
    public void setShowAnimator(OperCallback listener) {
        this.listener = listener;
    }

    public UserOperDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_visitingcard_oper_dialog;
    }

    /**
     * The order of the returned labels is the row order in the list: three entries for a normal
     * user (report, block or unblock, cancel), and four for a super admin, with the super-admin
     * entry first.
     */
    private String[] buildOperations() {
        List<String> options = new ArrayList<>();

        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().isSuperAdmin())
            options.add("超管");
        options.add("举报");

        String blackOper;
        // Queried on every bind, so the label reflects the blacklist state at the moment the
        // dialog is built.
        if (ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().isInBlackList(userId)) {
            blackOper = "取消拉黑";
        } else {
            blackOper = "拉黑";
        }
        options.add(blackOper);
        options.add("取消");
        return options.toArray(new String[options.size()]);
    }

    @Override
    public void bindView(ViewHolder holder) {
        operations = buildOperations();
        if (operations == null) {
            return;
        }

        ListView listView = holder.getView(R.id.user_oper_list_view);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.user_visitingcard_operlist_item,
            operations));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.log("UserOperDialog", " 第%d个被点击。", position);
                if (listener != null) {
                    // Stays -1 for any label not matched below, such as the final cancel entry, so
                    // no callback runs and only dismiss follows.
                    int action = -1;
                    // Dispatch goes by label text rather than position because the super-admin row
                    // exists only for admins and shifts every later row by one. For example,
                    // report is at position 1 for a super admin and at position 0 otherwise.
                    switch (operations[position]) {
                        case "超管":
                            action = 0;
                            break;
                        case "举报":
                            action = 1;
                            break;
                        case "拉黑":
                            action = 2;
                            break;
                        case "取消拉黑":
                            action = 3;
                            break;
                    }
                    switch (action) {
                        case 0:
                            listener.onSuperAdmin();
                            break;
                        case 1:
                            listener.onReport();
                            break;
                        case 2:
                            listener.onBlacklist();
                            break;
                        // Unblock also calls onBlacklist; as the interface notes, the receiver
                        // tells the two apart by the user's current blacklist state.
                        case 3:
                            listener.onBlacklist();
                            break;
                    }
                }
                dismiss();
            }
        });
    }

    public interface OperCallback {
        /**
         * 超级管理员
         */
        void onSuperAdmin();

        /**
         * 点击了举报
         */
        void onReport();

        /**
         * 点击了加入黑名单， 如果已经是黑名单，说明是解除黑名单
         */
        void onBlacklist();
    }
}
