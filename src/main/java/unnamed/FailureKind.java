package unnamed;

/**
 * Failure categories. Declaration order fixes each constant's ordinal.
 */
public enum FailureKind {
    Network,
    Offline,
    Unauthorized,
    Decoder,
    Unknown
}
