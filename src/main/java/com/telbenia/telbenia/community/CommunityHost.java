/*
 * Exposes the community feature's shared parts: the current session, hall page style registry,
 * group and trend controllers, and whether community is open.
 */
package com.telbenia.telbenia.community;

import com.telbenia.telbenia.community.bean.CommunitySession;
import com.telbenia.telbenia.community.ctrl.GroupController;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.serviceapi.hall.HallPageRegistry;

public interface CommunityHost {
    CommunitySession getCommunitySession();

    HallPageRegistry getCommunityStyle();

    GroupController getGroupCtrl();

    boolean getIsCommunityOpen();

    TrendController getTrendCtrl();
}
