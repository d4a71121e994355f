package api.lifecycle;

import android.os.Handler;

/**
 * Posts a boolean as message 1 to the handler of a {@link BeanErrorHandler}.
 */
public final class BooleanHandlerPoster implements ViewModelObserver {
    public final BeanErrorHandler manager;
    public BooleanHandlerPoster(BeanErrorHandler beanErrorHandler) {
        manager = beanErrorHandler;
    }

    @Override
    public final void postBoolean(boolean value) {
        Handler handler = manager.handler;
        // Sent as message 1 so the manager's handler thread processes the value; it is boxed as
        // Boolean.
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(value)));
    }
}
