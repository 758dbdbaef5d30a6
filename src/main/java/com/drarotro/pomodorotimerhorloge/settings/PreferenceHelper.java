/*
 * Wraps the app's default shared preferences and writes the pro flag under the key "pro", the same
 * key the tests read back directly.
 */
package com.drarotro.pomodorotimerhorloge.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PreferenceHelper {

    private static final String PRO = "pro";

    private final SharedPreferences preferences;

    @Inject
    public PreferenceHelper(@ApplicationContext Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void setPro(boolean pro) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the flag.
        preferences.edit().putBoolean(PRO, pro).apply();
    }
}
