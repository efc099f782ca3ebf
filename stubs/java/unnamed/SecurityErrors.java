// Stand-in name for Tink's GeneralSecurityException with the class named.
package unnamed;

public final class SecurityErrors {
    public static void raiseMismatch(Object primitiveClass, String message) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message + primitiveClass);
    }
}
