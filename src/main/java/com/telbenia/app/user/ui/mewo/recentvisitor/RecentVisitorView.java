/*
 * Callbacks through which RecentVisitorPresenter delivers visitor lists, a timestamped page, visit
 * statistics and the outcome of a visitor operation.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor;

import app.room.EffectGroup;
import app.room.ImageProtos;

import java.util.List;

public interface RecentVisitorView {
    void showVisitors(List<EffectGroup.VisitorInfo> visitorInfo);

    void showVisitorPage(List<EffectGroup.VisitorInfo> visitorInfo, long time);

    void showVisitorNum(ImageProtos.VisitStats visitStats);

    void onVisitorOpt(int result, int err, int operation);
}
