/*
 * Callbacks the presenter uses to push player info, counts and follow state to the screen.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend;

import com.telbenia.telbenia.service.user.UserInfo;

public interface TrendHomeView {
  void showUserInfo(UserInfo info);

  void showStat(int trendnum, int groupnum);

  void setFollowState(boolean isFollow);
}
