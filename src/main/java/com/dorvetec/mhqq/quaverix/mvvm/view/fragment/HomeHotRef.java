/*
 * Holder that keeps a fixed reference to a HomeHotV2Fragment and has no behaviour of its own.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

public final class HomeHotRef {
    public final HomeHotV2Fragment fragment;

    public HomeHotRef(HomeHotV2Fragment homeHotV2Fragment) {
        this.fragment = homeHotV2Fragment;
    }
}
