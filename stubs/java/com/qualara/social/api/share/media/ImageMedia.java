package com.qualara.social.api.share.media;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

/**
 * An image to share, by URL or local path.
 */
public class ImageMedia {
    private final String uri;

    public ImageMedia(String uri) {
        this.uri = uri == null ? "" : uri;
    }

    public String getUrl() {
        return uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * The local file path of a file: or plain path; "" for a web address.
     */
    public String getPath() {
        if (uri.startsWith("file://")) return uri.substring("file://".length());
        return uri.startsWith("/") ? uri : "";
    }
}
