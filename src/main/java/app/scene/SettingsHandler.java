/*
 * Keeps a menu item's title and icon in step with settings.isActive(). A change to the
 * "Background-display" setting posts an empty message, and handleMessage then picks the off or on
 * title and icon on the handler's thread. activity, settings and menuItem are assigned from
 * outside and must be set before the first message arrives.
 */
package app.scene;

import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import app.alignment.Binder;
import app.design.ChangeListener;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

public final class SettingsHandler extends Handler implements ChangeListener {

    public SmartDirtActivity activity;

    public Binder settings;

    public MenuItem menuItem;

    @Override
    public final void handleMessage(final Message msg) {
        if (settings.isActive()) {
            menuItem.setTitle(activity.getString(R.string.switchKeyboardOff));
            menuItem.setIcon(R.drawable.nocheckerboard);
        } else {
            menuItem.setTitle(activity.getString(R.string.switchKeyboardOn));
            menuItem.setIcon(R.drawable.checkerboard);
        }
    }

    @Override
    public final void onSettingChanged(final String key) {
        if (key.equals("Background-display")) {
            sendEmptyMessage(0);
        }
    }
}
