/*
 * Holds a copy of each listed R.id value under the same name, grouped in a nested id class so
 * references read R2.id.name.
 */
package com.telbenia.app.modules.user;

/**
 * ButterKnife's R2 for this module: the same ids as R, as constants that annotations can take.
 */
public final class R2 {
    /**
     * Private, so the class is never instantiated; it only holds constants.
     */
    private R2() {
    }

    public static final class id {
        /**
         * Each field takes the R.id value of the same name; a renamed layout id needs its line
         * here changed too.
         */
        public static final int btnBack = R.id.btnBack;
        public static final int editText = R.id.editText;
        public static final int toolbarSave = R.id.toolbarSave;
        public static final int toolbarText = R.id.toolbarText;
        public static final int sb_progress = R.id.sb_progress;
        public static final int tv_result = R.id.tv_result;
        public static final int iv_seek_success = R.id.iv_seek_success;
        public static final int iv_id_back = R.id.iv_id_back;
        public static final int user_edt_reset_psw = R.id.user_edt_reset_psw;
        public static final int user_edt_reset_psw_again = R.id.user_edt_reset_psw_again;
        public static final int user_iv_reset_psw_eye = R.id.user_iv_reset_psw_eye;
        public static final int user_tv_reset_next_step = R.id.user_tv_reset_next_step;
    }
}
