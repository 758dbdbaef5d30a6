/*
 * Hilt's app-wide injection starts here; the annotation names Application as the real superclass.
 */
package com.drarotro.pomodorotimerhorloge;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public final class App extends Hilt_App {
}
