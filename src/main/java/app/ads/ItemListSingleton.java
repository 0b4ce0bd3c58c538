/*
 * Lazily creates one shared instance holding an empty raw ArrayList on the first getInstance call;
 * instances built with the constructor directly keep items null.
 */
package app.ads;

import java.util.ArrayList;

public final class ItemListSingleton{

    public static ItemListSingleton instance = null;
    public ArrayList items;


    public ItemListSingleton() {}


    public static ItemListSingleton getInstance() {
        if (instance == null) {
            ItemListSingleton created = new ItemListSingleton();
            created.items  =  new ArrayList<>();
            instance = created;
        }
        return instance;
    }

}
