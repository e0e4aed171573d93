/*
 * Dialog for buying a top-line message with diamonds. showTopLineInfo seeds the base, step and
 * minimum amounts. The plus and minus buttons change currentGold by one step per tap, or
 * repeatedly through a RepeatTimer while held. The sure button checks the profile balance against
 * currentGold. If the balance is short it posts HallEvents.RefreshEvent, which TopLinePresenter
 * turns into a recharge prompt. Otherwise it sends the text and the amount through HallService. A
 * text watcher caps the message's display width at 30. Detaching the dialog stops any running
 * timer.
 */
package com.telbenia.app.hall.friend;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.hall.hall.util.RepeatTimer;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

import java.util.TimerTask;

public class TopLineDialog extends BaseDialog2 {


    private TextView tvAdd, tvDelete, tvTips;
    private EditText etContent;
    private TextView tvBaseGold, tvSure, tvCancel, tvAsset;
    /**
     * addGold is the step per tap or tick, and minGold is the floor that minus won't go below.
     * Both stay 0 until showTopLineInfo runs.
     */
    private int addGold, minGold;//钻石数量和递增钻石数量
    /**
     * One timer is shared by plus and minus. While it is non-null, a new press does not start
     * another one.
     */
    private RepeatTimer timer;
    /**
     * The amount being bid. tvBaseGold always shows this value after each change.
     */
    private long currentGold;
    /**
     * One flag covers both buttons. It is true between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    private boolean pressed = false;

    public TopLineDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_top_line;
    }

    @Override
    public void bindView(ViewHolder holder) {
        etContent = holder.getView(R.id.et_content);
        tvCancel = holder.getView(R.id.tv_cancel);
        tvTips = holder.getView(R.id.tv_tips);
        tvSure = holder.getView(R.id.tv_sure);
        tvBaseGold = holder.getView(R.id.tv_base_gold);
        tvAdd = holder.getView(R.id.tv_add);
        tvDelete = holder.getView(R.id.tv_delete);
        tvAsset = holder.getView(R.id.tv_asset);
        // The balance is read once at bind time and is not refreshed while the dialog stays open.
        tvAsset.setText(String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getGold()));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge flow with the application context instead of the dialog's own
                // context.
                ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(BaseApp.gContext);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                int goldNumber = 0;
                try {
                    // The amount comes from the label's text. If parsing fails, goldNumber stays 0
                    // and 0 is what gets sent.
                    goldNumber = Integer.parseInt(tvBaseGold.getText().toString());
                } catch (NumberFormatException e) {
                    Logger.error(TAG, "error message is" + e.getMessage());
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入内容");
                } else {
                    // The balance check uses currentGold, which matches the label because every
                    // change writes both.
                    if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getGold() < currentGold) {
                        CoreEvents.post(new HallEvents.RefreshEvent());
                    } else {
                        ServiceHelper.getService(HallService.class).getHallManager().sendTopLine(content, goldNumber);
                    }
                }

            }
        });


        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentGold = currentGold + addGold;
                tvBaseGold.setText(currentGold + "");
            }
        });

        // Touch handling only starts and stops the repeat timer. The single-step add happens in
        // onClick.
        tvAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    updateAddTimer();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressed = false;
                    updateAddTimer();
                }
                // Returning false leaves the event unconsumed, so onClick still fires on release.
                // A tap therefore adds one step, plus any ticks the timer ran while the button was
                // held.
                return false;
            }
        });

        tvDelete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    updateDeleteTimer();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressed = false;
                    updateDeleteTimer();
                }
                return false;
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values move in steps from minGold, so this check keeps the amount at or above
                // it. With base 10 and step 5: 20 goes to 15, then 10, and then stays at 10.
                if (currentGold > minGold) {
                    currentGold = currentGold - addGold;
                    tvBaseGold.setText(currentGold + "");
                }


            }
        });


        etContent.addTextChangedListener(new TextWatcher() {
            // The last accepted text, already trimmed. The fix-up below reverts to it.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input skips the check and leaves previousText as it was.
                if (!TextUtils.isEmpty(etContent.getText())) {
                    String inputText = s.toString().trim();
                    float displayLength = StringUtil.getDisplayWidth(inputText); // 显示长度
                    // setText below fires this watcher again with the restored text. That text is
                    // within the limit, so it is just stored, and the loop ends.
                    if (displayLength > 30) {
                        // 如果输入的字符的长度超过规定范围时
                        // 输入的字符串置为上一次记录的值
                        etContent.setText(previousText);
                        // 新字符串对象的选中位置置于末尾
                        etContent.setSelection(previousText.length());
                    } else {
                        // 字符串对象未超出规定长度时
                        // 保存上次的输入字符串
                        previousText = inputText;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    /**
     * 长按加/减按钮时，用RepeatTimer重复调整金额，松开后停止
     **/

    private void updateDeleteTimer() {
        // Called on both press and release. It starts a timer only if none exists and, on release,
        // stops and clears the shared one.
        if (pressed) {
            if (timer == null) {
                // The TimerTask runs away from the UI thread, so the step is posted to tvBaseGold.
                timer = new RepeatTimer(100, new TimerTask() {
                    public void run() {
                        Logger.info("hall_log", "deleteNumber start setTask");
                        // The step and the label update run through post on the view's UI
                        // thread.
                        tvBaseGold.post(new Runnable() {
                            @Override
                            public void run() {
                                if (currentGold > minGold) {
                                    currentGold = currentGold - addGold;
                                    tvBaseGold.setText(currentGold + "");
                                }
                            }
                        });
                    }
                });
                timer.start();
            }
        } else {
            // Clearing the field lets the next press create a fresh timer.
            if (timer != null) {
                Logger.info("hall_log", "deleteNumber stop setTask");
                timer.stop();
                timer = null;
            }
        }
    }

    private void updateAddTimer() {
        if (pressed) {
            if (timer == null) {
                // The add task has no upper bound. It keeps adding addGold each tick until the
                // button is released.
                timer = new RepeatTimer(100, new TimerTask() {
                    public void run() {
                        Logger.info("hall_log", "addNumber start setTask");
                        tvBaseGold.post(new Runnable() {
                            @Override
                            public void run() {
                                currentGold = currentGold + addGold;
                                tvBaseGold.setText(currentGold + "");
                            }
                        });
                    }
                });
                timer.start();
            }
        } else {
            if (timer != null) {
                Logger.info("hall_log", "addNumber stop setTask");
                timer.stop();
                timer = null;
            }
        }
    }


    /**
     * A null reply leaves the current values in place. Otherwise it resets the bid, so with
     * baseGold 10 and addGold 5 the label shows 10 and the minimum becomes 10.
     */
    public void showTopLineInfo(RoomMessages3.GoldReward rsp) {
        if (rsp == null) return;
        tvBaseGold.setText(rsp.baseGold + "");
        tvTips.setText(rsp.tip);
        addGold = rsp.addGold;
        currentGold = rsp.baseGold;
        minGold = rsp.baseGold;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
    }

    /**
     * Stopping the timer here keeps posted steps from running after the dialog is gone. Resetting
     * pressed means the next touch starts clean.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
        pressed = false;
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    private static final String TAG = "g";
}
