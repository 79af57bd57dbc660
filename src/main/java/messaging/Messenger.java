package messaging;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarex.coachboardhockey.ui.upgrade.UpgradeDialogFragment;

/**
 * Opens the premium prompts of the activity it belongs to; each of them is the upgrade dialog.
 */
public class Messenger {
    private final AppCompatActivity activity;

    public Messenger(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The three methods do the same thing. Each shows the one upgrade dialog through the
     * activity's support fragment manager.
     */
    public void openPremiumDialog() {
        UpgradeDialogFragment.showUpgradeDialog(activity.getSupportFragmentManager());
    }

    public void openPremiumOffer() {
        UpgradeDialogFragment.showUpgradeDialog(activity.getSupportFragmentManager());
    }

    public void showUpgradePrompt() {
        UpgradeDialogFragment.showUpgradeDialog(activity.getSupportFragmentManager());
    }
}
