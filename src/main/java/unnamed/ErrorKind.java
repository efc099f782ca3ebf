/*
 * Seven constants used to classify failures; their declaration order fixes their ordinals.
 */
package unnamed;

public enum ErrorKind {
    Network,
    Offline,
    Unauthorized,
    Decoder,
    Unknown,
    RateLimited,
    Server
}
