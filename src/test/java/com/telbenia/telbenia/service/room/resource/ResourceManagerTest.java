/*
 * Tests for ResourceManager that build small zip files in a per-test temporary folder and run them
 * through the shared singleton. One test checks that unzip writes nested entries with their full
 * contents and does not write an entry whose path climbs out of the destination. The other checks
 * that findFileBySuffix picks the top-level match over a nested one and returns null when nothing
 * matches.
 */
package com.telbenia.telbenia.service.room.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Room resources (emotion, cake and effect animations) arrive as zips that ResourceManager
 * unpacks into a folder, where the animation file is then found by its suffix.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Arguments alternate entry name and UTF-8 text, so an odd count throws when it reads i + 1.
     * The file is always named res.zip, and TemporaryFolder.newFile throws if it already exists,
     * so each test can call this only once.
     */
    private File zip(String... namesAndContents) throws Exception {
        File zip = tmp.newFile("res.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                out.write(namesAndContents[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void unpacksNestedEntriesAndSkipsEntriesLeavingTheFolder() throws Exception {
        File zip = zip("images/img_0.png", "png", "data.json", "{}", "../evil.txt", "x");
        // The destination is "out" under the temporary root, so "../evil.txt" would land directly
        // in the root.
        String dest = new File(tmp.getRoot(), "out").getPath();

        File dir = ResourceManager.getInstance().unzip(zip, dest);

        assertTrue(new File(dir, "images/img_0.png").isFile());
        // "{}" is 2 bytes in UTF-8, so a length of 2 shows the whole entry was written.
        assertEquals(2, new File(dir, "data.json").length());
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void findsTheAnimationFileByItsSuffixPreferringTheTopLevel() throws Exception {
        // The nested match comes first in the zip, so picking top.svga is not just entry order.
        File zip = zip("deep/anim.svga", "a", "top.svga", "b");
        File dir = ResourceManager.getInstance().unzip(zip, new File(tmp.getRoot(), "out").getPath());

        assertEquals("top.svga", ResourceManager.getInstance().findFileBySuffix(dir, ".svga").getName());
        assertEquals("anim.svga", ResourceManager.getInstance().findFileBySuffix(new File(dir, "deep"), ".svga").getName());
        // Neither entry ends in ".json", so the search returns null instead of throwing.
        assertNull(ResourceManager.getInstance().findFileBySuffix(dir, ".json"));
    }
}
