/*
 * A coroutine exception handler that swallows every exception it receives.
 */
package coil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class j_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // Exceptions reaching this handler are deliberately ignored.
   @Override
   public final void handleException(CoroutineContext context, Throwable error) {
   }

   /**
    * The caller supplies the key this element is stored under in a context.
    */
   public j_2(CoroutineContext.Key key) {
      super(key);
   }
}
