// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
