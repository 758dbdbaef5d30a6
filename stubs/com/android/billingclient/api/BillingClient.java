/*
 * Stand-in for the Google Play Billing client, which is not served here: a billing service is not
 * rebuilt. It answers unpaid: a launched purchase buys nothing and a query finds nothing owned.
 * Only code among the tests, in this package, can set it to paid.
 */
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    static boolean paid;

    private final List<String> owned = new ArrayList<>();
    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(owned);
    }

    /**
     * Answers at once, or never if unpaid. The real client shows Play's purchase screen and
     * reports later.
     */
    public void launchBillingFlow(Activity activity, String productId) {
        if (paid) {
            owned.add(productId);
            listener.onPurchasesUpdated(List.of(productId));
        }
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(List<String> productIds);
    }
}
