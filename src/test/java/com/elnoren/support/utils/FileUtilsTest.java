/*
 * Checks that FileUtils.copyFile writes an exact byte copy into a folder that does not exist yet.
 * The files live in a JUnit temporary folder, which is removed after the test.
 */
package com.elnoren.support.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyFileCopiesTheBytesIntoTheTargetFolder() throws Exception {
        File src = tmp.newFile("shot_1.jpg");
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // Multiplying the index by 31 and casting to byte gives varied values, so a shifted or
            // cut-short copy would not match.
            data[i] = (byte) (i * 31);
        }
        Files.write(src.toPath(), data);
        // The photo folder is never created here, so the copy succeeds only if copyFile creates
        // it.
        File dst = new File(tmp.getRoot(), "photo/shot_1.jpg");

        FileUtils.copyFile(src.getPath(), dst.getPath());

        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
    }
}
