/*
 * Holds a generated resource id for the load-more view.
 */
package app.res;

public final class QuickViewIds {

    public static final int quick_view_load_more = 2131492948;

}
