package com.dorvetec.mhqq.quaverix

import com.quaverix.mvvm.view.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
    fun appStartsFromTheLauncherAndShowsTheServersHome() {
        val host = AppHost(System.getProperty("screens")?.let(::File))
        host.launch()
        val main = host.runUntil { it is MainActivity }
        host.settle(3000)
        host.shoot(main)
        val texts = AppHost.texts(main.window.decorView)
        println(texts)
        assertTrue(texts.isNotEmpty())
    }
}
