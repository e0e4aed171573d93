/*
 * Builds and holds a hall page's navigation state from a PageConfig response: a title, the
 * selected nav index, the selected sub-nav and model ids, the tabs and the buttons. create turns
 * each tab of the response into a HallTabBean. It takes the selection either from the tab flagged
 * default or, when the response asks to remember, from the navId and subNavId the caller passes.
 * The lists are final and create fills them through their getters.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

import app.trends.ConfigProtos.NavButton;
import app.trends.ConfigProtos.NavTab;
import app.trends.ConfigProtos.PageConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HallBean {
    public static final Companion Companion;
    private String title;
    /**
     * -1 means nothing is selected; create sets it to 0 as soon as a tab has been seen without a
     * match.
     */
    private int selectedNav;
    private int selectedSubNav;
    private int selectedModel;
    private final List<HallTabBean> navList;
    private final List<NavButton> buttons;

    public HallBean() {
        this.title = "";
        this.selectedNav = -1;
        this.selectedSubNav = -1;
        this.selectedModel = -1;
        this.navList = (List)(new ArrayList());
        this.buttons = (List)(new ArrayList());
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setSelectedNav(int selectedNav) {
        this.selectedNav = selectedNav;
    }

    public final int getSelectedNav() {
        return this.selectedNav;
    }

    public final void setSelectedSubNav(int selectedSubNav) {
        this.selectedSubNav = selectedSubNav;
    }

    public final int getSelectedSubNav() {
        return this.selectedSubNav;
    }

    public final void setSelectedModel(int selectedModel) {
        this.selectedModel = selectedModel;
    }

    public final int getSelectedModel() {
        return this.selectedModel;
    }

    public final List<HallTabBean> getNavList() {
        return this.navList;
    }

    public final List<NavButton> getButtons() {
        return this.buttons;
    }

    public static final HallBean create(int navId, int subNavId, PageConfig response) {
        return Companion.create(navId, subNavId, response);
    }

    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final HallBean create(int navId, int subNavId, PageConfig response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            HallBean hallBean = new HallBean();
            NavButton[] buttons = response.buttons;
            // Before any tab is looked at, the caller's navId goes into selectedSubNav and
            // subNavId into selectedModel; the default-tab branch below may overwrite both.
            hallBean.setSelectedSubNav(navId);
            hallBean.setSelectedModel(subNavId);
            String md5 = response.md5;
            Intrinsics.checkExpressionValueIsNotNull(md5, "response.md5");
            hallBean.setTitle(md5);

            // Buttons are copied in array order; a null element throws at the check below.
            for (NavButton element : response.buttons) {
                List<NavButton> list = hallBean.getButtons();
                Intrinsics.checkExpressionValueIsNotNull(element, "element");
                list.add(element);
            }

            // With no tabs the bean keeps selectedNav at -1 and an empty navList.
            if (response.navList == null) {
                return hallBean;
            } else {
                NavTab[] navList = response.navList;
                Intrinsics.checkExpressionValueIsNotNull(navList, "response.navList");
                int length = navList.length;

                for(int i = 0; i < length; ++i) {
                    NavTab nav = response.navList[i];
                    HallTabBean.TabBeanCreator creator = HallTabBean.CREATOR;
                    Intrinsics.checkExpressionValueIsNotNull(nav, "nav");
                    HallTabBean tab = creator.fromNav(nav);
                    // Without remember, each tab with data mods resets its sub-nav selection with
                    // -1. A tab flagged default takes over the selection with its index, its id
                    // and its chosen sub id, and if several tabs are flagged the last one wins.
                    if (!response.isRemember) {
                        if (tab.getHasDataMod()) {
                            tab.selectSubNav(-1, response.isRemember);
                        }

                        if (nav.isDefault) {
                            hallBean.setSelectedNav(i);
                            hallBean.setSelectedSubNav(nav.id);
                            hallBean.setSelectedModel(tab.getSelectedSubId());
                        }
                    } else {
                        // With remember, the tab whose id equals navId is selected, and each tab
                        // with data mods restores subNavId.
                        if (nav.id == navId) {
                            hallBean.setSelectedNav(i);
                        }

                        if (tab.getHasDataMod()) {
                            tab.selectSubNav(subNavId, response.isRemember);
                        }
                    }

                    // This fallback runs inside the loop, so after the first unmatched tab
                    // selectedNav is 0, yet a later match still overrides it. Example: tab ids 5,
                    // 7, 9 with navId 9 under remember give 0 after the first tab, then 2.
                    if (hallBean.getSelectedNav() < 0) {
                        hallBean.setSelectedNav(0);
                    }

                    hallBean.getNavList().add(tab);
                }

                return hallBean;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
