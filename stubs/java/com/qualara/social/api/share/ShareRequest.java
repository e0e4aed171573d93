package com.qualara.social.api.share;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

/**
 * The platform a share goes to.
 */
public enum ShareRequest {
    WECHAT("com.qualara.social.tecent.share.wx.ShareWX"),
    QQ("com.qualara.social.tecent.share.qq.ShareQQ"),
    SINAWEIBO("com.qualara.social.sina.share.sinaweibo.ShareWeiBo");

    private final String implName;

    ShareRequest(String implName) {
        this.implName = implName;
    }

    /**
     * The class that shares to this platform.
     */
    public String getImplName() {
        return implName;
    }
}
