/*
 * Three-valued setting: on, off, or indeterminate.
 */
package app.tristate;

public enum TriState {
    On, Off, Indeterminate
}
