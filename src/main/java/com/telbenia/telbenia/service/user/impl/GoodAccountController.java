/*
 * Turns each ItemListener callback into one asynchronous ActivityExtRequest. Each method builds
 * its request message, overrides onError and onResponse, and calls execute(). Results are never
 * returned. Each handler instead posts a UserRecords object through CoreEvents, so callers learn
 * the outcome only by subscribing to those record types. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.telbenia.telbenia.service.user.impl;

import app.room.ActivityProtos;
import com.telbenia.telbenia.service.user.api.ItemListener;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.rpc.ActivityExtRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;

/**
 * Every method returns as soon as execute() is called; the matching record is posted later from
 * the request's callback.
 */
public class GoodAccountController implements ItemListener {

    @Override
    public void onReset() {
        Logger.info("activity_event", "queryGoodAccountList");
        ActivityProtos.EmptyPing emptyPing = new ActivityProtos.EmptyPing();
        // The query takes no parameters, so an empty message is sent.
        ActivityExtRequest.GoodNumListRequest request = new ActivityExtRequest.GoodNumListRequest(emptyPing) {
            @Override
            public void onError(CoreException error, boolean fromCache) {
                // The base handler runs before the record is posted, and this order is the same in
                // every override here.
                super.onError(error, fromCache);
                Logger.debug("activity_event", "queryGoodAccountList onError%s", error.getMessage());
                // An error still posts a SamplesRecord, with a null list and zero counts, so
                // subscribers see a result even when the query fails.
                UserRecords.SamplesRecord record = new UserRecords.SamplesRecord(null, 0, 0);
                CoreEvents.post(record);
            }

            @Override
            public void onResponse(ActivityProtos.UsedNumberList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response is only logged and posts nothing, so a subscriber waiting for a
                // SamplesRecord gets no event in this case.
                if (response == null) {
                    Logger.info("activity_event", "queryGoodAccountList,response is null");
                    return;
                }
                // A null list is logged as length 0, but the record below still carries the null
                // list, not an empty array.
                Logger.debug("activity_event", "queryGoodAccountList,list is%d", response.list == null ? 0 : response.list.length);
                // The list, used and num fields are copied from the response without checks.
                UserRecords.SamplesRecord record = new UserRecords.SamplesRecord(response.list, response.used, response.num);
                CoreEvents.post(record);
            }
        };
        request.execute();
    }

    @Override
    public void onRemoveAll(long[] nums) {
        Logger.info("activity_event", "deleteGoodAccount");
        ActivityProtos.NumberList requested = new ActivityProtos.NumberList();
        // The array is passed through as is; a null or empty array is not rejected here.
        requested.nums = nums;
        ActivityExtRequest.DelGoodNumRequest request = new ActivityExtRequest.DelGoodNumRequest(requested) {
            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "deleteGoodAccount onError%s", error.getMessage());
                // A failure posts false with the exception message, which may itself be null.
                UserRecords.NoteRecord record = new UserRecords.NoteRecord(false, error.getMessage());
                CoreEvents.post(record);
            }

            @Override
            public void onResponse(ActivityProtos.EmptyReply reply, boolean fromCache) {
                super.onResponse(reply, fromCache);
                // Success posts true with a fixed message; the reply content is not read.
                UserRecords.NoteRecord record = new UserRecords.NoteRecord(true, "靓号销毁成功");
                CoreEvents.post(record);
            }
        };
        request.execute();
    }

    @Override
    public void onRemove(long id) {
        Logger.info("activity_event", "setUseGoodAccount");
        ActivityProtos.NumValue numValue = new ActivityProtos.NumValue();
        // The id argument is sent as the num field of the request.
        numValue.num = id;
        ActivityExtRequest.UseGoodNumRequest request = new ActivityExtRequest.UseGoodNumRequest(numValue) {
            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "deleteGoodAccount onError%s", error.getMessage());
                // Failure and success here use LabelRecord, unlike the NoteRecord that onRemoveAll
                // posts.
                UserRecords.LabelRecord record = new UserRecords.LabelRecord(false, error.getMessage());
                CoreEvents.post(record);
            }

            @Override
            public void onResponse(ActivityProtos.EmptyAck response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Success posts true with a fixed message; the response body is ignored.
                UserRecords.LabelRecord record = new UserRecords.LabelRecord(true, "使用成功");
                CoreEvents.post(record);
            }
        };
        request.execute();
    }

    @Override
    public void onClear() {
        Logger.info("activity_event", "buyNiceIdSlot");
        // The request takes no parameters, so an empty message is sent.
        ActivityProtos.EmptyNotice emptyNotice = new ActivityProtos.EmptyNotice();
        ActivityExtRequest.BuyGoodNumSlotRequest request = new ActivityExtRequest.BuyGoodNumSlotRequest(emptyNotice) {
            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "buyNiceIdSlot onError%s", error.getMessage());
                // This request reports through FlagTextRecord: false plus the error message on
                // failure.
                UserRecords.FlagTextRecord record = new UserRecords.FlagTextRecord(false, error.getMessage());
                CoreEvents.post(record);
            }

            @Override
            public void onResponse(ActivityProtos.EmptyQuery response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Success posts true with a fixed message, whatever the response holds.
                UserRecords.FlagTextRecord record = new UserRecords.FlagTextRecord(true, "开启靓号格子成功");
                CoreEvents.post(record);
            }

        };

        request.execute();
    }
}
