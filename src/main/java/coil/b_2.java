/*
 * A multi-role holder: the int a picks a role and the slots b to f hold whatever that role's
 * constructor put there, so each method works only for roles whose slots hold the types it casts
 * to. Role 1 keeps a comma-separated string queue in SharedPreferences; i loads it, and k and l
 * read or trim it under a lock on the deque. Role 6 wraps a component container and passes on only
 * dependencies declared in sets built from the component. Other six-argument instances act as
 * providers through get, send events through m, or receive reward ad callbacks.
 */
package coil;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.firebase.components.DependencyException;
import com.google.firebase.sessions.h0_2;
import com.melvitix.tools.base.FastDialogFragment;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.RewardSlot;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TradPlusRewardHelper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import k3.m_2;
import k3.q_2;

import k6.l_2;
import k6.n_2;
import k6.o_2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public final class b_2 implements u7.b_2, RewardAdListener, h3.e_2, k6.c_2, m3.b_2 {
   public final int a;
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   /**
    * f is the only mutable slot. The six-argument constructor fills it with its fifth argument,
    * and role 6 stores the wrapped container in it.
    */
   public Object f;

   public b_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.a = kind;
      this.b = first;
      this.c = second;
      this.d = third;
      this.e = fourth;
      this.f = fifth;
   }

   /**
    * Creates a role-1 queue and refills it from the value stored under the queue key in the
    * preferences.
    */
   public static b_2 i(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      b_2 holder = new b_2(preferences, executor);
      synchronized((ArrayDeque)holder.e) {
         ((ArrayDeque)holder.e).clear();
         String stored = ((SharedPreferences)holder.b).getString((String)holder.c, "");
         // A missing or empty value leaves the queue empty, and so does a value with no comma, so
         // a lone item such as "a" is not loaded.
         if (TextUtils.isEmpty(stored) || !stored.contains((String)holder.d)) {
            return holder;
         }

         // The -1 limit keeps empty pieces. For "a,,b," the split gives a, empty, b, empty, and
         // the loop below queues only a and b.
         String[] items = stored.split((String)holder.d, -1);
         if (items.length == 0) {
            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
         }

         for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
               ((ArrayDeque)holder.e).add(item);
            }
         }
      }

      return holder;
   }

   @Override
   public Object a(Class type) {
      // Direct lookups pass only for types in the direct set built by the role-6 constructor.
      // Anything else raises DependencyException before it reaches the wrapped container.
      if (((Set)this.b).contains(n_2.a(type))) {
         Object instance = ((k6.c_2)this.f).a(type);
         // For d7.b_2 the container's object is fetched and cast, then replaced, so callers get a
         // new o_2 instead of the container's instance.
         if (type.equals(d7.b_2.class)) {
            d7.b_2 publisher = (d7.b_2)instance;
            instance = new o_2();
         }

         return instance;
      } else {
         throw new DependencyException("Attempting to request an undeclared dependency " + type + ".");
      }
   }

   @Override
   public Object b(n_2 qualified) {
      // This is the same declared-set check as a, but for a qualified name and without the d7.b_2
      // substitution.
      if (((Set)this.b).contains(qualified)) {
         return ((k6.c_2)this.f).b(qualified);
      } else {
         throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
      }
   }

   @Override
   public g7.b_2 c(Class type) {
      // Delegates to e, so the check is against the provider set, not the direct set.
      return this.e(n_2.a(type));
   }

   @Override
   public l_2 d(n_2 qualified) {
      // Deferred lookups are checked against set d, which the constructor fills with dependencies
      // whose c field equals 2.
      if (((Set)this.d).contains(qualified)) {
         return ((k6.c_2)this.f).d(qualified);
      } else {
         throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
      }
   }

   @Override
   public g7.b_2 e(n_2 qualified) {
      // Provider lookups use set c. It holds dependencies that are neither direct (c of 0) nor
      // deferred (c of 2) and whose b is not 2.
      if (((Set)this.c).contains(qualified)) {
         return ((k6.c_2)this.f).e(qualified);
      } else {
         throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
      }
   }

   @Override
   public Set f(n_2 qualified) {
      // Set lookups are checked against e, the dependencies with c of 0 and b of 2.
      if (((Set)this.e).contains(qualified)) {
         return ((k6.c_2)this.f).f(qualified);
      } else {
         throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
      }
   }

   /**
    * Appends a (factory, type) pair. Slot e must already hold an ArrayList for this to work.
    */
   public void g(coil.fetch.f_2 factory, Class type) {
      ((ArrayList)this.e).add(new Pair(factory, type));
   }

   // Builds the object this instance provides; the kind selects which factory it acts as.
   @Override
   public Object get() {
      switch(this.a) {
      case 2: {
         // The app comes straight from the u7.c_2 held in b. The other four arguments are pulled
         // from providers on each call, so every get builds a new h0_2.
         com.google.firebase.h_2 app = (com.google.firebase.h_2)((u7.c_2)this.b).a;
         h7.e_2 ids = (h7.e_2)((pa.a_2)this.c).get();
         com.google.firebase.sessions.settings.e_2 settings = (com.google.firebase.sessions.settings.e_2)((pa.a_2)this.d).get();
         com.google.firebase.sessions.k_2 sessionState = (com.google.firebase.sessions.k_2)((pa.a_2)this.e).get();
         CoroutineContext coroutineContext = (CoroutineContext)((pa.a_2)this.f).get();
         return new h0_2(app, ids, settings, sessionState, coroutineContext);
      }
      case 3: {
         CoroutineContext coroutineContext = (CoroutineContext)((pa.a_2)this.b).get();
         h7.e_2 ids = (h7.e_2)((pa.a_2)this.c).get();
         com.google.firebase.sessions.b_2 appInfo = (com.google.firebase.sessions.b_2)((pa.a_2)this.d).get();
         com.google.firebase.sessions.settings.c_2 settingsSource = (com.google.firebase.sessions.settings.c_2)((pa.a_2)this.e).get();
         pa.a_2 provider = (pa.a_2)this.f;
         // The last argument must be lazy. A provider that already implements t7.a_2 is passed
         // through; otherwise it is wrapped in u7.a_2.
         t7.a_2 lazy = provider instanceof t7.a_2 ? (t7.a_2)provider : new u7.a_2(provider);
         return new com.google.firebase.sessions.settings.b_2(coroutineContext, ids, appInfo, settingsSource, lazy);
      }
      default: {
         // Any kind other than 2 or 3 lands here and builds a p3.a_2 from five providers.
         Executor executor = (Executor)((pa.a_2)this.b).get();
         l3.e_2 backends = (l3.e_2)((pa.a_2)this.c).get();
         l3.d_2 workScheduler = (l3.d_2)((pa.a_2)this.d).get();
         r3.d_2 eventStore = (r3.d_2)((pa.a_2)this.e).get();
         s3.b_2 guard = (s3.b_2)((pa.a_2)this.f).get();
         return new p3.a_2(executor, backends, workScheduler, eventStore, guard);
      }
      }
   }

   /**
    * Appends a (mapper, type) pair to the list in c, mirroring g, which uses the list in e.
    */
   public void h(d1.a_2 mapper, Class type) {
      ((ArrayList)this.c).add(new Pair(mapper, type));
   }

   public l_2 j(Class type) {
      return this.d(n_2.a(type));
   }

   /**
    * Returns the head of the queue without removing it, or null when the queue is empty. It locks
    * the same deque that i and l synchronize on.
    */
   public String k() {
      synchronized((ArrayDeque)this.e) {
         return (String)((ArrayDeque)this.e).peek();
      }
   }

   /**
    * Removes the first occurrence of item. Only when something was removed is a task submitted to
    * the executor in f, and it is submitted while the deque's lock is still held.
    */
   public boolean l(Object item) {
      synchronized((ArrayDeque)this.e) {
         boolean removed = ((ArrayDeque)this.e).remove(item);
         if (removed) {
            ((ScheduledThreadPoolExecutor)this.f).execute(new androidx.activity.d_2(this, 9));
         }

         return removed;
      }
   }

   /**
    * Builds one event from request and hands it to the scheduler's executor. Here b is the base
    * context, c the event name, d the encoding, e the payload transformer and f the runtime.
    */
   public void m(h3.a_2 request, h3.g callback) {
      q_2 runtime = (q_2)this.f;
      k3.j_2 context = (k3.j_2)this.b;
      String name = (String)this.c;
      h3.d_2 transformer = (h3.d_2)this.e;
      // A null transformer fails here, before any event state is built.
      if (transformer == null) {
         throw new NullPointerException("Null transformer");
      } else {
         h3.c_2 encoding = (h3.c_2)this.d;
         p3.b_2 scheduler = runtime.c;
         // The target context is derived from the stored context using request.b.
         k3.j_2 targetContext = context.b(request.b);
         k3.h_2 builder = new k3.h_2();
         HashMap metadata = new HashMap();
         builder.f = metadata;
         builder.d = runtime.a.g();
         builder.e = runtime.b.g();
         builder.a = name;
         // The payload is the transformer's output for request.a, cast to a byte array and paired
         // with the encoding from d.
         builder.c = new m_2(encoding, (byte[])transformer.apply(request.a));
         builder.b = null;
         h3.b_2 details = request.c;
         // When request.c is null, builder.g stays unset.
         if (details != null) {
            builder.g = details.a;
         }

         k3.i_2 event = builder.b();
         // The scheduler must be a p3.a_2, because its executor b is used directly. The callback
         // is passed to the queued task rather than called here.
         p3.a_2 defaultScheduler = (p3.a_2)scheduler;
         defaultScheduler.b.execute(new com.appsflyer.internal.n_2(6, defaultScheduler, targetContext, callback, event));
      }
   }

   public Set n(Class type) {
      return this.f(n_2.a(type));
   }

   @Override
   public void onAdClicked(TPAdInfo info) {
      // Listener d may be null for the click, close, impression, reward and video-end callbacks,
      // which are then dropped. The failure, load and video-error callbacks call it without a
      // check.
      ba.a_2 listener = (ba.a_2)this.d;
      if (listener != null) {
         listener.onAdClick();
      }

   }

   @Override
   public void onAdClosed(TPAdInfo info) {
      ba.a_2 listener = (ba.a_2)this.d;
      if (listener != null) {
         listener.onAdClose(((RewardSlot)this.b).ad);
      }

   }

   @Override
   public void onAdFailed(TPAdError error) {
      // Both flags are cleared, so after a failure the slot reports neither loading nor a queued
      // show. Any dialog in c is dismissed before the listener hears the formatted error.
      RewardSlot slot = (RewardSlot)this.b;
      slot.isLoading = false;
      slot.pendingShow = false;
      FastDialogFragment dialog = (FastDialogFragment)this.c;
      if (dialog != null) {
         dialog.dismiss();
      }

      ba.a_2 listener = (ba.a_2)this.d;
      listener.onAdFailed(TradPlusRewardHelper.formatError(error, "reward load failed"));
   }

   @Override
   public void onAdImpression(TPAdInfo info) {
      ba.a_2 listener = (ba.a_2)this.d;
      if (listener != null) {
         listener.onAdShow();
      }

   }

   @Override
   public void onAdLoaded(TPAdInfo info) {
      // Clears the loading flag and dismisses the dialog before notifying the listener, which gets
      // onVideoCache and then onAdReceive with the slot's ad.
      ba.a_2 listener = (ba.a_2)this.d;
      RewardSlot slot = (RewardSlot)this.b;
      slot.isLoading = false;
      FastDialogFragment dialog = (FastDialogFragment)this.c;
      if (dialog != null) {
         dialog.dismiss();
      }

      listener.onVideoCache();
      listener.onAdReceive(slot.ad);
      TPReward reward = (TPReward)this.e;
      // Show right away if a show was requested while the ad was still loading.
      if (slot.pendingShow && reward.isReady()) {
         // If the reward is not ready the flag stays set. It is cleared before showAd, so a later
         // load callback cannot show the ad a second time.
         slot.pendingShow = false;
         reward.showAd((androidx.fragment.app.h0_2)this.f, "");
      }

   }

   @Override
   public void onAdReward(TPAdInfo info) {
      ba.a_2 listener = (ba.a_2)this.d;
      if (listener != null) {
         listener.onRewardVerify(((RewardSlot)this.b).ad);
      }

   }

   @Override
   public void onAdVideoEnd(TPAdInfo info) {
      ba.a_2 listener = (ba.a_2)this.d;
      if (listener != null) {
         listener.onVideoComplete();
      }

   }

   @Override
   public void onAdVideoError(TPAdInfo info, TPAdError error) {
      ((ba.a_2)this.d).onVideoError(TradPlusRewardHelper.formatError(error, "reward video error"));
   }

   /**
    * Video start is ignored and no listener is called.
    */
   @Override
   public void onAdVideoStart(TPAdInfo info) {
   }

   /**
    * Role 7: b holds an m6.d_2, c and d start as empty maps, and f holds the ".ttf" extension.
    */
   public b_2(Drawable.Callback callback) {
      this.a = 7;
      this.b = new m6.d_2();
      this.c = new HashMap();
      this.d = new HashMap();
      this.f = ".ttf";
      // Assets are reached only through a View's context. With any other callback, e is null after
      // the logged warning.
      if (!(callback instanceof View)) {
         t1.b_2.b("LottieDrawable must be inside of a view for images to work.");
         this.e = null;
      } else {
         this.e = ((View)callback).getContext().getAssets();
      }

   }

   /**
    * Role 6: sorts each declared dependency of the component into the sets that the lookup methods
    * check, and keeps the container to delegate to.
    */
   public b_2(k6.b_2 component, k6.c_2 container) {
      this.a = 6;
      HashSet direct = new HashSet();
      HashSet providers = new HashSet();
      HashSet deferred = new HashSet();
      HashSet sets = new HashSet();
      HashSet setProviders = new HashSet();

      for (k6.h_2 dependency : (Set<k6.h_2>)component.c) {
         boolean isDirect;
         // A c of 0 marks a direct dependency, and among those a b of 2 means a set. Otherwise a c
         // of 2 means deferred, and the rest split on b into set providers and plain providers.
         if (dependency.c == 0) {
            isDirect = true;
         } else {
            isDirect = false;
         }

         n_2 target = dependency.a;
         if (isDirect) {
            if (dependency.b == 2) {
               sets.add(target);
               continue;
            }

            direct.add(target);
            continue;
         }

         if (dependency.c == 2) {
            deferred.add(target);
         } else if (dependency.b == 2) {
            setProviders.add(target);
         } else {
            providers.add(target);
         }
      }

      // A component with a non-empty g gets d7.b_2 added to the direct set, so a for that type
      // passes the check even when it is not declared.
      if (!component.g.isEmpty()) {
         direct.add(n_2.a(d7.b_2.class));
      }

      // The sets are wrapped unmodifiable, so the allowed lookups cannot change through these
      // fields after construction.
      this.b = Collections.unmodifiableSet(direct);
      this.c = Collections.unmodifiableSet(providers);
      this.d = Collections.unmodifiableSet(deferred);
      this.e = Collections.unmodifiableSet(sets);
      Collections.unmodifiableSet(setProviders);
      this.f = container;
   }

   /**
    * Role 1: e is the in-memory queue, c the preference key, d the item separator and f the
    * executor used by l.
    */
   public b_2(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      this.a = 1;
      this.e = new ArrayDeque();
      this.b = preferences;
      this.c = "topic_operation_queue";
      this.d = ",";
      this.f = executor;
   }

   /**
    * Role 0: each of the registry's five collections is passed through CollectionsKt.K into b to
    * f, in order.
    */
   public b_2(c_2 registry) {
      this.a = 0;
      this.b = CollectionsKt.K((Collection)registry.a);
      this.c = CollectionsKt.K((Collection)registry.b);
      this.d = CollectionsKt.K((Collection)registry.c);
      this.e = CollectionsKt.K((Collection)registry.d);
      this.f = CollectionsKt.K((Collection)registry.e);
   }
}
