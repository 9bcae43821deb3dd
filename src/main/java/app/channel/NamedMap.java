/*
 * Wraps a single immutable name supplied at construction.
 */
package app.channel;

import java.util.Map;

public class NamedMap {
    public final String name;

    public NamedMap(String name, Map<String, String> map) {
        this.name = name;
    }
}
