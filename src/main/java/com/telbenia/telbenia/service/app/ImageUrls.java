/*
 * Turns the image and resource paths that callers pass in into full URLs on either the CDN host or
 * the OSS host from HostConfigProvider. Absolute http(s) URLs mostly pass through unchanged, with
 * an optional width parameter for myqcloud.com hosts. Paths that isEnvPath recognises go to the
 * OSS host, with an x-oss-process resize suffix built by resizeParam. Other relative paths are
 * spread into CDN directories keyed by their own leading characters or by a numeric id.
 * mergeOssProcess runs last on OSS URLs so that several processing suffixes end up as one query
 * parameter, and every method is static with no state kept between calls.
 */
package com.telbenia.telbenia.service.app;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.Base64Encoder;
import com.dalvenix.core.util.StringUtils;
import com.galdador.xhx.service.api.R;

public class ImageUrls {
    public static String defaultPrefix = "";
    public static String defaultSuffix = "";

    public static String resolvePath(String path) {
        return HostConfigProvider.getCdnHost() + "/" + path;
    }

    public static String resolveIconUrl(String iconPath) {
        return buildThumbnailUrl(iconPath, 0);
    }

    /**
     * Shards by the first 3 and 5 characters, so iconPath needs at least 5 characters or substring
     * throws; e.g. "abcdefg" with id 3 gives
     * <cdn>/upload/date_room/cards/abc/abcde/abcdefg_3.webp.
     */
    public static String cardImageUrl(String iconPath, int id) {
        return HostConfigProvider.getCdnHost() + "/upload/date_room/cards/" + iconPath.substring(0, 3) + "/" + iconPath.substring(0, 5) + "/" + iconPath + "_" + id + ".webp";
    }

    /**
     * Repeats buildImageUrl's own empty and length check, so both return an empty string for null,
     * empty or under-4-character paths.
     */
    public static String safeImageUrl(String path, int quality) {
        if (!TextUtils.isEmpty(path) && path.length() >= 4) {
            return buildImageUrl(path, quality);
        }
        return "";
    }

    /**
     * quality is a pixel width for the OSS resize and 0 means no resize; it has no effect on
     * absolute URLs and CDN paths, which come back without any size parameter.
     */
    public static String buildImageUrl(String imagePath, int quality) {
        if (!TextUtils.isEmpty(imagePath) && imagePath.length() >= 4) {
            if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
                // Environment-prefixed paths go to the OSS host; with quality 120 the result ends
                // in ?x-oss-process=image/resize,w_120/format,webp.
                if (isEnvPath(imagePath)) {
                    if (quality == 0) {
                        return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + imagePath);
                    }
                    return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + imagePath + resizeParam(quality));
                }
                // CDN paths are sharded by their first 4 and 8 characters, so anything shorter
                // than 8 has no location and yields an empty string; e.g. "12345678ab" becomes
                // <cdn>/upload/icon/1234/12345678/12345678ab.
                if (imagePath.length() < 8) {
                    return "";
                }
                imagePath = HostConfigProvider.getCdnHost() + "/upload/icon/" + imagePath.substring(0, 4) + "/" + imagePath.substring(0, 8) + "/" + imagePath;
            }
            return imagePath;
        }
        return "";
    }

    /**
     * Relative paths are sent to the OSS host at width 300, absolute URLs get the same width-300
     * suffix appended directly, and paths under 4 characters give an empty string.
     */
    public static String dynamicPhotoUrl(String iconPath, long userId) {
        if (!TextUtils.isEmpty(iconPath) && iconPath.length() >= 4) {
            if (!iconPath.startsWith("http://") && !iconPath.startsWith("https://")) {
                if (StringUtils.isNotEmpty(iconPath)) {
                    return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + iconPath + resizeParam(300));
                }
                return HostConfigProvider.getCdnHost() + "/upload/dynamic/image/" + (userId / 1000000) + "/" + (userId / 10000) + "/" + userId + "_0.webp";
            }
            return iconPath + resizeParam(300);
        }
        return "";
    }

    /**
     * An empty iconPath falls back to a CDN location derived from the user id: 12345678 gives
     * directories 12 (id / 1000000) and 1234 (id / 10000) and the file 12345678_1.webp; otherwise
     * the path goes to OSS at width 800.
     */
    public static String dynamicCoverUrl(String iconPath, long userId) {
        if (StringUtils.isNotEmpty(iconPath)) {
            return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + iconPath + resizeParam(800));
        }
        return HostConfigProvider.getCdnHost() + "/upload/dynamic/image/" + (userId / 1000000) + "/" + (userId / 10000) + "/" + userId + "_1.webp";
    }

    public static String buildImageUrl(String imagePath) {
        return buildImageUrl(imagePath, 0);
    }

    /**
     * Thumbnail at a fixed width of 120: absolute URLs are left alone unless they are on a
     * myqcloud.com host with no query yet, which get an imageView2 width parameter; relative
     * non-environment paths map to the CDN icon directory sharded by 2 and 4 leading characters,
     * e.g. "abcd1234" with index 0 gives <cdn>/upload/icon/ab/abcd/abcd1234_0.webp.
     */
    public static String buildThumbnailUrl(String iconPath, int index) {
        if (!TextUtils.isEmpty(iconPath) && iconPath.length() >= 4) {
            if (iconPath.startsWith("http://") || iconPath.startsWith("https://")) {
                if (!isCosHost(iconPath) || iconPath.contains("?")) {
                    return iconPath;
                }
                return iconPath + "?imageView2/1/w/" + 120;
            } else if (isEnvPath(iconPath)) {
                return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + iconPath + resizeParam(120));
            } else {
                return HostConfigProvider.getCdnHost() + "/upload/icon/" + iconPath.substring(0, 2) + "/" + iconPath.substring(0, 4) + "/" + iconPath + "_" + index + ".webp";
            }
        }
        return "";
    }

    /**
     * Same routing as buildThumbnailUrl but with a caller-chosen width; there is no length check,
     * so a relative non-environment path must have at least 4 characters or substring throws.
     */
    public static String buildSizedIconUrl(String iconPath, int index, int size) {
        if (TextUtils.isEmpty(iconPath)) {
            return "";
        }
        if (iconPath.startsWith("http://") || iconPath.startsWith("https://")) {
            if (!isCosHost(iconPath) || iconPath.contains("?")) {
                return iconPath;
            }
            return iconPath + "?imageView2/1/w/" + size;
        } else if (isEnvPath(iconPath)) {
            return mergeOssProcess(HostConfigProvider.getOssHost() + "/" + iconPath + resizeParam(size));
        } else {
            return HostConfigProvider.getCdnHost() + "/upload/icon/" + iconPath.substring(0, 2) + "/" + iconPath.substring(0, 4) + "/" + iconPath + "_" + index + ".webp";
        }
    }

    /**
     * Only a substring test on the whole string, so the marker anywhere in the URL, path included,
     * counts.
     */
    private static boolean isCosHost(String path) {
        return path.contains("myqcloud.com");
    }

    /**
     * index acts as the width here: it becomes the imageView2 width for myqcloud.com URLs and the
     * OSS resize width (0 meaning none) for relative paths.
     */
    public static String buildResizedUrl(String path, int index) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return buildImageUrl(path, index);
        }
        if (isCosHost(path) && !path.contains("?")) {
            return path + "?imageView2/1/w/" + index;
        }
        return path;
    }

    /**
     * Like buildSizedIconUrl but never adds resize parameters or merges processing suffixes, so
     * OSS paths come back bare; relative non-environment paths need at least 4 characters.
     */
    public static String buildIconUrlRaw(String path, int index) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (isEnvPath(path)) {
            return HostConfigProvider.getOssHost() + "/" + path;
        }
        return HostConfigProvider.getCdnHost() + "/upload/icon/" + path.substring(0, 2) + "/" + path.substring(0, 4) + "/" + path + "_" + index + ".webp";
    }

    /**
     * Relative paths are resolved by buildImageUrl without resizing and then get two white text
     * watermark layers anchored at g_se, one with "ID:" plus the id and one with the app name
     * followed by APP; absolute URLs are returned untouched, and url must not be null.
     */
    public static String buildWatermarkUrl(String url, long id) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return mergeOssProcess(buildImageUrl(url) + String.format("?x-oss-process=image/watermark,text_%s,color_FFFFFF,g_se,x_10,y_20/watermark,text_%s,color_FFFFFF,g_se,x_10,y_80", new Object[]{base64UrlEncode("ID:" + id), base64UrlEncode(BaseApp.getContext().getString(R.string.app_name) + "APP")}));
    }

    /**
     * The watermark text parameter takes URL-safe Base64, so + and / are swapped for - and _ after
     * encoding the bytes in the platform's default charset.
     */
    private static String base64UrlEncode(String content) {
        return Base64Encoder.encodeToString(content.getBytes()).replace("+", "-").replace("/", "_");
    }

    /**
     * Strips at most one leading slash before testing, so "/upload/beta/a.png" and "beta/a.png"
     * both match; callers still append their original string afterwards.
     */
    public static boolean isEnvPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }
        if (path.startsWith("upload/prod/") || path.startsWith("prod/") || path.startsWith("upload/beta/") || path.startsWith("beta/") || path.startsWith("upload/alpha/") || path.startsWith("alpha/") || path.startsWith("upload/pre/") || path.startsWith("pre/")) {
            return true;
        }
        return false;
    }

    /**
     * Example: 300 gives ?x-oss-process=image/resize,w_300/format,webp; the leading ? marker is
     * what mergeOssProcess splits on.
     */
    public static String resizeParam(int width) {
        return String.format("?x-oss-process=image/resize,w_%d/format,webp", new Object[]{Integer.valueOf(width)});
    }

    // Joins repeated x-oss-process segments into a single one
    private static String mergeOssProcess(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Splitting on the full ?x-oss-process=image/ marker leaves the base URL first and one
            // element per processing chain; fewer than three pieces means at most one chain, so
            // the URL is returned as is.
            String[] paramsArray = url.split("\\?" + "x-oss-process=image/");
            if (paramsArray.length > 2) {
                StringBuilder finalUrlBuilder = new StringBuilder("");
                // Example:
                // base?x-oss-process=image/resize,w_120/format,webp?x-oss-process=image/watermark,text_A
                // splits into three pieces and is rebuilt as
                // base?x-oss-process=image/resize,w_120/format,webp/watermark,text_A, chaining
                // later operations with slashes.
                for (int i = 0; i < paramsArray.length; i++) {
                    if (i == 0) {
                        finalUrlBuilder.append(paramsArray[i]);
                        finalUrlBuilder.append("?");
                        finalUrlBuilder.append("x-oss-process=image/");
                    } else if (i == 1) {
                        finalUrlBuilder.append(paramsArray[i]);
                    } else {
                        finalUrlBuilder.append("/");
                        finalUrlBuilder.append(paramsArray[i]);
                    }
                }
                return finalUrlBuilder.toString();
            }
        }
        return url;
    }

    public static String activityUrl(String iconPath) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/activity/" + iconPath;
    }

    /**
     * Null or empty input and absolute URLs are returned unchanged, so this can return null; other
     * paths go to OSS or CDN without any resize or sharding.
     */
    public static String resourceUrl(String resourcePath) {
        if (TextUtils.isEmpty(resourcePath) || resourcePath.startsWith("http://") || resourcePath.startsWith("https://")) {
            return resourcePath;
        }
        if (isEnvPath(resourcePath)) {
            return HostConfigProvider.getOssHost() + "/" + resourcePath;
        }
        return HostConfigProvider.getCdnHost() + "/" + resourcePath;
    }

    public static String shareImageUrl() {
        return HostConfigProvider.buildOssUrl("mdr/img/share.png");
    }

    /**
     * Every friend background asset sits in the directory /upload/resources/friend/bg/<id>/ and
     * differs only by file prefix, which is always followed by the same id.
     */
    public static String friendBgUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/bg_" + id + ".png";
    }

    public static String friendShowUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/show_" + id + ".png";
    }

    public static String friendShowMinUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/show_min_" + id + ".png";
    }

    public static String friendBgHeartUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/bg_heart_" + id + ".png";
    }

    public static String friendBgNameRightUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/bg_name_right_" + id + ".png";
    }

    public static String friendBgNameLeftUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/bg_name_left_" + id + ".png";
    }

    public static String friendShowStaticUrl(long id) {
        return HostConfigProvider.getCdnHost() + "/upload/resources/friend/bg/" + id + "/show_static_" + id + ".png";
    }

    /**
     * Builds the same shape from a string id, so friendShowPath("7") equals friendShowUrl(7) and
     * friendBgPath("7") equals friendBgUrl(7).
     */
    public static String friendShowPath(String relativePath) {
        return friendPath(relativePath, "/show_");
    }

    public static String friendBgPath(String relativePath) {
        return friendPath(relativePath + "", "/bg_");
    }

    private static String friendPath(String relativePath, String fileName) {
        return buildFriendPath(relativePath, "/upload/resources/friend/bg/", fileName);
    }

    /**
     * relativePath appears twice, as the directory and after fileName, matching the id-based
     * helpers above.
     */
    private static String buildFriendPath(String relativePath, String prefix, String fileName) {
        return HostConfigProvider.getCdnHost() + prefix + relativePath + fileName + relativePath + ".png";
    }
}
