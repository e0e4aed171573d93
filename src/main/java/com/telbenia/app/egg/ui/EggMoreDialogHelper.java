/*
 * Shows a bottom sheet of egg page extras: rules, the reward pool, an exchange web page and two
 * switches tied to the user's profile. The sheet is built once per helper, bound to the activity
 * resumed at that first call, and reused later. Opening rules or the reward pool hides the sheet
 * and reopens it when that child dialog is cancelled. The switches take their start state from the
 * profile and write changes back through the shared listener singletons.
 */
package com.telbenia.app.egg.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.egg.R;
import com.telbenia.app.egg.ui.reward.RewardPoolDialogManager;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.SimpleCallback;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.view.SwitchButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>砸蛋More弹窗Helper
 */

public final class EggMoreDialogHelper {

	/**
	 * Created lazily and kept for this helper's life, so it stays tied to the first resumed
	 * activity.
	 */
	private BottomViewDialog dialog;

	public void showDialog() {
		// A call while the sheet is already open does nothing, so it is never shown twice.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		if (dialog == null) {
			dialog = new BottomViewDialog(BaseApp.gStack.getResumedActivity()) {
				@Override
				public int getLayoutId() {
					return R.layout.egg_more_dialog;
				}

				@Override
				public void bindView(ViewHolder helper) {
					Intrinsics.checkParameterIsNotNull(helper, "helper");
					TextView tvRules = helper.getView(R.id.tvRules);
					tvRules.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							// Dismissing first leaves only one sheet on screen; the cancel
							// callback shows this same instance again.
							dialog.dismiss();
							new EggRulesDialogHelper().showRulesDialog(new SimpleCallback() {
								@Override
								public final void onCancel() {
									dialog.show();
								}
							});
						}
					});
					TextView tvRewardPool = helper.getView(R.id.tvRewardPool);
					tvRewardPool.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							dialog.dismiss();
							// Same hand-off as the rules entry: the sheet returns only when the
							// reward pool dialog is cancelled.
							new RewardPoolDialogManager().show(new SimpleCallback() {
								@Override
								public final void onCancel() {
									dialog.show();
								}
							});
						}
					});
					TextView tvExchange = helper.getView(R.id.llExchange);
					tvExchange.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							// Navigation goes by ARouter path, with the page address from
							// WebUrlProvider passed as the url extra; unlike the other two
							// entries, this one leaves the sheet open.
							ARouter.getInstance().build("/common/webview/XWebViewActivity")
									.withString("url", WebUrlProvider.getAutumnAggUrl())
									.navigation(getContext());
						}
					});
					SwitchButton swtNotShowOtherEggMsg = helper.getView(R.id.swtNotShowOtherEggMsg);
					Object service = SC.get(UserServiceApi.class);
					Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
					UserSession userSession = ((UserServiceApi) service).getUserSession();
					Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
					ProfileInfo profile = userSession.getProfile();
					Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
					// The checked state is set before the listener is attached, so loading the
					// stored value does not fire a write back to the profile; swtSetting below
					// follows the same order.
					swtNotShowOtherEggMsg.setChecked(profile.isEggPromptOtherUserSet());
					((SwitchButton)helper.getView(R.id.swtNotShowOtherEggMsg)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)PromptOtherUserListener.INSTANCE);
					// The second switch repeats the lookup through SC to read its own profile
					// flag, isEggPromptSet.
					View view = helper.getView(R.id.swtSetting);
					Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView<SwitchButton>(R.id.swtSetting)");
					SwitchButton swtSetting = (SwitchButton)view;
					Object service2 = SC.get(UserServiceApi.class);
					Intrinsics.checkExpressionValueIsNotNull(service2, "SC.get(IUserService::class.java)");
					UserSession userSession2 = ((UserServiceApi) service2).getUserSession();
					Intrinsics.checkExpressionValueIsNotNull(userSession2, "SC.get(IUserService::class.java).userSession");
					ProfileInfo profile2 = userSession2.getProfile();
					Intrinsics.checkExpressionValueIsNotNull(profile2, "SC.get(IUserService::cla\u2026userSession.masterProfile");
					swtSetting.setChecked(profile2.isEggPromptSet());
					((SwitchButton)helper.getView(R.id.swtSetting)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)PromptSetListener.INSTANCE);
				}
			};
		}
		// Dim and width are applied on every call, not only when the sheet is first built.
		dialog.setDimBehind(false);
		dialog.show();
		dialog.setWidthRatio(1.0f);
	}
}
