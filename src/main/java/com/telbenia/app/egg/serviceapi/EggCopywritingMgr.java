/*
 * Declares a single call that returns the egg feature's EggCopywritingBean.
 */
package com.telbenia.app.egg.serviceapi;

import com.telbenia.app.egg.serviceapi.bean.EggCopywritingBean;

public interface EggCopywritingMgr {
    EggCopywritingBean getCopywriting();
}
