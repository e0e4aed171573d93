/*
 * Binds the views of ServerOrderPanelFragment and later releases them. The constructor looks up
 * each view by id in the given root, casts it to the type of its field and assigns it to the
 * fragment's matching @BindView field. unbind reverses this by nulling the same twelve fields.
 * Each instance allows one unbind; a second call fails.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.order.R;
import com.telbenia.app.order.view.skillview.level.SkillLevelView;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.orderskill.SkillTextView;

public final class ServerOrderPanelFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were bound; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private ServerOrderPanelFragment target;

    public ServerOrderPanelFragment_ViewBinding(ServerOrderPanelFragment serverOrderPanelFragment, View view) {
        this.target = serverOrderPanelFragment;
        // findRequiredViewAsType fails when the id is absent under the root or the view has
        // another type, and the quoted field name appears in its error. Every id below must
        // therefore exist in the view passed in.
        serverOrderPanelFragment.serverHeadIv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_head_iv, "field 'serverHeadIv'", ImageView.class);
        serverOrderPanelFragment.serverStatus = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_status_tv, "field 'serverStatus'", GradientButton.class);
        serverOrderPanelFragment.clanLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_clan_layout, "field 'clanLayout'", RelativeLayout.class);
        serverOrderPanelFragment.clanImage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_clan_img, "field 'clanImage'", ImageView.class);
        serverOrderPanelFragment.clanName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_clan_name, "field 'clanName'", TextView.class);
        serverOrderPanelFragment.skillView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_skill_view, "field 'skillView'", SkillTextView.class);
        serverOrderPanelFragment.infoTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_info, "field 'infoTv'", TextView.class);
        serverOrderPanelFragment.skillLevelView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_level_view, "field 'skillLevelView'", SkillLevelView.class);
        serverOrderPanelFragment.skillMoreIv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_skill_more, "field 'skillMoreIv'", ImageView.class);
        serverOrderPanelFragment.orderBtn = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_button, "field 'orderBtn'", GradientButton.class);
        serverOrderPanelFragment.orderServerLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_layout, "field 'orderServerLayout'", RelativeLayout.class);
        serverOrderPanelFragment.orderServerName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.order_server_name, "field 'orderServerName'", TextView.class);
    }

    public void unbind() {
        ServerOrderPanelFragment serverOrderPanelFragment = this.target;
        // Because target is cleared on the first call, a repeated unbind throws instead of passing
        // silently.
        if (serverOrderPanelFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first releases the binding's hold on the fragment. Nulling the fields
        // afterwards lets the fragment drop its views once the binding is released.
        this.target = null;
        serverOrderPanelFragment.serverHeadIv = null;
        serverOrderPanelFragment.serverStatus = null;
        serverOrderPanelFragment.clanLayout = null;
        serverOrderPanelFragment.clanImage = null;
        serverOrderPanelFragment.clanName = null;
        serverOrderPanelFragment.skillView = null;
        serverOrderPanelFragment.infoTv = null;
        serverOrderPanelFragment.skillLevelView = null;
        serverOrderPanelFragment.skillMoreIv = null;
        serverOrderPanelFragment.orderBtn = null;
        serverOrderPanelFragment.orderServerLayout = null;
        serverOrderPanelFragment.orderServerName = null;
    }
}
