/*
 * Adapts a ranked gift list to a RecyclerView in which position 0 is a single header showing the
 * top three entries and each later position is a row for the next entry. getItemCount and
 * onBindViewHolder share an offset: row position p shows item p + 2 with rank label p + 3, so
 * items 0 to 2 appear only in the header. createItemViewHolder picks the layout from the type
 * given by getItemViewType, and the holders below get their fields from the binding classes. Each
 * row looks up its gift in the gift service to show the gift's icon and name and to open a detail
 * page on click.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.gift.GiftService;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.hall.rank.layout.RankGiftLayout;
import com.telbenia.app.hall.rank.layout.RankGiftTopOneLayout;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

public class GiftAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
	@Override
	public int getItemViewType(int position) {
		// Type 1 marks the header. All other positions keep the superclass type and get the row
		// layout.
		if (position == 0) return 1;
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// The header is always counted, even for an empty list. Up to three items fit in it, so
		// there are no rows. Beyond that the count is 1 + (size - 3) = size - 2, so 10 items give
		// a header plus 7 rows.
		if (items.size() <= 3) {
			return 1;
		}

		return items.size() - 2;
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			// Inflating with a null parent drops the layout root's params, so the header frame
			// gets full width and a fixed 270dp height in code.
			View view = View.inflate(context, R.layout.hall_gift_rank_head, null);
			FrameLayout frameLayout = view.findViewById(R.id.frame_layout);
			frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 270)));
			return new RankGiftHeaderViewHolder(view);
		}

		View view = View.inflate(context, R.layout.hall_rank_gift_item, null);
		return new RankGiftItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder.getItemViewType() == 1) {
			RankGiftHeaderViewHolder holder = (RankGiftHeaderViewHolder) viewHolder;

			// Each podium slot shows only if enough items exist. With 2 items, the first two slots
			// and the line show while the third slot is gone.
			holder.rankOne.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
			holder.rankLine.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
			holder.rankTwo.setVisibility(items.size() < 2 ? View.GONE : View.VISIBLE);
			holder.rankThree.setVisibility(items.size() >= 3 ? View.VISIBLE : View.GONE);

			// Slots are bound only when visible, so a hidden slot keeps whatever it last showed.
			if (holder.rankOne.getVisibility() == View.VISIBLE && getItem(0) != null) {
				holder.rankOne.bindRank(getItem(0), 3, 1);
			}
			if (holder.rankTwo.getVisibility() == View.VISIBLE && getItem(1) != null) {
				holder.rankTwo.bindRank(getItem(1), 2);
			}
			if (holder.rankThree.getVisibility() == View.VISIBLE && getItem(2) != null) {
				holder.rankThree.bindRank(getItem(2), 3);
			}
			return;
		}

		final RankGiftItemViewHolder itemHolder = (RankGiftItemViewHolder) viewHolder;
		// Skips the three header items, so position 1 shows item 3 with rank label 4.
		final RankBean rankBean = getItem(position + 2);
		if (rankBean == null) return;

		itemHolder.rankName.setText(rankBean.getName());
		itemHolder.rankIndex.setText(String.valueOf(position + 3));
		itemHolder.imgWealthLevel.setImageResource(BadgeIconHelper.getLevelIcon(rankBean.getLevel()));
		// This gap text stays only when the gift lookup below fails. Otherwise the gift name
		// replaces it.
		itemHolder.rankMsg.setText(context.getString(R.string.rank_vaule, rankBean.getGapVal()));
		itemHolder.tvId.setText(String.valueOf(rankBean.getGiftId()));
		itemHolder.rankGiftNum.setText("x " + rankBean.getGiftNum());

		// Only the values 1 and 2 set an icon; any other value clears the image.
		if (rankBean.getSex() == 1) {
			itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);
		} else if (rankBean.getSex() == 2) {
			itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
		} else {
			itemHolder.rankSex.setImageDrawable(null);
		}

		IconLoader.loadAvatar(
				context,
				rankBean.getIcon(),
				itemHolder.rankImgHead,
				true);

		itemHolder.rankImgHead.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only positive ids post an enter-room event. Taps with any other id do
						// nothing.
						if (rankBean.getId() > 0) {
							CoreEvents.post(new EnterRoomKit.EnterOptions(rankBean.getId(), false));
						}
					}
				});
		// The gift id is narrowed to int for the lookup. When no gift is found, the icon is
		// cleared so that a recycled row shows no stale image.
		final GiftsBean giftBean = ServiceHelper.getBaseService(GiftService.class)
				.getGiftDataManager()
				.getGift(
						(int) rankBean.getGiftId());
		if (giftBean != null) {
			// icon
			Glide.with(KerryEnvironment.getContext())
					.load(giftBean.getGiftIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(itemHolder.rankGiftImageView);
			itemHolder.rankMsg.setText(giftBean.getName() + "\u4e4b\u738b");
		} else {
			itemHolder.rankGiftImageView.setImageDrawable(null);
		}

		itemHolder.itemView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// tvId holds the gift id set above, so its text becomes the route's gift
						// id argument. The gift name is added only when a second lookup by the
						// found gift's own id also succeeds.
						if (rankBean.getGiftId() > 0
								&& giftBean != null
								&& giftBean.getGiftId() >= 0) {
							Postcard postcard =
									ARouter.getInstance().build("/hall/RankGiftSecondLevelActivity")
											.withString(
													"giftid",
													itemHolder.tvId.getText().toString());
							if (ServiceHelper.getBaseService(GiftService.class)
									.getGiftDataManager()
									.getGift(giftBean.getGiftId())
									!= null) {
								postcard.withString("giftname", giftBean.getName());
							}
							postcard.navigation();
						}
					}
				});

		ServiceHelper.getService(RoomServiceApi.class)
				.getRoomBasicMgr()
				.getStatusMgr()
				.getRoomStatus(rankBean.getId());
	}

	protected GiftAdapter() {
		super(null);
	}

	/**
	 * Holds the three podium slots and the line between them. ButterKnife.bind fills the fields
	 * through the header binding class.
	 */
	class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.rank_one)
		RankGiftTopOneLayout rankOne;
		@BindView(R.id.rank_two)
		RankGiftLayout rankTwo;
		@BindView(R.id.rank_three)
		RankGiftLayout rankThree;
		@BindView(R.id.rank_line)
		LinearLayout rankLine;

		RankGiftHeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Holds the views of one ranking row below the podium. ButterKnife.bind fills them through the
	 * row binding class.
	 */
	class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.rankIndex)
		TextView rankIndex;
		@BindView(R.id.tv_id)
		TextView tvId;
		@BindView(R.id.rankImgHead)
		ImageView rankImgHead;
		@BindView(R.id.rankSex)
		ImageView rankSex;
		@BindView(R.id.imgWealthLevel)
		ImageView imgWealthLevel;
		@BindView(R.id.rankName)
		TextView rankName;
		@BindView(R.id.rankMsg)
		TextView rankMsg;
		@BindView(R.id.rank_gift_num)
		TextView rankGiftNum;
		@BindView(R.id.rank_gift_imageview)
		ImageView rankGiftImageView;

		RankGiftItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
