/*
 * Holds the views of one RecyclerView skill row: its image, its name text and a click icon. The
 * constructor looks each of them up once by id, so binding code can use the getters instead of
 * calling findViewById again.
 */
package com.telbenia.app.order.ui.skill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;

public final class SkillViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;
    private final ImageView skillImage;
    private final TextView skillName;
    private final ImageView clickIcon;

    /**
     * The casts throw ClassCastException if the layout maps these ids to other view types, and any
     * id missing from the layout leaves its field null.
     */
    public SkillViewHolder(View item) {
        super(item);
        this.itemView = item;
        View findViewById = this.itemView.findViewById(R.id.civSkillImage);
        this.skillImage = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tvSkillName);
        this.skillName = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.ivClick);
        this.clickIcon = (ImageView) findViewById3;
    }

    public final View getItemView() {
        return this.itemView;
    }

    public final ImageView getSkillImage() {
        return this.skillImage;
    }

    public final TextView getSkillName() {
        return this.skillName;
    }

    public final ImageView getClickIcon() {
        return this.clickIcon;
    }

}
