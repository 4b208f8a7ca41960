package br.ufsc.bridge.metafy;

/**
 * Stand-in for the maker's metafy runtime: names one list property of a bean.
 */
public class MetaList<E> {

    private final String name;

    MetaList(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
