/*
 * Answers the billing library's binder calls in place of Play's in-app billing service. install()
 * routes the billing bind intent to this binder, and product details are generated from each SKU's
 * suffix. getBuyIntent records the SKU and payload, and pay() then builds that purchase, adds it
 * to the owned list and returns the result to the activity. getPurchases and getPurchaseHistory
 * report the owned list for "subs" only, own() adds a purchase with no purchase screen, and
 * cancel() empties the list.
 */
package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.Screens;

import static org.robolectric.Shadows.shadowOf;

/**
 * The test's Google Play: the in-app billing service the billing library binds to, with the app's
 * subscriptions on sale. It answers unpaid until the test buys through {@link #pay}: only test code
 * makes a purchase, which Play then reports as owned.
 */
final class FakePlay extends IInAppBillingService.Stub {
    /** The request code the billing library starts Play's purchase screen with. */
    private static final int PURCHASE_FLOW = 32459;

    /**
     * JSON strings of the owned purchases, each reported with the string "signature".
     */
    private final List<String> owned = new ArrayList<>();
    /**
     * Set by getBuyIntent and read by pay, so a buy intent must be requested before pay is called.
     */
    private String pendingSku;
    private String pendingPayload;
    /**
     * Package-visible for the tests to read. Every purchase built, including one from own(),
     * overwrites it.
     */
    String purchaseToken;

    /** Puts Play on the device: the billing library's bind reaches this service. */
    static FakePlay install() {
        FakePlay play = new FakePlay();
        // This action and package form the bind intent the billing library uses, and Robolectric
        // hands that bind this binder.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(Screens.app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), play);
        return play;
    }

    /** The user confirms the purchase on Play's screen, which returns its result to the app. */
    void pay(Activity activity) throws JSONException {
        Intent screen = Screens.started(activity);
        // pay goes on only if the last started activity has the purchase action set by
        // getBuyIntent; otherwise the test fails with that intent in the message.
        if (!"com.android.vending.billing.PURCHASE".equals(screen.getAction())) {
            throw new AssertionError("the app did not open Play's purchase screen: " + screen);
        }
        JSONObject purchase = purchase(pendingSku, pendingPayload);
        owned.add(purchase.toString());
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                .putExtra("INAPP_DATA_SIGNATURE", "signature");
        // Delivers the result under the billing library's request code, with response code 0 plus
        // the purchase JSON and its signature.
        shadowOf(activity).callOnActivityResult(PURCHASE_FLOW, Activity.RESULT_OK, result);
    }

    /** The Play account already owns this subscription (bought before, on any device). */
    void own(String sku) throws JSONException {
        // The payload is "subs:" followed by the SKU.
        owned.add(purchase(sku, "subs:" + sku).toString());
    }

    /** The subscription ended: Play reports no purchase any more. */
    void cancel() {
        // Clears every owned purchase, so the next getPurchases returns empty lists.
        owned.clear();
    }

    private JSONObject purchase(String sku, String payload) throws JSONException {
        purchaseToken = "token-" + sku;
        return new JSONObject()
                .put("orderId", "GPA.0000-" + sku)
                .put("packageName", "ru.fenranor.lingo")
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("developerPayload", payload)
                .put("purchaseToken", purchaseToken)
                .put("autoRenewing", true);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // 0 is the billing API's OK code, so every API version and type is reported as supported.
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            // Months come from the SKU's ending: "6months" gives 6, "3months" gives 3, anything
            // else 1. A 6-month SKU therefore costs 18.00 EUR, 18,000,000 micros, with period P6M.
            int months = sku.endsWith("6months") ? 6 : sku.endsWith("3months") ? 3 : 1;
            try {
                details.add(new JSONObject()
                        .put("productId", sku)
                        .put("type", "subs")
                        .put("title", months + " months")
                        .put("price", (3 * months) + ".00 EUR")
                        .put("price_amount_micros", 3_000_000L * months)
                        .put("price_currency_code", "EUR")
                        .put("subscriptionPeriod", "P" + months + "M").toString());
            } catch (JSONException e) {
                // The JSONException becomes an AssertionError, since the binder method declares no
                // checked exceptions.
                throw new AssertionError(e);
            }
        }
        Bundle out = new Bundle();
        out.putInt("RESPONSE_CODE", 0);
        out.putStringArrayList("DETAILS_LIST", details);
        return out;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        pendingSku = sku;
        pendingPayload = payload;
        Bundle out = new Bundle();
        out.putInt("RESPONSE_CODE", 0);
        // The buy intent is an immutable PendingIntent for the PURCHASE action, which pay later
        // expects among the started activities.
        out.putParcelable("BUY_INTENT", PendingIntent.getActivity(Screens.app(), 0,
                new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
        return out;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        // Calls with extra params and SKU replacements both fall through to getBuyIntent; for a
        // replacement only newSku is recorded.
        return getBuyIntent(apiVersion, packageName, sku, type, payload);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        // Any type other than "subs" gets three empty lists.
        if ("subs".equals(type)) {
            for (String json : owned) {
                try {
                    items.add(new JSONObject(json).getString("productId"));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
                // The three lists stay index-aligned, holding the product id, purchase JSON and
                // signature of the same purchase.
                data.add(json);
                signatures.add("signature");
            }
        }
        Bundle out = new Bundle();
        out.putInt("RESPONSE_CODE", 0);
        out.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        out.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        out.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return out;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Consuming reports OK and leaves the owned list unchanged.
        return 0;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String payload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, payload);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        // History is exactly the current owned list.
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extras) {
        return 0;
    }
}
