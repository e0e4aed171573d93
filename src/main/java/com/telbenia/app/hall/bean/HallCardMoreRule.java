/*
 * Integer codes 0 to 8 for what a discovery-page hall card does: normal state, sub page, next
 * page, refresh, follow, clean, module classification, broadcast matchmaker content, or the
 * personal zone.
 */
package com.telbenia.app.hall.bean;

public class HallCardMoreRule {
    public static final int RuleNone = 0;  //发现页-交友大厅,普通状态
    public static final int RuleSubPage = 1;  //发现页-交友大厅,附属页面
    public static final int RuleNextPage = 2;  //发现页-交友大厅,下一页
    public static final int RuleRefre = 3;  //发现页-交友大厅,刷新
    public static final int RuleFole = 4;  //发现页-交友大厅,关注
    public static final int RuleClean = 5;  //发现页-交友大厅,清理
    public static final int RuleModClassify = 6;  //发现页-交友大厅,模块分类
    public static final int RuleModBcFriend = 7;  //发现页-广播交友页面,红娘交友广播内容
    public static final int RuleModMyZone = 8;  //发现页-交友大厅,我的个人专区
}
