/*
 * Handles chat listener callbacks by uploading compressed client logs and by sending user reports.
 * onChatNotice and onChatStart compress the logs on an ExecutorCenter task. The first uploads the
 * file with callback parameters that carry the notice text and user agent; the second uses the
 * upload manager's plain log upload. onChatMessage runs on the service handler, uploads any
 * pictures through OssUploadTask and trims their remote URLs. sendReport then builds a
 * ReportMessage and posts a ResponseBody with "0" when the request succeeds, or "10" when it or a
 * picture upload fails.
 */
package com.telbenia.telbenia.service.user.impl;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ChatListener;
import com.telbenia.telbenia.service.user.impl.OssUploadTask.UploadItem;
import com.telbenia.telbenia.service.user.model.ResponseWrappers.ResponseBody;
import com.telbenia.rpc.AuthExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.fenlario.lib.upload.config.CallbackParams;
import com.fenlario.lib.upload.config.UploadCallback;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.request2.NetRequest;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import app.room.ApiMessages;
import app.account.AccountMessages.BlankMessage;
import app.account.AccountMessages.ReportMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedReporter implements ChatListener {
    /**
     * One compressor shared by both log paths; compressLogs is only called from executor tasks.
     */
    private LogUploader logFileHelper = new LogUploader();

    @Override
    public void onChatNotice(final String s, final int auth) {
        Logger.info("UploadService", "Feed uploadLogFile:%s", s);
        // Compression and upload run off the caller's thread; getName labels the task for the
        // executor.
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                try {
                    File logFile = logFileHelper.compressLogs();
                    CallbackParams p = new CallbackParams();
                    // The callback target is the servant host with a fixed object suffix plus a
                    // function name; the serialized ShareInfo bytes are its request body.
                    p.setObj(NetRequest.getServantHost() + ".index.IndexIntObj");
                    p.setFunc("UploadClientLog");


                    ApiMessages.ShareInfo reqMsg = new ApiMessages.ShareInfo();
                    reqMsg.text = s;
                    reqMsg.clientInfo = CoreEnv.getUserAgent();

                    byte[] data = MessageNano.toByteArray(reqMsg);
                    p.setReq(data);
                    // This check runs after the request is built, so a missing file only logs a
                    // warning and returns: nothing is uploaded and no event is posted.
                    if (logFile == null || !logFile.exists()) {
                        Logger.warn("logFile == null || !logFile.exists()");
                        return;
                    }

                    // The three callbacks only log, so callers get no event on either outcome.
                    UploadManager.getInstance().upload(4, logFile.getAbsolutePath(), p, new UploadCallback() {
                        @Override
                        public void onStart(String s, String s1) {
                            Logger.debug("UploadService", "onStart");
                        }

                        @Override
                        public void onSuccess(String s, String s1) {
                            Logger.debug("UploadService", "onSuccess");
                        }

                        @Override
                        public void onFailure(String s, String s1, UploadException e) {
                            Logger.info("UploadService", "onFailure s=%s,s1=%s", s, s1);
                        }
                    });
                } catch (Exception ex) {
                    // Any exception from compression, serialization or starting the upload ends
                    // here instead of leaving the executor task.
                    CoreEvents.crashIfDebug(ex, "uploadLogFile Exception");
                }
            }

            @Override
            public String getName() {
                return "uploadLogFile";
            }
        });
    }

    @Override
    public void onChatStart() {
        Logger.debug("UploadService", "Feed uploadLogFileNoAuth");
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                try {
                    // Only the file path is passed, with no callback parameters; any exception
                    // goes to crashIfDebug below.
                    UploadManager.getInstance().uploadLog(logFileHelper.compressLogs().getAbsolutePath());
                } catch (Exception ex) {
                    CoreEvents.crashIfDebug(ex, "uploadLogFileNoAuth Exception");
                }
            }

            @Override
            public String getName() {
                return "uploadLogFileNoAuth";
            }
        });
    }

    @Override
    public void onChatMessage(final long targetId, final String types, final String remark, final List<String> pics, final int reportType, final long altTargetId) {
        // Posting to the service handler moves both the report and the picture uploads onto that
        // handler's thread.
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // With no picture list the report goes out at once, and sendReport writes an empty
                // picPath.
                if (pics == null) {
                    sendReport(null, targetId, types, remark, reportType, altTargetId);
                } else {
                    List<UploadItem> tasks = new ArrayList<>();
                    for (String url : pics) {
                        // Each local path becomes one UploadItem; the whole list goes to a single
                        // OssUploadTask started with uploadNext.
                        tasks.add(new UploadItem(5, url, null));
                    }
                    new OssUploadTask(tasks, new OssUploadTask.UploadCallback() {
                        @Override
                        public void onUploadsFinished(List<OssUploadTask.UploadItem> items) {

                            Logger.info("report upload success --->");
                            List<String> list = new ArrayList<>();
                            for (UploadItem data : items) {
                                String url = data.getRemoteUrl();
                                int index = url.indexOf("aliyuncs.com");
                                if (index == -1) {
                                    list.add(url);
                                } else {
                                    index = index + "aliyuncs.com".length();
                                    list.add(url.substring(index));
                                }
                            }

                            sendReport(list, targetId, types, remark, reportType, altTargetId);
                        }

                        @Override
                        public void onUploadFailed(String message) {
                            // A failed upload posts the same "10" code as a failed report, and no
                            // report is sent.
                            CoreEvents.post(new ResponseBody("10"));
                        }
                    }).uploadNext();
                }
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendReport(final List<String> list, long targetId, String types, String remark, int reportType, long altTargetId) {
        // The reporter is the profile's id2 when it is positive, otherwise its id. For example,
        // id2 0 and id 1234 gives 1234.
        long mine = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0 ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        ReportMessage reportMessage = new ReportMessage();
        StringBuffer buffer = new StringBuffer();

        if (list != null) {
            for (String url : list) {
                // URLs are joined with a comma after each one; the trailing comma is cut below.
                buffer.append(url).append(",");
            }
        }
        // For example ["/a", "/b"] gives "/a,/b"; a null or empty list gives "".
        reportMessage.picPath = buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";
        reportMessage.playerId = mine;
        reportMessage.reportType = reportType;
        reportMessage.types = types;
        reportMessage.remark = remark;
        // Report type 0 targets altTargetId; every other type targets targetId.
        if (reportType == 0) {
            reportMessage.targetId = altTargetId;
        } else {
            reportMessage.targetId = targetId;
        }
        new AuthExtRequest.ReportRequest(reportMessage) {
            @Override
            public void onResponse(Object o, boolean fromCache) {
                // The response is cast to BlankMessage and handled by onReportSuccess, which runs
                // the parent onResponse before it logs and posts "0".
                this.onReportSuccess((BlankMessage) o, fromCache);
            }

            public void onReportSuccess(BlankMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("report send success ");
                CoreEvents.post(new ResponseBody("0"));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler handler) {
                // The parent error handling runs first; then "10" is posted so listeners see the
                // failure.
                super.onError(error, handler);
                Logger.info("report faild --->" + error);
                CoreEvents.post(new ResponseBody("10"));
            }
        }.execute();
    }
}
