/*
 * Base card factory for community hall modules. Only onModelLoaded acts: it routes by the module's
 * jump type, while the broadcast, collection, rule-cleaned and recycler callbacks have no effect.
 */
package com.telbenia.telbenia.community.ui.homepage.card;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.Flag;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;

public class CommunityHallModAdapter extends BaseHallCardFactory {
    @Override
    protected void onBroadcastPush(HallResult.FriendBroadcastResult onHallFriendBroadcast) {
    }

    @Override
    protected void onCollectionRequest(HallResult.VoidResult onRefreshCollection) {
    }

    @Override
    protected void onModelLoaded(HallModBean hallModBean) {
        // Jump type 1 opens the community more activity with the whole HallModBean passed as the
        // HallTabBean parcelable; 10 parses getJumpUrl into a Uri and routes it with this.context
        // through UriRouter; any other value does nothing.
        switch (hallModBean.getJumpType()) {
            case 1:
                ARouter.getInstance().build("/ui/homepage/subpage/CommunityMoreActivity").withParcelable("HallTabBean", hallModBean).navigation();
                return;
            case 10:
                UriRouter.route(new RouterRequest(this.context, Uri.parse(hallModBean.getJumpUrl()), null));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onRuleCleaned(Flag hallCeanMyFootPrintEvent) {
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
    }

    @Override
    public BaseHallAdapter<?, ?> createAdapter() {
        return null;
    }
}
