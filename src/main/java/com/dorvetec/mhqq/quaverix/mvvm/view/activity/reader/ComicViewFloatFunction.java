/*
 * Forwards one boxed value to a ComicViewNewHelper callback chosen by id. Ids 0, 2 and 3 unbox a
 * Float for progress, brightness-slider and brightness-value changes. Id 1 and any other id unbox
 * a Boolean for brightness mode and night mode. A wrong boxed type throws ClassCastException, and
 * null throws NullPointerException on unboxing.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import kotlin.jvm.functions.Function1;

public final class ComicViewFloatFunction implements Function1 {

    // Selects which helper callback this instance forwards to.
    public final int id;

    public final ComicViewNewHelper comicViewNewHelper;


    public ComicViewFloatFunction(ComicViewNewHelper comicViewNewHelper, int id) {

        this.id = id;

        this.comicViewNewHelper = comicViewNewHelper;

    }


    @Override // kotlin.jvm.functions.Function1

    public final Object invoke(Object obj) {

        int i = this.id;

        ComicViewNewHelper comicViewNewHelper = this.comicViewNewHelper;

        switch (i) {

            case 0:

                return ComicViewNewHelper.onProgressChanged(comicViewNewHelper, ((Float) obj).floatValue());

            case 1:

                return ComicViewNewHelper.onBrightnessModeToggled(comicViewNewHelper, ((Boolean) obj).booleanValue());

            case 2:

                return ComicViewNewHelper.onBrightnessSliderChanged(comicViewNewHelper, ((Float) obj).floatValue());

            case 3:

                return ComicViewNewHelper.onBrightnessValueChanged(comicViewNewHelper, ((Float) obj).floatValue());

            default:

                return ComicViewNewHelper.onNightModeChanged(comicViewNewHelper, ((Boolean) obj).booleanValue());

        }

    }

}
