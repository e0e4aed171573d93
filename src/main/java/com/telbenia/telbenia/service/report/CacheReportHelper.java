/*
 * LogListener singleton that reports request outcomes and latency, but only for whitelisted
 * servant and function pairs, via ReportProvider. A request-start log stores a timestamp keyed by
 * hashCode unless the request is cache-only. A success log reports the result and, if a start time
 * exists, the elapsed time. An error log drops the start time and reports the failure, and the
 * plain log only drops it. All four callbacks share the static timestamp map, so start and finish
 * must use the same hashCode.
 */
package com.telbenia.telbenia.service.report;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dalvenix.core.http2.CachePolicy;
import com.dalvenix.core.intercept.LogListener;
import com.dalvenix.core.service.ServiceHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 接口请求结果与耗时上报
 */
public final class CacheReportHelper implements LogListener {

    public final static CacheReportHelper INSTANCE = new CacheReportHelper();

    /**
     * 需要上报的FuncName
     */

    private static final List<String> userServants = CollectionsKt.listOf("");
    private static final List<String> friendServants = CollectionsKt.listOf("");

    private static final List<String> roomServants = CollectionsKt.listOf(new String[]{"SetToneQuality", "SitChair", "SetChairSpeakOnOff", "EnterRoom"});

    private static final List<String> homeServants = CollectionsKt.listOf(new String[]{"GetMainTab", "HomeNav", "HomeMod", "PeopleNearby", "FriendDistance"});

    private static final List<String> giftServants = CollectionsKt.listOf(new String[]{"Present", "BatchPresent", "GetGiftConfig"});

    private static final List<String> uauthServants = CollectionsKt.listOf(new String[]{"GetSmsCode", "GetIdOrPhoneLogin", "GetThirdLogin"});
    
    private static final List<String> indexServants = CollectionsKt.listOf(new String[]{"GetRank", "RoomPkGetRank"});

    /**
     * Maps a servant name to the function names worth reporting; an unknown servant or an empty
     * list means nothing is reported.
     */
    private static final HashMap<String, List<String>> methodWhitelists = new HashMap<>();

    /**
     * Entries are added only for reportable requests that are not cache-only, and they are removed
     * by the success, error or plain log.
     */
    private static final HashMap<Integer, Long> reqStartTimeMap = new HashMap<>();

    private CacheReportHelper() {
    }

    static {
        methodWhitelists.put("phome.PHomeExtObj", homeServants);
        methodWhitelists.put("gift.GiftExtObj", giftServants);
        methodWhitelists.put("user.UserExtObj", userServants);
        methodWhitelists.put("friend.FriendExtObj", friendServants);
        methodWhitelists.put("room.RoomExtObj", roomServants);
        methodWhitelists.put("uauth.UauthExtObj", uauthServants);
        methodWhitelists.put("index.IndexExtObj", indexServants);
    }

    /**
     * For example, ("EnterRoom", "room.RoomExtObj") returns true, while ("EnterRoom",
     * "gift.GiftExtObj") returns false because the function is not in that servant's list.
     */
    private boolean isReportable(String funcName, String servantName) {
        if (methodWhitelists.containsKey(servantName)) {
            List<String> funcs = methodWhitelists.get(servantName);
            if (funcs != null && !funcs.isEmpty()) {
                return funcs.contains(funcName);
            }
        }
        return false;
    }

    private void reportRequestTime(String funcName, String servantName, long reqTime) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcName", funcName);
        params.put("servantName", servantName);
        // Joins the names and the rounded time, giving values such as
        // "room.RoomExtObj-EnterRoom-1200ms".
        params.put("reqTime", (servantName + "-" + funcName + "-" + formatElapsed(reqTime) + "ms"));
        ReportProvider reportService = ServiceHelper.getService(ReportProvider.class);
        reportService.reportValuesEvent("ReportReqTime", params);
    }

    /**
     * Times up to 5000 ms are rounded down to a multiple of 50, so 1234 becomes "1200". Anything
     * longer becomes "over-5s", which makes the reqTime value end in "over-5sms".
     */
    private String formatElapsed(long elapsedTime) {
        String timeStr;
        if (elapsedTime <= 5 * 1000) {
            long time = elapsedTime / 50 * 50;
            String format = String.valueOf(time);
            Object[] objects = new Object[0];
            // With no arguments, the digit-only string passes through format unchanged.
            timeStr = String.format(format, Arrays.copyOf(objects, objects.length));
            Intrinsics.checkExpressionValueIsNotNull(timeStr, "java.lang.String.format(format, *args)");
        } else {
            timeStr = "over-5s";

        }
        return timeStr;
    }

    private void reportRequestResult(String funcName, String servantName, boolean isSuccess, int resultCode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcName", funcName);
        params.put("servantName", servantName);
        params.put("isSuccess", String.valueOf(isSuccess));
        params.put("reqResult", (servantName + "-" + funcName + "-" + isSuccess));
        params.put("code", String.valueOf(resultCode));
        ReportProvider reportService = ServiceHelper.getService(ReportProvider.class);
        reportService.reportValuesEvent("ReportReqResult", params);
    }

    @Override
    public void log(int hashCode, String funcName, String servantName, Object req, CachePolicy cacheType) {
        Intrinsics.checkParameterIsNotNull(funcName, "funcName");
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(cacheType, "cacheType");
        // Cache-only requests never get a start time, so no duration is ever reported for them.
        if (isReportable(funcName, servantName) && cacheType != CachePolicy.CacheOnly) {
            reqStartTimeMap.put(hashCode, System.currentTimeMillis());
        }
    }

    @Override
    public void log(int hashCode, String funcName, String servantName, Object data, boolean isDispared) {
        Intrinsics.checkParameterIsNotNull(funcName, "funcName");
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        if (!isDispared && isReportable(funcName, servantName)) {
            reportRequestResult(funcName, servantName, true, 0);
            // Removing the entry ensures a single start time cannot be reported twice.
            Long removed = reqStartTimeMap.remove(hashCode);
            // A missing start time becomes 0, so the duration report is skipped while the success
            // result is still sent.
            long startTime = removed != null ? removed : 0L;
            if (startTime > 0) {
                reportRequestTime(funcName, servantName, System.currentTimeMillis() - startTime);
            }
        }
    }

    @Override
    public void log(int hashCode, String funcName, String servantName, int code, boolean isDispared) {
        Intrinsics.checkParameterIsNotNull(funcName, "funcName");
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        // The start time is removed before any check, even when the call is not reported, so a
        // failed request never produces a duration.
        reqStartTimeMap.remove(hashCode);
        if (!isDispared && isReportable(funcName, servantName)) {
            reportRequestResult(funcName, servantName, false, code);
        }
    }

    @Override
    public void log(int hashCode, String funcName, String servantName) {
        Intrinsics.checkParameterIsNotNull(funcName, "funcName");
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        // Drops the pending start time without reporting anything.
        reqStartTimeMap.remove(hashCode);
    }
}
