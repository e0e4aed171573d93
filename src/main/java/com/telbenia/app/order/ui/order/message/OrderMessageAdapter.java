/*
 * Feeds a RecyclerView a single list of order messages built from two data lists plus trailing
 * filler rows. Dispatch offers come first, then clan-status orders, then a 31dp spacer and, when
 * footerView is set, a footer. getItemCount and getItemViewType both derive positions from the
 * current sizes of the two lists the caller passed in. Each clan-status order uses the server
 * layout when its role is 1 and the boss layout otherwise. The bind methods fill text, images,
 * skill price, notices and action buttons, and route taps to ItemClickListener, OperateListener or
 * a posted user request.
 */
package com.telbenia.app.order.ui.order.message;

import android.view.Gravity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.CountTimeTextView;
import com.telbenia.app.order.view.CustomCountTimeView;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

import java.util.List;

public class OrderMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor fixes these as 0 empty, 1 spacer, 2 footer, 3 boss, 4 server and 5 dispatch.
     * getItemViewType and onCreateViewHolder compare against the same numbers, partly as literals,
     * so changing a value here also means changing those literals.
     */
    private final int typeBoss;
    private final int typeDispatch;
    private final int typeEmpty;
    private final int typeFooter;
    private final int typeServer;
    private final int typeSpacer;
    private Context context;
    /**
     * Dispatch offers occupy adapter positions 0 to size-1. The caller's list is held by
     * reference, so the caller's edits change the counts on the next layout.
     */
    private List<GameMessages2.OrderInfo2> dispatchItems;
    private View footerView;
    private ItemClickListener itemClickListener;
    /**
     * Clan-status orders, placed after all dispatch offers; a null list counts as empty.
     */
    private List<GameMessages2.ClanStatus> orders;
    private OperateListener operateListener;

    /**
     * Either list may be null; getDispatchCount and getServerCount treat null as zero items.
     */
    public OrderMessageAdapter(Context context, List<GameMessages2.ClanStatus> orders, List<GameMessages2.OrderInfo2> dispatchItems) {
        typeEmpty = 0;
        typeSpacer = 1;
        typeFooter = 2;
        typeBoss = 3;
        typeServer = 4;
        typeDispatch = 5;
        this.context = context;
        this.orders = orders;
        this.dispatchItems = dispatchItems;
    }

    /**
     * Checked when a dispatch row is bound. If it is null at that moment, that row gets no click
     * handlers until it is bound again.
     */
    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Read at click time inside each handler, so it can be set or replaced after binding; while it
     * is null, row and clan-badge taps do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Turns an adapter position into an orders index by subtracting the dispatch count. With 2
     * dispatch offers, position 2 maps to orders.get(0). Callers must pass a position inside the
     * order block.
     */
    private GameMessages2.ClanStatus getServerItem(int realPosition) {
        GameMessages2.ClanStatus item = orders.get(realPosition - getDispatchCount());
        return item;
    }

    /**
     * Dispatch offers start at position 0, so the adapter position is used directly as the list
     * index.
     */
    private GameMessages2.OrderInfo2 getDispatchItem(int realPosition) {
        GameMessages2.OrderInfo2 item = dispatchItems.get(realPosition);
        return item;
    }

    /**
     * Applies getServerItem's offset in the other direction: orders index 0 with 2 dispatch offers
     * gives adapter position 2.
     */
    public int toListIndex (int posionOfItem){
        return getDispatchCount() + posionOfItem;
    }

    private int getDispatchCount() {
        if (dispatchItems == null)
            return 0;
        else
            return dispatchItems.size();
    }

    private int getServerCount() {
        if (orders == null)
            return 0;
        else
            return orders.size();
    }

    /**
     * Trailing rows are checked first. Example with 2 dispatch offers, 3 orders and a footer view:
     * the count is 7, position 6 is the footer (2), 5 the spacer (1), 0–1 dispatch, and 2–4
     * orders. Without a footer view the count is 6 and position 5 is the spacer.
     */
    @Override
    public int getItemViewType(int position) {
        if (getFooterCount() == 2) {
            if (position == getItemCount() - 1) {
                return 2;
            }
            if (position == getItemCount() - 2) {
                return 1;
            }
            return resolveItemType(position);
        }
        if (position == getItemCount() - 1) {
            return 1;
        }
        return resolveItemType(position);
    }

    /**
     * Called only for positions before the trailing rows. The dispatch check must come first,
     * because getServerItem subtracts the dispatch count and would compute a negative index for a
     * dispatch position.
     */
    private int resolveItemType(int position){
        if (getDispatchCount() > 0 && position < getDispatchCount()) {
            return typeDispatch;
        }else if (getServerItem(position).role == 1) {
            return typeServer;
        } else {
            return typeBoss;
        }
    }

    /**
     * Item layouts are inflated with attachToRoot false because RecyclerView attaches the item
     * view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_server_message, parent, false);
            return new ServerViewHolder(itemView);
        }
        if (viewType == 3) {
            View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_boss_message, parent, false);
            return new BossViewHolder(itemView2);
        }
        if (viewType == 1) {
            View itemView3 = new View(parent.getContext());
            // The spacer is a plain view 1px wide and 31dp tall, with the dp value converted to
            // pixels for the screen density.
            itemView3.setLayoutParams(new ViewGroup.LayoutParams(1, DensityUtil.dp2px(parent.getContext(), 31.0f)));
            return new EmptyViewHolder(itemView3);
        }else if (viewType == typeDispatch) {
            View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_dispatch_message, parent, false);
            return new DispatchOrderViewHolder(itemView2);
        }
        // Any type not matched above, in practice the footer type 2, wraps the adapter's
        // footerView.
        return new EmptyViewHolder(footerView);
    }

    /**
     * Spacer and footer holders carry no data, so nothing is bound for them. The casts rely on
     * onCreateViewHolder having built the matching holder class for the same type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 4) {
            bindServerOrder((ServerViewHolder) holder, position);
        } else if (getItemViewType(position) == 3) {
            bindBossOrder((BossViewHolder) holder, position);
        } else if (getItemViewType(position) == typeDispatch) {
            bindDispatchOrder((DispatchOrderViewHolder) holder, position);
        }
    }

    /**
     * Every field is rewritten on each bind because holders are recycled between positions. Host
     * names longer than 10 characters are cut to their first 10 plus three dots, so a 12-character
     * name loses its last two characters.
     */
    private void bindDispatchOrder(DispatchOrderViewHolder holder, int position){
        final GameMessages2.OrderInfo2 order = getDispatchItem(position);
        if (order.hostName.length() > 10) {
            holder.tvName.setText(String.format("%s...", order.hostName.substring(0, 10)));
        } else {
            holder.tvName.setText(order.hostName);
        }
        holder.tvTime.setText(DateUtils.formatChatTimestamp(order.sendOrderTime));
        // Passes no price view and false for new pricing, so dispatch rows show only the skill tag
        // and count.
        bindSkillInfo(holder.imOrderSkill, null, holder.imOrderUnitTv, order.skillId, order.orderNum, false);
        ImageLoaderHolder.getInstance().loadImageUrl(holder.ivHead, ImageUrls.buildThumbnailUrl(order.hostIcon, 1), R.drawable.skin_ic_default_round_head);
        holder.ivSex.setImageResource(order.hostSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        holder.tvDesc.setText(order.anchorCondition);
        // Each handler captures the order bound now; a later bind of the same holder replaces the
        // handlers with ones for the new order.
        if (operateListener != null) {
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderMessageAdapter.this.operateListener.onHostClick(order.hostId);
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderMessageAdapter.this.operateListener.onOrderIdClick(order.sendOrderId);
                }
            });
            holder.gbGetBills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderMessageAdapter.this.operateListener.onBillsClick(order.roomId, order.sendOrderId);
                }
            });
        }
    }

    /**
     * A row tap reports order.id to the ItemClickListener. An avatar tap posts a UserRequest for
     * the player through CoreEvents.
     */
    private void bindServerOrder(ServerViewHolder holder, int position) {
        final GameMessages2.ClanStatus order = getServerItem(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderMessageAdapter.this.itemClickListener != null) {
                    OrderMessageAdapter.this.itemClickListener.onItemClick(order.id);
                }
            }
        });
        if (order.playerName.length() > 10) {
            holder.mNameTv.setText(String.format("%s...", order.playerName.substring(0, 10)));
        } else {
            holder.mNameTv.setText(order.playerName);
        }
        holder.mOrderTimeTv.setText(DateUtils.formatChatTimestamp(order.updateTime));
        // order.type == 1 selects the new-price path in buildPriceText and also shows the
        // new-person label further down.
        bindSkillInfo(holder.mSkillTypeView, holder.mTvPrice, holder.mOrderUnitTv, order.skillInfo.id, order.num, order.type == 1);
        ImageLoaderHolder.getInstance().loadSizedImage(holder.mAvatarIv, 8, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildThumbnailUrl(order.playerIcon, 1));
        holder.mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvents.post(new UserModels.UserRequest(order.playerId, false));
            }
        });
        // The money text is the tick value with a plus sign; for example, tick 15 gives "+15".
        holder.mOrderMoneyTv.setText(String.format("+%s", Integer.valueOf(order.tick)));
        if (order.type == 1) {
            holder.mOrderNewPersonTv.setVisibility(View.VISIBLE);
        } else {
            holder.mOrderNewPersonTv.setVisibility(View.GONE);
        }
        // Status tips are inserted into the im_order_status format string. An empty tip clears the
        // text so a recycled row shows no stale status.
        if (TextUtils.isEmpty(order.statusTips)) {
            holder.mOrderStatusTv.setText("");
        } else {
            holder.mOrderStatusTv.setText(String.format((String) this.context.getResources().getText(R.string.im_order_status), order.statusTips));
        }
        bindNotices(order, holder.mOrderNoticeTv);
        bindButtons(order.buttons, holder.mButtonsView);
        // The tick badge shows only for status 7 or 4 with a tick of 0 or more. Both views are
        // hidden otherwise, so a recycled row does not keep them.
        if ((order.status == 7 || order.status == 4) && order.tick > -1) {
            holder.mTickIv.setVisibility(View.VISIBLE);
            holder.mTickTv.setVisibility(View.VISIBLE);
            holder.mTickTv.setText(String.format("+%s", Integer.valueOf(order.tick)));
        } else {
            holder.mTickIv.setVisibility(View.GONE);
            holder.mTickTv.setVisibility(View.GONE);
        }
        // The finish-time view shows shortStatusTipsV2 only for status 3 with a non-empty tip. The
        // early return makes this the last step of the bind.
        if (order.status != 3 || TextUtils.isEmpty(order.shortStatusTipsV2)) {
            holder.mFinishTimeTv.setVisibility(View.GONE);
            return;
        }
        holder.mFinishTimeTv.setVisibility(View.VISIBLE);
        holder.mFinishTimeTv.setText(order.shortStatusTipsV2);
    }

    /**
     * Shares the name, time, skill and avatar steps with bindServerOrder, but adds the countdown,
     * clan badge and returned-gold display.
     */
    private void bindBossOrder(BossViewHolder holder, int position) {
        final GameMessages2.ClanStatus order = getServerItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderMessageAdapter.this.itemClickListener != null) {
                    OrderMessageAdapter.this.itemClickListener.onItemClick(order.id);
                }
            }
        });
        if (order.playerName.length() > 10) {
            holder.mNameTv.setText(String.format("%s...", order.playerName.substring(0, 10)));
        } else {
            holder.mNameTv.setText(order.playerName);
        }
        holder.mOrderTimeTv.setText(DateUtils.formatChatTimestamp(order.updateTime));
        bindSkillInfo(holder.mSkillTypeView, holder.mTvPrice, holder.mOrderUnitTv, order.skillInfo.id, order.num, order.type == 1);
        ImageLoaderHolder.getInstance().loadSizedImage(holder.mAvatarIv, 8, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildThumbnailUrl(order.playerIcon, 1));
        holder.mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvents.post(new UserModels.UserRequest(order.playerId, false));
            }
        });
        // Hidden first because bindClanBadge only touches the layout when clanId > 0, so a
        // previous order's badge never stays visible.
        holder.mClanLayout.setVisibility(View.GONE);
        bindBossStatus(holder, order);
        bindButtons(order.buttons, holder.mButtonsView);
        bindClanBadge(order, holder);
        bindNotices(order, holder.mOrderNoticeTv);
        // Returned gold shows for status 5, 6, 8, 9 or 10 when gold is 0 or more; for example,
        // gold 20 gives "+20".
        if ((order.status == 5 || order.status == 6 || order.status == 8 || order.status == 9 || order.status == 10) && order.gold > -1) {
            holder.mReturnGoldIv.setVisibility(View.VISIBLE);
            holder.mReturnGoldTv.setVisibility(View.VISIBLE);
            holder.mReturnGoldTv.setText(String.format("+%s", Integer.valueOf(order.gold)));
            return;
        }
        holder.mReturnGoldIv.setVisibility(View.GONE);
        holder.mReturnGoldTv.setVisibility(View.GONE);
    }

    /**
     * The countdown runs only for status 1 with a positive counterDown. Otherwise the timer is
     * cancelled before the view is hidden, so a recycled holder does not keep counting for an
     * order it no longer shows.
     */
    private void bindBossStatus(BossViewHolder holder, GameMessages2.ClanStatus order) {
        if (TextUtils.isEmpty(order.statusTips)) {
            holder.mOrderStatusTv.setText("");
        } else {
            holder.mOrderStatusTv.setText(String.format((String) this.context.getResources().getText(R.string.im_order_status), order.statusTips));
        }
        if (order.status != 1 || order.counterDown <= 0) {
            holder.mOrderCountTimeTv.cancelTimer();
            holder.mOrderCountTimeTv.setVisibility(View.GONE);
            return;
        }
        holder.mOrderCountTimeTv.setVisibility(View.VISIBLE);
        holder.mOrderCountTimeTv.setEndTime(order.counterDown);
    }

    /**
     * Looks up the skill by skillId in OrderCenter's settings; with no entry, the tag, price and
     * count are hidden. With an entry, the tag shows the name in textCheckedColor or the default,
     * on a matching outlined background, and the count reads "（x3）" for itemCnt 3.
     */
    private void bindSkillInfo(TextView tvSkillType, TextView tvPrice, TextView tvUnit, int skillId, int itemCnt, boolean isNewPrice) {
        GameMessages2.GiftConfig giftBean = ServiceHelper.getService(OrderCenter.class).getSettingMgr().getSettingItem(skillId);
        if (giftBean != null) {
            tvSkillType.setVisibility(View.VISIBLE);
            if (tvPrice != null) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(buildPriceText(giftBean, isNewPrice));
            }
            tvUnit.setVisibility(View.VISIBLE);
            tvSkillType.setText(giftBean.name);
            tvSkillType.setSelected(true);
            String textCheckedColor = colorOrDefault(giftBean.textCheckedColor);
            tvSkillType.setTextColor(Color.parseColor(textCheckedColor));
            tvSkillType.setBackground(buildStrokeDrawable(textCheckedColor));
            tvUnit.setText(String.format("（x%s）", itemCnt));
            return;
        }
        tvSkillType.setVisibility(View.GONE);
        // the dispatch item has no price view
        if (tvPrice != null) {
            tvPrice.setVisibility(View.GONE);
        }
        tvUnit.setVisibility(View.GONE);
    }

    /**
     * Builds a transparent rectangle with 3dp corners and a 0.5dp outline in the given color,
     * converting dp to pixels for the current density.
     */
    private GradientDrawable buildStrokeDrawable(String color) {
        GradientDrawable bg0 = new GradientDrawable();
        bg0.setStroke(DensityUtil.dp2px(context, 0.5f), Color.parseColor(color));
        bg0.setCornerRadius(DensityUtil.dp2px(context, 3.0f));
        bg0.setShape(GradientDrawable.RECTANGLE);
        bg0.setColor(Color.TRANSPARENT);
        return bg0;
    }

    /**
     * A null or empty color falls back to the fixed hex value, so Color.parseColor always receives
     * a string.
     */
    private String colorOrDefault(String textCheckedColor) {
        return TextUtils.isEmpty(textCheckedColor)
                ? "#FF7FA5"
                : textCheckedColor;
    }

    /**
     * The price text is the unit gift price times the gift count, followed by the gold label and
     * the unit name. For example, a gift priced 10 with giftNum 3 gives "30", then order_golde,
     * then unitName. An unknown gift id yields order_unknow_golde plus unitName instead.
     */
    private String buildPriceText(GameMessages2.GiftConfig skillData, boolean useFirstChargeDesc) {
        GameMessages2.GiftChangeInfo priceChange = null;
        if (skillData.newPrice != null){
            priceChange = skillData.newPrice.get(1);
        }
        // The entry from newPrice.get(1) replaces giftId and giftNum only when useFirstChargeDesc
        // is true and that entry exists.
        if (useFirstChargeDesc && priceChange != null) {
            GiftsBean price = ServiceHelper.getService(GiftService2.class).getIdGiftBean(priceChange.giftIdNew);
            if (price != null) {
                return String.valueOf(price.getPrice() * priceChange.giftNumNew) + context.getString(R.string.order_golde) + skillData.unitName;
            }
            return context.getString(R.string.order_unknow_golde) + skillData.unitName;
        }
        GiftsBean price2 = ServiceHelper.getService(GiftService2.class).getIdGiftBean(skillData.giftId);
        return price2 != null
                ? String.valueOf(price2.getPrice() * skillData.giftNum) + context.getString(R.string.order_golde) + skillData.unitName
                : context.getString(R.string.order_unknow_golde) + skillData.unitName;
    }

    /**
     * ButtonsView asks the adapter for the array and then for one view per button. The array is
     * captured, so the row shows the buttons of the order bound most recently.
     */
    private void bindButtons(final GameMessages2.DialogButton[] buttons, ButtonsView buttonsView) {
        buttonsView.setButtonAdapter(new ButtonsAdapter() {
            @Override
            public GameMessages2.DialogButton[] getButtons() {
                return buttons;
            }

            @Override
            public View createButtonView(GameMessages2.DialogButton button, Context context, int index) {
                return OrderMessageAdapter.this.createButtonView(button, context, index);
            }
        });
    }

    /**
     * Each button is a countdown-capable text view with 13dp side padding and 12sp centered text.
     * A styleType of 2 or 3 picks its own text color and background.
     */
    private View createButtonView(GameMessages2.DialogButton button, Context context, int index) {
        CountTimeTextView descTv = new CountTimeTextView(context);
        descTv.setPadding(DensityUtil.dp2px(context, 13.0f), 0, DensityUtil.dp2px(context, 13.0f), 0);
        descTv.setGravity(Gravity.CENTER);
        descTv.setTextSize(12.0f);
        if (button.styleType == 2) {
            descTv.setTextColor(context.getResources().getColor(R.color.order_refuse_button_text));
            descTv.setBackgroundResource(R.drawable.order_refuse_button_bg);
        } else if (button.styleType == 3) {
            descTv.setTextColor(context.getResources().getColor(R.color.COLOR_T9));
            descTv.setBackgroundResource(R.drawable.order_again_btn_bg);
        } else {
            // -1 is Color.WHITE, used for every styleType other than 2 and 3.
            descTv.setTextColor(-1);
            descTv.setBackgroundResource(R.drawable.order_action_button_bg);
        }
        // A positive endTime turns the button into a countdown with button.text as its prefix;
        // otherwise the text is static.
        if (button.endTime > 0) {
            descTv.setPrefixText(button.text);
            descTv.setEndTime(button.endTime);
        } else {
            descTv.setText(button.text);
        }
        return descTv;
    }

    /**
     * Acts only when clanId > 0, since the caller has already hidden the layout. Levels at or
     * below 1 use the first badge, 2 the second, and anything higher the third. An empty
     * clanIconWord hides the layout again. A badge tap sends clanId through onItemClick, the same
     * callback that rows use for order ids.
     */
    private void bindClanBadge(final GameMessages2.ClanStatus order, BossViewHolder holder) {
        if (order.clanId > 0) {
            holder.mClanLayout.setVisibility(View.VISIBLE);
            int level = (int) order.clanLevel;
            if (level <= 1) {
                holder.mClanImage.setBackgroundResource(R.drawable.room_card_clan_1);
            } else if (level == 2) {
                holder.mClanImage.setBackgroundResource(R.drawable.room_card_clan_2);
            } else {
                holder.mClanImage.setBackgroundResource(R.drawable.room_card_clan_3);
            }
            if (TextUtils.isEmpty(order.clanIconWord)) {
                holder.mClanLayout.setVisibility(View.GONE);
                return;
            }
            holder.mClanName.setText(order.clanIconWord);
            holder.mClanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OrderMessageAdapter.this.itemClickListener != null) {
                        OrderMessageAdapter.this.itemClickListener.onItemClick(order.clanId);
                    }
                }
            });
        }
    }

    /**
     * Concatenates all notice tips into one text, wrapping each tip in its own clickable span. An
     * empty notices array hides the view.
     */
    private void bindNotices(final GameMessages2.ClanStatus order, TextView textView) {
        GameMessages2.NoticeInfo[] bossOrderNotice = order.notices;
        if (bossOrderNotice.length > 0) {
            SpannableStringBuilder newBossOrderNotice = new SpannableStringBuilder();
            textView.setVisibility(View.VISIBLE);
            int paddingIndex = 0;
            // paddingIndex is the running start offset: tips "ab" then "cde" get the spans [0,2)
            // and [2,5). Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            for (final GameMessages2.NoticeInfo notice : bossOrderNotice) {
                newBossOrderNotice.append(notice.noticeTips);
                newBossOrderNotice.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // Each span colors only its own tip, and underlines it only when it has a
                        // route, marking which tips respond to taps.
                        paint.setColor(Color.parseColor(notice.noticeColor));
                        paint.setUnderlineText(!TextUtils.isEmpty(notice.noticeRouter));
                    }

                    @Override
                    public void onClick(View v) {
                        // Routes open on the top activity in BaseApp's stack. Any exception from
                        // parsing or navigation is printed and swallowed, so a bad route does not
                        // crash the list.
                        if (!TextUtils.isEmpty(notice.noticeRouter)) {
                            try {
                                RouterHelper.openUriWithoutTitle(Uri.parse(notice.noticeRouter), BaseApp.gStack.getTopActivity(), new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, paddingIndex, notice.noticeTips.length() + paddingIndex, 33);
                // Advances past this tip so the next span starts exactly where this one ends.
                paddingIndex += notice.noticeTips.length();
            }
            textView.setText(newBossOrderNotice);
            // LinkMovementMethod is what delivers taps to the ClickableSpan handlers; without it
            // the spans would only be styled.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * The sum of both data lists plus one or two trailing rows, so an adapter with no data still
     * reports the spacer.
     */
    @Override
    public int getItemCount() {
        return getDispatchCount() + getServerCount() + getFooterCount();
    }

    /**
     * 1 counts the spacer alone; 2 adds the footer once footerView is set.
     */
    private int getFooterCount() {
        if (this.footerView == null) {
            return 1;
        }
        return 2;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * OrderMessageAdapter$ServerViewHolder_ViewBinding, so the server layout must contain every
     * listed id.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_order_avatar_iv)
        ImageView mAvatarIv;
        @BindView(R.id.bv_item_buttonsView)
        ButtonsView mButtonsView;
        @BindView(R.id.im_order_finish_time_tv)
        CountTimeTextView mFinishTimeTv;
        @BindView(R.id.im_order_name_tv)
        TextView mNameTv;
        @BindView(R.id.im_order_money_tv)
        TextView mOrderMoneyTv;
        @BindView(R.id.im_order_money_iv)
        ImageView mOrderMoneyIv;
        @BindView(R.id.im_order_new_person_tv)
        TextView mOrderNewPersonTv;
        @BindView(R.id.im_order_notice_tv)
        TextView mOrderNoticeTv;
        @BindView(R.id.im_order_status_tv)
        TextView mOrderStatusTv;
        @BindView(R.id.im_order_time_tv)
        TextView mOrderTimeTv;
        @BindView(R.id.im_order_tick_iv)
        ImageView mTickIv;
        @BindView(R.id.im_order_tick_tv)
        TextView mTickTv;
        @BindView(R.id.im_order_unit_tv)
        TextView mOrderUnitTv;
        @BindView(R.id.im_order_skill)
        TextView mSkillTypeView;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        /**
         * Refers to the same object as itemView.
         */
        public View rootView;


        public ServerViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }
    }

    /**
     * Bound the same way through OrderMessageAdapter$BossViewHolder_ViewBinding. The boss layout
     * must also hold the clan badge, countdown and returned-gold views.
     */
    public static class BossViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_order_avatar_iv)
        ImageView mAvatarIv;
        @BindView(R.id.bv_item_buttonsView)
        ButtonsView mButtonsView;
        @BindView(R.id.order_clan_img)
        ImageView mClanImage;
        @BindView(R.id.order_clan_layout)
        RelativeLayout mClanLayout;
        @BindView(R.id.order_clan_name)
        TextView mClanName;
        @BindView(R.id.im_order_name_tv)
        TextView mNameTv;
        @BindView(R.id.im_order_count_time_tv)
        CustomCountTimeView mOrderCountTimeTv;
        @BindView(R.id.im_order_notice_tv)
        TextView mOrderNoticeTv;
        @BindView(R.id.im_order_status_tv)
        TextView mOrderStatusTv;
        @BindView(R.id.im_order_time_tv)
        TextView mOrderTimeTv;
        @BindView(R.id.im_order_unit_tv)
        TextView mOrderUnitTv;
        @BindView(R.id.im_order_return_gold_iv)
        ImageView mReturnGoldIv;
        @BindView(R.id.im_order_return_gold_tv)
        TextView mReturnGoldTv;
        @BindView(R.id.im_order_skill)
        TextView mSkillTypeView;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        public View rootView;


        public BossViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }
    }

    /**
     * Holds the spacer and footer views, which have no fields to bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its fields are filled through OrderMessageAdapter$DispatchOrderViewHolder_ViewBinding when
     * the constructor runs.
     */
    public static class DispatchOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gb_get_bills)
        GradientButton gbGetBills;
        @BindView(R.id.im_order_skill)
        TextView imOrderSkill;
        @BindView(R.id.im_order_unit_tv)
        TextView imOrderUnitTv;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public DispatchOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives either an order id or a clan id, depending on whether the row or the
     * clan badge was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(long id);

        void onItemTextClick(String text);
    }

    /**
     * Handles dispatch-row actions: the avatar gives hostId, the delete icon gives sendOrderId,
     * and the get-bills button gives roomId and sendOrderId.
     */
    public interface OperateListener {
        void onHostClick(long hostId);

        void onOrderIdClick(String orderId);

        void onBillsClick(long room, String orderId);
    }
}
