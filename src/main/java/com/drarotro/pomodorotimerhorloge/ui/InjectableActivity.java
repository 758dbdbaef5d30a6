/*
 * Base activity that owns a lazily built Hilt ActivityComponentManager and uses its component to
 * inject fields once. The constructor registers a context-available listener that calls inject, so
 * fields are set when the activity gets its context, before subclass code that reads them. The
 * default view model factory is wrapped by Hilt so @HiltViewModel classes such as
 * MainBillingViewModel can be built with their dependencies.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableActivity() {
        this.addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context ctx) {
                InjectableActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one manager.
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called at most once per activity from getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity's fields once, when its context becomes available.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second context-available callback does nothing, even if
            // this injection throws.
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            // The result of UnsafeCasts.unsafeCast(this) must be a BillingActivity, or the cast throws
            // ClassCastException.
            injector.inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
