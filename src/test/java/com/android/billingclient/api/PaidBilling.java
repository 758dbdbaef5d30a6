/*
 * Sits in the billing client's package to reach its package-private paid flag.
 */
package com.android.billingclient.api;

/**
 * Sets the billing stand-in to paid or unpaid. It lies among the tests alone.
 */
public final class PaidBilling {

    public static void set(boolean paid) {
        BillingClient.paid = paid;
    }
}
