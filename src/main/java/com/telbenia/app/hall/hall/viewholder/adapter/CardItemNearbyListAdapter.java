/*
 * Adapter for a list of nearby-user cards, each filled from a ConfigProtos.UserProfile.
 * createDefaultHolder inflates the card view and wraps it in the inner holder, whose initView
 * binds the view fields with Butter Knife. bindData then sets the avatar, name, gender icon,
 * signature, municipality and distance text, and attaches three click listeners: the avatar area
 * posts an enter-room event, the whole card opens a user home page through FlutterService, and the
 * room button calls the adapter's enterRoom. The room, quality and singer indicators are set to
 * visible or gone on every bind, so a reused holder does not carry the previous user's state.
 */
package com.telbenia.app.hall.hall.viewholder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.ConfigProtos;

import java.math.BigDecimal;
import java.util.List;

public final class CardItemNearbyListAdapter
  extends BaseCardListAdapter<BaseHallViewHolder<?>, ConfigProtos.UserProfile>
{
  public CardItemNearbyListAdapter(Context context)
  {
    super(context, com.telbenia.app.modules.hall.R.layout.hall_card_list_item_3);
  }
  
  @Override
  public BaseHallViewHolder<?> createDefaultHolder()
  {
    View itemView = inflateDefaultView();
    // The holder is an inner, non-static class, so it is created through this adapter instance and
    // can use the adapter's context and enterRoom.
    return new CardItemNearByViewHolder(itemView);
  }
  
  public final class CardItemNearByViewHolder
    extends BaseHallViewHolder<ConfigProtos.UserProfile>
  {
    @BindView(R.id.hall_card_user_distance_tv)
    public TextView mUserDistanceTv;
    @BindView(R.id.hall_card_user_enter_room_iv)
    public ImageView mUserEnterRoomIv;
    @BindView(R.id.hall_card_user_enter_room_layout)
    public RelativeLayout mUserEnterRoomLayout;
    @BindView(R.id.hall_card_user_gender_iv)
    public ImageView mUserGenderIv;
    @BindView(R.id.hall_card_user_iv)
    public ImageView mUserHeadIv;
    @BindView(R.id.head_rl)
    public RelativeLayout mUserIconRl;
    @BindView(R.id.hall_card_user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.hall_card_user_position_tv)
    public TextView mUserPositionTv;
    @BindView(R.id.hall_card_user_quality_iv)
    public ImageView mUserQualityIv;
    @BindView(R.id.hall_card_user_rl)
    public RelativeLayout mUserRl;
    @BindView(R.id.hall_card_user_signature_tv)
    public TextView mUserSignatureTv;
    @BindView(R.id.hall_card_user_singer_iv)
    public ImageView mUserSingerIv;
    
    public CardItemNearByViewHolder(View itemView)
    {
      super(itemView);
    }
    
    @Override
    public void initView(View itemView)
    {
      // Fills the @BindView fields through the matching _ViewBinding class; bindData relies on
      // them, so they must be bound before any data is shown.
      ButterKnife.bind(this, itemView);
    }
    
    @Override
    public void bindData(List<ConfigProtos.UserProfile> list, int position)
    {
      // The base bind runs first; if the list is empty, the method returns before touching any
      // view.
      super.bindData(list, position);
      if (list.isEmpty()) {
        return;
      }
      // position must be a valid index, or List.get throws; the profile is final so the listeners
      // below capture this row's user, and the next bind replaces them.
      final ConfigProtos.UserProfile userProfile = list.get(position);
      this.mUserIconRl.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // Entering the room is not done here directly; an event carrying the user id is posted
          // for whoever handles EnterOptions.
          CoreEvents.post(new EnterRoomKit.EnterOptions(userProfile.id, false));
        }
      });
      this.mUserRl.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // The session is read when the card is tapped, so the viewer's id is the one current at
          // click time, not at bind time.
          UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
          ProfileInfo masterProfile = userSession.getProfile();
          long myId = masterProfile.getId();
          long userId = userProfile.id;
          // Without a valid user id the own home page is opened
          if (userId > 0L)
          {
            ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, userId);
          }
          else
          {
            ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, myId);
          }
        }
      });
      IconLoader.loadAvatar(CardItemNearbyListAdapter.this.context, userProfile.icon, this.mUserHeadIv, true);
      this.mUserNameTv.setText(userProfile.name);
      // Only sex equal to 1 gets the boy icon; every other value gets the girl icon, so one of the
      // two is always set.
      if (userProfile.sex == 1)
      {
        this.mUserGenderIv.setImageResource(com.telbenia.app.modules.hall.R.drawable.skin_ic_dark_boy);
      }
      else
      {
        this.mUserGenderIv.setImageResource(com.telbenia.app.modules.hall.R.drawable.skin_ic_dark_girl);
      }
      this.mUserSignatureTv.setText(userProfile.signature);
      this.mUserPositionTv.setText(userProfile.municipality);
      // The value is taken as metres; a negative value leaves the text empty.
      this.mUserDistanceTv.setText(formatDistance(userProfile.distances));
      this.mUserEnterRoomLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // Uses this profile's room id; the button is only visible, and so only clickable, when
          // that id is positive.
          CardItemNearbyListAdapter.this.enterRoom(userProfile.id, userProfile.roomId, userProfile.name, 2);
        }
      });
      // A room id of zero or less hides both the button layout and its icon; the else branch
      // restores them because holders are reused.
      if (userProfile.roomId <= 0L)
      {
        this.mUserEnterRoomLayout.setVisibility(View.GONE);
        this.mUserEnterRoomIv.setVisibility(View.GONE);
      }
      else
      {
        this.mUserEnterRoomLayout.setVisibility(View.VISIBLE);
        this.mUserEnterRoomIv.setVisibility(View.VISIBLE);
      }
      UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
      // Bit 35 of the profile's flag value, tested through the session's flags helper, decides
      // whether the quality badge shows.
      if (userSession.getFlags().hasBit(userProfile.flag, 35))
      {
        this.mUserQualityIv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.mUserQualityIv.setVisibility(View.GONE);
      }
      UserSession userSession1 = ServiceHelper.getService(UserServiceApi.class).getUserSession();
      // Same test with bit 36 for the singer badge, on a freshly fetched session.
      if (userSession1.getFlags().hasBit(userProfile.flag, 36))
      {
        this.mUserSingerIv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.mUserSingerIv.setVisibility(View.GONE);
      }
    }
    
    // Distance in metres; from 1000 m on it is shown in km with one decimal
    private final String formatDistance(int distance)
    {
      if (distance < 0) {
        return "";
      }
      // Whole metres are shown as they are, e.g. 850 becomes "≤850m".
      if (distance < 1000)
      {
        StringBuilder builder = new StringBuilder();
        builder.append('≤');
        builder.append(distance);
        builder.append('m');
        return builder.toString();
      }
      // The metres are scaled exactly, so 1050 shows as "≤1.1km", while 1234
      // shows as "≤1.2km".
      BigDecimal kilometres = new BigDecimal(distance).movePointLeft(3);
      // Rounding mode 4 is ROUND_HALF_UP; appending the float always prints a decimal, so 2000
      // shows as "≤2.0km".
      float rounded = kilometres.setScale(1, 4).floatValue();
      StringBuilder builder = new StringBuilder();
      builder.append('≤');
      builder.append(rounded);
      builder.append("km");
      return builder.toString();
    }
  }
}
