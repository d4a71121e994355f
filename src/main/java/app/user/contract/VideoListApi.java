/*
 * Suspend-form fetch of the video list as a String Bean.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface VideoListApi {
    Object getVideoList(Continuation<? super Flow<Bean<String>>> t);
}
