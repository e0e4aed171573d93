/*
 * Adapter for a row of rank icons. Each item is a ConfigProtos.RankItem whose icon is turned into
 * a thumbnail URL and loaded into a RankViewHolder. Position decides the decoration: frame
 * backgrounds go on the first three positions and a top marker goes only on the last one.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.image2.ImageLoaderHolder;

import app.trends.ConfigProtos;

public class RankAdapter extends SimpleRecyclerAdapter {

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int entityType) {
        return createRankViewHolder(parent,entityType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a RankViewHolder.
        bindRankItem((RankViewHolder)holder,position);
    }

    public  RankViewHolder createRankViewHolder(ViewGroup parent, int entityType){
        // Inflating with a null root means the XML root's layout params are not applied when the
        // view is created.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_rank_top_imageview, null);
        RankViewHolder rankViewHolder = new RankViewHolder(itemView);
        return rankViewHolder;
    }
    public void bindRankItem(RankViewHolder rankViewHolder, int position){

        ConfigProtos.RankItem rankItem = (ConfigProtos.RankItem) getItem(position);


        // Under RankViewGroup's reversed horizontal layout the last position is drawn at the start
        // edge, so the marker sits on that end item. Every other holder hides it, which also
        // resets recycled views.
        if(position==getItemCount()-1){
            rankViewHolder.topImageView.setVisibility(View.VISIBLE);
        }else{
            rankViewHolder.topImageView.setVisibility(View.GONE);
        }

        // Positions above 2 get no background here.
        if(position==0){
            rankViewHolder.rankImageView.setBackgroundResource(R.drawable.hall_rank_image_three_bg);
        }else if(position==1){
            rankViewHolder.rankImageView.setBackgroundResource(R.drawable.hall_rank_image_second_bg);
        }else if(position==2){
            rankViewHolder.rankImageView.setBackgroundResource(R.drawable.hall_rank_image_bg);
        }

        String url = ImageUrls.buildThumbnailUrl(rankItem.icon, 2);
        ImageLoaderHolder.getInstance().loadImageUrl(rankViewHolder.rankImageView, url, 0);
    }

    public class RankViewHolder extends RecyclerView.ViewHolder{

        ImageView topImageView;
        ImageView rankImageView;
        public RankViewHolder(View itemView) {
            super(itemView);

            topImageView = itemView.findViewById(R.id.hall_rank_top_iv);
            rankImageView = itemView.findViewById(R.id.rank_head_iv);
        }
    }

}
