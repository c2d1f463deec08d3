/*
 * Part of the Google Play Billing stand-in (not a class of the real library): the store's record of owned
 * purchases, the products it offers and the purchases its purchase flow ends with. All are empty; only a
 * test's own call puts a purchase or an offered product in them.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TestPlayStore {
    private static final List<Purchase> SUBS = new ArrayList<>();
    private static final List<Purchase> INAPP = new ArrayList<>();
    private static final Map<String, ProductDetails> OFFERED = new LinkedHashMap<>();
    private static final Map<String, Purchase> SALES = new LinkedHashMap<>();

    private TestPlayStore() {
    }

    /** For tests only: the store reports this purchase as owned. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        (BillingClient.ProductType.SUBS.equals(productType) ? SUBS : INAPP).add(purchase);
    }

    /** For tests only: the next purchase flow of this subscription ends with this purchase, then owned. */
    public static synchronized void sellForTest(String productId, Purchase purchase) {
        SALES.put(productId, purchase);
    }

    /** For tests only: the store offers this subscription, with one offer of one paid phase. */
    public static synchronized void addSubscriptionForTest(String productId, String offerToken, long priceAmountMicros,
                                                           String priceCurrencyCode, String formattedPrice, String billingPeriod) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(priceAmountMicros, priceCurrencyCode, formattedPrice, billingPeriod);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(offerToken,
                new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        OFFERED.put(productId, new ProductDetails(productId, Collections.singletonList(offer)));
    }

    /** For tests only: forgets every purchase and offered product. */
    public static synchronized void clearForTest() {
        SUBS.clear();
        INAPP.clear();
        OFFERED.clear();
        SALES.clear();
    }

    /** The purchase that the test set for this subscription's purchase flow, now owned; null when none. */
    static synchronized Purchase sell(String productId) {
        Purchase sold = SALES.remove(productId);
        if (sold != null) SUBS.add(sold);
        return sold;
    }

    static synchronized List<ProductDetails> offered(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        for (String id : productIds) {
            ProductDetails details = OFFERED.get(id);
            if (details != null) found.add(details);
        }
        return found;
    }

    static synchronized List<Purchase> purchasesOf(String productType) {
        return new ArrayList<>(BillingClient.ProductType.SUBS.equals(productType) ? SUBS : INAPP);
    }
}
