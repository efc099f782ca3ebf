// Stand-in name for the string concatenation that Kotlin's compiler emits for templates (and, merged in, the end of Compose's withTransform).
package unnamed;

public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /** prefix + first + infix + second, as a string template with two Int values compiles. */
    public static String concatInts(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    /** Compose's withTransform, after the block: the canvas restored and the draw context's size put back. */
    public static void restore(Session session, long previousSize) {
        session.canvas().restore();
        session.packedSize = previousSize;
    }
}
