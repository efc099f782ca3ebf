// Stand-in for kotlinx.coroutines' upstream Flow (collect with an explicit continuation).
package unnamed;

public interface UpstreamFlow {
    Object collect(VariantCollector collector, Object continuation);
}
