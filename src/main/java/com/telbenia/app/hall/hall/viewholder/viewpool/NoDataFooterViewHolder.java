/*
 * A footer card that inflates the no-data layout into a bare FooterViewHolder. It has no adapter
 * and binds nothing of its own.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder;

public class NoDataFooterViewHolder extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with a null parent and attachToRoot false, so the layout params in the XML root
        // are not resolved against any parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_no_data_foot, null, false);
        return new FooterViewHolder(view);
    }

    /**
     * Adds nothing to HallBaseViewHolder and only wraps the footer view.
     */
    static class FooterViewHolder extends HallBaseViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
