package com.milavio.logic;

import android.content.Context;

import com.milavio.utils.FilesUtils;
import com.milavio.utils.Iab.IabHelper;

/**
 * The PRO purchase: the billing helper each upgrade screen talks to, and the records kept once PRO
 * was bought ("is_pro_user", which SecurityLogic reads).
 */
public class BillingLogic extends BaseLogic {
    private static final String PRO_USER_KEY = "is_pro_user";
    private static final String DIFF_VALUE_KEY = "pro_diff_value";
    private static final long DIFF_VALUE_VALID = 1L;
    private static final long DIFF_VALUE_INVALID = 0L;

    private static BillingLogic instance = null;

    private BillingLogic() {}

    public static BillingLogic getInstance() {
        if (instance == null) {
            instance = new BillingLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * A new helper for each screen: the screen disposes of it when it is destroyed.
     */
    public IabHelper getIabHelper(Context context) {
        return new IabHelper(context);
    }

    /**
     * No device is exempt from paying: every upgrade goes through the purchase flow.
     */
    public boolean isException(Context context) {
        return false;
    }

    /**
     * Records PRO as bought; goProAction names what opened the upgrade screen.
     */
    public void onProductPurchased(String goProAction) {
        FilesUtils.saveToPreferences(PRO_USER_KEY, true);
    }

    public long setDiffValueValid() {
        FilesUtils.saveToPreferences(DIFF_VALUE_KEY, DIFF_VALUE_VALID);
        return DIFF_VALUE_VALID;
    }

    public long setDiffValueInvalid() {
        FilesUtils.saveToPreferences(DIFF_VALUE_KEY, DIFF_VALUE_INVALID);
        return DIFF_VALUE_INVALID;
    }
}
