package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The licence rule of the main screen (SurveyActivity.checkLicense: site.allows(productCode)). */
public class SiteLicenseTest {

    static SiteLicense held(long expiration, String... codes) {
        var lic = new SiteLicense();
        lic.status = 4;
        lic.expiration = expiration;
        for (String c : codes)
            lic.users.add(new LicenseUser("1", c, "user", null));
        return lic;
    }

    @Test
    public void onlyAHeldUnexpiredEnabledKeyWithTheProductAllowsIt() {
        long future = System.currentTimeMillis() + 86400000L;
        assertTrue(held(future, "SD").allows("SD"));
        assertFalse(held(future, "OTHER").allows("SD"));
        assertFalse(held(System.currentTimeMillis() - 1000L, "SD").allows("SD"));
        var free = held(future, "SD");
        free.status = -1;
        assertFalse(free.allows("SD"));
        var disabled = held(future, "SD");
        disabled.disabled = true;
        assertFalse(disabled.allows("SD"));
    }
}
