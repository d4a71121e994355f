/*
 * Factory functions named after view-model contracts, each mapping one contract to one
 * implementation class and passing it to a single private helper. The helper asks the owner's
 * ViewModelProvider for that class, which creates an instance on the first request and returns the
 * stored one afterwards, then calls build with the view.
 */
package app.user.contract

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicLikeViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfCollectionViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl

/*
 * Screens get these contracts by their name, e.g. LikeRepository(this): each gives the view model
 * that implements the contract, kept in the owner's ViewModelStore and built on the view (the owner
 * unless another is given).
 */

fun ChapterListPresenter(owner: ViewModelStoreOwner, view: Any = owner): ChapterListPresenter =
    viewModel(owner, view, ComicDetailsViewModelImpl::class.java)

/**
 * The declared return type is the contract, not the class requested; the helper's result is
 * assignable only because that class implements the contract.
 */
fun HomeHotViewModel(owner: ViewModelStoreOwner, view: Any = owner): HomeHotViewModel =
    viewModel(owner, view, HomeRecommendViewModelImpl::class.java)

fun LikeRepository(owner: ViewModelStoreOwner, view: Any = owner): LikeRepository =
    viewModel(owner, view, ComicLikeViewModelImpl::class.java)

fun CollectViewModel(owner: ViewModelStoreOwner, view: Any = owner): CollectViewModel =
    viewModel(owner, view, ShelfCollectionViewModelImpl::class.java)

fun VipRightsPresenter(owner: ViewModelStoreOwner, view: Any = owner): VipRightsPresenter =
    viewModel(owner, view, UserVipRightsViewModelImpl::class.java)

fun PayViewModel(owner: ViewModelStoreOwner, view: Any = owner): PayViewModel =
    viewModel(owner, view, PayViewModelImpl::class.java)

fun UserViewModel(owner: ViewModelStoreOwner, view: Any = owner): UserViewModel =
    viewModel(owner, view, UserRefreshViewModelImpl::class.java)

/**
 * build(view) runs on every call, even when the provider returns an instance kept from an earlier
 * call, so a second call with another view builds the same instance again on that view.
 */
private fun <T : BaseViewModel<*, *>> viewModel(owner: ViewModelStoreOwner, view: Any, type: Class<T>): T =
    ViewModelProvider(owner)[type].apply { build(view) }
