// Stand-in for Compose UI's Modifier: the elements a node is decorated with.
package unnamed;

public class UiModifier {
}
