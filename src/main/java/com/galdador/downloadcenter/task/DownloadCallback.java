package com.galdador.downloadcenter.task;

/**
 * The listener under the name Builder.setCallback takes.
 */
public interface DownloadCallback extends DownloadListener {
}
