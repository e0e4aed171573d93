/*
 * No-op presenter that getPresenter falls back on when creation returns null.
 */
package com.dalvenix.core.ui.mvp;

public final class EmptyPresenter<W> extends BasePresenter<W> {
}
