package com.qualara.social.api.share;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.graphics.Bitmap;

import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;

/**
 * The data a share screen fills in: type is the show type (2 image, 3 web page), thumbImage the
 * picture whose bitmap becomes the thumb.
 */
public class ShareContentMedia {
    public int type;
    public String title;
    public String text;
    public ImageMedia image;
    public ImageMedia thumbImage;
    public LinkMedia link;
    public Bitmap thumb;
}
