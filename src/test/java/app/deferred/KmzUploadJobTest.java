package app.deferred;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KmzUploadJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void kmzTrackWithPhotoIsSizedAndItsEntriesArePacked() throws Exception {
        File photo = folder.newFile("IMG_1.jpg");
        Files.write(photo.toPath(), new byte[3000]);
        byte[] icon = {1, 2, 3, 4, 5};
        String kml = "<kml>\n<img src=\"file://" + photo.getAbsolutePath() + "\" height=\"80\"/>\n</kml>\n";
        File kmz = folder.newFile("track.kmz");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(kmz))) {
            out.putNextEntry(new ZipEntry("doc.kml"));
            out.write(kml.getBytes(StandardCharsets.US_ASCII));
            out.putNextEntry(new ZipEntry("files/icon.png"));
            out.write(icon);
        }
        KmzUploadJob job = new KmzUploadJob(1, 1700000000000L, kmz, ":42:Site:Tracks", "track.kmz");

        assertEquals(kmz.length() + photo.length(), job.length());

        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(kmz));
                ZipOutputStream out = new ZipOutputStream(packed)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (!entry.getName().endsWith(".kml")) {
                    KmzUploadJob.copyEntry(entry, in, out);
                }
            }
        }
        try (ZipInputStream back = new ZipInputStream(new ByteArrayInputStream(packed.toByteArray()))) {
            assertEquals("files/icon.png", back.getNextEntry().getName());
            assertArrayEquals(icon, back.readAllBytes());
            assertNull(back.getNextEntry());
        }
    }
}
