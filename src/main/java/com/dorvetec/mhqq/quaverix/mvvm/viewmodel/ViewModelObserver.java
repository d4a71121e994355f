/*
 * Acts as one LiveData Observer for many view models. kind picks which concrete view model the
 * stored BaseViewModel is cast to, and which handler receives the new value cast to Bean. Some
 * handlers are static helpers that take the view model as their first argument; others are
 * instance methods. Kinds 0 to 18 each name one view model class.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.base.BaseViewModel;
import com.melvitix.tools.bean.Bean;

public final class ViewModelObserver implements Observer {
    /**
     * Held as BaseViewModel so one class covers every kind. The creator must pass the view model
     * type that the chosen kind casts to, or onChanged throws ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final int kind;

    public ViewModelObserver(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object value) {
        // For example, when built with a ComicLikeViewModelImpl and kind 1, each Bean goes to
        // ComicLikeViewModelImpl.notifyView together with that view model.
        switch (kind) {
            case 0:
                ((AdConfigViewModelImpl) viewModel).initAdConfig((Bean) value);
                break;
            case 1:
                ComicLikeViewModelImpl.notifyView((ComicLikeViewModelImpl) viewModel, (Bean) value);
                break;
            case 2:
                ((ConfigConfigViewModelImpl) viewModel).handleConfigResult((Bean) value);
                break;
            case 3:
                HomeFreeListViewModelImpl.showFreeList((HomeFreeListViewModelImpl) viewModel, (Bean) value);
                break;
            case 4:
                HomeSERecommendViewModelImpl.dispatchSERecommendToView((HomeSERecommendViewModelImpl) viewModel, (Bean) value);
                break;
            case 5:
                HomeSeeMoreViewModelImpl.onRecommendChanged((HomeSeeMoreViewModelImpl) viewModel, (Bean) value);
                break;
            case 6:
                HomeUpdateViewModelImpl.renderUpdateList((HomeUpdateViewModelImpl) viewModel, (Bean) value);
                break;
            case 7:
                MyAutoBuyViewModelImpl.showAutoBuy((MyAutoBuyViewModelImpl) viewModel, (Bean) value);
                break;
            case 8:
                MyFeedbackViewImpl.showFeedbackResult((MyFeedbackViewImpl) viewModel, (Bean) value);
                break;
            case 9:
                ((MyLogoutViewModelImpl) viewModel).handleLogoutResult((MyLogoutViewModelImpl) viewModel, (Bean) value);
                break;
            case 10:
                ((NewUserGiftViewModelImpl) viewModel).handleNewUserGift((NewUserGiftViewModelImpl) viewModel, (Bean) value);
                break;
            case 11:
                ShelfIsHaveUpdateViewModelImpl.handleChapterUpdate((ShelfIsHaveUpdateViewModelImpl) viewModel, (Bean) value);
                break;
            case 12:
                UserEditViewModelImpl.handleEditUserInfoResult((UserEditViewModelImpl) viewModel, (Bean) value);
                break;
            case 13:
                UserPrivacyModeViewModelImpl.handlePrivacyModeResult((UserPrivacyModeViewModelImpl) viewModel, (Bean) value);
                break;
            case 14:
                ((UserSafeCancelViewModelImpl) viewModel).dispatchCancelToView((Bean) value);
                break;
            case 15:
                ((UserSafeViewModelImpl) viewModel).bindSafeInfoToView((Bean) value);
                break;
            case 16:
                ((UserThirdPartyLoginViewModelImpl) viewModel).onThirdPartyLoginSuccess((Bean) value);
                break;
            case 17:
                ((UserToursLoginViewModelImpl) viewModel).onBeanObserved((Bean) value);
                break;
            case 18:
                ((UserVipRightsViewModelImpl) viewModel).onVipRightsBeanObserved((Bean) value);
                break;
            // Every kind outside 0 to 18, negative ones included, lands here and is cast to
            // VideoListVideoModelImpl, so a new kind needs its own case above.
            default:
                ((VideoListVideoModelImpl) viewModel).handleInitBean((Bean) value);
                break;
        }
    }
}
