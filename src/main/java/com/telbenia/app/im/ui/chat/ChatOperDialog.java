/*
 * Shows a bottom sheet of chat actions for one user. bindView builds the labels from the user's
 * current blacklist state and lists them; a tap calls the matching OperCallback method, for labels
 * that have one, and then dismisses. The options array is shared between building and the click
 * handler, which matches by label text, so the labels in buildOptions and the switch cases must
 * change together.
 */
package com.telbenia.app.im.ui.chat;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatOperDialog extends BottomViewDialog {

    private OperCallback listener;
    private Context context;
    private long userId;


    /**
     * May be left unset; taps then only dismiss the sheet.
     */
    public void setListener(OperCallback listener) {
        this.listener = listener;
    }

    public ChatOperDialog(Context context, long uid) {
        super(context);
        this.context = context;
        userId = uid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_oper_dialog;
    }

    /**
     * Fixed order is space, report, block toggle, cancel. Example: for a blacklisted user the
     * result is 空间, 举报, 取消拉黑, 取消, so tapping index 2 reaches onUnblock.
     */
    private String[] buildOptions() {
        List<String> ops = new ArrayList<>();
        ops.add("空间");
        ops.add("举报");
        // Queried on each bindView, so the toggle reflects the blacklist state at the moment the
        // sheet is bound.
        boolean isB = ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().isInBlackList(userId);
        if (isB) {
            ops.add("取消拉黑");
        } else {
            ops.add("拉黑");
        }

        ops.add("取消");
        String[] _ops = new String[ops.size()];
        ops.toArray(_ops);
        return _ops;
    }

    private String[] options;

    @Override
    public void bindView(ViewHolder h) {
        options = buildOptions();
        if (options == null) return;
        ListView listView = h.getView(R.id.chat_oper_list_view);
        ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.chat_operlist_item,
                options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index,
                                    long l) {
                Logger.log("UserOperDialog", " 第%d个被点击。", index);
                if (listener != null) {
                    // "取消" has no case and calls nothing; with or without a callback, the dialog
                    // is dismissed below.
                    switch (options[index]) {
                        case "拉黑":
                            listener.onBlock();
                            break;
                        case "取消拉黑":
                            listener.onUnblock();
                            break;
                        case "举报":
                            listener.onReport();
                            break;
                        case "空间":
                            listener.onViewSpace();
                            break;
                    }
                }
                dismiss();
            }
        });
    }

    public interface OperCallback {
        void onReport();

        void onViewSpace();

        void onBlock();

        void onUnblock();
    }
}
