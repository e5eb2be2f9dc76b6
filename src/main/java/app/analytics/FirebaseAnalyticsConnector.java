/*
 * Builds one process-wide analytics connector over a MeasurementSdk and forwards each call to it.
 * getInstance creates it once under double-checked locking on the volatile instance field; for the
 * default app it also subscribes to data-collection default changes and seeds the start bundle
 * with the current default. Event and property writes pass through helper checks first and are
 * dropped without notice if any fails. Conditional properties are converted in both directions by
 * the same helpers.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.T0_2;

import util.Checks;
import events.Subscriber;
import measurement.MeasurementSdk;
import platform.AppInstance;
import platform.DataCollectionDefaultChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAnalyticsConnector implements AnalyticsConnector {
    private static volatile AnalyticsConnector instance;
    final Map listeners;
    final MeasurementSdk appMeasurement;

    /**
     * Arguments are checked on every call, but only the first call's values build the connector;
     * later calls return the stored instance and ignore them.
     */
    public static AnalyticsConnector getInstance(AppInstance firebaseApp, Context applicationContext, Subscriber subscriber) {
        Checks.checkNotNull(firebaseApp);
        Checks.checkNotNull(applicationContext);
        Checks.checkNotNull(subscriber);
        Checks.checkNotNull(applicationContext.getApplicationContext());
        if (instance == null) {
            synchronized (FirebaseAnalyticsConnector.class) {
                if (instance == null) {
                    // Capacity one fits the single flag; for a non-default app the bundle stays
                    // empty.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // The handler reads the static instance when an event arrives, so it
                        // toggles measurement on whichever connector is stored then; Runnable::run
                        // as the executor runs it on the publishing thread.
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            ((FirebaseAnalyticsConnector) instance).appMeasurement.setMeasurementEnabled(((DataCollectionDefaultChange) event).enabled);
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new FirebaseAnalyticsConnector(T0_2.p(applicationContext, null, null, null, bundle).m());
                }
            }
        }
        return instance;
    }

    FirebaseAnalyticsConnector(MeasurementSdk appMeasurement) {
        Checks.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public Map getUserProperties(boolean includeInternal) {
        return appMeasurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Replacing null with an empty Bundle means every helper below and the SDK receive a
        // non-null bundle.
        if (params == null) {
            params = new Bundle();
        }
        // Three checks run in order, and the first one that returns false ends the call without
        // logging and without telling the caller.
        if (!com.google.firebase.analytics.connector.internal.b_2.g(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.f(name, params)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin, name, params)) {
            return;
        }
        com.google.firebase.analytics.connector.internal.b_2.c(origin, name, params);
        appMeasurement.logEvent(origin, name, params);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return appMeasurement.getMaxUserProperties(origin);
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle params) {
        // A null name skips the check, so the clear is forwarded with only the origin and params
        // to go on.
        if (name != null && !com.google.firebase.analytics.connector.internal.b_2.f(name, params)) {
            return;
        }
        appMeasurement.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public void setConditionalUserProperty(AnalyticsConnector.ConditionalUserProperty conditionalUserProperty) {
        if (!com.google.firebase.analytics.connector.internal.b_2.e(conditionalUserProperty)) {
            return;
        }
        appMeasurement.setConditionalUserProperty(
                com.google.firebase.analytics.connector.internal.b_2.a(conditionalUserProperty));
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        List conditionalUserProperties = new ArrayList();
        // Each SDK bundle is converted in SDK order into a new list; an empty SDK result yields an
        // empty list.
        for (Bundle conditionalUserProperty :
                (List<Bundle>) appMeasurement.getConditionalUserProperties(origin, prefix)) {
            conditionalUserProperties.add(
                    com.google.firebase.analytics.connector.internal.b_2.b(conditionalUserProperty));
        }
        return conditionalUserProperties;
    }
}
