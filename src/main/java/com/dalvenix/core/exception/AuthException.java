/*
 * Subtype of ClientException2 that adds no fields or constructors of its own.
 */
package com.dalvenix.core.exception;

public class AuthException extends ClientException2 {
}
