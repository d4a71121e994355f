/*
 * Suspend-form payment calls for the cashier desk, the result, item and VIP lists,
 * recommendations, order status and order creation, each delivering a Flow of Bean through the
 * trailing Continuation.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.bean.GooglePayItem;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface PayRepository {
    Object cashierDesk(Continuation<? super Flow<Bean<List<CheckoutCounter>>>> t);
    Object payResult(Continuation<? super Flow<Bean<PayResult>>> t);

    /**
     * Pay items paged by an int page only.
     */
    Object getPayList(int page,Continuation<? super Flow<Bean<List<PayItem>>>> t);

    Object getRecommendations(Continuation<? super Flow<Bean<List<PayRecommendComic>>>> t);
    Object getProductVipPayList(String productId, Continuation<? super Flow<Bean<VipPayItemV2>>> t);

    /**
     * Checks an order by id, yielding a GooglePayResult.
     */
    Object orderResult(String orderId, Continuation<? super Flow<Bean<GooglePayResult>>> t);

    /**
     * Creates an order from product, payment and channel strings, yielding a GooglePayItem.
     */
    Object pay(String productId,String payment,String paychannel_type,Continuation<? super Flow<Bean<GooglePayItem>>> t);
}
