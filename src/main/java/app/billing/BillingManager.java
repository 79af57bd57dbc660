/*
 * Wraps the Play Billing client to sell and restore a one-time "premium_version" unlock. The
 * constructor either re-announces a stored premium state or connects and queries owned purchases.
 * buyProduct and loadProductDetails connect on demand, fetch product details asynchronously, and
 * then launch the purchase flow or pass the details to views. Purchases from a query or from
 * onPurchasesUpdated go through handlePurchases, which verifies, acknowledges if needed and ends
 * in onPurchaseCompleted. Attached BillingView objects are notified on the UI thread, and AppPrefs
 * holds the premium flag and diagnostic counters.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.board.AppPrefs;
import app.ui.BillingView;
import events.AppUpgradedEvent;

@SuppressWarnings("unused")
public class BillingManager implements PurchasesUpdatedListener {

    private final String tag = "BillingManager";
    private final Activity activity;
    private final BillingClient billingClient;
    /**
     * Bound to the main looper, so the delayed reconnect from scheduleReconnect runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Raw list; only attachView adds to it, so the casts in each notify loop always see
     * BillingView instances.
     */
    private final List attachedViews;
    private final AppPrefs preferences;

    @SuppressWarnings({"FieldCanBeLocal", "Anonymous2MethodRef"})
    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {

        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
            Log.d(BillingManager.this.tag, "Acknowledge Purchase Response");
            switch (result.getResponseCode()) {
                case 0: {
                    BillingManager.this.onPurchaseCompleted();
                    break;
                }
            }
        }
    };

    /**
     * The client is built with pending one-time purchases enabled and this object as purchase
     * listener. A stored premium flag skips billing and just posts AppUpgradedEvent again;
     * otherwise the connection starts with initView true, and a successful setup runs the initial
     * purchase query.
     */
    public BillingManager(Activity activity, AppPrefs preferences) {
        this.activity = activity;
        attachedViews = new ArrayList<BillingView>();
        this.preferences = preferences;

        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();
        Log.d(tag, "Initialization");

        if (preferences.isPremium()) {
            EventBus.getDefault().post(new AppUpgradedEvent());
        } else {
            startConnection(() -> queryPurchasesInitially(), true);
        }
    }

    private void queryPurchasesInitially() {
        queryPurchases(true);
    }

    private void notifyViewsPurchased() {
        for (Object attachedView : attachedViews) {
            BillingView view = (BillingView) attachedView;
            view.onPremiumChanged(true);
        }
    }

    private void retryLaunchPurchase(String productId) {
        launchPurchaseFlow(productId);
    }

    /**
     * The result code is not checked; any non-empty list goes to handlePurchases. Only the initial
     * query stores billing_purchases_count, e.g. 1 for a single owned unlock or 0 for none.
     */
    private void onPurchasesQueried(boolean initialQuery, BillingResult result, List<Purchase> purchases) {
        if (!purchases.isEmpty()) {
            if (initialQuery) {
                preferences.putIntValue("billing_purchases_count", purchases.size());
            }
            handlePurchases(purchases);
            Log.d(tag, "Purchases count: " + purchases.size());
        } else {
            if (initialQuery) {
                preferences.putIntValue("billing_purchases_count", 0);
            }
            Log.d(tag, "No purchases");
        }
    }

    /**
     * Takes no follow-up action and leaves views and preferences alone, because it passes null
     * code and initView false.
     */
    private void reconnectBilling() {
        if (!billingClient.isReady()) {
            startConnection(null, false);
        }
    }

    /**
     * The single success path for already and newly acknowledged purchases: persists the flag,
     * posts the event, then touches views only through runOnUiThread.
     */
    private void onPurchaseCompleted() {
        preferences.setPremium(true);
        EventBus.getDefault().post(new AppUpgradedEvent());
        activity.runOnUiThread(() -> notifyViewsPurchased());
        Log.d(tag, "Item Purchased");
    }

    /**
     * Retries 3000 ms after a disconnect; reconnectBilling checks readiness again, so a connection
     * restored meanwhile is not restarted.
     */
    private void scheduleReconnect() {
        handler.postDelayed(() -> reconnectBilling(), 3000);
    }

    @SuppressWarnings({"CodeBlock2Expr", "AnonymousInnerClassMayBeStatic"})
    private void startConnection(Runnable code, boolean initView) {
        billingClient.startConnection(new BillingClientStateListener() {

            private void notifyViews(boolean isOk) {
                for (Object attachedView : attachedViews) {
                    BillingView view = (BillingView) attachedView;
                    view.onBillingReady(isOk);
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();
                boolean isOk = responseCode == 0;
                if (isOk) {
                    Log.d(tag, "Billing Setup Finished");
                    if (code != null) {
                        code.run();
                    }
                }
                if (initView) {
                    // Stores 1 when the setup succeeded, 0 otherwise
                    preferences.putIntValue("billing_sdk_initialization", isOk ? 1 : 0);
                    activity.runOnUiThread(() -> notifyViews(isOk));
                    Log.d(tag, "Service connection (code: " + result.getResponseCode() + ")");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(tag, "Billing Service Disconnected (retry)");
                scheduleReconnect();
            }
        });
    }

    /**
     * Checks the store JSON and signature against the embedded RSA public key; a key that fails to
     * parse surfaces as IOException and counts as invalid.
     */
    private boolean verifyPurchaseSignature(String purchaseData, String purchaseSignature) {
        try {
            final String encodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkGJ+U33xfzQeEeh+5xRaTa+PMePaqNPDIMXGpO6pNROvUSQoRMdY2B0kLVWRuEFfrHgbq9ra86Jo6Gli4f10IWZX3mAR8KlWu+Th/6Os8fjBvGa5nmIdX1agDXKNYtpk60jb8DgKQCgvj40NDpB72G6ezrPFNa2/Z1g43/pBUq2VM9OX0vYjo1deTwBjwEqL4PhkCwgMX3uDSruWmpw9C5AoOqA86p4GCIuBDnd9Y29aVjEwhILFf/8yoaCfM8B+W7iJZhRUIZwayT8ogaEMgnRZ9qqM7sOeFTeSG+Mth27A87mKa1sbpFBnsnMoTJReIA7tDTKBEJ0OS9ZhkxIrUwIDAQAB";
            return SignatureVerifier.verifyPurchase(encodedPublicKey, purchaseData, purchaseSignature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Queries one in-app product; productId is carried into the callback for the not-found log.
     */
    private void queryProductDetails(String productId) {
        List productList = ProductQueryList.asList(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp").build());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryParams, (result, list) -> onProductDetailsLoaded(productId, result, list));
    }

    @SuppressWarnings("Anonymous2MethodRef")
    private void launchPurchaseFlow(String productId) {
        List productList = InAppQueryList.asList(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp").build());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryParams, (result, productDetails) -> onProductDetailsForPurchase(result, productDetails));
    }

    private void retryQueryProductDetails(String productId) {
        queryProductDetails(productId);
    }

    private void notifyProductDetails(ProductDetails productDetails) {
        for (Object attachedView : attachedViews) {
            BillingView view = (BillingView) attachedView;
            view.onProductDetails(productDetails);
        }
    }

    /**
     * Only the first entry reaches views; an empty list or a non-zero code is just logged, and
     * views get no callback.
     */
    private void onProductDetailsLoaded(String productId, BillingResult result, List<ProductDetails> productList) {
        if (result.getResponseCode() == 0) {
            if (!productList.isEmpty()) {
                final ProductDetails productDetails = productList.get(0);
                activity.runOnUiThread(() -> notifyProductDetails(productDetails));

                Log.d(tag, "Loaded product details: " + productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            } else {
                Log.d(tag, "Item not Found (" + productId + ")");
            }
        } else {
            Log.d(tag, "Error " + result.getDebugMessage());
        }
    }

    /**
     * Opens the store purchase screen for the first returned product; the outcome arrives in
     * onPurchasesUpdated. An empty list ends silently.
     */
    private void onProductDetailsForPurchase(BillingResult result, List<ProductDetails> productList) {
        if (result.getResponseCode() == 0) {
            if (!productList.isEmpty()) {
                final ProductDetails productDetails = productList.get(0);
                List flowProductList = PurchaseParamsList.asList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(flowProductList)
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            }
        } else {
            Log.d(tag, "Error " + result.getDebugMessage());
        }
    }

    /**
     * Acts only on entries containing "premium_version". State 1, purchased, sets
     * billing_completed_purchases before the signature check. A failed check returns at once, so
     * later entries in the list go unprocessed. An unacknowledged purchase reaches
     * onPurchaseCompleted through acknowledgeListener; an acknowledged one calls it directly.
     * State 2, pending, and state 0, unspecified, only set their own flag.
     */
    @SuppressWarnings("WeakerAccess")
    void handlePurchases(List<Purchase> purchaseList) {
        Log.d(tag, "Handle purchases");
        for (Purchase purchase : purchaseList) {
            if (purchase.getProducts().contains("premium_version") && (purchase.getPurchaseState() == 1)) {
                preferences.putIntValue("billing_completed_purchases", 1);
                if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    Log.d(tag, "Error : Invalid Purchase");
                    return;
                }

                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                } else {
                    onPurchaseCompleted();
                }
            } else if (purchase.getProducts().contains("premium_version") && (purchase.getPurchaseState() == 2)) {
                preferences.putIntValue("billing_pending_purchases", 1);
                Log.d(tag, "Purchase is Pending. Please complete Transaction");
            } else if (purchase.getProducts().contains("premium_version") && (purchase.getPurchaseState() == 0)) {
                preferences.putIntValue("billing_unspecified_state_purchases", 1);
                Log.d(tag, "Purchase Status Unknown");
            }
        }
    }

    /**
     * When the client is not ready, it connects first and replays the purchase through
     * retryLaunchPurchase once setup succeeds.
     */
    @SuppressWarnings({"ObjectEquality", "CodeBlock2Expr", "AnonymousInnerClassMayBeStatic"})
    public void buyProduct(String productId) {
        if (billingClient.isReady()) {
            launchPurchaseFlow(productId);
        } else {
            startConnection(() -> retryLaunchPurchase(productId), false);
        }
    }

    /**
     * initialQuery is only passed through, deciding in onPurchasesQueried whether the count is
     * stored.
     */
    @SuppressWarnings({"Anonymous2MethodRef", "ObjectEquality"})
    public void queryPurchases(boolean initialQuery) {
        Log.d(tag, "Query Purchases");
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (result, list) -> onPurchasesQueried(initialQuery, result, list));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        if ((result.getResponseCode() == 0) && (purchases != null)) {
            handlePurchases(purchases);
        } else if (result.getResponseCode() == 7) {
            queryPurchases(false);
        } else if (result.getResponseCode() == 1) {
            Log.d(tag, "Purchase Canceled");
        } else {
            Log.d(tag, "Error " + result.getDebugMessage());
        }
    }

    /**
     * Adding the same view twice notifies it twice; detachView removes one occurrence per call.
     */
    public void attachView(BillingView view) {
        attachedViews.add(view);
        Log.d(tag, "Attached views count: " + attachedViews.size());
    }

    public void detachView(BillingView view) {
        attachedViews.remove(view);
        Log.d(tag, "Attached views count: " + attachedViews.size());
    }

    public void endConnection() {
        if (billingClient != null) {
            Log.d(tag, "End connection");
            billingClient.endConnection();
        }
    }

    /**
     * Uses the same connect-then-replay pattern as buyProduct, ending in views receiving
     * onProductDetails.
     */
    public void loadProductDetails(String productId) {
        if (billingClient.isReady()) {
            queryProductDetails(productId);
        } else {
            startConnection(() -> retryQueryProductDetails(productId), false);
        }
    }

}
