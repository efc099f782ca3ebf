/*
 * Single-method contract that resolves a value from an input scope, given a ResumeTarget.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(InputScope stream, ResumeTarget context);
}
