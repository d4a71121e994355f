package callbacks

import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.VideoHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.VideoRechargeFragment

/**
 * Kind 4 runs once the video list is in the adapter: the page in view becomes the playing one and
 * starts. A holder without a player yet starts from its prepared callback, which needs visible.
 */
class ViewRunnable(val fragment: VideoRechargeFragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> fragment.apply {
                // An empty list has no page to play.
                if (adapter.data.isNotEmpty()) {
                    playingIndex = binding.pager.currentItem
                    (adapter.data[playingIndex] as VideoHolder).visible = true
                    startPlay()
                }
            }
        }
    }
}
