package com.milavio.logic;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.milavio.services.CallLogObserver;
import com.milavio.utils.PermissionUtils;

public class ObserversLogic extends BaseLogic{

    private static ObserversLogic instance = new ObserversLogic();
    private CallLogObserver callLogObserver;

    private ObserversLogic()
    {

    }

    public static ObserversLogic getInstance()
    {
        return instance;
    }

    public void init(Context context)
    {
        registerCallLogObserver(context);
        Logger.d("registered observers");
    }

    private void registerCallLogObserver(Context context)
    {
        // The null check makes repeated init calls register at most one observer. Without phone
        // permissions nothing is registered, and a later init can try again.
        if(callLogObserver == null && PermissionUtils.hasPhonePermissions(context))
        {
            callLogObserver = new CallLogObserver(null, context);
            // With false for descendants, only notifications for CONTENT_URI itself reach the
            // observer.
            context.getContentResolver().registerContentObserver(CallLogObserver.CONTENT_URI, false, callLogObserver);
        }
    }

    @Override
    public void killLogic()
    {
        instance = null;
    }
}
