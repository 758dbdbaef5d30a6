/*
 * Thin pass-through from callers to the single BillingDataSource. It exposes product states, newly
 * bought ids, buying, and the lifecycle observer that refreshes states. isPurchased is the only
 * derived value.
 */
package repository;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import com.drarotro.pomodorotimerhorloge.billing.BillingDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@Singleton
public final class BillingRepository {

    private final BillingDataSource billingDataSource;

    @Inject
    public BillingRepository(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
    }

    public final Flow<String> getNewPurchases() {
        return billingDataSource.getNewPurchases();
    }

    public final Flow<BillingDataSource.ProductState> getProductState(String productId) {
        return billingDataSource.getProductState(productId);
    }

    public final Flow<Boolean> isPurchased(String productId) {
        // Both INVALID and UNPURCHASED map to false, so a product the billing service has not yet
        // answered for reads as not bought.
        return FlowKt.map(getProductState(productId), (state, continuation) -> state == BillingDataSource.ProductState.PURCHASED);
    }

    public final LifecycleObserver getLifecycleObserver() {
        // Returns the data source itself. Until some lifecycle registers it, its onResume never
        // runs and states change only through purchase callbacks.
        return billingDataSource;
    }

    public final void buy(Activity activity, String productId) {
        billingDataSource.launchBillingFlow(activity, productId);
    }
}
