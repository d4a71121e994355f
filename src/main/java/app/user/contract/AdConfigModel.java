/*
 * Suspend-form calls that deliver the ad configuration and the general Config, each as a Flow of
 * Bean through the trailing Continuation.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config;
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface AdConfigModel {
    Object getAdConfig(Continuation<? super Flow<Bean<AdConfig>>> t);
    Object getConfig(Continuation<? super Flow<Bean<Config>>> t);
}
