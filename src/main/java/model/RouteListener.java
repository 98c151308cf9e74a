package model;

/**
 * Listens to a route; RouteOverLay takes it without calling it.
 */
public interface RouteListener {
}
