/*
 * Collects defaults, optional caches and options for a k_2, which a() then builds, turning any
 * cache left unset into a lazily created value.
 */
package coil;

import android.content.Context;

import androidx.room.n_2;

import coil.decode.ExifOrientationPolicy;

import kotlin.collections.EmptyList;

public final class g {
   public final Context a;
   public coil.request.b_2 b;
   public kotlin.e_2 c;
   public kotlin.e_2 d;
   public coil.util.j_2 e;

   public g(Context context) {
      // Only the application context is kept, so the builder does not hold on to the Context it
      // was given.
      this.a = context.getApplicationContext();
      this.b = coil.util.d_2.a_4;
      this.c = null;
      this.d = null;
      this.e = new coil.util.j_2(true, true, true, 4, ExifOrientationPolicy.RESPECT_PERFORMANCE);
   }

   public final k_2 a() {
      coil.request.b_2 defaults = this.b;
      kotlin.e_2 memoryCache;
      // An unset cache becomes a lazy value made by f_2 with this builder, selector 0 here and 1
      // below, so nothing is built until first use.
      if ((memoryCache = this.c) == null) {
         memoryCache = kotlin.g.b(new f_2(this, 0));
      }

      kotlin.e_2 diskCache;
      if ((diskCache = this.d) == null) {
         diskCache = kotlin.g.b(new f_2(this, 1));
      }

      kotlin.e_2 callFactory = kotlin.g.b(new n_2(4));
      EmptyList empty = EmptyList.INSTANCE;
      return new k_2(this.a, defaults, memoryCache, diskCache, callFactory, new c_2(empty, empty, empty, empty, empty), this.e);
   }
}
