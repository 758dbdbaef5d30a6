package com.drarotro.pomodorotimerhorloge.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.f1_2;

import j7.a_2;

import k7.o_2;

public final class ViewModelStoreProducer extends o_2<f1_2> implements a_2<f1_2> {

    final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final f1_2 b() {
        // The store is read only when called, not when the producer is built in the activity
        // constructor.
        f1_2 viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
