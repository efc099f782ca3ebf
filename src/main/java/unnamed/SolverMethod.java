/*
 * Enumerates two solver choices, Lsq2 and Impulse.
 */
package unnamed;

public enum SolverMethod {
    Lsq2, Impulse
}
