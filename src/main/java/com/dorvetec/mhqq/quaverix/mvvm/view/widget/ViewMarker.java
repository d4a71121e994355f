package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

/**
 * Told when OpenBookView's open run has ended.
 */
public interface ViewMarker {
    void onOpenAnimatorStart();
}
