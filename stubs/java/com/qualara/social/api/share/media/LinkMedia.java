package com.qualara.social.api.share.media;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

/**
 * The web page a share links to.
 */
public class LinkMedia {
    private final String url;

    public LinkMedia(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
