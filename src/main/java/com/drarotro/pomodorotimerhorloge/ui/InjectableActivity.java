package com.drarotro.pomodorotimerhorloge.ui;

import android.content.Context;

import androidx.lifecycle.c1_2;

import b.b_2;

import dagger.hilt.android.internal.managers.a_2;

public abstract class InjectableActivity extends androidx.appcompat.app.c_2 implements w6.c_2 {
    /**
     * The volatile field plus the second null check under the lock make createComponentManager run
     * at most once.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableActivity() {
        this.addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        this.u(new b_2() {
            @Override
            public void a(Context ctx) {
                InjectableActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public c1_2.b_2 w() {
        return u6.a_2.a(this, super.w());
    }

    /**
     * Injects the activity's fields once, when its context becomes available.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated context-available callbacks do
            // nothing.
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            // The result of w6.e_2.a(this) must be a BillingActivity, or the cast throws
            // ClassCastException.
            injector.inject((BillingActivity) w6.e_2.a(this));
        }
    }
}
