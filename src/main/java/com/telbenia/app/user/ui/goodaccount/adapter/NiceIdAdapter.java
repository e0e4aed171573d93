/*
 * Backs a list of nice-ID rows, where each string in accounts becomes one row. The
 * DEFAULT_INVALID_VALUE marker is drawn as a buy-slot row, the ERROR_VALUE marker as an empty
 * slot, and any other string as an account number. Rows are recycled through a ViewHolder kept in
 * the view tag, and bind rewrites the changing row state each time. In TYPE_DEFAULT mode, the row
 * whose text equals usedAccount shows a check mark, and setUsedAccount moves the mark by
 * redrawing. Row clicks go to the OnAccountClickListener with the row string and position.
 */
package com.telbenia.app.user.ui.goodaccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.app.modules.user.R;

import java.util.ArrayList;
import java.util.List;

public class NiceIdAdapter extends BaseAdapter {


    private Context context;
    /**
     * Holds the very list passed to the constructor, so updateAccounts and setAccounts clear and
     * refill that same list object.
     */
    private List<String> accounts;
    /**
     * Only TYPE_DEFAULT enables the check mark in bind.
     */
    private int mode;
    private List<String> ids = new ArrayList<>();
    /**
     * bind compares this with equals, so it must not be null when a number row is drawn in
     * TYPE_DEFAULT mode.
     */
    private String usedAccount = "";

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    OnAccountClickListener listener;

    public NiceIdAdapter(Context context, List<String> accounts, int mode, String defaultAccount) {
        this.context = context;
        this.accounts = accounts;
        this.mode = mode;
        this.usedAccount = defaultAccount;
    }


    @Override
    public Object getItem(int position) {
        return accounts == null ? null : accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; a recycled view brings its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nice_id_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Skips binding for a position past the end of accounts.
        if (position + 1 <= accounts.size()) {
            holder.bind(accounts.get(position), position);
        }
        return convertView;
    }

    /**
     * A null or empty list keeps the current rows and usedAccount and triggers no redraw, but the
     * mode still changes.
     */
    public void updateAccounts(List<String> list, int mode, String defaultAccount) {
        this.mode = mode;
        if (list == null || list.size() == 0) {
            return;
        }
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        this.usedAccount = defaultAccount;
        accounts.clear();
        accounts.addAll(list);
        notifyDataSetChanged();
    }

    public void setAccounts(List<String> accounts, int mode) {

        this.mode = mode;

        if (this.accounts == null) {
            this.accounts = new ArrayList<>();
        }
        this.accounts.clear();
        // Unlike updateAccounts, empty input clears the rows and leaves the adapter with none.
        if (accounts == null || accounts.size() == 0) {
            this.accounts.addAll(new ArrayList<>());
        } else {
            this.accounts.addAll(accounts);
        }

        notifyDataSetChanged();
    }


    class ViewHolder {

        TextView checkIcon;
        TextView openTip;
        TextView indexView;
        TextView accountView;
        LinearLayout container;

        public ViewHolder(View v) {
            checkIcon = v.findViewById(R.id.iv_nice_id_checked);
            openTip = v.findViewById(R.id.nice_id_to_open);
            indexView = v.findViewById(R.id.nice_id_index);
            accountView = v.findViewById(R.id.good_account_tv);
            container = v.findViewById(R.id.ll_nice_id_num);
        }

        void bind(final String account, final int index) {

            // An empty entry is left unbound, so a recycled row keeps the content and click
            // handler it had before.
            if (TextUtils.isEmpty(account)) {
                return;
            }

            // Color, index label and check mark are reset first because a recycled row may carry
            // another row's state; the shown index is position plus one.
            accountView.setTextColor(Color.parseColor("#FFFFB400"));
            indexView.setText(indexView.getContext().getString(R.string.nice_id_index, index + 1));
            checkIcon.setVisibility(View.GONE);

            if (UserConstants.DEFAULT_INVALID_VALUE.equals(account)) {//购买靓号的
                accountView.setText(R.string.no_open_nice_id_tip);
                accountView.setTextColor(Color.parseColor("#FF999999"));
                openTip.setVisibility(View.VISIBLE);
            } else if (UserConstants.ERROR_VALUE.equals(account)) {//没有靓号
                openTip.setVisibility(View.GONE);
                accountView.setText(R.string.no_nice_id_tip);
                accountView.setTextColor(Color.parseColor("#FF666666"));
                openTip.setVisibility(View.GONE);
            } else {
                openTip.setVisibility(View.GONE);
                accountView.setText(account);

                //非默认模式下不做任何勾选操作
                if (mode == UserConstants.TYPE_DEFAULT) {
                    // Only number rows can get the check mark; the two marker rows never do.
                    if (usedAccount.equals(account)) {
                        checkIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A new listener is attached on each bind, so each click reports the current row's
            // string and position.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onAccountClick(account, index);
                }
            });
        }
    }


    public void setListener(OnAccountClickListener listener) {
        this.listener = listener;
    }

    /**
     * 选中靓号，将状态刷新
     */
    public void setUsedAccount(String number) {
        this.usedAccount = number;
        notifyDataSetChanged();
    }


    public interface OnAccountClickListener {
        void onAccountClick(String account, int index);
    }


    /**
     * Replaces the stored ids with the given strings and redraws the list.
     */
    public void setIds(List<String> ids) {
        this.ids.clear();
        this.ids.addAll(ids);
        notifyDataSetChanged();
    }

}
