package unnamed;

import kotlin.jvm.functions.Function1;

/** Merged one-argument lambdas; mode 13 writes a byte as two lowercase hex digits (PIN hashes). */
public final class HexByteTransform implements Function1 {
    public final int mode;

    public HexByteTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        // %02x pads to two digits, so 10 gives "0a". A negative byte prints unsigned, so -10 gives
        // "f6".
        return String.format("%02x", value);
    }
}
