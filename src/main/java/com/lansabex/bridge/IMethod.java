package com.lansabex.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * add annotation for methods which needs invoked from JavaScript side;
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IMethod {
}
