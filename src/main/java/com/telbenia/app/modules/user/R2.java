package com.telbenia.app.modules.user;

/**
 * ButterKnife's R2 for this module: the same ids as R, as constants that annotations can take.
 */
public final class R2 {
    private R2() {
    }

    public static final class id {
        public static final int btnBack = R.id.btnBack;
        public static final int editText = R.id.editText;
        public static final int toolbarSave = R.id.toolbarSave;
        public static final int toolbarText = R.id.toolbarText;
        public static final int sb_progress = R.id.sb_progress;
        public static final int tv_result = R.id.tv_result;
        public static final int iv_seek_success = R.id.iv_seek_success;
    }
}
