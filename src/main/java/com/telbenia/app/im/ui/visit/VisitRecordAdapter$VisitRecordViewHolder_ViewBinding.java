/*
 * Finds the seven row views of a visit-record holder inside its item view and assigns them to the
 * holder's fields when the binding is constructed. unbind may then be called exactly once.
 */
package com.telbenia.app.im.ui.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

/**
 * Binds a visit record row's views by id (ButterKnife finds this class by the holder's name).
 */
public class VisitRecordAdapter$VisitRecordViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is what the once-only check
     * tests.
     */
    private VisitRecordAdapter.VisitRecordViewHolder target;

    public VisitRecordAdapter$VisitRecordViewHolder_ViewBinding(VisitRecordAdapter.VisitRecordViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is absent from the row layout or the
        // view there is not of the requested class. The quoted field name goes into that message.
        target.visitTimeTv = Utils.findRequiredViewAsType(source, R.id.im_visit_time_tv, "field 'visitTimeTv'", TextView.class);
        target.visitHeadIv = Utils.findRequiredViewAsType(source, R.id.im_visit_head_iv, "field 'visitHeadIv'", ImageView.class);
        target.visitSexIv = Utils.findRequiredViewAsType(source, R.id.im_visit_head_sex, "field 'visitSexIv'", ImageView.class);
        target.visitNameTv = Utils.findRequiredViewAsType(source, R.id.im_visit_name_tv, "field 'visitNameTv'", TextView.class);
        target.visitContentTv = Utils.findRequiredViewAsType(source, R.id.im_visit_content_tv, "field 'visitContentTv'", TextView.class);
        target.visitCountTv = Utils.findRequiredViewAsType(source, R.id.im_visit_count_tv, "field 'visitCountTv'", TextView.class);
        // visitChatLayout is fetched as a TextView, so the view with this id must be a TextView or
        // a subclass of it.
        target.visitChatLayout = Utils.findRequiredViewAsType(source, R.id.im_visit_chat_layout, "field 'visitChatLayout'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitRecordAdapter.VisitRecordViewHolder target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
