/*
 * Supplies an activity's default ViewModelProvider.Factory on demand, as the factory producer of a
 * ViewModelLazy. The factory is read on each invoke, so an override such as InjectableActivity's
 * Hilt-wrapped factory is the one used.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

     final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
