/*
 * Backs a RecyclerView grid of room chairs with at most nine cells, each inflated as a
 * RoomChairItemView. Binding a cell first sets its charm badge from the presenter's chair info,
 * then lets the presenter bind the chair, then wires the cell's container so a tap reports the
 * position to a listener that can be set at any time.
 */
package com.telbenia.app.room.home.chair.userchair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.modules.room.R;

import java.util.List;

public class UserChairAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor; setChairs empties and refills this same list object
     * instead of replacing it, so anyone holding that list sees the new contents.
     */
    protected List<ChairBean> chairs;
    private UserChairPresenter presenter;
    private OnChairClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ChairViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * Receives the adapter position of the tapped chair cell.
     */
    interface OnChairClickListener {
        void onChairClick(int position);
    }

    public UserChairAdapter(UserChairPresenter userChairPresenter, List<ChairBean> list) {
        this.presenter = userChairPresenter;
        this.chairs = list;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id names a seat slot and does not follow whoever
        // occupies it.
        return (long)position;
    }

    public ChairViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself; the layout's root must
        // be a RoomChairItemView, because bindViewHolder casts itemView to that type.
        return new ChairViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.room_chair_gridview_item, viewGroup, false));
    }

    public void bindViewHolder(ChairViewHolder chairViewHolder, final int position) {
        RoomChairItemView roomChairItemView = (RoomChairItemView)chairViewHolder.itemView;
        // The charm badge is set first, so the presenter's chair binding always runs after it on
        // the same view.
        this.updateCharmView(roomChairItemView, position);
        this.presenter.bindChairView(roomChairItemView, this.chairs.get(position), position);
        if (roomChairItemView.vvContainer != null) {
            // Each bind installs a fresh listener holding the position from that bind, while the
            // listener field is read only at click time, so a listener set after binding still
            // gets clicks.
            roomChairItemView.vvContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (UserChairAdapter.this.listener != null) {
                        UserChairAdapter.this.listener.onChairClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells: with 12 chairs in the list, only positions 0 to 8 are
        // created and bound.
        return Math.min(this.chairs.size(), 9);
    }

    public void setChairs(List<ChairBean> list) {
        this.chairs.clear();
        this.chairs.addAll(list);
        // Rebinds every cell, which reapplies the charm badge, the presenter binding and the click
        // wiring.
        this.notifyDataSetChanged();
    }

    private void updateCharmView(RoomChairItemView roomChairItemView, int position) {
        // Three states: GONE when charm display is off, so the badge takes no space; INVISIBLE
        // when it is on but the seat has no player, keeping the layout; VISIBLE with the chair's
        // charm value when a player sits there. Chair info comes from the presenter by position,
        // not from this adapter's list.
        if (this.presenter.isOpenChairCharm()) {
            ChairBean chairBean = this.presenter.getChairInfo(position);
            if (chairBean != null && chairBean.getChair() != null && chairBean.getChair().player != null) {
                if (roomChairItemView.charmView != null) {
                    roomChairItemView.charmView.setVisibility(View.VISIBLE);
                }
                if (roomChairItemView.charmView != null) {
                    roomChairItemView.charmView.setCharmValue(chairBean.getChair().chairCharm);
                }
            } else if (roomChairItemView.charmView != null) {
                roomChairItemView.charmView.setVisibility(View.INVISIBLE);
            }
        } else if (roomChairItemView.charmView != null) {
            roomChairItemView.charmView.setVisibility(View.GONE);
        }
    }

    public void setOnChairClickListener(OnChairClickListener onChairClickListener) {
        this.listener = onChairClickListener;
    }

    public static class ChairViewHolder
    extends RecyclerView.ViewHolder {
        public ChairViewHolder(View view) {
            super(view);
        }
    }

}
