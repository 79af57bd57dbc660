/*
 * Runs the billing manager's purchase callback under Robolectric with a purchase whose JSON says
 * it is purchased but whose signature is not a valid one. It checks that the purchase is counted
 * while premium stays off. Setup builds a real activity, binds a new BillingManager to the app
 * singleton and drains the main looper so setup work finishes before the test runs.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralsarex.coachboardhockey.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.board.AppPrefs;

/**
 * The billing flow against the real billing client, with no store on the device: the user stays
 * unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    private AppCompatActivity activity;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = new AppPrefs(activity.getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
        // The callback below reaches this instance and these prefs because the singleton's billing
        // field is replaced here.
        App.getInstance().billing = new BillingManager(activity, prefs);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseWithoutAValidSignatureDoesNotUnlock() throws Exception {
        Purchase forged = new Purchase("{\"productId\":\"premium_version\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "c2lnbmF0dXJl");
        // Confirms the JSON parsed as PURCHASED, so a premium check that stays off is not caused
        // by the purchase state.
        assertEquals(Purchase.PurchaseState.PURCHASED, forged.getPurchaseState());

        App.getInstance().billing.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(forged));
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase is counted once even though it unlocks nothing.
        assertEquals(1, prefs.getIntValue("billing_completed_purchases"));
        assertFalse(prefs.isPremium());
    }
}
