package com.umeng.message;

/** Stands in for Umeng push's enable/disable callback (see PushAgent). */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
