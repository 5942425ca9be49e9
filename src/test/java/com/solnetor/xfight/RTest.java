/*
 * Runs aapt to regenerate R.java into target, then checks that every int field of each nested
 * class of the compiled R appears in that text with the same hexadecimal id.
 */
package com.solnetor.xfight;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceItsId() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target")
                .inheritIO().start();
        // A nonzero exit fails here, before reading stale output.
        assertEquals(0, aapt.waitFor());
        String generated = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // Integer.toHexString yields unpadded lowercase digits, so the generated text must
                // match that form exactly.
                String entry = field.getName() + "=0x" + Integer.toHexString(field.getInt(null));
                assertTrue(entry, generated.contains(entry));
            }
        }
    }
}
