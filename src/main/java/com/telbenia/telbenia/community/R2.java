/*
 * Mirrors twelve of this module's R.id view ids under the same names, so code can refer to them
 * through R2.id. Each field takes its value from R.id rather than a literal.
 */
package com.telbenia.telbenia.community;

/**
 * ButterKnife's R2 for this module: the same ids as R, as constants that annotations can take.
 */
public final class R2 {
    /**
     * The private constructor means the class is never instantiated and only holds its nested
     * constants.
     */
    private R2() {
    }

    public static final class id {
        public static final int comment_tv = R.id.comment_tv;
        public static final int community_tv_order_btn = R.id.community_tv_order_btn;
        public static final int indicator = R.id.indicator;
        public static final int like_count_tv = R.id.like_count_tv;
        public static final int like_iv = R.id.like_iv;
        public static final int share_iv = R.id.share_iv;
        public static final int trend_comment_container_rl = R.id.trend_comment_container_rl;
        public static final int trend_comment_count_tv = R.id.trend_comment_count_tv;
        public static final int trend_comment_iv = R.id.trend_comment_iv;
        public static final int trend_comment_name_tv = R.id.trend_comment_name_tv;
        public static final int trend_operate_more_iv = R.id.trend_operate_more_iv;
        public static final int view_pager = R.id.view_pager;
    }
}
