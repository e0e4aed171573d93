/*
 * Lists activity banner entries from the hall_card_item_activity layout, each row showing the
 * entry's name and a cover image. The constructor installs a single click listener that parses the
 * entry's route as a URI and opens it through RouterHelper without a title. Its navigation
 * callback's arrival hook does nothing. Each holder looks up its two views once in initView, and
 * bindData reuses them for whichever entry the position selects.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;

import java.util.List;

import app.trends.ConfigProtos.Entry;

public class ActivityBannerAdapter extends BaseCardListAdapter<BaseHallViewHolder, Entry> {

    public ActivityBannerAdapter(Context context) {
        super(context, R.layout.hall_card_item_activity);

        setClickListener(new OnItemClickListener<Entry>() {
            @Override
            public void onItemClick(Entry data) {
                // The route is parsed on every click. ActivityBannerAdapter.this.context is used
                // because inside the anonymous listener the plain name would not reach the
                // adapter.
                RouterHelper.openUriWithoutTitle(Uri.parse(data.route), ActivityBannerAdapter.this.context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });

            }
        });
    }


    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new ActivityBannerViewHolder(inflateDefaultView());
    }

    class ActivityBannerViewHolder extends BaseHallViewHolder<Entry> {

        TextView nameText;
        ImageView coverImage;

        public ActivityBannerViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            nameText = view.findViewById(R.id.hall_activity_name_tv);
            coverImage = view.findViewById(R.id.hall_activity_iv);

        }

        @Override
        public void bindData(List<Entry> data, int position) {
            Entry itemData = data.get(position);
            nameText.setText(itemData.name);
            // The stored url is passed through ImageUrls.buildImageUrl before loading, and the
            // dark rectangle placeholder shows until the image arrives. The literal 5 goes in as
            // is, while the order adapters pass a dp-converted value in the same argument.
            ImageLoaderHolder.getInstance().loadSizedImage(coverImage,
                    5,
                    R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    ImageUrls.buildImageUrl(itemData.url));

        }
    }
}
