/*
 * Supplies an activity's ViewModelStore on demand, as the store producer of a ViewModelLazy.
 * Reading the store on invoke rather than in the constructor lets the lazy be created inside an
 * activity's constructor, as BillingActivity does.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
