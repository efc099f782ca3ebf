// Stand-in for Compose foundation's lazy-layout content-type lookup.
package unnamed;

public interface ContentTypeFunction {
    Object contentTypeOf(Object slotId);
}
