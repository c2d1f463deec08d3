/*
 * Part of the Google Play Billing stand-in (not a class of the real library): the store's record of owned
 * purchases. It is empty; only a test's own call puts a purchase in it.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class TestPlayStore {
    private static final List<Purchase> SUBS = new ArrayList<>();
    private static final List<Purchase> INAPP = new ArrayList<>();

    private TestPlayStore() {
    }

    /** For tests only: the store reports this purchase as owned. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        (BillingClient.ProductType.SUBS.equals(productType) ? SUBS : INAPP).add(purchase);
    }

    /** For tests only: forgets every purchase. */
    public static synchronized void clearForTest() {
        SUBS.clear();
        INAPP.clear();
    }

    static synchronized List<Purchase> purchasesOf(String productType) {
        return new ArrayList<>(BillingClient.ProductType.SUBS.equals(productType) ? SUBS : INAPP);
    }
}
