// Stands in for Matisse's capture settings (the Matisse library is not served by Maven Central):
// whether the photo goes to public storage, and the FileProvider authority for its content URI.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
