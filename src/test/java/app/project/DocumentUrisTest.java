/*
 * Robolectric tests of DocumentUris static helpers: emptying a cache subfolder, the last-seen
 * value read back through getProjectId, and the licence expiry check driven by the static
 * grantedLicense field.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.SiteLicense;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentUrisTest {
    /**
     * grantedLicense is static and outlives the test, so a key left in it would make isExpired
     * report false in later tests.
     */
    @After
    public void forgetGrant() {
        DocumentUris.grantedLicense = null;
    }

    @Test
    public void clearDirectoryEmptiesNestedFoldersButKeepsTheFolder() throws Exception {
        File store = new File(DocumentUris.getLocalCacheDir(), "store");
        new File(store, "track/points").mkdirs();
        assertTrue(new File(store, "track/points/1.bin").createNewFile());
        // clearDirectory deletes the nested folders and file while keeping store itself as an
        // empty directory.
        DocumentUris.clearDirectory(store);
        assertTrue(store.isDirectory());
        assertEquals(0, store.list().length);
    }

    @Test
    public void lastSeenAnnouncementNeverGoesBack() {
        // Nothing marked yet reads as 0; after markSeen(12) then markSeen(7) it still reads 12, so
        // a lower value never replaces a higher one.
        assertEquals(0, DocumentUris.getProjectId());
        DocumentUris.markSeen(12);
        DocumentUris.markSeen(7);
        assertEquals(12, DocumentUris.getProjectId());
    }

    /** The expiry check stays in force: only a held, enabled key before its expiration counts as a licence. */
    @Test
    public void onlyAGrantedUnexpiredKeyIsALicence() {
        // With no key granted the check reports expired.
        assertTrue(DocumentUris.isExpired());
        SiteLicense key = new SiteLicense();
        key.status = 4;
        // Expiration is in milliseconds: 86400000 ms is one day from now.
        key.expiration = System.currentTimeMillis() + 86400000L;
        DocumentUris.grantedLicense = key;
        assertFalse(DocumentUris.isExpired());
        key.disabled = true;
        assertTrue(DocumentUris.isExpired());
        key.disabled = false;
        key.expiration = System.currentTimeMillis() - 1000L;
        assertTrue(DocumentUris.isExpired());
    }
}
