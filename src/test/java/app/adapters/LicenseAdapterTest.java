package app.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.SiteLicense;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseAdapterTest {

    private static SiteLicense key(String site, String key, int status) {
        SiteLicense lic = new SiteLicense();
        lic.siteName = site;
        lic.key = key;
        lic.status = status;
        lic.expiration = 1_800_000_000_000L;
        return lic;
    }

    private static String line(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachKeyGivenWithItsStatus() {
        Context context = RuntimeEnvironment.getApplication();
        LicenseAdapter adapter = new LicenseAdapter(context,
                Arrays.asList(key("North", "A-1", -1), key("South", "B-2", 4), key("East", "C-3", 2)));
        FrameLayout parent = new FrameLayout(context);
        String date = DateFormat.getDateInstance().format(new Date(1_800_000_000_000L));

        assertEquals(3, adapter.getCount());
        View free = adapter.getView(0, null, parent);
        assertEquals("North A-1", line(free, android.R.id.text1));
        assertEquals("Free to check out, expires " + date, line(free, android.R.id.text2));
        assertEquals("Checked out to this device, expires " + date, line(adapter.getView(1, null, parent), android.R.id.text2));
        assertEquals("In use, expires " + date, line(adapter.getView(2, null, parent), android.R.id.text2));
    }
}
