/*
 * Receives the medal list built by MedalDetailPresenter for display.
 */
package com.telbenia.app.user.ui.mewo.medal;

import com.telbenia.telbenia.service.effect.bean.EffectBean;

import java.util.ArrayList;

public interface MedalDetailView {
    void showMedals(ArrayList<EffectBean> effectBeans);
}
