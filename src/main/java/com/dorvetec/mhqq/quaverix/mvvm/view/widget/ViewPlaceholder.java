/*
 * Declares an empty final class with no members or behavior.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

public final class ViewPlaceholder {
}
