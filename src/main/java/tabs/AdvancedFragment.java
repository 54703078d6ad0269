package tabs;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.dratalia.smartdirt.R;

/**
 * Advanced tab: Check for updates closes the settings screen with the extra CheckUpdate, on which
 * the main screen checks for a new version.
 */
public class AdvancedFragment extends SettingsTab {
    public Button checkUpdateButton;

    @Override
    public void addSettings() {
        checkUpdateButton = new Button(getActivity());
        checkUpdateButton.setText(R.string.setting_check_update);
        checkUpdateButton.setOnClickListener(v -> {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("CheckUpdate", true));
            getActivity().finish();
        });
        list.addView(checkUpdateButton);
    }
}
