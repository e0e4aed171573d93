/*
 * Chair adapter for the personal room layout. Every row, whatever its view type, is inflated from
 * room_chair_personal_gridview_item and wrapped in the base ChairViewHolder, and the list is cut
 * to its first chair.
 */
package com.telbenia.app.room.home.chair.personalchair;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.userchair.UserChairAdapter;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;

import java.util.List;

public final class PersonalChairAdapter extends UserChairAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type takes the same path through createItemViewHolder.
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public UserChairAdapter.ChairViewHolder createItemViewHolder(ViewGroup
            parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chair_personal_gridview_item, parent, false);
        return new UserChairAdapter.ChairViewHolder(view);
    }


    // shows at most one chair
    @Override
    public int getItemCount() {
        // An empty list gives 0 rows and five chairs give 1, so only the chair at position 0 is
        // ever bound.
        return Math.min(this.chairs.size(), 1);
    }

    public PersonalChairAdapter(UserChairPresenter presenter, List<? extends ChairBean> chairs) {
        // The wildcard list is passed to the base constructor as a raw List.
        super(presenter, (List) chairs);
    }
}
