/*
 * Shows a list of greeting beans in a RecyclerView, one inflated row per bean. Every row but the
 * last gets a divider, and the row whose index equals the stored selected position gets a check
 * image. The type given at construction sets the row style: type 2 hides the edit icon and uses
 * two fixed text colors, and any other type shows the edit icon and takes the text color from the
 * bean. The owner supplies data through setGreets and sets the selection with setSelectedPosition,
 * then must trigger the rebind itself. Row taps and edit-icon taps go back through the two
 * listener interfaces with the holder and its current adapter position.
 */
package com.telbenia.app.im.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.GreetAdapterBean;
import com.telbenia.app.im.R;

import java.util.ArrayList;
import java.util.List;

public class GreetAdapter2 extends RecyclerView.Adapter<GreetAdapter2.GreetViewHolder> {
    private Context context;
    private int type;
    /**
     * This list belongs to the adapter and is filled by copying the caller's elements. The bean
     * objects are shared with the caller, so color or content changes made on them elsewhere show
     * up on the next bind.
     */
    private List<GreetAdapterBean> greetBeans = new ArrayList<>();
    private GreetAdapter2.OnItemClickListener itemClickListener;
    private GreetAdapter2.OnEditClickListener editClickListener;
    /**
     * -1 means no row is selected; onBindViewHolder compares this value with each bound position.
     */
    private int selectedPosition = -1;

    public GreetAdapter2(Context context, List<GreetAdapterBean> datas, int categoriesType) {
        this.context = context;
        this.type = categoriesType;
        this.greetBeans.clear();
        this.greetBeans.addAll(datas);
    }

    /**
     * Returns the internal list itself, so callers can change beans in place and then rebind.
     */
    public List<GreetAdapterBean> getGreets() {
        return this.greetBeans;
    }

    /**
     * Replaces all rows and rebinds everything. The argument must be a different list from the one
     * getGreets returns, because the internal list is cleared before the copy.
     */
    public void setGreets(List<GreetAdapterBean> greets) {
        this.greetBeans.clear();
        this.greetBeans.addAll(greets);
        this.notifyDataSetChanged();
    }

    @Override
    public GreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.greet_item_language_layout, parent, false);
        return new GreetViewHolder(view);
    }

    /**
     * Rows are recycled, so each branch below sets divider visibility, bottom margin, check
     * visibility and text color explicitly. If one were left out, the previous row's state would
     * carry over.
     */
    @Override
    public void onBindViewHolder(GreetViewHolder holder, int position) {
        GreetAdapterBean greetAdapterBean = greetBeans.get(position);
        if (greetAdapterBean == null) {
            return;
        }
        holder.greetText.setText(greetAdapterBean.getContent());
        ViewGroup.MarginLayoutParams params;
        // Only the last row drops its divider and gets a 4dp bottom margin; every other row is
        // reset to 0.
        if (position == this.getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
            params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());
            params.bottomMargin = margin;
            holder.itemView.setLayoutParams(params);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, this.context.getResources().getDisplayMetrics());
            params.bottomMargin = margin;
            holder.itemView.setLayoutParams(params);
        }
        if (this.type == 2) {
            holder.editImage.setVisibility(View.GONE);
            if (position == selectedPosition) {
                holder.selectImage.setVisibility(View.VISIBLE);
                holder.greetText.setTextColor(Color.parseColor("#FE4F82"));
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
                holder.greetText.setTextColor(Color.parseColor("#575757"));
            }
        } else {
            holder.editImage.setVisibility(View.VISIBLE);
            holder.greetText.setTextColor(greetAdapterBean.getColor());
            if (position == selectedPosition) {
                // On editable lists the check shows only for a selected row with non-empty text
                // and an id of at least 0. An entry with id -1 never shows it, even when selected.
                if (!holder.greetText.getText().toString().equals("") && greetAdapterBean.getId() >= 0) {
                    holder.selectImage.setVisibility(View.VISIBLE);
                    holder.greetText.setTextColor(Color.parseColor("#FE4F82"));
                } else {
                    holder.selectImage.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, not captured at bind, because rows can
                    // move after binding. A negative value means the row no longer has a position,
                    // and the tap is dropped.
                    int idx = holder.getAdapterPosition();
                    if (idx < 0) {
                        return;
                    }
                    itemClickListener.onItemClick(holder, idx);
                }
            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    int idx = holder.getAdapterPosition();
                    if (idx < 0) {
                        return;
                    }
                    editClickListener.onEditClick(holder, idx);
                }
            }
        });
    }

    /**
     * Only stores the index; the caller must notify the adapter before rows redraw.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        return this.greetBeans.size();
    }

    public void setOnItemClickListener(GreetAdapter2.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnEditClickListener(GreetAdapter2.OnEditClickListener listener) {
        this.editClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(GreetViewHolder holder, int position);
    }

    public interface OnEditClickListener {
        void onEditClick(GreetViewHolder holder, int position);
    }

    /**
     * View references are looked up once per inflated row and reused on every bind. The two public
     * views are read by the dialog's click listeners.
     */
    public static class GreetViewHolder extends RecyclerView.ViewHolder {
        private ImageView editImage;
        private View divider;
        public ImageView selectImage;
        public TextView greetText;

        public GreetViewHolder(View itemView) {
            super(itemView);
            this.selectImage = itemView.findViewById(R.id.selectImg);
            this.greetText = itemView.findViewById(R.id.greet_text);
            this.editImage = itemView.findViewById(R.id.edit_greet_img);
            this.divider = itemView.findViewById(R.id.split);
        }
    }
}
