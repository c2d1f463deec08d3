/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing, not served by the registries).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> list) {
        this.productDetailsParamsList = list;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.list = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public BillingFlowParams build() {
            if (list.isEmpty() || list.contains(null)) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Unlike Play Billing, which throws when a subscription's details come without an
             * offer token, this stub accepts a missing offerToken for every product.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) throw new NullPointerException("ProductDetails is required");
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
