/*
 * Immutable value pairing a success flag with a result string.
 */
package com.dorratro.tt.gamebaselib

data class InvokeJsbFunctionResult(val isSuccess: Boolean, val result: String)
