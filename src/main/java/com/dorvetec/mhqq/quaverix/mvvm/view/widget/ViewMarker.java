package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface ViewMarker {
}
