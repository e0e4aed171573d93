/*
 * Screen for switching the app's backend environment. It shows the current server name and app
 * version, opens a bottom dialog with three environment choices, and copies the push registration
 * id to the clipboard. Once attached, the presenter calls showServerChoice with the name of
 * CoreEnv's current environment. Picking a different environment stores it in CoreEnv, updates the
 * label, then relaunches the app and kills this process. Picking the environment already in use
 * just closes the screen.
 */
package com.telbenia.app.user.server;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.lib.push.PushManager;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.EnvironmentSwitcher;

public class ServerChoiceActivity extends MVPBaseActivity implements ServerChoiceView {
    @BindView(3428)
    RelativeLayout mServerLayout;
    @BindView(3434)
    TextView mServerVersionText;
    @BindView(3427)
    TextView mServerChoiced;
    @BindView(2018)
    TextView mTxtTitle;
    @BindView(1177)
    ImageView mBtnBack;
    @BindView(3426)
    TextView mServerCliboardTv;
    @BindView(1122)
    Spinner mEnvSpinner;
    private BottomViewDialog serverDialog;
    private String tag = ServerChoiceActivity.class.getName();


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can return its own ServerChoicePresenter.
        // switchServer casts getPresenter() to that type, so whatever is returned must be one.
        return this.newPresenter();
    }

    protected ServerChoicePresenter newPresenter() {
        return new ServerChoicePresenter();
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        // bind fills the @BindView fields and wires the @OnClick methods. setView, setListener and
        // showServerChoice dereference those fields, which stay null until this runs.
        ButterKnife.bind(this);
    }


    @OnClick({3428})
    public void openServerPop() {
        Logger.info(this.tag, "openServerPop");
        this.showServerDialog();
    }


    @OnClick({3426})
    public void copyUMDeviceToken() {
        copyUmToken();
    }

    @OnClick({1177})
    public void goBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choise_server;
    }

    @Override
    public void setView() {
        mTxtTitle.setText("选择服务器");
        mServerVersionText.setText("V" + CoreEnv.getVersionName() + "." + CoreEnv.getVersionCode());
        EnvironmentSwitcher.setupSpinner(mEnvSpinner);
    }


    @Override
    public void setListener() {
        this.mServerCliboardTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action 1 is MotionEvent.ACTION_UP, so releasing restores the grey color and
                // pressing turns the text black, giving press feedback. Returning false leaves the
                // event unconsumed, so the bound click listener still runs copyUMDeviceToken.
                if (1 == event.getAction()) {
                    ServerChoiceActivity.this.mServerCliboardTv.setTextColor(ServerChoiceActivity.this.getResources().getColor(R.color.color_979797));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ServerChoiceActivity.this.mServerCliboardTv.setTextColor(ServerChoiceActivity.this.getResources().getColor(R.color.black));
                }
                return false;
            }
        });

    }

    @Override
    public void showServerChoice(String serverName) {
        // Reached from two places: the presenter on attach, and switchServer after a change.
        Logger.debug(this.tag, "setServerChoice=%s", serverName);

        this.mServerChoiced.setText(serverName);

    }

    private void showServerDialog() {
        // The dialog is built once and reused, so later calls only show it again. onDestroy
        // dismisses it and clears the field.
        if (this.serverDialog == null) {
            this.serverDialog = new BottomViewDialog(this) {
                @Override
                public int getLayoutId() {
                    return R.layout.servive_choice_pop;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    holder.setOnClickListener2(R.id.server_pre_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Button-to-environment mapping: server_pre_net picks Debug,
                            // server_out_net picks Test and server_product_net picks Product.
                            ServerChoiceActivity.this.switchServer(CoreEnv.Environment2.Debug);
                        }
                    });
                    holder.setOnClickListener2(R.id.server_out_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ServerChoiceActivity.this.switchServer(CoreEnv.Environment2.Test);
                        }
                    });
                    holder.setOnClickListener2(R.id.server_product_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ServerChoiceActivity.this.switchServer(CoreEnv.Environment2.Product);
                        }
                    });
                    holder.setOnClickListener2(R.id.server_cancel_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only hides the dialog; the kept instance is reused on the
                            // next open.
                            dismiss();
                        }
                    });
                }
            };
            this.serverDialog.setDimBehind(true);
            this.serverDialog.show();
            return;
        }
        Logger.info(this.tag, "dialog aleardy show");
        this.serverDialog.show();
    }

    private void switchServer(CoreEnv.Environment2 choiceEnv) {
        CoreEnv.Environment2 env = CoreEnv.getEnvironment();
        // The environment is unchanged, so there is nothing to restart and the screen just closes.
        if (env.equals(choiceEnv)) {
            Logger.debug(this.tag, "saveServerAndSetServer samechoice=%s", choiceEnv);
            finish();
            return;
        }
        // CoreEnv is updated before the label and the restart. restartApp ends the process, so any
        // step placed after it may never run.
        CoreEnv.setEnvironment(choiceEnv);

        // The label text comes from the presenter's getServerName, the same mapping used on
        // attach.
        this.showServerChoice(((ServerChoicePresenter) this.getPresenter()).getServerName(choiceEnv));
        this.restartApp();
        BaseApp.gStack.finishAll();
    }

    public void restartApp() {
        // getLaunchIntentForPackage yields the app's entry activity. The launch request goes to
        // the system before the process is killed, so the app comes back in a new process with
        // fresh static state.
        Intent i = this.getPackageManager().getLaunchIntentForPackage(this.getApplication().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(i);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity. Nulling the field
        // makes a later showServerDialog build a new dialog.
        if (this.serverDialog != null) {
            this.serverDialog.dismiss();
            this.serverDialog = null;
            Logger.info(this.tag, "onDestroy,mServerDialog is null");
        }

    }


    private void copyUmToken() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the method returns with no toast.
        if (cmb == null) {
            return;
        }

        String token = PushManager.getInstance().getRegistrationId();
        // A null or empty registration id shows a prompt and logs instead of copying.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showPrompt("UM Token is null");
            Logger.warn(this.tag, "Not Token%s", token);
            return;
        }
        // The clip carries no label, only the token text.
        ClipData mClipData = ClipData.newPlainText(null, token);
        cmb.setPrimaryClip(mClipData);
        ToastUtil.showPrompt("已复制到剪贴板");
    }

}
