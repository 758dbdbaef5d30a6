package com.drarotro.pomodorotimerhorloge.ui;

import com.drarotro.pomodorotimerhorloge.settings.PreferenceHelper;

public final class BillingActivityPreferenceInjector {

    public static void injectPreferenceHelper(BillingActivity instance, PreferenceHelper preferenceHelper) {
        // Writes the public field directly, with no null check on the helper.
        instance.preferenceHelper = preferenceHelper;
    }
}
