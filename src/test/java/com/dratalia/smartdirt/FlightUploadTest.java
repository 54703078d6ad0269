/*
 * Drives the main screen's flight menu item through the flight screen against a local FlightServer
 * that stores projects in a temporary folder. Each test writes small JPEG files holding only drone
 * XMP metadata and signs in by feeding the WebView client a redirect carrying the server's login
 * code. It then picks the images, and the flight screen reads their date and position to suggest a
 * coordinate system code. Confirming hands a result back to the main screen, which uploads the
 * images into a dated folder under the chosen project. The tests also cover images without an RTK
 * flag and picking images with no project open.
 */
package com.dratalia.smartdirt;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.survey3.OpenProjectTest.open;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebResourceRequest;

import androidx.recyclerview.widget.RecyclerView;

import app.net.NetRequest;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;

import flight.FlightServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The main screen's flight item, the flight screen against the stand-in service, and the upload it hands back. */
@RunWith(RobolectricTestRunner.class)
public class FlightUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FlightServer server;
    /** The images' RTK flag tag. */
    private String rtkFlag = " drone-dji:RtkFlag=\"50\"";

    @Before
    public void start() throws Exception {
        // "Site A/Flights" is the project and folder that the tests later tap in the flight
        // screen's lists.
        folder.newFolder("Site A", "Flights");
        // Port 0 lets the system choose a free port, which port() then reports for the preference
        // and the login fetch.
        server = new FlightServer(folder.getRoot(), 0);
        server.server.start();
        // commit() writes the server preference synchronously, so it is in place before any screen
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("flight_server", "http://127.0.0.1:" + server.port()).commit();
    }

    @After
    public void stop() throws Exception {
        // Besides stopping the server, this clears the static request server and the file list
        // flag, which would otherwise carry into the next test.
        server.stop();
        NetRequest.server = null;
        SurveyActivity.fileListShown = false;
    }

    /** A drone image whose XMP tags place it in California (state-plane zone 405). */
    private Uri image(int n) throws Exception {
        // The APP1 payload is the XMP namespace identifier, a NUL, then the packet. ISO-8859-1
        // keeps one byte per character, so the array length is the payload size.
        final byte[] xmp = ("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:Description"
                + " xmp:CreateDate=\"2026-12-01\"" + rtkFlag + " drone-dji:GpsLatitude=\"+34.05\""
                + " drone-dji:GpsLongitude=\"-118.25\" drone-dji:AbsoluteAltitude=\"+120.5\"/></x:xmpmeta>")
                .getBytes(StandardCharsets.ISO_8859_1);
        final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Start-of-image marker followed by the APP1 marker.
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1});
        // The segment length is big-endian and counts its own two bytes. A 300-byte payload gives
        // 302, written as bytes 1 and 46.
        jpeg.write((xmp.length + 2) >> 8);
        jpeg.write((xmp.length + 2) & 0xFF);
        jpeg.write(xmp);
        // End-of-image marker straight after the metadata; the file carries no picture data.
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD9});
        // n runs from 0 to 9, giving names DJI_0000 to DJI_0009.
        final File image = new File(folder.getRoot(), "DJI_000" + n + ".JPG");
        Files.write(image.toPath(), jpeg.toByteArray());
        return Uri.fromFile(image);
    }

    /** The redirect the stand-in's login page sends the WebView to. */
    private WebResourceRequest redirect() throws Exception {
        final String page;
        // The code comes from the hidden "code" input of the server's login page. It is then put
        // into a URI in the app's own scheme, as a redirect would carry it.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/login").openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        final Matcher code = Pattern.compile("name=\"code\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(code.find());
        final Uri url = Uri.parse("smartdirt://?code=" + code.group(1));
        // Only the URL and the main-frame and redirect flags carry meaning here; there are no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** Taps the list's row of the name given. */
    private static void tap(RecyclerView list, String name) {
        // Without a measure and layout pass the RecyclerView has no child rows to search. Only
        // rows that fit in the 800-pixel height are found.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(list.getChildAt(i).getTag())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The flight screen the main screen's menu item starts, signed in, its images picked. */
    private ProcessFlightActivity pickImages(SmartDirtActivity screen, ShadowActivity.IntentForResult started) throws Exception {
        ProcessFlightActivity flight = Robolectric.buildActivity(ProcessFlightActivity.class, started.intent).setup().get();
        // Calling the client's override with the redirect completes sign-in without loading any
        // page. The point adapter appears once that succeeds.
        shadowOf(flight.loginView).getWebViewClient().shouldOverrideUrlLoading(flight.loginView, redirect());
        await(() -> flight.pointAdapter != null);
        ShadowActivity.IntentForResult picker = shadowOf(flight).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The first URI starts the ClipData and the loop adds the other nine, ten images in all.
        ClipData images = ClipData.newRawUri("images", image(0));
        for (int n = 1; n < 10; n++) {
            images.addItem(new ClipData.Item(image(n)));
        }
        Intent picked = new Intent();
        picked.setClipData(images);
        shadowOf(flight).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        return flight;
    }

    @Test
    public void flightImagesGetAZoneAndBecomeAProcessedAsset() throws Exception {
        SmartDirtActivity screen = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.designJob("Site.adf"))));
        // the flight's own tasks run as they come
        ShadowPausedAsyncTask.reset();
        // clickMenuItem returns whether the item was handled, so a false return fails here.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.process_flight));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ProcessFlightActivity.class.getName(), started.intent.getComponent().getClassName());
        ProcessFlightActivity flight = pickImages(screen, started);
        // the images' date fills the date field, which enables confirm
        assertTrue(flight.confirmButton.isEnabled());

        // NAD83 California zone 5 in metres, then WGS 84
        await(() -> flight.nameEdit.length() > 0);
        assertEquals("26945", flight.nameEdit.getText().toString());
        assertEquals("Suggested: 26945, 4326", flight.suggestionsView.getText().toString());
        // The project row must be tapped and its contents loaded before its folder row exists to
        // be tapped.
        tap(flight.shotList, "Site A");
        await(() -> flight.contentAdapter != null);
        tap(flight.contentList, "Flights");
        flight.confirmButton.performClick();
        await(() -> flight.isFinishing());

        // The main screen starts the upload only when it receives the flight screen's result.
        shadowOf(screen).receiveResult(started.intent, shadowOf(flight).getResultCode(), shadowOf(flight).getResultIntent());
        File asset = new File(folder.getRoot(), "Site A/Flights/2026-12-01");
        await(() -> new File(asset, ".processing").exists());
        assertEquals("EPSG:26945", Files.readString(new File(asset, ".processing").toPath()));
        // The images are counted only once the last one exists; before that the value 0 fails the
        // check against 10.
        assertEquals(10, new File(asset, "DJI_0009.JPG").exists() ? asset.list((dir, name) -> name.endsWith(".JPG")).length : 0);
        // Progress counts uploaded images, so 10 means every image arrived.
        await(() -> screen.flightView.progressBar.getProgress() == 10);

        // the name is taken now; once the user renames the flight the next search no longer finds it
        ProcessFlightActivity again = pickImages(screen, started);
        await(() -> again.nameEdit.length() > 0);
        tap(again.shotList, "Site A");
        await(() -> again.contentAdapter != null);
        tap(again.contentList, "Flights");
        again.confirmButton.performClick();
        // Confirming a second time with the same name and date makes the search find the existing
        // asset. Changing the date is what lets the next confirm finish.
        await(() -> again.searchManager.assetFound);
        again.dateField.setText("2026-12-02");
        again.confirmButton.performClick();
        await(() -> again.isFinishing());
    }

    @Test
    public void imagesWithoutAnRtkFlagStillGetTheirDateAndZone() throws Exception {
        // image() reads this field when it builds each file, so it must be emptied before the
        // images are picked.
        rtkFlag = "";
        SmartDirtActivity screen = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.designJob("Site.adf"))));
        ShadowPausedAsyncTask.reset();
        shadowOf(screen).clickMenuItem(R.id.process_flight);
        ProcessFlightActivity flight = pickImages(screen, shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("2026-12-01", flight.dateField.getText().toString());
        await(() -> flight.nameEdit.length() > 0);
        assertEquals("26945", flight.nameEdit.getText().toString());
    }

    @Test
    public void imagesPickedWithNoProjectOpenAreRefusedWithAMessage() throws Exception {
        // An intent with no data opens the main screen with no project.
        SmartDirtActivity screen = open(new Intent());
        ShadowPausedAsyncTask.reset();
        shadowOf(screen).clickMenuItem(R.id.process_flight);
        ProcessFlightActivity flight = pickImages(screen, shadowOf(screen).getNextStartedActivityForResult());
        // The images are refused with a toast, and no coordinate system lookup runs.
        assertEquals(flight.getString(R.string.flight_no_project), ShadowToast.getTextOfLatestToast());
        // no zone is looked up, so no name is suggested
        assertEquals("", flight.nameEdit.getText().toString());
    }
}
