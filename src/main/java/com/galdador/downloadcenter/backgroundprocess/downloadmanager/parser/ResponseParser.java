/*
 * Single-method contract the download tasks implement, turning an OkHttp Response into a byte
 * array result.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser;

import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadError;

import okhttp3.Response;

import java.io.IOException;

public interface ResponseParser {
    public byte[] parseResponse(Response response) throws DownloadError, IOException;
}
