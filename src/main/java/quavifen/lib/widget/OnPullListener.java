/*
 * Empty listener type; startRefresh only checks its field for null.
 */
package quavifen.lib.widget;

public interface OnPullListener {

}
