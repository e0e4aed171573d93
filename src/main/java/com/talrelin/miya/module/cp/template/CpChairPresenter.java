/*
 * Presenter bound to CpTemplateChair; it adds nothing to BasePresenter.
 */
package com.talrelin.miya.module.cp.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class CpChairPresenter
        extends BasePresenter<Object> {
}
