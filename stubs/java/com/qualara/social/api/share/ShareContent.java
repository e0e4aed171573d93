package com.qualara.social.api.share;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.graphics.Bitmap;

import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;

/**
 * What a platform's share sends. shareType 2 is an image, 3 a web page; platformSubType tells
 * WeChat session (0) from timeline (1), QQ (3) from Qzone (4), and Weibo (5).
 */
public class ShareContent {
    public int shareType;
    public int platformSubType;
    public String title;
    public String description;
    public ImageMedia image;
    public LinkMedia webPage;
    public Bitmap thumb;
}
