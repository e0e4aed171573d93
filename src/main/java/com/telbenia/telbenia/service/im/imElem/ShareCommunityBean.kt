/*
 * Immutable share payload with a type code, group id, content, and a nullable trend id and photo
 * URL.
 */
package com.telbenia.telbenia.service.im.imElem

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class ShareCommunityBean(
        val type: Int,
        val groupId: Long,
        val trendId: Long?,
        val content: String,
        val photoUrl: String?
)
