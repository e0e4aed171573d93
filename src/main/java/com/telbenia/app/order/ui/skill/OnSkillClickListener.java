/*
 * Click listener that CertifiedSkillAdapter attaches to each bound row. On a click it forwards the
 * captured bill's skillId to the adapter's static handleSkillClick, which reaches the adapter's
 * private gating and routing logic.
 */
package com.telbenia.app.order.ui.skill;

import android.view.View;

import app.room.GameMessages2;

final class OnSkillClickListener implements View.OnClickListener {

    final GameMessages2.SkillBillInfo skillBillInfo;

    final CertifiedSkillAdapter adapter;

    final CertifiedSkillAdapter.CertifiedSkillViewHolder holder;

    final int position;

    @Override
    public final void onClick(View view) {
        // skillId comes from the bill captured at bind time, not from the list at click time.
        CertifiedSkillAdapter.handleSkillClick(this.adapter, this.skillBillInfo.skillId);
    }

    OnSkillClickListener(GameMessages2.SkillBillInfo skillBillInfo, CertifiedSkillAdapter certifiedSkillAdapter, CertifiedSkillAdapter.CertifiedSkillViewHolder certifiedSkillViewHolder, int position) {
        this.skillBillInfo = skillBillInfo;
        this.adapter = certifiedSkillAdapter;
        this.holder = certifiedSkillViewHolder;
        this.position = position;
    }
}
