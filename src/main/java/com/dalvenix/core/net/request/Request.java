package com.dalvenix.core.net.request;

/**
 * 标志接口，标识为一个Request接口
 */
public interface Request
{
}
