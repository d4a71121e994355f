package coil;

import kotlinx.coroutines.z_2;

/**
 * Coroutine context element registered under the given key.
 */
public final class j_2 extends kotlin.coroutines.a_2 implements z_2 {
   // Exceptions reaching this handler are deliberately ignored.
   @Override
   public final void I(Throwable error) {
   }

   public j_2(kotlin.coroutines.h_2 key) {
      super(key);
   }
}
