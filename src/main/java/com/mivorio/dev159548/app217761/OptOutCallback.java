/*
 * Receives an opt-out value, which TrackerCallbackAdapter forwards here.
 */
package com.mivorio.dev159548.app217761;

public interface OptOutCallback {
	void onOptOutChanged(boolean optOut);
}
