/*
 * Empty base type for what presenters' createModel returns.
 */
package app.ui.base;

public abstract class BaseRepository {
}
