package com.dalvenix.core.exception;

/**
 * 客户端错误
 */
public class ClientException2 extends CoreException {
}
