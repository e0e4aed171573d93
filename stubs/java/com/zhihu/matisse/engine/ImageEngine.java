// Stands in for Matisse's image-loading engine type (the Matisse library is not served by Maven
// Central). The stand-in picker shows the system's own thumbnails, so the engine is only handed on.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
