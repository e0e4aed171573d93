/*
 * Callback the presenter uses to open the publish page once permission is granted.
 */
package com.telbenia.telbenia.community.view.publish;

public interface PublishView {
    void openPublishPage();
}
