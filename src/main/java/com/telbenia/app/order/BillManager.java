/*
 * Defines bill operations on skill orders: reporting, status and remark updates, appeals with
 * evidence, querying, listing and cancelling, plus voice and photo uploads. The upload methods
 * report back through a Kotlin Function2 callback instead of a return value. DefaultImpls fills
 * defaulted upload arguments from a bit mask and forwards the call to the instance.
 */
package com.telbenia.app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.room.GameMessages2;
import proto.client.nano.LocalCustomizeExt;

public interface BillManager {
    /**
     * The skill check cache is read by skill id here and stored through setSkillCheckCache.
     */
    LocalCustomizeExt.BillPlayerSkillCheckCache getSkillCheckCache(int skillId);

    void refreshBills();

    void submitBillReport(int radio, int billConfirm, String content);

    void updateBillStatus(int billConfirm, long longExtra);

    void updateBillRemark(int billId, String billConfirmDesc);

    void submitBillAppeal(int longExtra, String content, int billAppealReason);

    void submitBillEvidence(long longExtra, String content, List<String> list);

    void showBillDetail(GameMessages2.SkillItem currentSkillItem);

    void showBillInfo(GameMessages2.SkillLevel currentSkillLevel);

    void queryBill(String billId);

    /**
     * The callback receives a String and a Boolean. Function2 returns Unit, so a Java lambda must
     * return Unit.INSTANCE.
     */
    void uploadVoiceToOSS(String mVoiceLocalPath, int mDurationSec, int type, Function2<? super String, ? super Boolean, Unit> callback);

    void compressAndUploadPhoto(String localPath, int w, Function2<? super String, ? super Boolean, Unit> callback);

    void uploadBillImages(int longExtra, String[] imagePaths);

    void showBillList(List<GameMessages2.SkillSortItem> skills);

    void setSkillCheckCache(LocalCustomizeExt.BillPlayerSkillCheckCache cache);

    /**
     * Unlike the single-photo variant, the callback receives a list of strings with the Boolean.
     */
    void compressAndUploadPhotos(String[] photoPaths, int w, Function2<? super List<String>, ? super Boolean, Unit> callback);

    void cancelBill(int skillOrderId);

    /**
     * Each helper takes the target as $super plus a mask of defaulted arguments. A non-null final
     * argument throws instead of forwarding.
     */
    final class DefaultImpls {
        public static void uploadVoiceToOSS$default(BillManager $super, String mVoiceLocalPath, int mDurationSec, int type, Function2 callback, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadVoiceToOSS");
            }
            // Mask bit 2 sets the duration to 0, bit 4 sets the type to 0, and bit 8 passes a null
            // callback. For example, mask = 6 keeps only the path and the callback.
            $super.uploadVoiceToOSS(mVoiceLocalPath, (mask & 2) != 0 ? 0 : mDurationSec, (mask & 4) != 0 ? 0 : type, (mask & 8) != 0 ? (Function2) null : callback);
        }

        public static void compressAndUploadPhoto$default(BillManager $super, String localPath, int w, Function2 callback, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compressAndUploadPhoto");
            }
            // Mask bit 2 sets the width to 0, and bit 4 passes a null callback. For example, mask = 6
            // uploads the path with width 0 and no callback.
            $super.compressAndUploadPhoto(localPath, (mask & 2) != 0 ? 0 : w, (mask & 4) != 0 ? (Function2) null : callback);
        }

        public static void compressAndUploadPhotos$default(BillManager $super, String[] photoPaths, int w, Function2 callback, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compressAndUploadPhotos");
            }
            // Mask bit 2 sets the width to 0 and bit 4 passes a null callback, while the paths are
            // always passed as given. For example, mask = 4 keeps the width and drops the
            // callback.
            $super.compressAndUploadPhotos(photoPaths, (mask & 2) != 0 ? 0 : w, (mask & 4) != 0 ? (Function2) null : callback);
        }
    }
}
