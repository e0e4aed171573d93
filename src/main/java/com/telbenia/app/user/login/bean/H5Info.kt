/*
 * Immutable pair of a name and a URL string, compared by value.
 */
package com.telbenia.app.user.login.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class H5Info(val name: String, val url: String) {
}
