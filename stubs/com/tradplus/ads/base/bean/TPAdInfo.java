/*
 * Stand-in for TradPlus's TPAdInfo (the TradPlus ad SDK, no public registry): the app reads
 * nothing from it.
 */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
