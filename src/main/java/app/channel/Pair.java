/*
 * Immutable pair of two values compared by value. equals checks both components with their own
 * equals, and hashCode mixes their hashes so equal pairs hash alike. This lets pairs serve as map
 * keys or set members.
 */
package app.channel;

public final class Pair<A, B> {

    /**
     * Either component may be null; nothing is checked or copied.
     */
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A first;
    public final B second;

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing components.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The class is final, so this comparison acts as an exact type check.
        if (getClass() != o.getClass()) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) o;

        // A null component equals only another null component.
        if (first == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!first.equals(pair.first)) {
            return false;
        }
        if (second == null) {
            if (pair.second != null) {
                return false;
            }
        } else if (!second.equals(pair.second)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same null rule as equals; with both components null the result is 31 * (31 * 1
        // + 0) + 0 = 961.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }
}
