/*
 * Stand-in for AMap's PolylineOptions (see com.amap.api.maps.AMap): declared by RouteOverLay, never used.
 */
package com.amap.api.maps.model;

public final class PolylineOptions {
}
