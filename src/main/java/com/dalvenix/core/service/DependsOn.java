/*
 * Lists the service keys ServiceManager starts before the annotated implementation; @Inherited
 * passes the list to subclasses.
 */
package com.dalvenix.core.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务间的依赖关系
 */
@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface DependsOn
{
    Class<?>[] dependencies();
}
