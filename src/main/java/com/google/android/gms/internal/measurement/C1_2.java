package com.google.android.gms.internal.measurement;

import app.archive.ProjectArchive;
import app.project.ProjectState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Writes a project archive (.adf), the file that app.archive.ProjectArchive reads. The app's own
 * writer under this package name.
 */
public final class C1_2 {
    public static final String VERSION = "1";

    public final ZipOutputStream out;

    /** Starts a new archive in the file. */
    public C1_2(File file) throws IOException {
        out = new ZipOutputStream(new FileOutputStream(file));
    }

    /** Starts the temp file with every part of the archive file but the named ones, which the caller writes anew. */
    public C1_2(File file, File temp, String... replaced) throws IOException {
        this(temp);
        Set<String> skip = new HashSet<>(Arrays.asList(replaced));
        try (ZipFile source = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = source.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (skip.contains(entry.getName())) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                try (InputStream in = source.getInputStream(entry)) {
                    in.transferTo(out);
                }
                out.closeEntry();
            }
        }
    }

    /** Writes the project: its info and settings. */
    public void w(ProjectState state) throws IOException {
        Properties info = new Properties();
        info.setProperty("Version", VERSION);
        putProperties(ProjectArchive.INFO, info);
        if (state.settings != null) {
            putProperties(ProjectArchive.SETTINGS, state.settings);
        }
    }

    /** Writes one part as a properties list. */
    public void putProperties(String name, Properties properties) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        properties.store(out, null);
        out.closeEntry();
    }

    /** Finishes the archive. */
    public void c() throws IOException {
        out.close();
    }
}
