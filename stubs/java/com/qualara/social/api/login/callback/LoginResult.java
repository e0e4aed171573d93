package com.qualara.social.api.login.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

/**
 * What a platform hands back on a login: its type, the user's open id and the token (or code).
 */
public class LoginResult {
    public int loginType;
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String expires;
    public String scope;

    public static LoginResult create(int loginType, String openId, String accessToken, String refreshToken, String expires) {
        return create(loginType, openId, accessToken, refreshToken, expires, "");
    }

    public static LoginResult create(int loginType, String openId, String accessToken, String refreshToken, String expires, String scope) {
        LoginResult result = new LoginResult();
        result.loginType = loginType;
        result.openId = openId;
        result.accessToken = accessToken;
        result.refreshToken = refreshToken;
        result.expires = expires;
        result.scope = scope;
        return result;
    }
}
