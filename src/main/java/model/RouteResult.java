package model;

/**
 * The result of a route search; RouteOverLay passes it on without reading it.
 */
public class RouteResult {
}
