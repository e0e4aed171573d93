// Stands in for Tencent Mars (AppLogic): only the account holder the long link is given.
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}
