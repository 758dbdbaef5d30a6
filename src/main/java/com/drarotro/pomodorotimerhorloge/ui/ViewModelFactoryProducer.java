package com.drarotro.pomodorotimerhorloge.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.c1_2;

import j7.a_2;

import k7.o_2;

public final class ViewModelFactoryProducer extends o_2<c1_2.b_2> implements a_2<c1_2.b_2> {

     final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final c1_2.b_2 b() {
        // Asks the activity for its factory on every call, not once at construction.
        return activity.w();
    }
}
