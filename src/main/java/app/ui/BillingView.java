package app.ui;

import com.android.billingclient.api.ProductDetails;

/**
 * A screen attached to BillingManager; it hears of the billing setup, the loaded product and the
 * premium state.
 */
public interface BillingView {
    /**
     * Called when billing setup ends; isOk tells whether setup succeeded.
     */
    void onBillingReady(boolean isOk);

    void onPremiumChanged(boolean isPremium);

    void onProductDetails(ProductDetails productDetails);
}
