package com.dratalia.smartdirt;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebResourceRequest;

import app.net.NetRequest;
import app.scene.ProjectSelectConsumer;
import app.util.TokenResponseListener;

import flight.FlightServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The drone-flight screen against the stand-in service: sign-in, projects, folders, the asset search. */
@RunWith(RobolectricTestRunner.class)
public class FlightUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FlightServer server;
    private ProcessFlightActivity activity;

    @Before
    public void start() throws Exception {
        new File(folder.newFolder("Site A", "Flights", "2026-12-01"), ".asset").createNewFile();
        server = new FlightServer(folder.getRoot(), 0);
        server.server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("flight_server", "http://127.0.0.1:" + server.port()).commit();
        activity = Robolectric.buildActivity(ProcessFlightActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        NetRequest.server = null;
    }

    /** The redirect the stand-in's login page sends the WebView to. */
    private WebResourceRequest redirect() throws Exception {
        final String page;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/login").openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        final Matcher code = Pattern.compile("name=\"code\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(code.find());
        final Uri url = Uri.parse("smartdirt://?code=" + code.group(1));
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void signsInListsProjectsAndFoldersAndFindsTheExistingAsset() throws Exception {
        shadowOf(activity.loginView).getWebViewClient().shouldOverrideUrlLoading(activity.loginView, redirect());
        await(() -> activity.pointAdapter != null);
        assertTrue(activity.searchManager.sessionToken.startsWith("Bearer "));
        assertEquals(Arrays.asList("Site A"), activity.pointAdapter.names);

        activity.pendingRequests.values().forEach(new ProjectSelectConsumer(activity, "Site A", 0));
        await(() -> activity.contentAdapter != null);
        assertEquals(Arrays.asList("", "Flights"), activity.contentAdapter.names);
        activity.pendingUploads.values().forEach(new ProjectSelectConsumer(activity, "Flights", 1));
        assertEquals("Site A/Flights", activity.selectedFolder.id);

        for (int i = 0; i < 10; i++) {
            activity.selectedUris.add(Uri.parse("content://images/" + i));
        }
        activity.nameEdit.setText("Site A flight");
        activity.dateField.setText("2026-12-01");
        activity.onClick(activity.confirmButton);
        await(() -> activity.searchManager.assetFound);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.asset_exists_message, "2026-12-01")
                        .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void fewerThanTenImagesAreRefusedWithoutAQuery() {
        for (int i = 0; i < 3; i++) {
            activity.selectedUris.add(Uri.parse("content://images/" + i));
        }
        activity.onClick(activity.confirmButton);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format(activity.getString(R.string.less_than_ten), 3), shadowOf(dialog).getMessage().toString());
        assertNull(activity.searchManager);
    }

    @Test
    public void theMetadataReaderGivesThePositionAndDateOfTheXmpTags() throws Exception {
        final byte[] xmp = ("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:Description"
                + " xmp:CreateDate=\"2026:12:01 10:00:00\" drone-dji:GpsLatitude=\"+47.5\""
                + " drone-dji:GpsLongitude=\"+8.25\" drone-dji:AbsoluteAltitude=\"+512.3\"/></x:xmpmeta>")
                .getBytes(StandardCharsets.ISO_8859_1);
        final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1});
        jpeg.write((xmp.length + 2) >> 8);
        jpeg.write((xmp.length + 2) & 0xFF);
        jpeg.write(xmp);
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD9});
        final File image = folder.newFile("DJI_0001.JPG");
        Files.write(image.toPath(), jpeg.toByteArray());

        final TokenResponseListener reader = new TokenResponseListener(activity, Uri.fromFile(image));
        assertEquals("2026:12:01 10:00:00", reader.getExifAttribute("xmp:CreateDate"));
        assertEquals(47.5, reader.getDouble("drone-dji:GpsLatitude"), 1e-9);
        assertEquals(8.25, reader.getDouble("drone-dji:GpsLongitude"), 1e-9);
        assertEquals(0.0, reader.getDouble("drone-dji:GpsLongtitude"), 0.0);
    }
}
