/*
 * Each public method fills one request message (TradeOffer, DataRecord, IdRequest, OrderTarget,
 * ComplaintRequest, BillFlags or BossOrderInfo), starts it with execute(), and returns. The
 * outcome reaches screens only as an event on CoreEvents, usually an OrderModels object carrying a
 * success flag with either the reply or the error message. Several entry points just forward to
 * another method with adjusted arguments. All seven BillSendOpt operations go through sendOpt,
 * which uses the opt stored in the request to choose the event. The class has no instance fields,
 * so calls are independent of one another.
 */
package com.telbenia.app.order.service.bill;

import com.telbenia.app.order.OrderManager;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.order.service.request.GiftExtRequest;
import com.telbenia.app.order.service.request.UserExtRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.room.GameMessages2;

/**
 * Skill orders on the "gift.GiftExtObj" servant (dispatch requests through BillSendOpt, a
 * player's certified skills on "user.UserExtObj"). Each call starts one request; the reply, or
 * the error code and text, is posted as the event the order screens listen for.
 */
public class OrderManagerImpl extends ServiceHolder implements OrderManager {
    /**
     * Log tag for createOrder failures and for BillSendOpt failures that have no event of their
     * own.
     */
    private static final String TAG = "OrderManager";

    /** Order operation: the buyer withdraws an order that was not yet accepted. */
    public static final int STATUS_CANCEL = 6;

    /** BillSendOpt operations. */
    public static final int DISPATCH_SEND = 1;
    /**
     * Values of BossOrderInfo.opt; sendOpt switches on them to pick the event for a reply or
     * error, and QUERY and LIST share the default branch.
     */
    public static final int DISPATCH_RESEND = 2;
    public static final int DISPATCH_FINISH = 3;
    public static final int DISPATCH_QUERY = 4;
    public static final int DISPATCH_LIST = 5;
    public static final int DISPATCH_ACCEPT = 6;
    public static final int DISPATCH_DELETE = 7;

    /** On login the servicing order is fetched again, so a live order shows at once. */
    public void onLogin() {
        // Not an override here; it only re-runs queryServicingOrder, whose result arrives as
        // OrderPriceInfo.
        queryServicingOrder();
    }

    @Override
    public void createOrder(long playerId, int skillId, int count, String remark, GameMessages2.PriceInfo curPrice, boolean isPriority) {
        GameMessages2.TradeOffer offer = new GameMessages2.TradeOffer();
        offer.playerId = playerId;
        offer.skillId = skillId;
        offer.num = count;
        // A null remark is sent as an empty string; the other fields are copied as given, the
        // price object by reference.
        offer.remark = remark == null ? "" : remark;
        offer.prices = curPrice;
        offer.dispatching = isPriority;
        // Success posts StatusHolder wrapping the created order; failure logs and posts RankInfo
        // with the server's error code and text, so listeners tell the outcomes apart by event
        // type.
        new GiftExtRequest.OrderRequest(offer) {
            @Override
            public void onResponse(GameMessages2.OrderRequest response, boolean fromCache) {
                // Every callback in this class calls super first, so the base request's own
                // handling runs before the event goes out.
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.StatusHolder(response.order));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.info(TAG, "createOrder fail %d %s", e.getErrorCode(), e.getMessage());
                CoreEvents.post(new OrderModels.RankInfo(e.getErrorCode(), e.getMessage()));
            }
        }.execute();
    }

    /** The order panel opened on a player id loads that player's skills and prices (OrderQuota). */
    @Override
    public void cancelOrder(long playerId, boolean byPush) {
        // Ignores byPush and runs the skills-and-prices query of setOrderAutoAccept with refresh
        // true; listeners get OrderQuota or TitledCount.
        setOrderAutoAccept(playerId, true);
    }

    @Override
    public void operateOrder(int status, String orderId, int type, byte[] content) {
        // The content argument is not placed in the record; only the order id, status and type are
        // sent.
        GameMessages2.DataRecord record = new GameMessages2.DataRecord();
        record.orderId = orderId;
        record.status = status;
        record.type = type;
        operate(record);
    }

    /**
     * record is final so the success branch can echo its type.
     */
    private void operate(final GameMessages2.DataRecord record) {
        new GiftExtRequest.OrderOperationRequest(record) {
            @Override
            public void onResponse(GameMessages2.OrderStatusInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Three events go out in this order: an ExpireMarker, the updated order, then an
                // empty OrderBadge tagged with the operation type and true.
                CoreEvents.post(new OrderModels.ExpireMarker());
                CoreEvents.post(new OrderModels.StatusHolder(response.order));
                // the refuse dialog (type 1) closes on this
                CoreEvents.post(new OrderModels.OrderBadgeInfo(new GameMessages2.OrderBadge(), record.type, true));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Failures post only the message text, without the error code.
                CoreEvents.post(new OrderModels.NoteHolder(e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void queryOrderDetail(String orderId) {
        // Alias: the detail arrives as OrderStatusInfo from getOrderDetail.
        getOrderDetail(orderId);
    }

    @Override
    public void getOrderDetail(String orderId) {
        GameMessages2.IdRequest request = new GameMessages2.IdRequest();
        request.orderId = orderId;
        new GiftExtRequest.OrderDetailRequest(request) {
            @Override
            public void onResponse(GameMessages2.OrderContainer response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // True with empty text on success; on error the order is null, the flag false and
                // the text the server's message.
                CoreEvents.post(new OrderModels.OrderStatusInfo(response.order, true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.OrderStatusInfo(null, false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void contactPlayer(String orderId, long playerId) {
        GameMessages2.OrderInfo info = new GameMessages2.OrderInfo();
        // orderId must be a decimal number, e.g. "1024" becomes 1024L; anything else makes
        // parseLong throw NumberFormatException before a request starts.
        info.id = Long.parseLong(orderId);
        // No onError override, so a failure posts no OrderModels event; only the inherited onError
        // runs.
        new GiftExtRequest.BillClanComplaintRequest(info) {
            @Override
            public void onResponse(GameMessages2.ContactInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.OrderDraft(response));
            }
        }.execute();
    }

    @Override
    public void queryOrderHistory(int type, int index, Long playerId) {
        GameMessages2.OrderTarget target = new GameMessages2.OrderTarget();
        target.type = type;
        target.index = index;
        // A null playerId is sent as 0.
        target.playerId = playerId == null ? 0L : playerId;
        // History results come as OrderAddress with the success flag and message.
        new GiftExtRequest.OrderLogsRequest(target) {
            @Override
            public void onResponse(GameMessages2.OrderProgressList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.OrderAddress(response, true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.OrderAddress(null, false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void queryOrderLogs(int type, int index, long playerId) {
        GameMessages2.OrderTarget target = new GameMessages2.OrderTarget();
        target.type = type;
        target.index = index;
        target.playerId = playerId;
        // Same OrderTarget fields as queryOrderHistory, but a different request class and event:
        // AddressEdit carries only the flag, no error text.
        new GiftExtRequest.OrderLogsDupRequest(target) {
            @Override
            public void onResponse(GameMessages2.OrderProgressList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.AddressEdit(response, true));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.AddressEdit(null, false));
            }
        }.execute();
    }

    @Override
    public void queryServicingOrder() {
        // Takes no parameters; the reply is posted as OrderPriceInfo, or null with the message on
        // failure.
        new GiftExtRequest.OrderServicingRequest(new GameMessages2.EmptyReply()) {
            @Override
            public void onResponse(GameMessages2.OrderHolder response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.OrderPriceInfo(response, true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.OrderPriceInfo(null, false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void queryOrderTicks() {
        // Takes no parameters; the reply is posted as OrderSkuInfo, or null with the message on
        // failure.
        new GiftExtRequest.OrderProfitRequest(new GameMessages2.EmptyResponse3()) {
            @Override
            public void onResponse(GameMessages2.OrderTicks response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.OrderSkuInfo(response, true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.OrderSkuInfo(null, false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void queryOrderComplaintResult(String orderId) {
        GameMessages2.OrderIdRequest request = new GameMessages2.OrderIdRequest();
        request.orderId = orderId;
        new GiftExtRequest.OrderComplaintResultRequest(request) {
            @Override
            public void onResponse(GameMessages2.OrderResults response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new OrderModels.OrderDetail(response, true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.OrderDetail(null, false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void submitOrderComplaint(long orderId, String content, String[] pictures, int type, int reason) {
        // Turns the numeric id into its decimal string and passes pictures on as submitAppeal's
        // tags, e.g. 77L becomes "77".
        submitAppeal(String.valueOf(orderId), content, pictures, type, reason);
    }

    @Override
    public void submitAppeal(String orderId, String content, String[] tags, int type, int reason) {
        GameMessages2.ComplaintRequest request = new GameMessages2.ComplaintRequest();
        request.orderId = orderId;
        // A null content is sent as an empty string; a null tags array leaves pictures at whatever
        // the new ComplaintRequest holds.
        request.content = content == null ? "" : content;
        if (tags != null) {
            request.pictures = tags;
        }
        request.type = type;
        request.reason = reason;
        new GiftExtRequest.OrderComplaintRequest(request) {
            @Override
            public void onResponse(GameMessages2.EmptyRequest5 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The reply body is not read; ButtonState only says whether the appeal went
                // through and, on failure, why.
                CoreEvents.post(new OrderModels.ButtonState(true, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                CoreEvents.post(new OrderModels.ButtonState(false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void setLastUpdateTime(long time) {
        GameMessages2.ReadTimeInfo info = new GameMessages2.ReadTimeInfo();
        info.time = time;
        // No callbacks are overridden, so nothing is posted for success or failure.
        new GiftExtRequest.LastReadBillMsgTimeRequest(info).execute();
    }

    @Override
    public void loadOrders(long playerId, boolean refresh) {
        // Same query as setOrderAutoAccept, passing refresh along.
        setOrderAutoAccept(playerId, refresh);
    }

    @Override
    public void querySkillDetails(long playerId, int type, int skillId) {
        // type and skillId are not sent; the player's whole skill list is fetched.
        setOrderAutoAccept(playerId, true);
    }

    /** The player's certified skills and prices, as the order screens show them. */
    @Override
    public void setOrderAutoAccept(long playerId, boolean refresh) {
        // refresh is not used; only playerId goes into BillFlags.
        GameMessages2.BillFlags flags = new GameMessages2.BillFlags();
        flags.playerId = playerId;
        new UserExtRequest.GetBillPlayerRequest(flags) {
            @Override
            public void onResponse(GameMessages2.PlayerSkillCheck response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null skill list counts as zero; e.g. three entries give OrderQuota(response,
                // 3).
                int count = response.skillCheckList == null ? 0 : response.skillCheckList.length;
                CoreEvents.post(new OrderModels.OrderQuota(response, count));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Errors carry the code and message with a count of 0.
                CoreEvents.post(new OrderModels.TitledCount(e.getErrorCode(), e.getMessage(), 0));
            }
        }.execute();
    }

    @Override
    public void dispatchOrder(long bossId, int skillId, int orderNum, int sex, int minLevel, String anchorCondition) {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        // New dispatch: the only operation that sends bossId, skillId and orderNum; a null
        // condition goes as an empty string.
        info.opt = DISPATCH_SEND;
        info.bossId = bossId;
        info.skillId = skillId;
        info.orderNum = orderNum;
        info.sex = sex;
        info.minLevel = minLevel;
        info.anchorCondition = anchorCondition == null ? "" : anchorCondition;
        sendOpt(info);
    }

    @Override
    public void reDispatchOrder(String sendOrderId, int sex, int minLevel, String anchorCondition) {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        // Re-sends an existing dispatch by its id with new sex, minLevel and condition values; no
        // boss, skill or count is sent.
        info.opt = DISPATCH_RESEND;
        info.sendOrderId = sendOrderId;
        info.sex = sex;
        info.minLevel = minLevel;
        info.anchorCondition = anchorCondition == null ? "" : anchorCondition;
        sendOpt(info);
    }

    @Override
    public void finishDispatchOrder(String sendOrderId) {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        // Only the opt and the dispatch id are sent to finish a dispatch.
        info.opt = DISPATCH_FINISH;
        info.sendOrderId = sendOrderId;
        sendOpt(info);
    }

    @Override
    public void queryDispatchInfo() {
        // QUERY and LIST carry only the opt; their replies fall into sendOpt's default branch and
        // post OrderPayloadHolder.
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        info.opt = DISPATCH_QUERY;
        sendOpt(info);
    }

    @Override
    public void requestOrderList() {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        info.opt = DISPATCH_LIST;
        sendOpt(info);
    }

    /** Removes that dispatch request from the list (the message's delete icon). */
    @Override
    public void openHost(String payingAccount) {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        info.opt = DISPATCH_DELETE;
        // payingAccount is used as the id of the dispatch to delete.
        info.sendOrderId = payingAccount;
        sendOpt(info);
    }

    /** Grabs that dispatch request, which was posted from the given room (the message's button). */
    @Override
    public void showBills(long guildId, String payingAccount) {
        GameMessages2.BossOrderInfo info = new GameMessages2.BossOrderInfo();
        info.opt = DISPATCH_ACCEPT;
        // guildId travels in bossId for this operation.
        info.bossId = guildId;
        info.sendOrderId = payingAccount;
        sendOpt(info);
    }

    /**
     * info is final and captured, so both callbacks branch on the opt the request was sent with,
     * not on anything in the reply.
     */
    private void sendOpt(final GameMessages2.BossOrderInfo info) {
        new GiftExtRequest.BillSendOptRequest(info) {
            @Override
            public void onResponse(GameMessages2.BossOrder response, boolean fromCache) {
                super.onResponse(response, fromCache);
                switch (info.opt) {
                    // The success text comes from the module's string resource through the app
                    // context, since no screen context is at hand here.
                    case DISPATCH_SEND:
                        // the form toasts this: the dispatch is out
                        CoreEvents.post(new OrderModels.LoadState(true, com.dalvenix.core.app.BaseApp.getContext().getString(com.telbenia.app.order.R.string.order_dispatch_success)));
                        break;
                    case DISPATCH_RESEND:
                        // RESEND and FINISH put the reply's sendOrderId in the second slot on
                        // success and the error message there on failure.
                        CoreEvents.post(new OrderModels.ToggleState(true, response.sendOrderId));
                        break;
                    case DISPATCH_FINISH:
                        CoreEvents.post(new OrderModels.SwitchState(true, response.sendOrderId));
                        break;
                    case DISPATCH_ACCEPT:
                        // Success posts the reply's bossId2; failure posts 0 with the message.
                        CoreEvents.post(new OrderModels.CountdownInfo(response.bossId2, true, ""));
                        break;
                    case DISPATCH_DELETE:
                        // DELETE echoes the id from the request in both outcomes, so listeners
                        // match the row by the id they asked to delete.
                        CoreEvents.post(new OrderModels.ActionInfo(true, "", info.sendOrderId));
                        break;
                    default:
                        CoreEvents.post(new OrderModels.OrderPayloadHolder(response));
                        break;
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                switch (info.opt) {
                    case DISPATCH_SEND:
                        CoreEvents.post(new OrderModels.LoadState(false, e.getMessage()));
                        break;
                    case DISPATCH_RESEND:
                        CoreEvents.post(new OrderModels.ToggleState(false, e.getMessage()));
                        break;
                    case DISPATCH_FINISH:
                        CoreEvents.post(new OrderModels.SwitchState(false, e.getMessage()));
                        break;
                    case DISPATCH_ACCEPT:
                        CoreEvents.post(new OrderModels.CountdownInfo(0L, false, e.getMessage()));
                        break;
                    case DISPATCH_DELETE:
                        CoreEvents.post(new OrderModels.ActionInfo(false, e.getMessage(), info.sendOrderId));
                        break;
                    default:
                        // QUERY and LIST failures reach no screen; only this log line records
                        // them.
                        Logger.info(TAG, "BillSendOpt %d fail %s", info.opt, e.getMessage());
                        break;
                }
            }
        }.execute();
    }
}
