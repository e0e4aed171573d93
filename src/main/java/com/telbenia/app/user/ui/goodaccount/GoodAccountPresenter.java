/*
 * Connects the nice-ID screen's view to the user service. Each of the four request methods logs
 * and then forwards to the item listener of the user basic manager, which it gets through
 * ServiceHelper. Results come back as EventBus events handled on the main thread. Each handler
 * drops a null event and stops if no view is attached; otherwise it turns the result into toasts
 * or view calls. The list event is padded by buildDefaultList into account numbers, empty-slot
 * markers and a trailing buy marker before it is shown. A successful slot purchase calls reset,
 * which requests the list again.
 */
package com.telbenia.app.user.ui.goodaccount;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodAccountPresenter extends BasePresenter<NiceIdView> {

    public GoodAccountPresenter() {
    }

    /**
     * 请求靓号列表
     */
    public void reset() {
        Logger.info(UserConstants.TAG, "requestGoodAccountList");
        // This only triggers the request; the list arrives later through acceptGoodAccountList.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getItemListener().onReset();
    }

    /**
     * 设置靓号
     */
    public void useGoodAccount(long data) {
        Logger.debug(UserConstants.TAG, "setUseGoodAccount data=%s", String.valueOf(data));
        // The chosen number goes to onRemove unchanged, and the outcome is reported back through
        // useGoodAccountResut.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getItemListener().onRemove(data);
    }

    /**
     * 删除靓号
     */
    public void deleteGoodAccount(List<String> list) {

        // Null or empty input sends nothing, so no NoteRecord event should follow in that case.
        if (list == null || list.size() == 0) {
            Logger.info(UserConstants.TAG, "deleteGoodAccount,list is null");
            return;
        }

        Logger.info(UserConstants.TAG, "deleteGoodAccount");
        // toLongArray converts the strings one by one and keeps the list order.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getItemListener().onRemoveAll(toLongArray(list));
    }

    //购买靓号储位
    public void buyNiceIdSlot() {
        Logger.info(UserConstants.TAG, "buyNiceIdSolt");
        // The outcome returns as a FlagTextRecord handled by buyNiceIdSoltResult.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getItemListener().onClear();
    }

    /**
     * EventBus delivers this on the main thread, so the view can be touched directly; like the
     * other handlers, it fires only while the presenter is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptGoodAccountList(UserRecords.SamplesRecord msg) {
        Logger.info(UserConstants.TAG, "acceptGoodAccountList");
        if (msg == null) {
            Logger.error(UserConstants.TAG, "event is null");
            return;
        }

        if (!isViewReady()) return;

        // getValues holds the numbers and getEnd caps how many number and slot entries are built;
        // getStart is passed to the view as text.
        List<String> list = buildDefaultList(msg.getValues(), msg.getEnd());
        getView().showGoodAccounts(list, String.valueOf(msg.getStart()));
    }

    /**
     * 删除靓号返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAccount(UserRecords.NoteRecord msg) {
        Logger.info(UserConstants.TAG, "deleteAccount");
        if (msg == null) {
            Logger.error(UserConstants.TAG, "event is null");
            return;
        }
        if (!isViewReady()) return;
        boolean success = msg.getEnabled();
        // Both branches show the service note, but only success makes the view reset and refresh
        // the list.
        if (success) {
            ToastUtil.showToast(msg.getNote());
            getView().reset();
        } else {
            ToastUtil.showToast(msg.getNote());
        }
    }

    /**
     * 使用靓号返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void useGoodAccountResut(UserRecords.LabelRecord msg) {
        Logger.info(UserConstants.TAG, "useGoodAccountResut");
        if (msg == null) {
            Logger.error(UserConstants.TAG, "event is null");
            return;
        }
        if (!isViewReady()) return;

        boolean success = msg.getEnabled();
        if (success) {
            getView().showError(msg.getLabel());
        } else if (TextUtils.isEmpty(msg.getLabel())) {
            ToastUtil.showToast("使用失败");
        } else {
            //当靓号使用失败的时候，弹出toast 提示
            ToastUtil.showToast(msg.getLabel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyNiceIdSoltResult(UserRecords.FlagTextRecord msg) {
        Logger.info(UserConstants.TAG, "buyNiceIdSoltResult");
        if (msg == null) {
            Logger.error(UserConstants.TAG, "event is null");
            return;
        }
        if (!isViewReady()) return;
        boolean success = msg.getEnabled();

        // On success, the optional text is toasted and the list is requested again; on failure,
        // the text and the false flag go to onBalanceChecked.
        if (success) {
            if (!TextUtils.isEmpty(msg.getText())) {
                ToastUtil.showToast(msg.getText());
            }
            reset();
        } else {
            getView().onBalanceChecked(msg.getText(), msg.getEnabled());
        }
    }


    /**
     * 用靓号、空储位和购买项补齐列表
     */
    private List<String> buildDefaultList(long[] list, long num) {
        // Builds at most TYPE_FOUR entries in three stages, and each stage returns as soon as the
        // cap is reached. First come the non-zero numbers among the first num values, then
        // ERROR_VALUE slot markers until num entries exist, then one DEFAULT_INVALID_VALUE buy
        // marker if there is room. Example with values {5, 0, 7}, num 4 and a cap above 5: tempnum
        // is 3, giving "5" and "7"; l is 4 - 2 = 2, adding two slot markers; the buy marker makes
        // five entries.
        Logger.debug(UserConstants.TAG, "addDefaultList list length=%d,num length=%d", (list == null) ? 0 : list.length, num);
        List<String> tempList = new ArrayList();

        if (list == null || list.length == 0) {
        } else {
            Logger.info(UserConstants.TAG, "add niceid data");
            // Reads no further than num or the array length, whichever is smaller; a negative num
            // makes this negative, so the loop does not run.
            int tempnum = (num < list.length) ? (int) num : list.length;
            for (int i = 0; i < tempnum; i++) {
                if (tempList.size() >= UserConstants.TYPE_FOUR) {
                    return tempList;
                }
                long part = list[i];
                // Zero values are skipped, so they count toward num but add no entry, which leaves
                // room for slot markers.
                if (part != 0) {
                    tempList.add(String.valueOf(part));
                }

            }
        }

        if (tempList.size() < UserConstants.TYPE_FOUR) {
            Logger.info(UserConstants.TAG, "add slot data");
            // Slots fill the gap between num and the numbers already added; if num is at or below
            // that count, no slot is added.
            long l = num - tempList.size();
            if (l > 0) {
                for (int i = 0; i < (int) l; i++) {
                    if (tempList.size() >= UserConstants.TYPE_FOUR) {
                        return tempList;
                    }
                    tempList.add(UserConstants.ERROR_VALUE);
                }
            }
        }

        if (tempList.size() < UserConstants.TYPE_FOUR) {
            Logger.info(UserConstants.TAG, "add buy add");
            tempList.add(UserConstants.DEFAULT_INVALID_VALUE);
        }

        return tempList;
    }

    /**
     * 转成long 数组
     */
    private long[] toLongArray(List<String> list) {
        Logger.debug(UserConstants.TAG, "deleteList=%s,size=%d", list.toString(), list.size());
        // The array length and order match the list, and each string goes through
        // StringUtils.toLong.
        long[] longs = new long[list.size()];
        for (int i = 0, s = list.size(); i < s; i++) {
            long aLong = StringUtils.toLong(list.get(i));
            longs[i] = aLong;
        }

        return longs;
    }

    /**
     * Logs and returns false when no view is attached, so handlers can stop before they call
     * getView.
     */
    private boolean isViewReady() {
        boolean result = true;
        if (getView() == null) {
            Logger.error(UserConstants.TAG, "view is null");
            result = false;
        }

        return result;
    }

}
