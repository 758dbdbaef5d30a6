/*
 * Holds one state flow per product id and a stream of ids just bought, fed by the billing client
 * this object listens to. Asking for a product's state creates its flow as INVALID. Each onResume
 * overwrites every flow already in the map from the client's owned list. A purchase callback marks
 * its ids PURCHASED and emits them.
 */
package com.drarotro.pomodorotimerhorloge.billing;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's side of the billing service: one state for each product id, and the ids newly bought.
 */
@Singleton
public final class BillingDataSource implements DefaultLifecycleObserver, BillingClient.PurchasesUpdatedListener {

    public enum ProductState {
        /**
         * The billing service has not answered yet.
         */
        INVALID,
        UNPURCHASED,
        PURCHASED
    }

    /**
     * Filled lazily by productStateOf. computeIfAbsent makes repeated asks for one id share a
     * single flow, so every collector of that id sees the same updates.
     */
    private final Map<String, MutableStateFlow<ProductState>> productStates = new HashMap<>();
    /**
     * There is no replay and one extra buffer slot. tryEmit, called from the non-suspending
     * callback, hands an id to subscribers without waiting while the slot is free. With no
     * subscriber, the id is not kept for later ones.
     */
    private final MutableSharedFlow<String> newPurchases = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    private final BillingClient billingClient = new BillingClient(this);

    @Inject
    public BillingDataSource() {
    }

    public final Flow<ProductState> getProductState(String productId) {
        return productStateOf(productId);
    }

    public final Flow<String> getNewPurchases() {
        return newPurchases;
    }

    private MutableStateFlow<ProductState> productStateOf(String productId) {
        return productStates.computeIfAbsent(productId, id -> StateFlowKt.MutableStateFlow(ProductState.INVALID));
    }

    /**
     * Asks the billing client what is owned whenever the activity resumes.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        List<String> owned = billingClient.queryPurchases();
        for (Map.Entry<String, MutableStateFlow<ProductState>> entry : productStates.entrySet()) {
            // Example: with flows for "a" and "b" and owned ["a"], "a" becomes PURCHASED and "b"
            // UNPURCHASED. An empty list marks every known id UNPURCHASED.
            entry.getValue().setValue(owned.contains(entry.getKey()) ? ProductState.PURCHASED : ProductState.UNPURCHASED);
        }
    }

    public final void launchBillingFlow(Activity activity, String productId) {
        billingClient.launchBillingFlow(activity, productId);
    }

    @Override
    public void onPurchasesUpdated(List<String> productIds) {
        for (String productId : productIds) {
            // The state is set before the emit, so a collector reacting to the new id already
            // reads PURCHASED. An id never asked for gets its flow here.
            productStateOf(productId).setValue(ProductState.PURCHASED);
            newPurchases.tryEmit(productId);
        }
    }
}
