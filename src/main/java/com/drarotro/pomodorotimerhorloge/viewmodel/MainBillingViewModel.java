/*
 * Activity-scoped view model that passes the billing repository's data to BillingActivity: new
 * purchases as product ids, the state of the "upgraded_version" product and the repository's
 * lifecycle observer. Hilt builds it through its injected constructor.
 */
package com.drarotro.pomodorotimerhorloge.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.drarotro.pomodorotimerhorloge.billing.BillingDataSource;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import repository.BillingRepository;

@HiltViewModel
public final class MainBillingViewModel extends ViewModel {

    private final BillingRepository billingRepository;

    @Inject
    public MainBillingViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    /**
     * Each call wraps the flow in a new LiveData; BillingActivity calls it once in onCreate.
     */
    public final LiveData<String> getPurchaseEvent() {
        return FlowLiveDataConversions.asLiveData(billingRepository.getNewPurchases());
    }

    public final LiveData<BillingDataSource.ProductState> getProUpgradeState() {
        // Same product id that MakePurchasesViewModel uses for checking and buying the upgrade.
        return FlowLiveDataConversions.asLiveData(billingRepository.getProductState("upgraded_version"));
    }

    public final LifecycleObserver getBillingLifecycleObserver() {
        return billingRepository.getLifecycleObserver();
    }
}
