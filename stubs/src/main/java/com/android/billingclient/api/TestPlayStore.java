/*
 * Part of the Google Play Billing stand-in (not a class of the real library): the store's record of owned
 * purchases, and the products it offers. Both are empty; only a test's own call puts a purchase or an
 * offered product in them.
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

    private TestPlayStore() {
    }

    /** For tests only: the store reports this purchase as owned. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        (BillingClient.ProductType.SUBS.equals(productType) ? SUBS : INAPP).add(purchase);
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
