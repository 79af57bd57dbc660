package app.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {

    /**
     * Returns an immutable list of the specified elements
     *
     * @param element items to be added to the created List
     * @return immutable list of the specified elements
     * @throws NullPointerException if any item is {@code null}
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List unmodifiableListOf(Object[] element) {
        // Elements are copied into a new list, so later changes to the array do not show through.
        List list = new ArrayList(element.length);
        for (Object o : element) {
            // Fails on the first null, before any list is returned; an empty array gives an empty
            // list.
            list.add(Objects.requireNonNull(o));
        }
        return Collections.unmodifiableList(list);
    }

}
