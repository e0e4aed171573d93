/*
 * Empty FileProvider subclass, so it can be declared as its own provider.
 */
package com.telbenia.app.upgrade;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
