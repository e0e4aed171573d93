package com.dalvenix.core.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose names must survive shrinking (it is read by reflection or from JSON).
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface DontProguardClass {
}
