/*
 * Round-trips a generated PNG through Base64Util: a file and a stream to a data URI, the URI to
 * its extension, the URI back to a file and to an image, and a missing file to null.
 */
package cn.melnemex.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Base64UtilTest {

    @Test
    void imageToDataUriAndBack(@TempDir Path dir) throws Exception {
        // The upper-case extension checks that the media type still comes out as image/png.
        File png = dir.resolve("dot.PNG").toFile();
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = Files.readAllBytes(png.toPath());
        String uri = Base64Util.imageTobase64(png.getPath());
        // The expected URI is built from the file's exact bytes, so the image must not be
        // re-encoded.
        assertEquals("data:image/png;base64," + Base64.getEncoder().encodeToString(bytes), uri);
        try (InputStream stream = Files.newInputStream(png.toPath())) {
            assertEquals(uri, Base64Util.imageToBase64(stream, "PNG"));
        }
        assertEquals("png", Base64Util.getBase64ImageExt(uri));

        File copy = dir.resolve("copy.png").toFile();
        Base64Util.base64ToImage(uri, copy);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        // A height of 3 shows that the decoded image keeps the 2 by 3 size written above.
        assertEquals(3, Base64Util.base64ToImage(uri).getHeight(null));

        // A missing file yields null rather than an exception.
        assertNull(Base64Util.imageTobase64(dir.resolve("missing.png").toString()));
    }
}
