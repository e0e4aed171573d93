package com.telbenia.app.room.plugin.yearceremony;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.NumberFormatUtil;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.DensityUtil;

import app.room.ActivityProtos;

public final class CeremonyRankAdapter extends SimpleRecyclerAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView amountView;
        private TextView clanNameView;
        private TextView indexView;

        public ViewHolder(View view) {
            super(view);
            this.indexView = view.findViewById(R.id.tvIndex);
            this.clanNameView = view.findViewById(R.id.tvClanName);
            this.amountView = view.findViewById(R.id.tvAmount);
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getClanNameView() {
            return this.clanNameView;
        }

        public final TextView getIndexView() {
            return this.indexView;
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_room_year_ceremony_clan, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(24.0f)));
        return new ViewHolder(inflate);
    }

    public void bindRankItem(ViewHolder viewHolder, int i) {
        ActivityProtos.RankEntry rankEntry = (ActivityProtos.RankEntry) this.items.get(i);
        TextView indexView = viewHolder.getIndexView();
        if (indexView != null) {
            indexView.setText(String.valueOf(i + 1));
        }
        TextView clanNameView = viewHolder.getClanNameView();
        if (clanNameView != null) {
            clanNameView.setText(rankEntry.clanName);
        }
        switch (i) {
            case 0:
                TextView indexView2 = viewHolder.getIndexView();
                if (indexView2 != null) {
                    indexView2.setTextColor(Color.parseColor(""));
                }
                TextView amountView = viewHolder.getAmountView();
                if (amountView != null) {
                    amountView.setText("");
                    return;
                }
                return;
            case 1:
            case 2:
                TextView indexView3 = viewHolder.getIndexView();
                if (indexView3 != null) {
                    indexView3.setTextColor(Color.parseColor(""));
                }
                TextView amountView2 = viewHolder.getAmountView();
                if (amountView2 != null) {
                    amountView2.setText(NumberFormatUtil.INSTANCE.formatNumberShort(rankEntry.gapScore));
                    return;
                }
                return;
            default:
                TextView indexView4 = viewHolder.getIndexView();
                if (indexView4 != null) {
                    indexView4.setTextColor(-1);
                }
                if (rankEntry.gapScore == 0) {
                    TextView amountView3 = viewHolder.getAmountView();
                    if (amountView3 != null) {
                        amountView3.setText("1.00");
                        return;
                    }
                    return;
                }
                TextView amountView4 = viewHolder.getAmountView();
                if (amountView4 != null) {
                    amountView4.setText(NumberFormatUtil.INSTANCE.formatNumberShort(rankEntry.gapScore));
                    return;
                }
                return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindRankItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public CeremonyRankAdapter(Context context) {
        super(context);
    }
}
