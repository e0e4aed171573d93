/*
 * Card factory for hall modules: it routes each module's "more" action and styles the shared
 * common card layout. onModelLoaded switches on the model's more type. Depending on that type it
 * opens a list screen, reloads the module's data through HallPageController, confirms and then
 * clears the footprint history, opens the make-friend screen, or opens the user's home page.
 * createViewHolder stores the parent's context, which the confirm dialog and getBackgroundColor
 * later read, so it must run before either of them. Several controller callbacks are overridden as
 * no-ops, and bindCard only defers to the base factory.
 */
package com.telbenia.app.hall.hall.yule.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.Flag;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.service.ServiceHelper;

/**
 * 大厅界面布局
 */
public abstract class HallCardPage extends BaseHallCardFactory {

    /**
     * Collection, rule-clean and broadcast-push results arrive here and are dropped; the card does
     * not change in response.
     */
    @Override
    protected void onCollectionRequest(HallResult.VoidResult t) {
    }

    @Override
    protected void onRuleCleaned(Flag flag) {
    }

    @Override
    protected void onBroadcastPush(HallResult.FriendBroadcastResult friendBroadcastResult) {
    }

    @Override
    protected void bindCard(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder cardViewHolder) {
        super.bindCard(hallModBean, cardViewHolder);
    }

    @Override
    public void onModelLoaded(HallModBean model) {
        // Any more type not listed below, such as 4 or 6, does nothing.
        switch (model.getMoreType()) {
            case 1:
                // View types 17, 27 and 42 are the voice-stop styles in HallViewStyleRegister, and
                // they open the ordering list; the nearby list (24) opens the nearby screen with its
                // sex filter. Every other view type opens the plain more list.
                if (model.getViewType() == 17 ||
                        model.getViewType() == 27 ||
                        model.getViewType() == 42) {
                    // Each list screen receives the whole model under the key HallTabBean, so the
                    // model has to stay parcelable.
                    ARouter.getInstance().build("/hall/YuleMoreOrderActivity").withParcelable("HallTabBean", model).navigation();
                } else if (model.getViewType() == 24) {
                    ARouter.getInstance().build("/hall/YuleNearbyActivity").withParcelable("HallTabBean", model).navigation();
                } else {
                    ARouter.getInstance().build("/hall/YuleMoreActivity").withParcelable("HallTabBean", model).navigation();
                }
                break;
            case 2:
                // Types 2 and 3 both reload the module's data in place instead of opening a
                // screen.
                ServiceHelper.getService(HallPageController.class).requestHallModData(model);
                break;
            case 3:
                ServiceHelper.getService(HallPageController.class).requestHallModData(model);
                break;
            case 5:
                // The clean request is sent only from the dialog's confirm action.
                showCleanConfirmDialog();
                break;
            case 7:
                ARouter.getInstance().build("/hall/MakeFriendActivity").navigation();
                ReportTracker.INSTANCE.reportHomeMakeFriendMoreClick();
                break;
            case 8:
                UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
                // The session profile's id is passed as both ids to toUserHomePage.
                long id = userServiceApi.getUserSession().getProfile().getId();
                ServiceHelper.getService(FlutterService.class).toUserHomePage(id, id);
            default:
                break;
        }

    }

    /**
     * Size is applied in sp units, so the title follows the system font scale.
     */
    protected void setTextSize(int sp) {
        moreWidget.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Touching outside does not close the dialog, but back does, and the cancel button stays
     * visible. Neither of those paths sends the clean request.
     */
    private void showCleanConfirmDialog() {
        CertificationDialog certificationDialog = new CertificationDialog(context);
        certificationDialog.setCanceledOnTouchOutside(false);
        certificationDialog.setCancelable(true);
        certificationDialog.setMessage(context.getResources().getString(R.string.hall_cofirm_clean));
        certificationDialog.setHideCancel(false);
        certificationDialog.setPositiveText(context.getResources().getString(com.telbenia.app.R.string.confirm));
        certificationDialog.setOnConfirmListener(new SecondaryActionCallback() {
            @Override
            public void onAction() {
                ServiceHelper.getService(HallPageController.class).requestCleanMyFootPrint();
            }
        });
        certificationDialog.show();
    }

    @Override
    protected int getButtonBackgroundRes() {
        return R.drawable.hall_recommed_onkey_btn_bg;
    }

    @Override
    protected int getBackgroundColor() {
        // Transparent, so whatever lies behind the module shows through. The same color is set on
        // the more container in createViewHolder.
        return context.getResources().getColor(R.color.transparent);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The context is refreshed from the parent on every holder creation, because
        // showCleanConfirmDialog and getBackgroundColor both read it.
        this.context = parent.getContext();
        // Inflated with a null root, so layout_* attributes on the layout's root element are not
        // applied at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.qualara.module.hallpage.hallimpl.R.layout.hall_card_common, null, false);
        BaseHallCardFactory.CardViewHolder holder = new BaseHallCardFactory.CardViewHolder(view, this);
        holder.moreContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        return holder;
    }

}
