package com.milavio.logic;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.utils.ThemeUtils;

/**
 * Texts and colours of the PRO upgrade screens.
 */
public class UpgradeLogic extends BaseLogic {

    private static UpgradeLogic instance = null;

    private UpgradeLogic() {}

    public static UpgradeLogic getInstance() {
        if (instance == null) {
            instance = new UpgradeLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * Colour of the caller's text saying which free limit was reached.
     */
    public int getUpgradeLimitationTextColor(Context context) {
        return ContextCompat.getColor(context, ThemeUtils.getRedColor());
    }

    /**
     * Shown when the caller gave no text of its own.
     */
    public String getProTextDefault(Context context) {
        return context.getString(R.string.Upgrade_to_pro_default_text, PackageLogic.getInstance().getAppName(context));
    }

    public int getUpgradeButtonColor() {
        return SettingsLogic.getPrimaryColor();
    }
}
