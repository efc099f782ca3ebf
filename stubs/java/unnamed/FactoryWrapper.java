// Stand-in for Coil's merged lambda (mode 4) that turns the app's call factory into the fetcher's network client.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryWrapper implements Function0<Object> {
    public final int mode;
    public final Function0 callFactory;

    public FactoryWrapper(int mode, Function0 callFactory) {
        this.mode = mode;
        this.callFactory = callFactory;
    }

    @Override
    public Object invoke() {
        return callFactory.invoke();
    }
}
