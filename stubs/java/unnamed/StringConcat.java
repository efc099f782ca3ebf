// Stand-in name for the string concatenation that Kotlin's compiler emits for templates.
package unnamed;

public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
