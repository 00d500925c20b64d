/*
 * Answers premium questions by asking one billing service, held in a static field, about the fixed
 * product ids, so every method is static and shares that service. isPremium polls current
 * ownership on each call. premiumLiveData builds, on first use, a single MediatorLiveData fed by
 * the service's combined ownership stream, and refresh can also push a value into it directly. The
 * Companion hands out the product lists and the single instance to callers that reach the class
 * through it.
 */
package premium;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obvibex.common.biz.iap.model.SkuDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.iap.IapService;
import app.iap.StandInBillingService;

/**
 * The app's premium state over the store's billing service: which products exist, which are owned,
 * and LiveData that follows ownership. Premium means any product is owned.
 */
public final class PremiumState {

    public static final Companion Companion = new Companion();

    private static final PremiumState INSTANCE = new PremiumState();

    /** The products, in the order the VIP page lists them. */
    private static final List<String> SKUS = Collections.unmodifiableList(Arrays.asList("yearly_pro", "monthly_pro", "once_pro"));

    /** The products the home screen's automatic VIP prompt offers. */
    private static final List<String> PROMO_SKUS = Collections.singletonList("yearly_pro");

    /**
     * One service instance shared by every static method; purchases, product queries and ownership
     * streams all go through it.
     */
    private static final IapService service = new StandInBillingService();

    /**
     * Created on first use by premiumLiveData and reused after that, so every caller observes the
     * same LiveData.
     */
    private static MediatorLiveData<Boolean> premium;

    private PremiumState() {
    }

    public static final class Companion {
        private Companion() {
        }

        public PremiumState getInstance() {
            return INSTANCE;
        }

        public List<String> getSkus() {
            return SKUS;
        }

        /**
         * Returns a new mutable list on each call, unlike getSkus, which hands out the shared
         * unmodifiable list.
         */
        public ArrayList<String> getProductIds() {
            return new ArrayList<>(SKUS);
        }

        public List<String> getPromoSkus() {
            return PROMO_SKUS;
        }

        /** The store's details of every product it lists. */
        public List<SkuDetail> getSkuList() {
            return service.getSkuDetails(SKUS);
        }
    }

    public static boolean isPremium() {
        // An ownership value that is still null counts as not owned, so the answer stays false
        // until the service reports a TRUE for some product.
        for (String sku : SKUS) {
            if (Boolean.TRUE.equals(service.observePurchased(sku).getValue())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPurchased() {
        return isPremium();
    }

    public static boolean isVip() {
        return isPremium();
    }

    /** Brings the value of {@link #asLiveData} up to date even while nothing observes it. */
    public static void refresh() {
        MediatorLiveData<Boolean> live = premiumLiveData();
        boolean now = isPremium();
        // Sets the value only when it changes, so observers are not woken for the same value;
        // LiveData.setValue must be called on the main thread.
        if (!Boolean.valueOf(now).equals(live.getValue())) {
            live.setValue(now);
        }
    }

    /** The ids among skuIds that the store lists. */
    public static List<String> filterSkus(Collection<String> skuIds) {
        // Keeps the input order and any duplicates, and drops ids for which the service returns no
        // details.
        List<String> listed = new ArrayList<>();
        for (String id : skuIds) {
            if (service.query(id) != null) {
                listed.add(id);
            }
        }
        return listed;
    }

    /** A copy in the order of the product list (yearly, monthly, once); unknown ids go last. */
    public static List<SkuDetail> sortSkus(List<SkuDetail> skus) {
        List<SkuDetail> sorted = new ArrayList<>(skus);
        // Collections.sort is stable, so entries of equal rank, such as two unknown ids, keep
        // their input order. For example, once_pro, x and yearly_pro rank 2, 3 and 0 and come out
        // as yearly_pro, once_pro, x.
        Collections.sort(sorted, (a, b) -> Integer.compare(rank(a.getId()), rank(b.getId())));
        return sorted;
    }

    private static int rank(String id) {
        int index = SKUS.indexOf(id);
        // An id that is not in SKUS ranks 3, the list size, which puts it after every known
        // product.
        return index < 0 ? SKUS.size() : index;
    }

    public static SkuDetail findSku(String skuId) {
        return service.query(skuId);
    }

    /** True while any of skuIds is owned. */
    public static LiveData<Boolean> observeState(List<String> skuIds) {
        return service.observeAllPurchased(skuIds);
    }

    public static LiveData<Boolean> getPurchaseStateLiveData(ArrayList<String> skuIds) {
        return service.observeAllPurchased(skuIds);
    }

    public static LiveData<Boolean> isPurchasedLive(String skuId) {
        return service.observePurchased(skuId);
    }

    /** Premium (any product owned) as LiveData. */
    public static LiveData<Boolean> asLiveData(PremiumState state) {
        // Every call returns the one shared LiveData, whatever state is passed.
        return premiumLiveData();
    }

    private static synchronized MediatorLiveData<Boolean> premiumLiveData() {
        // synchronized makes the null check and the creation happen only once, even when threads
        // race.
        if (premium == null) {
            premium = new MediatorLiveData<>();
            // The source forwards each combined ownership value as it arrives. A MediatorLiveData
            // listens to its sources only while it has active observers, which is why refresh sets
            // the value itself.
            premium.addSource(service.observeAllPurchased(SKUS), premium::setValue);
        }
        return premium;
    }

    /** Starts the store's purchase of skuId; ownership then arrives through the LiveData. */
    public static void purchase(String skuId, Activity activity) {
        service.purchase(activity, skuId);
        // refresh then aligns the premium LiveData with whatever ownership the service reports
        // right after purchase returns.
        refresh();
    }
}
