/*
 * Stand-in for AMap's Polyline (see com.amap.api.maps.AMap): declared by RouteOverLay, never drawn.
 */
package com.amap.api.maps.model;

public final class Polyline {
}
