/*
 * Sends one upgrade-operation report per call, with the device id, policy id and a report type,
 * and only logs the outcome. It is Serializable so it can travel inside UpdateInfo to the dialog.
 */
package com.fenlario.jdnuwa;

import android.text.TextUtils;

import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import java.io.Serializable;

import protocol.Messages;

public class OperationReporter implements Serializable {
    private static final String TAG = "DYNuWa_" + OperationReporter.class.getSimpleName();

    /**
     * Package-private so NuWaManager can set it; null or empty falls back to the request's default
     * endpoint.
     */
    String reportUrl;

    /**
     * Fire-and-forget: nothing is returned or retried. NuWaManager sends type 2 when a silent
     * download starts and type 4 when the new version first launches.
     */
    public void report(String deviceId, final int reportType, long policyId) {
        Messages.ReportRequest request = new Messages.ReportRequest();
        request.deviceId = deviceId;
        request.policyId = policyId;
        request.reportType = reportType;

        UpgradeRequest.ReportPolicyRequest reportPolicyRequest = new UpgradeRequest.ReportPolicyRequest(request) {
            @Override
            public void onResponse(Messages.EmptyMessage o, boolean fromCache) {
                handleResponse(o, fromCache);
            }

            @Override
            public String getUrl() {
                return TextUtils.isEmpty(reportUrl) ? super.getUrl() : reportUrl;
            }

            public void handleResponse(Messages.EmptyMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "reportOperation %d success", reportType);
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.warn(TAG, "reportOperation %d failed - %s", reportType, e != null ? e.toString() : "");
            }
        };
        reportPolicyRequest.execute();
    }
}
