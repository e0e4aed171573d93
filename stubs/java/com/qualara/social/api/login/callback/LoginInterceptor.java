package com.qualara.social.api.login.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

/**
 * Asked before a login starts; true stops it.
 */
public interface LoginInterceptor {
    boolean intercept();
}
