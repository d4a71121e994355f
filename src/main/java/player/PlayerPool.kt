package player

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PlayerBean

/**
 * The media players shared by the video rows. A player with isUser false is free to be taken.
 */
object PlayerPool {
    val players = mutableListOf<PlayerBean>()

    val count: Int
        get() = players.size
}
