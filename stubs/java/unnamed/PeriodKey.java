// Stand-in for Media3's MediaPeriodId: the period uid it names.
package unnamed;

public class PeriodKey {
    public Object uid;
}
