package com.mivorio.dev159548.app217761;

/**
 * One queued asset load: the asset path and the callback to notify.
 */
final class BitmapRequest {
	final BitmapLoader owner;

	public String key;

	public BitmapCallback callback;

	private BitmapRequest(BitmapLoader packNum) {
		this.owner = packNum;
	}

	BitmapRequest(BitmapLoader packNum, byte ignored) {
		this(packNum);
	}
}
