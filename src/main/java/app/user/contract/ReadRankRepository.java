/*
 * Suspend-form fetch of the reading rank as a Flow of a Bean-wrapped ReadRankBean list.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean;
import com.melvitix.tools.bean.Bean;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ReadRankRepository {
    Object getReadRank(Continuation<? super Flow<Bean<List<ReadRankBean>>>> t);
}
