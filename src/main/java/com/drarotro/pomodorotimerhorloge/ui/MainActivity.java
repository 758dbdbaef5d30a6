/*
 * Home screen. It wires the upgrade button to the purchase view model and the statistics button to
 * StatisticsActivity. The upgrade button shows only while the view model reports the upgrade
 * unbought, and it hides once a purchase is reported.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.drarotro.pomodorotimerhorloge.R;
import com.drarotro.pomodorotimerhorloge.statistics.main.StatisticsActivity;
import com.drarotro.pomodorotimerhorloge.viewmodel.MakePurchasesViewModel;

public final class MainActivity extends BillingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A provider scoped to this activity returns the same view model after a configuration
        // change, so the listeners below bind to one instance.
        MakePurchasesViewModel makePurchasesViewModel = new ViewModelProvider(this).get(MakePurchasesViewModel.class);
        View upgrade = findViewById(R.id.upgrade);
        upgrade.setOnClickListener(view -> makePurchasesViewModel.launchPurchaseFlow(this));
        // The observer follows this activity's lifecycle: it gets values only while the activity
        // is started and is removed on destroy. true gives GONE, false gives VISIBLE.
        makePurchasesViewModel.getUpgradePurchased().observe(this, purchased -> upgrade.setVisibility(purchased ? View.GONE : View.VISIBLE));
        findViewById(R.id.statistics).setOnClickListener(view -> startActivity(new Intent(this, StatisticsActivity.class)));
    }

    @Override
    public void showMessage(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }
}
