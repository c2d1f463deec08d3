/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing, not served by the registries).
 * It answers unpaid: the store sells nothing here, so product queries return no products, purchase queries
 * return only what a test put in TestPlayStore, and a purchase flow ends with ITEM_UNAVAILABLE unless a test
 * set its purchase there (TestPlayStore.sellForTest).
 * Callbacks arrive on the main looper, as from the real service.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    /**
     * The context is ignored here, so a null context is accepted; Play Billing's builder stores it
     * and rejects a null one when built.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new StoreClient(listener);
        }
    }

    private static final class StoreClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesListener;
        private volatile boolean ready;

        StoreClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Marks the client ready at once, before the setup callback runs, and never calls
            // onBillingServiceDisconnected. Play Billing becomes ready only after it binds to the
            // Play service, and reports a disconnection when that binding drops.
            ready = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!ready) {
                main.post(() -> listener.onQueryPurchasesResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), Collections.emptyList()));
                return;
            }
            List<Purchase> purchases = TestPlayStore.purchasesOf(params.productType);
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
            List<String> ids = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.products) ids.add(p.productId);
            List<ProductDetails> offered = ready ? TestPlayStore.offered(ids) : new ArrayList<>();
            main.post(() -> listener.onProductDetailsResponse(result(code, ready ? "" : "Service disconnected."), offered));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
            Purchase sold = TestPlayStore.sell(params.productDetailsParamsList.get(0).productDetails.getProductId());
            if (sold != null) {
                main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(sold)));
                return result(BillingResponseCode.OK, "");
            }
            main.post(() -> purchasesListener.onPurchasesUpdated(
                    result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase."), null));
            return result(BillingResponseCode.OK, "");
        }

        private static BillingResult result(int code, String message) {
            return new BillingResult(code, message);
        }
    }
}
