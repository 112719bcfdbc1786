/*
 * Rebuilds SlidingPanel.SavedState from a parcel and allocates typed arrays, as the Parcelable
 * contract needs for restoring the panel.
 */
package com.mivorio.dev159548.app217761;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
