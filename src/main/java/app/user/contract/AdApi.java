/*
 * Declares the ad calls in Kotlin suspend form: each ends with a Continuation and returns Object,
 * and the result is a Flow of Bean.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD;
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig;
import com.melvitix.tools.bean.Bean;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface AdApi {
    // 获取广告
    Object getAD(String adScene,
            Continuation<? super Flow<Bean<List<AD>>>> t);

    Object getUnlockChapterNum(Continuation<? super Flow<Bean<AdConfig>>> t);
}
