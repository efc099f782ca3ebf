// Stand-in for kotlinx-datetime's parse result that makes an Instant.
package unnamed;

public interface Parsable {
    InstantValue toInstant();
}
