/*
 * View model for the "upgraded_version" product: one method reports through LiveData whether it is
 * purchased, the other starts its purchase flow through the billing repository. Hilt builds it
 * through its injected constructor.
 */
package com.drarotro.pomodorotimerhorloge.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import repository.BillingRepository;

@HiltViewModel
public final class MakePurchasesViewModel extends ViewModel {

    private final BillingRepository billingRepository;

    @Inject
    public MakePurchasesViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final LiveData<Boolean> getUpgradePurchased() {
        return FlowLiveDataConversions.asLiveData(this.billingRepository.isPurchased("upgraded_version"));
    }

    /**
     * The view model does not keep the activity; it passes it straight to the repository on each
     * call.
     */
    public final void launchPurchaseFlow(Activity activity) {
        this.billingRepository.buy(activity, "upgraded_version");
    }
}
