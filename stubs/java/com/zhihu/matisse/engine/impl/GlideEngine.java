// Stands in for Matisse's Glide image engine (the Matisse library is not served by Maven Central).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
