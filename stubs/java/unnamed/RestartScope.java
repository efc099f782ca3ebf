// Stand-in for Compose's restart scope (ScopeUpdateScope): keeps the lambda that would recompose the group.
package unnamed;

public final class RestartScope {
    public Object block;
}
