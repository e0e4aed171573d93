/*
 * Holds three public string fields; the constructor takes nav first, then sub_nav, then model.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class HallModParam {
    public String sub_nav;
    public String nav;
    public String model;

    public HallModParam(String nav, String sub_nav, String model) {
        this.sub_nav = sub_nav;
        this.nav = nav;
        this.model = model;
    }
}
