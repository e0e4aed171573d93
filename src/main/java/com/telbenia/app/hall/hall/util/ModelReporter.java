/*
 * Sends hall module statistics events and remembers which modules were reported as exposed. Each
 * call reports the parameter as JSON under the given key, and exposure calls also record that JSON
 * in a static map that isReported checks.
 */
package com.telbenia.app.hall.hall.util;

import com.telbenia.telbenia.service.report.ReportProvider;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.JsonUtils;
import com.dalvenix.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ModelReporter {
    public static String tagPrefix = "";
    public static String tagSuffix = "";
    // Models already reported as exposed, keyed by their JSON form
    private static HashMap<String, Object> exposedParams = new HashMap<>();

    public static void reportModel(String str, HallModParam hallModParam) {
        Map<String, String> hashMap = new HashMap<>();
        String json = JsonUtils.toJson(hallModParam);
        hashMap.put(str, json);
        // Nothing is sent or recorded when nav or model is empty.
        if (StringUtils.isEmpty(hallModParam.nav) || StringUtils.isEmpty(hallModParam.model)) {
            return;
        }
        ServiceHelper.getService(ReportProvider.class).reportValuesEvent("statistics_model", hashMap);
        if (exposedParams.get(json) != null || !"exposure".equals(str)) {
            return;
        }
        exposedParams.put(json, hallModParam);
    }

    /**
     * Takes the JSON form of a parameter, as produced by reportModel, not the parameter itself.
     */
    public static boolean isReported(String str) {
        return exposedParams.get(str) != null;
    }
}
