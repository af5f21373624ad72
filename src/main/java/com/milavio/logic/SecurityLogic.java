/*
 * Lazily created singleton, cleared by killLogic, that asks BillingLogic for one of two results
 * depending on a stored pro-user flag, and supplies a random delay.
 */
package com.milavio.logic;

import com.milavio.utils.FilesUtils;

import java.util.Random;

public class SecurityLogic extends BaseLogic {

    private static SecurityLogic instance = null;

    private SecurityLogic() {}

    public static SecurityLogic getInstance(){
        if(instance == null){
            instance = new SecurityLogic();
        }
        return instance;
    }

    @Override
    public void killLogic(){
        instance = null;
    }

    public long convertToDiff(){
        BillingLogic billingLogic = BillingLogic.getInstance();
        boolean isProUser = FilesUtils.getBooleanFromPreferences("is_pro_user", false);

        // A missing preference reads as false, so the invalid branch runs.
        return isProUser ? billingLogic.setDiffValueValid() : billingLogic.setDiffValueInvalid();
    }

    public int getCheckDelay() {
        // nextInt(1501) yields 0 to 1500, so the result ranges from 500 to 2000 inclusive.
        return 500 + new Random().nextInt(1501);
    }
}
