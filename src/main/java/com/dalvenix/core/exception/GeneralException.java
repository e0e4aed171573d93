package com.dalvenix.core.exception;

/**
 * 一般错误事件
 */
public class GeneralException extends CoreException {
}
