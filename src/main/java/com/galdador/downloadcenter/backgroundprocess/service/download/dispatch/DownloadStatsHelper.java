/*
 * Assembles a flat map of string fields describing how a download ended, then passes it to
 * checkStats and logs it. Both methods read the same bundle keys: the file name, the 'crtimes'
 * retry count, the 'ctime' creation time used for elapsed time, and the 'errorinfo' list of
 * per-attempt error maps. The success record keeps only earlier errors whose 'netc' is "1". The
 * error record merges in the newest error and concatenates the older ones.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch;

import android.content.Context;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.NetworkUtils;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.DownloadRequestManager;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadStatsHelper {

    public static void addSuccessStats(Context context, TaskBundle bundle, long uid, String dgroup) {

        if (bundle == null) {
            return;
        }
        Map<String, String> maps = new HashMap<>(12);
        maps.put("res", "1");
        maps.put("name", bundle.getString2("filename"));
        maps.put("net", NetworkUtils.getNetworkType(context));
        maps.put("retry", String.valueOf(bundle.getInt("crtimes")));
        maps.put("excex", DownloadRequestManager.isDirectMode() ? "1" : "0");
        // Elapsed milliseconds since createTask stamped 'ctime' on the bundle.
        maps.put("tust", String.valueOf(System.currentTimeMillis() - bundle.getLong("ctime")));
        // Earlier error details are gathered only when at least one retry happened.
        if (bundle.getInt("crtimes") > 0) {
            ArrayList<HashMap<String, String>> map = null;
            Object object = bundle.getExtraMap().get("errorinfo");
            // A value that is not a list is ignored; its entries are assumed to be
            // string-to-string maps.
            if (object instanceof ArrayList) {
                map = (ArrayList<HashMap<String, String>>) object;
            }

            StringBuilder sb = new StringBuilder();
            if (map != null) {

                for (int i = 0; i < map.size(); i++) {
                    HashMap<String, String> info = map.get(i);
                    // Only entries whose 'netc' is "1" are kept, and their toString forms are
                    // joined with no separator. The field is omitted when nothing matches.
                    if (info != null && StringUtils.equals("1", info.get("netc"))) {
                        sb.append(info.toString());
                    }
                }

                if (sb.length() > 0) {
                    maps.put("relativeinfo", sb.toString());
                }
            }
        }
        maps.put("uid", String.valueOf(uid));
        if (dgroup != null) {
            maps.put("dgroup", dgroup);
        }
        checkStats(maps);
        Logger.info("DownloadStatsHelper", "addDownloadSuccessStats :" + maps.toString());
    }

    public static void addErrorStats(Context context, TaskBundle task, long uid, String dgroup) {
        if (task == null) {
            return;
        }
        // Unlike the success record, no network type is added here.
        Map<String, String> maps = new HashMap<>();
        maps.put("res", "0");
        maps.put("name", task.getString2("filename"));
        maps.put("retry", String.valueOf(task.getInt("crtimes")));
        maps.put("excex", DownloadRequestManager.isDirectMode() ? "1" : "0");
        maps.put("tust", String.valueOf(System.currentTimeMillis() - task.getLong("ctime")));
        ArrayList<HashMap<String, String>> map = null;
        Object object = task.getExtraMap().get("errorinfo");
        if (object instanceof ArrayList) {
            map = (ArrayList<HashMap<String, String>>) object;
        }
        if (map != null)

        {
            if (map.size() > 0) {
                // The newest error's entries are merged directly, so its keys overwrite any
                // same-named field set above, such as 'res' or 'name'.
                HashMap<String, String> info = map.get(map.size() - 1);
                if (info != null)
                    maps.putAll(info);
                StringBuilder sb = new StringBuilder();
                // Every entry before the newest is concatenated into 'relativeinfo', which is set
                // even when empty. Example: with three entries, entry 2 is merged and entries 0
                // and 1 are concatenated; with one entry the field is "".
                for (int i = 0; i < map.size() - 1; i++) {
                    info = map.get(i);
                    if (info != null) {
                        sb.append(info.toString());
                    }
                }
                maps.put("relativeinfo", sb.toString());
            }
        }
        // These are put after the merge, so uid, and dgroup when it is non-null, win over keys
        // from the error entry.
        maps.put("uid", String.valueOf(uid));
        if (dgroup != null) {
            maps.put("dgroup", dgroup);
        }
        checkStats(maps);
        Logger.info("DownloadStatsHelper", "addDownloadErrorStats :" + maps.toString());
    }


    private static void checkStats(Map<String, String> statsMaps) {
        if (statsMaps == null || statsMaps.isEmpty()) {
            return;
        }
    }
}
