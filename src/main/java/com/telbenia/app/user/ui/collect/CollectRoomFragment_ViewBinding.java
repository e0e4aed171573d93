/*
 * Assigns the refresh layout, RecyclerView and empty view of a CollectRoomFragment from its root
 * view and clears them again in unbind. Each lookup requires the id to exist with the given type
 * and throws otherwise. unbind may run once and throws on a second call.
 */
package com.telbenia.app.user.ui.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public final class CollectRoomFragment_ViewBinding implements Unbinder {
  private CollectRoomFragment target;

  public CollectRoomFragment_ViewBinding(CollectRoomFragment target, View source) {
    this.target = target;

    // Each failed lookup throws with the quoted field description in its message, so a layout
    // missing any of these ids fails when findView runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source,
        R.id.collect_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source,
        R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectRoomFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's bound fields are null, so setView, setListener and
    // showRooms must not run until it is bound again.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
