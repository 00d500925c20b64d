/*
 * Declares in-app purchase operations: fetching SKU details for a list of ids, starting a purchase
 * from an activity, querying one SKU, and observing purchased state as LiveData.
 */
package app.iap;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.obvibex.common.biz.iap.model.SkuDetail;

import java.util.List;

public interface IapService {
    List<SkuDetail> getSkuDetails(List<String> skuIds);

    boolean purchase(Activity activity, String skuId);

    LiveData<Boolean> observePurchased(String skuId);

    SkuDetail query(String skuId);

    LiveData<Boolean> observeAllPurchased(List<String> skuIds);
}
