// Stand-in for Media3's Timeline.Period, as the queue tracker holds it.
package unnamed;

public class PeriodInfo {
}
