// Stand-in for the store's billing service (Play Billing is not served): lists the SKUs, and every purchase answers unpaid.
package app.iap;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvibex.common.biz.iap.model.SkuDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a fixed catalogue and no purchases. No store is reachable here, so purchase() never
 * completes a payment and nothing in the app can mark a product owned; only a test may, through
 * {@link #setPurchasedForTest}.
 */
public final class StandInBillingService implements IapService {
    private static final Map<String, SkuDetail> CATALOGUE = new LinkedHashMap<>();
    private static final Map<String, MutableLiveData<Boolean>> OWNED = new HashMap<>();

    static {
        add(new SkuDetail("yearly_pro", "$29.99", 29_990_000L, 3));
        add(new SkuDetail("monthly_pro", "$4.99", 4_990_000L, 0));
        add(new SkuDetail("once_pro", "$49.99", 49_990_000L, 0));
    }

    private static void add(SkuDetail detail) {
        CATALOGUE.put(detail.getId(), detail);
    }

    private static synchronized MutableLiveData<Boolean> owned(String skuId) {
        MutableLiveData<Boolean> live = OWNED.get(skuId);
        if (live == null) {
            live = new MutableLiveData<>(Boolean.FALSE);
            OWNED.put(skuId, live);
        }
        return live;
    }

    /**
     * TEST-ONLY: marks skuId as owned (or not) as if the store had reported it. No app code calls
     * this; a test that sets a purchase should clear it again, since the state is process-wide.
     */
    public static void setPurchasedForTest(String skuId, boolean purchased) {
        MutableLiveData<Boolean> live = owned(skuId);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(purchased);
        } else {
            live.postValue(purchased);
        }
    }

    @Override
    public List<SkuDetail> getSkuDetails(List<String> skuIds) {
        List<SkuDetail> details = new ArrayList<>();
        for (String id : skuIds) {
            SkuDetail detail = CATALOGUE.get(id);
            if (detail != null) {
                details.add(detail);
            }
        }
        return details;
    }

    /** There is no store to pay: the purchase is refused and nothing becomes owned. */
    @Override
    public boolean purchase(Activity activity, String skuId) {
        return false;
    }

    @Override
    public LiveData<Boolean> observePurchased(String skuId) {
        return owned(skuId);
    }

    @Override
    public SkuDetail query(String skuId) {
        return CATALOGUE.get(skuId);
    }

    /** True while any of skuIds is owned. */
    @Override
    public LiveData<Boolean> observeAllPurchased(List<String> skuIds) {
        MediatorLiveData<Boolean> any = new MediatorLiveData<>();
        List<LiveData<Boolean>> sources = new ArrayList<>();
        for (String id : skuIds) {
            sources.add(owned(id));
        }
        for (LiveData<Boolean> source : sources) {
            any.addSource(source, value -> {
                boolean owned = false;
                for (LiveData<Boolean> s : sources) {
                    owned |= Boolean.TRUE.equals(s.getValue());
                }
                if (!Boolean.valueOf(owned).equals(any.getValue())) {
                    any.setValue(owned);
                }
            });
        }
        return any;
    }
}
