package com.dorvetec.mhqq.quaverix

import androidx.recyclerview.widget.RecyclerView
import com.quaverix.mvvm.view.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession
import java.io.File

/**
 * The app's start as a phone runs it (also the README's start command, which writes the screens
 * it reaches as PNGs with their texts): launcher intent → config, tourist login → MainActivity.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    @Test
    fun appStartsFromTheLauncherAndShowsTheServersDataOnItsTabs() {
        val host = AppHost(System.getProperty("screens")?.let(::File))
        host.launch()
        val main = host.runUntil { it is MainActivity && "Hollow Crown" in AppHost.texts(it.window.decorView) }
        val tabs = main.findViewById<RecyclerView>(R.id.cbn)
        val texts = mutableMapOf<String, List<String>>()
        for (tab in listOf("Home", "Shelf", "My")) {
            (0 until tabs.childCount).map(tabs::getChildAt).first { tab in AppHost.texts(it) }.performClick()
            host.settle(2000)
            host.shoot(main)
            texts[tab] = AppHost.texts(main.window.decorView)
        }
        assertTrue(texts["Home"]!!.contains("Hollow Crown"))
        // A new visitor follows nothing yet: the shelf shows the server's recommendations.
        assertTrue(texts["Shelf"]!!.isNotEmpty())
        assertTrue(texts["My"]!!.any { UserSession.user!!.username!! in it })
    }
}
