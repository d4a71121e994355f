package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls with the Continuation last; getPayList pages by int.
 */
public interface PayRepository {
    Object cashierDesk(Continuation t);
    Object payResult(Continuation t);

    Object getPayList(int page,Continuation t);

    Object getRecommendations(Continuation t);
    Object getProductVipPayList(String productId, Continuation t);

    Object orderResult(String orderId, Continuation t);

    /**
     * Product, payment and channel type are all passed as Strings.
     */
    Object pay(String productId,String payment,String paychannel_type,Continuation t);
}
