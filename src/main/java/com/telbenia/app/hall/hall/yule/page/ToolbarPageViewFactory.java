/*
 * Same as PageViewFactory for a home type, except that the toolbar is enabled;
 * HallBackPageFragment installs it.
 */
package com.telbenia.app.hall.hall.yule.page;

public final class ToolbarPageViewFactory extends PageViewFactory {


    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    public ToolbarPageViewFactory(int homeType) {
        super(homeType);
    }
}
