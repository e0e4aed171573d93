/*
 * List item with no data, placed between non-empty result pages.
 */
package com.telbenia.app.im.ui.search;

public class SearchDivider {
    public SearchDivider() {
    }
}
