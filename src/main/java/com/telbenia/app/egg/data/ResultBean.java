/*
 * Holds the outcome of one request: a numeric code, a message and a reply message that may be
 * null. RequestBuilder fills it with code 0 and the reply on success, or with an error code, a
 * message and no reply on failure. Equality and hashing use all three fields.
 */
package com.telbenia.app.egg.data;

import kotlin.jvm.internal.Intrinsics;

public final class ResultBean<RSP> {

    private final int code;

    private final String msg;

    private final RSP res;

    public ResultBean(int code, String msg, RSP res) {
        this.code = code;
        this.msg = msg;
        this.res = res;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final RSP getRes() {
        return this.res;
    }

    public final boolean isSuccess() {
        // Success is decided only by the code, so a bean with code 0 counts as successful even
        // when res is null.
        return this.code == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultBean) {
                ResultBean resultBean = (ResultBean) obj;
                if ((this.code == resultBean.code) && Intrinsics.areEqual(this.msg, resultBean.msg) && Intrinsics.areEqual(this.res, resultBean.res)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.code * 31;
        String str = this.msg;
        int resHash = 0;
        // The fields are combined as (code*31 + msgHash)*31 + resHash, with 0 for a null field;
        // for example, code 2 with a null msg and a null res gives (62 + 0)*31 + 0 = 1922.
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.res;
        if (obj != null) {
            resHash = obj.hashCode();
        }
        return hashCode + resHash;
    }

    @Override
    public String toString() {
        return "ResultBean(code=" + this.code + ", msg=" + this.msg + ", res=" + this.res + ")";
    }
}
