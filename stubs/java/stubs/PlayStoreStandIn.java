package stubs;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzac;
import com.google.android.gms.internal.play_billing.zzae;
import com.google.android.gms.internal.play_billing.zzag;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzy;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the Play Store's billing service, the host service behind the Play Billing client
 * library, which the Robolectric host lacks. {@link #install} puts it in the running host as the
 * Play Store's package with its InAppBillingService bind action, so the real client library binds
 * to it and speaks to it through its own AIDL interface (IInAppBillingService, obfuscated as zzan in
 * the library). It answers unpaid: it sells the subscriptions of its catalog, holds no purchase,
 * and a purchase flow ends with the buyer leaving it (USER_CANCELED). Only a test's own call to
 * {@link #buyerPaysNext} has the next purchase flow end paid: the store then holds that purchase
 * and hands it back through the purchases-updated broadcast, as the Play Store does.
 */
public final class PlayStoreStandIn extends Binder implements zzan {
    private static final String PACKAGE = "com.android.vending";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /** The store's catalog as its console holds it: product id, billing period, price in micros (USD). */
    private static final Object[][] CATALOG = {
        {"zenmenia_pro_monthly", "P1M", 4_990_000L},
        {"zenmenia_pro_yearly", "P1Y", 35_990_000L},
    };
    private static volatile String nextToken;

    private final Application app;
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>(); // by token

    private PlayStoreStandIn(Application app) {
        this.app = app;
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    /** A rule that installs the store in the host before the test's app starts billing. */
    public static TestRule installed() {
        return (base, description) -> new Statement() {
            @Override public void evaluate() throws Throwable {
                install();
                base.evaluate();
            }
        };
    }

    /** Installs the Play Store package and its billing service in the running host (reset per test). */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        nextToken = null;
        PackageInfo store = new PackageInfo();
        store.packageName = PACKAGE;
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.installPackage(store);
        ComponentName service = new ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(BIND));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage(PACKAGE).setComponent(service), service, new PlayStoreStandIn(app));
        Shadows.shadowOf(app).grantPermissions("com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST");
    }

    /** The buyer pays in the next purchase flow; returns the purchase token that purchase will have. */
    public static String buyerPaysNext() {
        nextToken = UUID.randomUUID().toString();
        return nextToken;
    }

    private static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }

    // isBillingSupported (also with extra params): every API level, both product types
    @Override public int zzy(int apiVersion, String pkg, String type) { return 0; }
    @Override public int zzc(int apiVersion, String pkg, String type, Bundle extras) { return 0; }

    // getSkuDetails (also with extra params): the catalog's products of that type among those asked for
    @Override public Bundle zzk(int apiVersion, String pkg, String type, Bundle skus) { return zzl(apiVersion, pkg, type, skus, null); }
    @Override public Bundle zzl(int apiVersion, String pkg, String type, Bundle skus, Bundle extras) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> asked = skus.getStringArrayList("ITEM_ID_LIST");
        for (Object[] p : CATALOG) {
            if ("subs".equals(type) && asked != null && asked.contains((String) p[0])) details.add(productJson(pkg, p).toString());
        }
        Bundle b = response(0);
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    private static JSONObject productJson(String pkg, Object[] p) {
        try {
            NumberFormat usd = NumberFormat.getCurrencyInstance(Locale.US);
            usd.setCurrency(Currency.getInstance("USD"));
            JSONObject phase = new JSONObject().put("priceAmountMicros", p[2]).put("priceCurrencyCode", "USD")
                    .put("formattedPrice", usd.format((Long) p[2] / 1e6)).put("billingPeriod", p[1])
                    .put("recurrenceMode", 1).put("billingCycleCount", 0);
            JSONObject offer = new JSONObject().put("basePlanId", p[0] + "-base").put("offerIdToken", "offer:" + p[0])
                    .put("offerTags", new JSONArray()).put("pricingPhases", new JSONArray().put(phase));
            return new JSONObject().put("productId", p[0]).put("type", "subs").put("title", p[0] + " (Zenmenia)")
                    .put("name", p[0]).put("description", p[0]).put("packageName", pkg)
                    .put("skuDetailsToken", "details:" + p[0]).put("subscriptionOfferDetails", new JSONArray().put(offer));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // getPurchases (also with extra params) and the purchase history: the purchases the store holds
    @Override public Bundle zzi(int apiVersion, String pkg, String type, String continuation) { return zzj(apiVersion, pkg, type, continuation, null); }
    @Override public Bundle zzh(int apiVersion, String pkg, String type, String continuation, Bundle extras) { return zzj(apiVersion, pkg, type, continuation, extras); }
    /**
     * The continuation token is ignored: every held purchase comes in one page with no
     * INAPP_CONTINUATION_TOKEN, where the Play Store may page them.
     */
    @Override public synchronized Bundle zzj(int apiVersion, String pkg, String type, String continuation, Bundle extras) {
        ArrayList<String> items = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (JSONObject p : purchases.values()) {
            if (!"subs".equals(type)) continue;
            items.add(p.optString("productId"));
            data.add(p.toString());
            // An empty signature here; the Play Store signs each purchase's data with the app's
            // key.
            signatures.add("");
        }
        Bundle b = response(0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    // acknowledgePurchase: a purchase the store holds; consume: subscriptions are not consumable
    @Override public synchronized Bundle zzd(int apiVersion, String pkg, String token, Bundle extras) {
        JSONObject p = purchases.get(token);
        if (p == null) return response(8); // ITEM_NOT_OWNED
        try {
            p.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response(0);
    }
    @Override public int zza(int apiVersion, String pkg, String token) { return 8; }
    @Override public Bundle zze(int apiVersion, String pkg, String token, Bundle extras) { return response(8); }

    // getBuyIntent (also with extra params): the store's purchase screen opens; the buyer leaves it
    // unless a test had them pay, then the store holds the purchase. The outcome comes back as the
    // purchases-updated broadcast.
    @Override public Bundle zzf(int apiVersion, String pkg, String sku, String type, String payload) { return zzg(apiVersion, pkg, sku, type, payload, null); }
    @Override public synchronized Bundle zzg(int apiVersion, String pkg, String sku, String type, String payload, Bundle extras) {
        String token = nextToken;
        nextToken = null;
        Intent outcome = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(pkg);
        if (token == null) {
            outcome.putExtra("RESPONSE_CODE", 1).putExtra("DEBUG_MESSAGE", "The buyer left the purchase screen.");
        } else {
            JSONObject p = new JSONObject();
            try {
                p.put("orderId", "GPA." + token.substring(0, 8)).put("packageName", pkg).put("productId", sku)
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
                        .put("quantity", 1).put("autoRenewing", true).put("acknowledged", false);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            purchases.put(token, p);
            ArrayList<String> data = new ArrayList<>(), signatures = new ArrayList<>();
            data.add(p.toString());
            // An empty signature here too, unlike the signed data the Play Store returns.
            signatures.add("");
            outcome.putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                    .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        }
        // The outcome is broadcast at once, before the purchase screen is even opened; the Play
        // Store reports it after the buyer finishes there.
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(outcome));
        Bundle b = response(0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0,
                new Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    // later billing calls (billing config, alternative billing, external offers, in-app messages): not served
    @Override public void zzm(int v, String pkg, Bundle extras, zzy callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzn(int v, String pkg, Bundle extras, zzaa callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzo(int v, String pkg, Bundle extras, zzac callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzp(int v, String pkg, Bundle extras, zzae callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzq(int v, String pkg, Bundle extras, zzag callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzr(int v, String pkg, Bundle extras, zzai callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzs(int v, String pkg, Bundle extras, zzak callback) throws RemoteException { throw new RemoteException("not served"); }
    @Override public void zzt(int v, String pkg, Bundle extras, zzap callback) throws RemoteException { throw new RemoteException("not served"); }

    @Override public IBinder asBinder() { return this; }
}
