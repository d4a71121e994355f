/*
 * Bound service that hands ad requests arriving as broadcasts to its binder. Binding creates the
 * binder, sets Constant.adServiceStatus to true and registers the receiver for the
 * Constant.AdAtion action. onDestroy undoes all three, so the receiver only reaches a binder
 * between onBind and onDestroy.
 */
package com.dorvetec.mhqq.quaverix.app.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import com.dorvetec.mhqq.quaverix.constant.Constant

class AdService : Service() {

    private val mTag = "AdService"
    private var binder : SipBinder? = null

    override fun onBind(intent: Intent): IBinder {
        Constant.adServiceStatus = true
        binder = SipBinder()
        registerReceiver(receiver,  IntentFilter(Constant.AdAtion))
        return binder!!
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder = null
        Constant.adServiceStatus = false
        unregisterReceiver(receiver)
    }

    inner class SipBinder : Binder() {
        fun getFreeComicVideoAd(activity: Context, type: Int?){
        }
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // When the extra is missing this yields 2, and a null intent yields null, which is
            // passed on unchanged.
            val integer = intent?.getIntExtra("type", 2)
            context?.let { binder?.getFreeComicVideoAd(it, integer) }
        }
    }
}
