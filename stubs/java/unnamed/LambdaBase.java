// Stand-in name for the Kotlin stdlib's Lambda base class of compiled lambdas.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
