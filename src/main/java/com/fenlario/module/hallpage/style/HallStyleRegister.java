/*
 * Supplies the mappings from style type to card factory class that HallStyleManager copies when it
 * is registered.
 */
package com.fenlario.module.hallpage.style;

import android.util.SparseArray;

import com.fenlario.module.hallpage.card.BaseHallCardFactory;

public interface HallStyleRegister {

    SparseArray<Class<? extends BaseHallCardFactory>> getStyles();

}
