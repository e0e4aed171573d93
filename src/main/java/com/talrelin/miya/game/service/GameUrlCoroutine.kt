/*
 * Extracts the src archive into dst; the result is true only if src was then deleted.
 */
package com.talrelin.miya.game.service

import com.dalvenix.core.util.FileUtil2
import java.io.File

/**
 * zip 解压
 */
suspend fun gameUrlCoroutine(src: File, dst: File): Boolean {
    FileUtil2.unzip(src.absolutePath, dst.absolutePath, "")
    return src.delete()
}
