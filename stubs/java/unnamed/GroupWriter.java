// Stand-in for Compose runtime's SlotWriter as the composition trace reads a group's parent.
package unnamed;

public class GroupWriter {
    public int parent = -1;
    public int[] groups = new int[0];

    public int dataIndex(int group, int[] groups) {
        return group;
    }
}
