// Stands in for Alibaba Cloud HttpDNS (HttpDnsService): hosts are resolved by this machine's resolver.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    void setPreResolveAfterNetworkChanged(boolean enable);

    void setCachedIPEnabled(boolean enable);

    /**
     * Returns the cached address of host, or null while none is known; a lookup is started either way.
     */
    String getIpByHostAsync(String host);
}
