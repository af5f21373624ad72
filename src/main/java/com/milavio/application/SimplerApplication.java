/*
 * Android Application subclass that starts the app's libraries once per process and keeps static
 * handles to the instance and its context. attachBaseContext runs first and only stops the
 * finalizer watchdog. onCreate stores the statics, starts Firebase, Paper, the logger, Joda time,
 * remote config, Zendesk, Timber and Koin, in that order, then runs the database migration, the
 * debugger setup and the saved locale. The debugger setup comes from a Koin injection, so it has
 * to come after startKoin.
 */
package com.milavio.application;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.milavio.di.AllModulesKt;
import com.milavio.logic.RemoteConfigLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.DebuggerInitializer;
import com.milavio.utils.LocaleHelper;
import com.milavio.utils.SupportUtils;

import io.paperdb.Paper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Lazy;

import net.danlew.android.joda.JodaTimeAndroid;

import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class SimplerApplication extends MultiDexApplication {

  /**
   * Stops the runtime's FinalizerWatchdogDaemon through reflection, so that slow finalizers
   * do not end the process with a timeout. Runs from attachBaseContext, as early as possible.
   */
  private void stopFinalizerWatchdog() {
    try {
      // The hidden runtime class and its members are found by name; any Throwable, such as a
      // missing class on another runtime, is caught and logged, so startup continues.
      Class<?> watchdog = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
      Method stop = watchdog.getSuperclass().getDeclaredMethod("stop");
      stop.setAccessible(true);
      Field thread = watchdog.getDeclaredField("INSTANCE");
      thread.setAccessible(true);
      // INSTANCE is a static field, so it is read with a null receiver, and stop is declared on
      // the superclass.
      stop.invoke(thread.get(null));
    } catch (Throwable e) {
      Logger.e("fixBitmapTimeoutExc: " + e.getMessage());
    }
  }

  /**
   * Resolved only on the first getValue, which onCreate makes after startKoin.
   */
  private final Lazy<DebuggerInitializer> debuggerInitializer = KoinJavaComponent.inject(DebuggerInitializer.class);
  /**
   * Both statics are set only in onCreate; before that getContext returns null and
   * getCacheDirectory throws a NullPointerException.
   */
  private static SimplerApplication instance;
  @SuppressLint("StaticFieldLeak")
  private static Context appContext;

  private void migrateDatabase() {
    new DBMigration().runMigration();
  }

  private void applyLocalePreference() {
    // The stored language tag is applied both to AppCompat's application locales and through
    // LocaleHelper on this context.
    String language = SettingsLogic.getInstance().getLocalizationPref();

    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));

    LocaleHelper.setLocale(this, language);
  }

  public static File getCacheDirectory() {
    return instance.getCacheDir();
  }

  public static Context getContext() {
    return appContext;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    stopFinalizerWatchdog();
  }

  @Override
  public void onCreate() {
    super.onCreate();

    appContext = this;

    instance = this;
    FirebaseApp.initializeApp(this);
    FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
    Paper.init(this);
    PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .tag("Simpler")
            .build();
    Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    JodaTimeAndroid.init(appContext);
    RemoteConfigLogic.getInstance().fetchRemoteConfig();

    HashMap<Integer, String> zendeskCredential = SupportUtils.getZendeskCredentials(this);
    // The credentials map is read by keys 1, 2 and 3 and passed in that order; a missing key
    // passes null.
    Zendesk.INSTANCE.init(this, zendeskCredential.get(1), zendeskCredential.get(2), zendeskCredential.get(3));
    Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
    Support.INSTANCE.init(Zendesk.INSTANCE);

    Timber.plant(new Timber.DebugTree());
    DefaultContextExtKt.startKoin(KoinAndroidApplication.create(this)
            .printLogger(Level.DEBUG)
            .modules(AllModulesKt.getAllModules()));

    // Runs after Paper and Koin have been started above.
    migrateDatabase();

    debuggerInitializer.getValue().initialize(this);

    applyLocalePreference();
  }

}
