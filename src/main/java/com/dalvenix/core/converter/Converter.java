/*
 * Abstract two-way mapping between a source and a target type; either direction may fail with
 * ServerException.
 */
package com.dalvenix.core.converter;

import com.dalvenix.core.exception.ServerException;

/**
 * 类型转换, 把源类型转换为目标类型, 也可反向转换
 */
public abstract class Converter<Source, Target> {
    public abstract Target convert(Source origin) throws ServerException;

    public abstract Source reverse(Target origin) throws ServerException;
}
