package br.ufsc.bridge.metafy;

/**
 * Stand-in for the maker's metafy runtime: the descriptor of a bean, which creates the descriptors
 * of its properties. It builds no paths, so the parent and alias that nested descriptors pass are
 * accepted and not kept.
 */
public class MetaBean<T> {

    private final Class<T> type;

    public MetaBean(Class<T> type) {
        this.type = type;
    }

    public MetaBean(MetaBean<?> parent, Class<T> type) {
        this(type);
    }

    public MetaBean(MetaBean<?> parent, Class<T> type, String alias) {
        this(type);
    }

    public Class<T> getType() {
        return type;
    }

    protected <F> MetaField<F> createField(Class<F> fieldType, String name) {
        return new MetaField<>(fieldType, name);
    }

    protected <E> MetaList<E> createList(String name) {
        return new MetaList<>(name);
    }
}
