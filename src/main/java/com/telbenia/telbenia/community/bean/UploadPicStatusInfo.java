/*
 * Immutable record of one picture upload: the local path, the remote path, a success flag and an
 * error message, all set once in the constructor. Equality, hashing and toString all cover the
 * four fields, so two records compare equal only when every field matches. localPath has no getter
 * and is read only by those three methods.
 */
package com.telbenia.telbenia.community.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UploadPicStatusInfo {
    private final String localPath;
    private final String remotePath;
    private final boolean uploadStatus;
    private final String errMsg;

    public UploadPicStatusInfo(String localPath, String remotePath, boolean uploadStatus, String errMsg) {
        // Only localPath is checked: a null there throws, while remotePath and errMsg may be null.
        Intrinsics.checkParameterIsNotNull(localPath, "localPath");
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.uploadStatus = uploadStatus;
        this.errMsg = errMsg;
    }

    public final String getRemotePath() {
        return this.remotePath;
    }

    public final boolean isUploadStatus() {
        return this.uploadStatus;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    @Override
    public boolean equals(Object o) {
        UploadPicStatusInfo other;
        if (this != o) {
            if (o instanceof UploadPicStatusInfo) {
                other = (UploadPicStatusInfo) o;
                // areEqual treats two nulls as equal, so records with null remotePath and errMsg
                // can still match.
                if (Intrinsics.areEqual(this.localPath, other.localPath) && Intrinsics.areEqual(this.remotePath, other.remotePath) && this.uploadStatus == other.uploadStatus && Intrinsics.areEqual(this.errMsg, other.errMsg)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.localPath;
        int fieldHash = 0;
        int result;
        if (text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        // Folds the fields in declaration order with multiplier 31, counting a null string as 0
        // and the flag as 1 or 0; with every string hash 0 and the flag true, the sum is (0 + 1) *
        // 31 = 31.
        result *= 31;
        text = this.remotePath;
        if (text != null) {
            fieldHash = text.hashCode();
        }

        fieldHash = (result + fieldHash) * 31;
        boolean status = this.uploadStatus;
        int statusHash = 0;
        if (status) {
            statusHash = 1;
        }

        statusHash = (fieldHash + statusHash) * 31;
        text = this.errMsg;
        result = 0;
        if (text != null) {
            result = text.hashCode();
        }

        return statusHash + result;
    }

    @Override
    public String toString() {
        return "UploadPicStatusInfo(localPath=" + this.localPath + ", remotePath=" + this.remotePath + ", uploadStatus=" + this.uploadStatus + ", errMsg=" + this.errMsg + ")";
    }
}
