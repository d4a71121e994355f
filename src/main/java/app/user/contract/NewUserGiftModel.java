/*
 * Suspend-form fetch of the new-user gift as a Flow of Bean.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface NewUserGiftModel {
    Object getNewUserGift(Continuation<? super Flow<Bean<NewUserGift>>> t);
}
