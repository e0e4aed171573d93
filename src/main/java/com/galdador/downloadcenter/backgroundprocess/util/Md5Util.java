package com.galdador.downloadcenter.backgroundprocess.util;

import com.dalvenix.core.util.Utils;

import java.io.File;

/** The MD5 of a file, as lower-case hex. */
public class Md5Util {
    public static String compute(String path) {
        return Utils.getFileMd5(new File(path));
    }
}
