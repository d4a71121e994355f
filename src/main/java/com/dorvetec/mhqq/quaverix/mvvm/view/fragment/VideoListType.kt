/*
 * Gson type token describing a mutable list of strings.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import com.google.gson.reflect.TypeToken

private class VideoListType : TypeToken<MutableList<String>>()
