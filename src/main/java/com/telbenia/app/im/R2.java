package com.telbenia.app.im;

/**
 * ButterKnife's R2 for this module: the same ids as R, as constants that annotations can take.
 */
public final class R2 {
    private R2() {
    }

    public static final class id {
        public static final int im_visit_chat_layout = R.id.im_visit_chat_layout;
        public static final int im_visit_content_tv = R.id.im_visit_content_tv;
        public static final int im_visit_count_tv = R.id.im_visit_count_tv;
        public static final int im_visit_head_iv = R.id.im_visit_head_iv;
        public static final int im_visit_head_sex = R.id.im_visit_head_sex;
        public static final int im_visit_name_tv = R.id.im_visit_name_tv;
        public static final int im_visit_time_tv = R.id.im_visit_time_tv;
    }
}
