package br.ufsc.bridge.metafy;

/**
 * Stand-in for the maker's metafy runtime: names one property of a bean and its type.
 */
public class MetaField<T> {

    private final Class<T> type;
    private final String name;

    MetaField(Class<T> type, String name) {
        this.type = type;
        this.name = name;
    }

    public Class<T> getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
