/*
 * A callback that receives an integer error code and its message.
 */
package com.dorratro.tt.gamebaselib;

public interface IErrorListener {

    void onError(int code, String errMsg);
}
