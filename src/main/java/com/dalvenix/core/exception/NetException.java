package com.dalvenix.core.exception;

/**
 * 网络错误
 */
public class NetException extends CoreException {
}
