/*
 * Singleton that returns the message asset host, choosing the debug or release constant according
 * to CoreEnv.isDebugBuild().
 */
package com.telbenia.telbenia.service.im.bean;

import com.dalvenix.core.CoreEnv;

public final class MiYaMsgBean {

    public final  String miYaHost(){
        return CoreEnv.isDebugBuild() ? MI_YA_HOST_DEBUG : MI_YA_HOST_RELEASE;
    }

    private static final String MI_YA_HOST_RELEASE = "https://msg-assets.example/";
    private static final String MI_YA_HOST_DEBUG = "https://msg-assets.example/";

    public static final MiYaMsgBean INSTANCE = new MiYaMsgBean();
    private MiYaMsgBean() {
    }
}
