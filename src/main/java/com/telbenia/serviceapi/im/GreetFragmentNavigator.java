/*
 * Interface with one method, which opens the greet fragment.
 */
package com.telbenia.serviceapi.im;

/**
 * 约我
 *
 */
public interface GreetFragmentNavigator {
    void openGreetFragment();
}
