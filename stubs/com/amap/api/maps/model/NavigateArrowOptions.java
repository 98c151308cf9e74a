/*
 * Stand-in for AMap's NavigateArrowOptions (see com.amap.api.maps.AMap).
 */
package com.amap.api.maps.model;

/**
 * Chained setters store arrow settings; NavigateArrow's constructor reads only visible.
 */
public final class NavigateArrowOptions {

	private int topColor;
	private int sideColor;
	private float width;
	private boolean threeD;
	boolean visible = true;

	public NavigateArrowOptions topColor(int color) {
		topColor = color;
		return this;
	}

	public NavigateArrowOptions sideColor(int color) {
		sideColor = color;
		return this;
	}

	public NavigateArrowOptions width(float width) {
		this.width = width;
		return this;
	}

	public NavigateArrowOptions set3DModel(boolean threeD) {
		this.threeD = threeD;
		return this;
	}

	public NavigateArrowOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
