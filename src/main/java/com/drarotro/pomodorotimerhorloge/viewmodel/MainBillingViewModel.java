package com.drarotro.pomodorotimerhorloge.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.z0_2;

import com.drarotro.pomodorotimerhorloge.billing.BillingDataSource;

import repository.BillingRepository;

public final class MainBillingViewModel extends z0_2 {

    private final BillingRepository billingRepository;

    public MainBillingViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final LiveData<String> getPurchaseEvent() {
        // Each call wraps getNewPurchases() in a new LiveData instance.
        return l_2.b(billingRepository.getNewPurchases(), null, 0L, 3, null);
    }

    public final LiveData<BillingDataSource.ProductState> getProUpgradeState() {
        // "upgraded_version" must match the product id used in MakePurchasesViewModel, or status
        // and purchases diverge.
        return l_2.b(billingRepository.getProductState("upgraded_version"), null, 0L, 3, null);
    }

    public final x_2 getBillingLifecycleObserver() {
        return billingRepository.getLifecycleObserver();
    }
}
