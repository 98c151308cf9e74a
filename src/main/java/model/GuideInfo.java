package model;

/**
 * Where a guide is shown.
 */
public class GuideInfo {

	private final NaviPoint point;

	public GuideInfo(NaviPoint point) {
		this.point = point;
	}

	public NaviPoint getPoint() {
		return point;
	}
}
