/*
 * Repeats a set of this module's view ids from R.id under identical names, inside a nested id
 * class, so code can refer to them as R2.id.name.
 */
package com.telbenia.app.order;

/**
 * ButterKnife's R2 for this module: the same ids as R, as constants that annotations can take.
 */
public final class R2 {
    /**
     * No instances: the class only carries constants.
     */
    private R2() {
    }

    /**
     * Named id to mirror R.id, so swapping R for R2 at a reference keeps the rest of the name.
     */
    public static final class id {
        /**
         * Every field is assigned straight from the R.id entry of the same name; a view id used
         * through R2 needs a line here, and a misspelled right-hand side fails compilation instead
         * of pointing at another view.
         */
        public static final int iv_setting_voice_playing = R.id.iv_setting_voice_playing;
        public static final int order_dispatch_add_number_iv = R.id.order_dispatch_add_number_iv;
        public static final int order_dispatch_boss_info_tv = R.id.order_dispatch_boss_info_tv;
        public static final int order_dispatch_btn = R.id.order_dispatch_btn;
        public static final int order_dispatch_cancel_btn = R.id.order_dispatch_cancel_btn;
        public static final int order_dispatch_close_iv = R.id.order_dispatch_close_iv;
        public static final int order_dispatch_condition_et = R.id.order_dispatch_condition_et;
        public static final int order_dispatch_confirm_btn = R.id.order_dispatch_confirm_btn;
        public static final int order_dispatch_gender_rg = R.id.order_dispatch_gender_rg;
        public static final int order_dispatch_level_label_tv = R.id.order_dispatch_level_label_tv;
        public static final int order_dispatch_minus_number_iv = R.id.order_dispatch_minus_number_iv;
        public static final int order_dispatch_modify_btn = R.id.order_dispatch_modify_btn;
        public static final int order_dispatch_number_et = R.id.order_dispatch_number_et;
        public static final int order_dispatch_player_id_et = R.id.order_dispatch_player_id_et;
        public static final int order_dispatch_skill_item_view = R.id.order_dispatch_skill_item_view;
        public static final int tv_setting_voice_record_content = R.id.tv_setting_voice_record_content;
        public static final int tv_setting_voice_time = R.id.tv_setting_voice_time;
    }
}
