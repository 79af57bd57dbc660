/*
 * Wraps one element in an immutable single-item list; null throws.
 */
package app.billing;

import java.util.List;

public abstract class InAppQueryList {

    public static List asList(Object element) {
        return ImmutableLists.unmodifiableListOf(new Object[]{element});
    }
}
