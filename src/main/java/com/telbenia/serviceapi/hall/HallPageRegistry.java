/*
 * Interface that supplies hall page listener classes, keyed by int in a SparseArray.
 */
package com.telbenia.serviceapi.hall;

import android.util.SparseArray;

import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder;

/**
 * 首页注册(开放接口)
 *
 */
public interface HallPageRegistry {
    SparseArray<Class<? extends HallBaseViewHolder.Listener>> getPageClasses();
}
