package com.drarotro.pomodorotimerhorloge.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l_2;
import androidx.lifecycle.z0_2;

import repository.BillingRepository;

public final class MakePurchasesViewModel extends z0_2 {

    private final BillingRepository billingRepository;

    public MakePurchasesViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final LiveData<Boolean> getUpgradePurchased() {
        // Same "upgraded_version" id as in MainBillingViewModel. Change them together.
        return l_2.b(this.billingRepository.isPurchased("upgraded_version"), null, 0L, 3, null);
    }

    public final void launchPurchaseFlow(Activity activity) {
        // The caller's activity is passed straight to buy for the purchase flow.
        this.billingRepository.buy(activity, "upgraded_version");
    }
}
