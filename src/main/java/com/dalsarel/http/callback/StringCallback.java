package com.dalsarel.http.callback;

/**
 * An HttpCallback whose body is read as text.
 */
public abstract class StringCallback extends HttpCallback<String> {
}
