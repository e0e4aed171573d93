/*
 * Maps wealth, charm and devote amounts to levels and back using threshold tables from a
 * LevelBean, and formats level numbers as a title plus a digit. The bean is either set from
 * outside or loaded lazily from the "level" config on first use, then cached in a static field
 * shared by all callers. Each amount-to-level lookup takes the last level whose threshold the
 * amount has reached. Each level-to-amount lookup returns the threshold of the first entry with
 * that level, or 0.
 */
package com.telbenia.app.common;

import com.telbenia.telbenia.service.app.LevelBean;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.app.common.config.ConfigLoader;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LevelData {
    /**
     * Indexed by a level's digit count minus one, so levels 1 to 9 use index 0 and 10 to 99 use
     * index 1.
     */
    public static String[] wealthLevelStrs = {"新星", "偶像", "巨星", "荣耀", "传奇", "时代经典"};
    public static String[] charmLevelStrs = {"新秀", "知名", "超凡", "王者", "至圣", "盖世无双"};
    /**
     * Volatile so a bean set or loaded on one thread is seen by others.
     */
    private static volatile LevelBean bean;

    public static void setBean(LevelBean bean) {
        Logger.debug(UserConstants.TAG, " levelBean = null %b", bean == null);
        LevelData.bean = bean;
    }


    public static String getWealthLevelDesc(int currLevel, int nextLevel) {
        if (currLevel == 0) {
            return "";
        }

        int levelIndex = 0;
        int cLevel = currLevel;
        // Reduces the level to its leading digit and counts the digits dropped: 35 gives cLevel 3
        // and levelIndex 1, so the result is wealthLevelStrs[1] + "3".
        while (cLevel >= 10) {
            cLevel /= 10;
            levelIndex++;
        }
        int nextIndex = 0;
        int nLevel = nextLevel;
        while (nLevel >= 10) {
            nLevel /= 10;
            nextIndex++;
        }
        // When the next level has the same digit count and leading digit, for example 35 and 38,
        // an empty string is returned.
        if (nextIndex == levelIndex && nLevel == cLevel) {
            return "";
        }
        // Levels with seven or more digits use the last title with the number 10.
        if (levelIndex >= wealthLevelStrs.length) {
            levelIndex = wealthLevelStrs.length - 1;
            cLevel = 10;
        }
        return wealthLevelStrs[levelIndex] + cLevel;
    }

    public static String getCharmLevelDesc(int currLevel, int nextLevel) {
        // Same digit-based rule as getWealthLevelDesc, using the charm titles.
        if (currLevel == 0) {
            return "";
        }

        int levelIndex = 0;
        int cLevel = currLevel;
        while (cLevel >= 10) {
            cLevel /= 10;
            levelIndex++;
        }
        int nextIndex = 0;
        int nLevel = nextLevel;
        while (nLevel >= 10) {
            nLevel /= 10;
            nextIndex++;
        }
        if (nextIndex == levelIndex && nLevel == cLevel) {
            return "";
        }
        if (levelIndex >= charmLevelStrs.length) {
            levelIndex = charmLevelStrs.length - 1;
            cLevel = 10;
        }
        return charmLevelStrs[levelIndex] + cLevel;
    }

    public static LevelBean getData() {
        // A null result from the loader leaves bean null, so the load is tried again on the next
        // call.
        if (bean == null) {
            bean = ConfigLoader.getInstance().loadFromExternal(LevelBean.class, "level");
        }
        return bean;
    }

    public static int getWealthLevel(long wealth) {
        int level = 0;
        // A zero amount gives level 0 without loading the table.
        if (wealth != 0L) {
            LevelBean data = getData();
            int i;
            if (data == null) {
                level = 0;
            } else {
                List<LevelBean.WealthBean> list = data.getWealth();
                int size = list.size();
                // Amounts at or above the last threshold get the last level; otherwise the loop
                // finds the first threshold above the amount and takes the previous entry's level.
                // With values 0, 100 and 500 for levels 1, 2 and 3, an amount of 300 stops at
                // index 2 and returns level 2. The lookup relies on ascending values, and with a
                // single entry an amount below its threshold stays at 0.
                if (size > 0 && wealth >= list.get(size - 1).getValue()) {
                    level = list.get(size - 1).getLevel();
                } else {
                    for (i = 1; i < size; i++) {
                        if (wealth < list.get(i).getValue()) {
                            level = list.get(i - 1).getLevel();
                            break;
                        }
                    }
                }
            }
        }

        return level;
    }

    public static long getOrder(int order) {
        return 0L;
    }

    public static String getOrderIcon(int num) {
        return "";
    }

    public static int getWealth(int level) {
        int value = 0;
        LevelBean data = getData();
        if (data == null) {
            return 0;
        } else {
            List<LevelBean.WealthBean> list = data.getWealth();
            Logger.debug(UserConstants.userTag, "get master level success , data = %s", data.toString());
            int size = list.size();

            // Returns the value of the first entry whose level matches; an unknown level gives 0.
            for (int i = 0; i < size; ++i) {
                if (level == list.get(i).getLevel()) {
                    value = list.get(i).getValue();
                    return value;
                }
            }

            return 0;
        }
    }

    public static int getCharmLevel(long charm) {
        int level = 0;
        // Mirrors getWealthLevel over the charm table.
        if (charm != 0L) {
            LevelBean data = getData();
            int i;
            if (data == null) {
                level = 0;
            } else {
                List<LevelBean.CharmBean> list = data.getCharm();
                int size = list.size();
                if (size > 0 && charm >= list.get(size - 1).getValue()) {
                    level = list.get(size - 1).getLevel();
                } else {
                    for (i = 1; i < size; i++) {
                        if (charm < list.get(i).getValue()) {
                            level = list.get(i - 1).getLevel();
                            break;
                        }
                    }
                }
            }
        }

        return level;
    }

    public static int getCharm(int level) {
        int value = 0;
        LevelBean data = getData();
        if (data == null) {
            return 0;
        } else {
            List<LevelBean.CharmBean> list = data.getCharm();
            int size = list.size();

            for (int i = 0; i < size; ++i) {
                if (level == list.get(i).getLevel()) {
                    value = list.get(i).getValue();
                    return value;
                }
            }

            return 0;
        }
    }

    public static int getDevoteLevel(int devote) {
        int level = 0;
        // Mirrors getWealthLevel over the devote table, with an int amount.
        if (devote == 0) {
            level = 0;
        } else {
            LevelBean data = getData();
            if (data == null) {
                level = 0;
            } else {
                List<LevelBean.DevoteBean> list = data.getDevote();
                int size = list.size();
                if (size > 0 && devote >= list.get(size - 1).getValue()) {
                    level = list.get(size - 1).getLevel();
                } else {
                    for (int i = 1; i < size; i++) {
                        if (devote < list.get(i).getValue()) {
                            level = list.get(i - 1).getLevel();
                            break;
                        }
                    }
                }
            }
        }

        return level;
    }

    public static int getDevote(int level) {
        int value = 0;
        LevelBean data = getData();
        if (data == null) {
            return 0;
        } else {
            List<LevelBean.DevoteBean> list = data.getDevote();
            int size = list.size();

            // Returns the first matching entry's value, or 0 when the level is absent.
            for (int i = 0; i < size; i++) {
                if (level == list.get(i).getLevel()) {
                    value = list.get(i).getValue();
                    return value;
                }
            }

            return 0;
        }
    }
}
